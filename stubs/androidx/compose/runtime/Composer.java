// Stand-in for androidx.compose.runtime.Composer, with the members the composables call.
package androidx.compose.runtime;

/**
 * Stand-in for androidx.compose.runtime.Composer, with the members the composables call. The one
 * implementation is the Glance stand-in's recording composer (androidx.glance.appwidget.GlanceRenderer).
 */
public interface Composer {
    boolean getSkipping();

    void skipToGroupEnd();

    Composer startRestartGroup(int key);

    /** The scope to recompose with, or null. */
    ScopeUpdateScope endRestartGroup();

    boolean changed(Object value);

    boolean changed(float value);

    boolean changed(boolean value);

    /** The value provided for the local. */
    <T> T consume(CompositionLocal<T> local);

    void startReplaceableGroup(int key);

    void endReplaceableGroup();
}
