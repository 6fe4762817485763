// Stand-in for kotlin.text.StringsKt's replace with defaults.
package wj;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt's replace with defaults; hands on to it. */
public final class e0_2 {
    private e0_2() {
    }

    /** Mask bit 4 leaves ignoreCase at its default, false. */
    public static String k2(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }
}
