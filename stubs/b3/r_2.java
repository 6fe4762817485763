// Stand-in for androidx.glance.appwidget.action.StartActivityIntentActionKt.
package b3;

import android.content.Intent;
import androidx.glance.action.Action;

/** Stand-in for androidx.glance.appwidget.action.StartActivityIntentActionKt. */
public final class r_2 {
    private r_2() {
    }

    /** actionStartActivity(intent) with its default parameters. */
    public static Action c(Intent intent, Object parameters, int mask, Object marker) {
        return new Action(intent);
    }
}
