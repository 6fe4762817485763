// Stand-in for androidx.glance.layout.BoxKt.
package androidx.glance.layout;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceRenderer;
import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.glance.layout.BoxKt. */
public final class BoxKt {
    private BoxKt() {
    }

    /** A null alignment is the default, TopStart. */
    @SuppressWarnings("rawtypes")
    public static void Box(GlanceModifier modifier, Alignment contentAlignment, Function2 content, Composer composer, int changed,
            int defaults) {
        String alignment = contentAlignment == null ? "TopStart" : contentAlignment.toString();
        // Unlike Glance, lays nothing out; alignment and modifier only label the node.
        GlanceRenderer.node(composer, "Box align=" + alignment + " " + GlanceRenderer.text(modifier),
                () -> content.invoke(composer, 0));
    }
}
