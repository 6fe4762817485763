// Stand-in for Glance's Action.
package androidx.glance.action;

import android.content.Intent;

/** Stand-in for Glance's Action: here only "start the activity of this intent". */
public final class Action {
    public final Intent intent;

    public Action(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "startActivity(" + intent.getComponent().getClassName() + " " + intent.getAction() + " " + intent.getData() + ")";
    }
}
