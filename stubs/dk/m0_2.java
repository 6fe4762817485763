// Stand-in for kotlinx.coroutines.CoroutineScope.
package dk;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name: a real scope. */
public interface m0_2 extends CoroutineScope {
}
