// Stand-in for kotlin.Unit.
package ji;

/** Stand-in for kotlin.Unit under its obfuscated name; a is the one instance. */
public final class n2_2 {
    public static final n2_2 a = new n2_2();

    private n2_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
