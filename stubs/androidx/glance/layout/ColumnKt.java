// Stand-in for androidx.glance.layout.ColumnKt.
package androidx.glance.layout;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceRenderer;
import kotlin.jvm.functions.Function3;

/** Stand-in for androidx.glance.layout.ColumnKt. */
public final class ColumnKt {
    /**
     * Glance's ColumnScope offers defaultWeight; this empty scope gives the content nothing.
     */
    private static final ColumnScope SCOPE = new ColumnScope() {
    };

    private ColumnKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void Column(GlanceModifier modifier, int verticalAlignment, int horizontalAlignment, Function3 content,
            Composer composer, int changed, int defaults) {
        GlanceRenderer.node(composer, "Column v=" + Alignment.Vertical.name(verticalAlignment) + " h="
                + Alignment.Horizontal.name(horizontalAlignment) + " " + GlanceRenderer.text(modifier),
                () -> content.invoke(SCOPE, composer, 0));
    }
}
