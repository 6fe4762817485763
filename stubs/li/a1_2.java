// Stand-in for kotlin.collections.MapsKt.
package li;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt under its obfuscated name; hands on to it. */
public final class a1_2 {
    private a1_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> W(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> V K(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
