// Stand-in for androidx.glance.layout.Alignment.
package k3;

/**
 * Stand-in for androidx.glance.layout.Alignment: c is Alignment.Companion, d its $stable flag;
 * b_2 and c_2 are Horizontal and Vertical, whose values are ints (Start/Top 0, centre 1,
 * End/Bottom 2).
 */
public final class a_2 {
    public static final a_3 c = new a_3();
    public static final int d = 0;

    private final String name;

    private a_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Alignment.Companion. */
    public static final class a_3 {
        private static final a_2 BOTTOM_CENTER = new a_2("BottomCenter");
        private static final a_2 CENTER = new a_2("Center");
        private static final a_2 CENTER_END = new a_2("CenterEnd");
        private static final a_2 TOP_CENTER = new a_2("TopCenter");
        private static final a_2 TOP_START = new a_2("TopStart");

        public a_2 b() {
            return BOTTOM_CENTER;
        }

        public a_2 e() {
            return CENTER;
        }

        public a_2 f() {
            return CENTER_END;
        }

        public a_2 m() {
            return TOP_CENTER;
        }

        public a_2 o() {
            return TOP_START;
        }
    }

    /** Alignment.Horizontal; b is its Companion. */
    public static final class b_2 {
        public static final a_3 b = new a_3();

        public static String name(int value) {
            return value == 1 ? "CenterHorizontally" : value == 2 ? "End" : "Start";
        }

        public static final class a_3 {
            /** CenterHorizontally. */
            public int a() {
                return 1;
            }

            /** End. */
            public int b() {
                return 2;
            }

            /** Start. */
            public int c() {
                return 0;
            }
        }
    }

    /** Alignment.Vertical; b is its Companion. */
    public static final class c_2 {
        public static final a_3 b = new a_3();

        public static String name(int value) {
            return value == 1 ? "CenterVertically" : value == 2 ? "Bottom" : "Top";
        }

        public static final class a_3 {
            /** Bottom. */
            public int a() {
                return 2;
            }

            /** CenterVertically. */
            public int b() {
                return 1;
            }

            /** Top. */
            public int c() {
                return 0;
            }
        }
    }
}
