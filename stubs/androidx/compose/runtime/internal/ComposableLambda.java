// Stand-in for androidx.compose.runtime.internal.ComposableLambda.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambda: a composable block that can be
 * called as content with two (Box) or three (Row, Column) arguments.
 */
@SuppressWarnings("rawtypes")
public interface ComposableLambda extends Function2, Function3 {
}
