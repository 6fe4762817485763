// Stand-in for androidx.glance.appwidget.action.StartActivityIntentActionKt.
package androidx.glance.appwidget.action;

import android.content.Intent;
import androidx.glance.action.Action;

/** Stand-in for androidx.glance.appwidget.action.StartActivityIntentActionKt. */
public final class StartActivityIntentActionKt {
    private StartActivityIntentActionKt() {
    }

    /** actionStartActivity(intent) with its default parameters. */
    public static Action actionStartActivity(Intent intent, Object parameters, int mask, Object marker) {
        return new Action(intent);
    }
}
