// Stand-in for kotlin.jvm.functions.Function3.
package hj;

/** Stand-in for kotlin.jvm.functions.Function3 under its obfuscated name; z is invoke. */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R z(P1 first, P2 second, P3 third);

    @Override
    default R invoke(P1 first, P2 second, P3 third) {
        return z(first, second, third);
    }
}
