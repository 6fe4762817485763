// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker.
package ij;

/** Stand-in for kotlin.jvm.internal.DefaultConstructorMarker: only ever passed as null. */
public final class w_2 {
    private w_2() {
    }
}
