// Stand-in for androidx.glance.text.FontWeight (an int weight).
package o3;

/** Stand-in for androidx.glance.text.FontWeight (an int weight); b is its Companion. */
public final class d_2 {
    public static final a_2 b = new a_2();

    public final int weight;

    private d_2(int weight) {
        this.weight = weight;
    }

    /** box-impl. */
    public static d_2 d(int weight) {
        return new d_2(weight);
    }

    @Override
    public String toString() {
        return weight == 700 ? "Bold" : weight == 500 ? "Medium" : "Normal";
    }

    /** FontWeight.Companion. */
    public static final class a_2 {
        /** Bold. */
        public int a() {
            return 700;
        }

        /** Medium. */
        public int b() {
            return 500;
        }
    }
}
