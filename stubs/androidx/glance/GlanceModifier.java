// Stand-in for androidx.glance.GlanceModifier.
package androidx.glance;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.glance.GlanceModifier: the list of modifiers as they read in a rendered
 * tree ("width=17dp", "background=#FF5858F5" ...). Companion is the empty modifier.
 */
public class GlanceModifier {
    public static final Companion Companion = new Companion();

    private final List<String> parts;

    GlanceModifier(List<String> parts) {
        this.parts = parts;
    }

    public GlanceModifier then(GlanceModifier other) {
        List<String> joined = new ArrayList<>(parts);
        joined.addAll(other.parts);
        return new GlanceModifier(joined);
    }

    /** This modifier followed by one more part; for the stand-in's modifier functions. */
    public static GlanceModifier plus(GlanceModifier modifier, String part) {
        List<String> joined = new ArrayList<>(modifier == null ? List.of() : modifier.parts);
        joined.add(part);
        return new GlanceModifier(joined);
    }

    @Override
    public String toString() {
        return String.join(" ", parts);
    }

    /** GlanceModifier.Companion, the empty modifier. */
    public static final class Companion extends GlanceModifier {
        Companion() {
            super(List.of());
        }
    }
}
