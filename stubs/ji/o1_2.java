// Stand-in for kotlin.TuplesKt.
package ji;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Stand-in for kotlin.TuplesKt under its obfuscated name; hands on to it. */
public final class o1_2 {
    private o1_2() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
