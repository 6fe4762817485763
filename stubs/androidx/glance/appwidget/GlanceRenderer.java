// Stand-in for Glance's renderer, which on a device turns a widget's composition into RemoteViews.
package androidx.glance.appwidget;

import android.content.Context;
import androidx.compose.runtime.CompositionLocal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for Glance's renderer, which on a device turns a widget's composition into RemoteViews.
 * Here it is the composer (a0.s_2) that the project's composables run against: each Box, Row,
 * Column, Spacer, Text and Image they emit is recorded with its modifiers as one line of an
 * indented text tree, kept per widget id. It never skips or recomposes.
 */
public final class GlanceRenderer implements a0.s_2 {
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
            Consumer<a0.s_2> content) {
        resourcesContext = context;
        GlanceRenderer renderer = new GlanceRenderer();
        renderer.locals.put(LocalState, state);
        renderer.locals.put(y2.l_2.LocalSize, new t0.k_2(widthDp, heightDp));
        renderer.tree.append(title).append('\n');
        content.accept(renderer);
        String text = renderer.tree.toString();
        TREES.put(appWidgetId, text);
        return text;
    }

    /** Records one node, then the nodes its content emits one level deeper. */
    public static void node(a0.s_2 composer, String line, Runnable content) {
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
    public static String text(y2.x_2 modifier) {
        return modifier == null ? "" : modifier.toString();
    }

    /** A drawable as @drawable/name. */
    public static String drawableName(int resId) {
        return "@drawable/" + resourcesContext.getResources().getResourceEntryName(resId);
    }

    @Override
    public boolean A() {
        return false;
    }

    @Override
    public void M() {
    }

    @Override
    public a0.s_2 v(int key) {
        return this;
    }

    @Override
    public a0.n2_2 F() {
        return null;
    }

    @Override
    public boolean i0(Object value) {
        return true;
    }

    @Override
    public boolean h(float value) {
        return true;
    }

    @Override
    public boolean c(boolean value) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T i(CompositionLocal<T> local) {
        return (T) locals.get(local);
    }

    @Override
    public void e(int key) {
    }

    @Override
    public void e0() {
    }
}
