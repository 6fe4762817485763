// Stand-in for androidx.glance.action.ActionKt.
package z2;

import androidx.glance.action.Action;
import y2.x_2;

/** Stand-in for androidx.glance.action.ActionKt; d is clickable. */
public final class b_2 {
    private b_2() {
    }

    public static x_2 d(x_2 modifier, Action action) {
        return x_2.plus(modifier, "click=" + action);
    }
}
