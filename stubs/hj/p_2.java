// Stand-in for kotlin.jvm.functions.Function2.
package hj;

/** Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name; d0 is invoke. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R d0(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return d0(first, second);
    }
}
