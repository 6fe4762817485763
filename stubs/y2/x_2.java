// Stand-in for androidx.glance.GlanceModifier.
package y2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.glance.GlanceModifier: the list of modifiers as they read in a rendered
 * tree ("width=17dp", "background=#FF5858F5" ...). a_5 is the empty modifier (the Companion).
 */
public class x_2 {
    public static final a_2 a_5 = new a_2();

    private final List<String> parts;

    x_2(List<String> parts) {
        this.parts = parts;
    }

    /** then. */
    public x_2 j(x_2 other) {
        List<String> joined = new ArrayList<>(parts);
        joined.addAll(other.parts);
        return new x_2(joined);
    }

    /** This modifier followed by one more part; for the stand-in's modifier functions. */
    public static x_2 plus(x_2 modifier, String part) {
        List<String> joined = new ArrayList<>(modifier == null ? List.of() : modifier.parts);
        joined.add(part);
        return new x_2(joined);
    }

    @Override
    public String toString() {
        return String.join(" ", parts);
    }

    /** GlanceModifier.Companion, the empty modifier. */
    public static final class a_2 extends x_2 {
        a_2() {
            super(List.of());
        }
    }
}
