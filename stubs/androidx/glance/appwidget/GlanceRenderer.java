// Stand-in for Glance's renderer, which on a device turns a widget's composition into RemoteViews.
package androidx.glance.appwidget;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.DpSize;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for Glance's renderer, which on a device turns a widget's composition into RemoteViews.
 * Here it is the Composer that the project's composables run against: each Box, Row,
 * Column, Spacer, Text and Image they emit is recorded with its modifiers as one line of an
 * indented text tree, kept per widget id. It never skips or recomposes.
 */
public final class GlanceRenderer implements Composer {
    /** The widget's state, as currentState() reads it. */
    public static final CompositionLocal<Object> LocalState = new CompositionLocal<>("LocalState");

    private static final Map<Integer, String> TREES = new ConcurrentHashMap<>();
    private static volatile Context resourcesContext;

    private final Map<CompositionLocal<?>, Object> locals = new HashMap<>();
    private final StringBuilder tree = new StringBuilder();
    private String indent = "  ";

    private GlanceRenderer() {
    }

    /** The tree last rendered for the widget id, or null if it was never rendered. */
    public static String tree(int appWidgetId) {
        return TREES.get(appWidgetId);
    }

    /** Forgets every tree, as when the widgets are placed anew. */
    public static void clear() {
        TREES.clear();
    }

    /** Runs the content against a new recording composer and keeps its tree for the widget id. */
    public static String render(Context context, int appWidgetId, String title, Object state, float widthDp, float heightDp,
            Consumer<Composer> content) {
        resourcesContext = context;
        GlanceRenderer renderer = new GlanceRenderer();
        renderer.locals.put(LocalState, state);
        renderer.locals.put(CompositionLocalsKt.LocalSize, new DpSize(widthDp, heightDp));
        renderer.tree.append(title).append('\n');
        content.accept(renderer);
        String text = renderer.tree.toString();
        TREES.put(appWidgetId, text);
        return text;
    }

    /** Records one node, then the nodes its content emits one level deeper. */
    public static void node(Composer composer, String line, Runnable content) {
        GlanceRenderer renderer = (GlanceRenderer) composer;
        renderer.tree.append(renderer.indent).append(line.trim()).append('\n');
        if (content != null) {
            String outer = renderer.indent;
            renderer.indent = outer + "  ";
            content.run();
            renderer.indent = outer;
        }
    }

    /** A modifier as it reads in the tree; null is the empty modifier. */
    public static String text(GlanceModifier modifier) {
        return modifier == null ? "" : modifier.toString();
    }

    /** A drawable as @drawable/name. */
    public static String drawableName(int resId) {
        return "@drawable/" + resourcesContext.getResources().getResourceEntryName(resId);
    }

    @Override
    public boolean getSkipping() {
        return false;
    }

    @Override
    public void skipToGroupEnd() {
    }

    @Override
    public Composer startRestartGroup(int key) {
        return this;
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        return null;
    }

    @Override
    public boolean changed(Object value) {
        return true;
    }

    @Override
    public boolean changed(float value) {
        return true;
    }

    @Override
    public boolean changed(boolean value) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T consume(CompositionLocal<T> local) {
        return (T) locals.get(local);
    }

    @Override
    public void startReplaceableGroup(int key) {
    }

    @Override
    public void endReplaceableGroup() {
    }
}
