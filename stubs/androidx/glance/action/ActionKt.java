// Stand-in for androidx.glance.action.ActionKt.
package androidx.glance.action;

import androidx.glance.GlanceModifier;

/** Stand-in for androidx.glance.action.ActionKt. */
public final class ActionKt {
    private ActionKt() {
    }

    public static GlanceModifier clickable(GlanceModifier modifier, Action action) {
        // Adds only a "click=" text part, not Glance's action modifier element.
        return GlanceModifier.plus(modifier, "click=" + action);
    }
}
