package appresources;

import com.welveBex.app.R;

/**
 * Drawables the monthly and weekly widgets show. ResourceIds.Dimens.dimenLargeL and dimenLargeM
 * give the same ids as numbers.
 */
public final class WidgetResources {

    public static final class Drawables {
        public static final int WIDGET_BACKGROUND = R.drawable.widget_background;
        public static final int APP_LOGO = R.drawable.app_logo;
    }
}
