// Stand-in for androidx.glance.layout.ContentScale (an int: Crop 0, Fit 1, FillBounds 2).
package k3;

/** Stand-in for androidx.glance.layout.ContentScale (an int: Crop 0, Fit 1, FillBounds 2); b is its Companion. */
public final class f_2 {
    public static final Companion b = new Companion();

    private f_2() {
    }

    public static String name(int value) {
        return value == 1 ? "Fit" : value == 2 ? "FillBounds" : "Crop";
    }

    public static final class Companion {
        /** FillBounds. */
        public int b() {
            return 2;
        }

        /** Fit. */
        public int c() {
            return 1;
        }
    }
}
