// Stand-in for kotlin.collections.CollectionsKt (firstOrNull, getOrNull, take).
package li;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (firstOrNull, getOrNull, take); hands on to it. */
public final class e0_2 {
    private e0_2() {
    }

    public static <T> T G2(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T W2(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> J5(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }
}
