// Stand-in for kotlin.text.StringsKt (trim, split and contains with defaults).
package wj;

import java.util.List;
import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt (trim, split and contains with defaults); hands on to it. */
public final class f0_2 {
    private f0_2() {
    }

    public static CharSequence G5(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Mask bit 2 defaults ignoreCase to false, bit 4 defaults limit to 0. */
    public static List<String> U4(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    /** Mask bit 2 defaults ignoreCase to false. */
    public static boolean W2(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
