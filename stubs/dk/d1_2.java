// Stand-in for kotlinx.coroutines.Dispatchers.
package dk;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers; a is Default. */
public final class d1_2 {
    private d1_2() {
    }

    public static CoroutineDispatcher a() {
        return Dispatchers.getDefault();
    }
}
