package appresources;

import com.welveBex.app.R;

/**
 * Drawables the monthly widget names. They are the same images the weekly widget reaches as
 * ResourceIds.Dimens.dimenLargeL and dimenLargeM.
 */
public final class WidgetResources {

    public static final class Drawables {
        public static final int WIDGET_BACKGROUND = R.drawable.widget_background;
        public static final int APP_LOGO = R.drawable.app_logo;
    }
}
