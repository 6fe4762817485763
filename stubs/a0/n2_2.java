// Stand-in for androidx.compose.runtime.ScopeUpdateScope.
package a0;

/** Stand-in for androidx.compose.runtime.ScopeUpdateScope; a is updateScope. */
public interface n2_2 {
    void a(hj.p_2<s_2, Integer, ji.n2_2> block);
}
