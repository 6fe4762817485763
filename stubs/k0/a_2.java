// Stand-in for androidx.compose.runtime.internal.ComposableLambda.
package k0;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambda: a composable block that can be
 * called as content with two (Box) or three (Row, Column) arguments.
 */
@SuppressWarnings("rawtypes")
public interface a_2 extends hj.p_2, hj.q_2 {
}
