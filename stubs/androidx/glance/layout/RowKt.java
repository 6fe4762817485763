// Stand-in for androidx.glance.layout.RowKt.
package androidx.glance.layout;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceRenderer;
import kotlin.jvm.functions.Function3;

/** Stand-in for androidx.glance.layout.RowKt. */
public final class RowKt {
    /**
     * Here defaultWeight only labels the modifier; Glance's makes the child take spare row width.
     */
    private static final RowScope SCOPE = modifier -> GlanceModifier.plus(modifier, "defaultWeight");

    private RowKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void Row(GlanceModifier modifier, int horizontalAlignment, int verticalAlignment, Function3 content,
            Composer composer, int changed, int defaults) {
        GlanceRenderer.node(composer, "Row h=" + Alignment.Horizontal.name(horizontalAlignment) + " v="
                + Alignment.Vertical.name(verticalAlignment) + " " + GlanceRenderer.text(modifier),
                () -> content.invoke(SCOPE, composer, 0));
    }
}
