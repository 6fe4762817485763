// Stand-in for kotlin.collections.CollectionsKt (listOf, lastIndex, emptyList).
package li;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (listOf, lastIndex, emptyList); hands on to it. */
public final class w_2 {
    private w_2() {
    }

    @SafeVarargs
    public static <T> List<T> O(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> int J(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> H() {
        return CollectionsKt.emptyList();
    }
}
