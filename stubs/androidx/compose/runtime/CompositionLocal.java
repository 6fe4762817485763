// Stand-in for Compose's CompositionLocal.
package androidx.compose.runtime;

/**
 * Stand-in for Compose's CompositionLocal: a key whose value the composer hands out
 * (Composer.consume); the Glance stand-in provides the widget's size and state under such keys.
 */
public final class CompositionLocal<T> {
    private final String name;

    public CompositionLocal(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
