// Stand-in for androidx.compose.runtime.Composer, with the members the composables call.
package a0;

import androidx.compose.runtime.CompositionLocal;

/**
 * Stand-in for androidx.compose.runtime.Composer under its obfuscated name, with the members the
 * composables call. The one implementation is the Glance stand-in's recording composer
 * (androidx.glance.appwidget.GlanceRenderer).
 */
public interface s_2 {
    /** getSkipping. */
    boolean A();

    /** skipToGroupEnd. */
    void M();

    /** startRestartGroup. */
    s_2 v(int key);

    /** endRestartGroup: the scope to recompose with, or null. */
    n2_2 F();

    /** changed(Object). */
    boolean i0(Object value);

    /** changed(Float). */
    boolean h(float value);

    /** changed(Boolean). */
    boolean c(boolean value);

    /** consume: the value provided for the local. */
    <T> T i(CompositionLocal<T> local);

    /** startReplaceableGroup. */
    void e(int key);

    /** endReplaceableGroup. */
    void e0();
}
