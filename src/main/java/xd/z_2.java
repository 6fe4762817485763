package xd;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Helpers that build "Name{key=value, ...}" strings from chained calls.
 */
@k_2
@wd.b_2
public final class z_2 {
    /**
     * Returns x when it is non-null, otherwise y; throws only when both are null.
     */
    public static <T> T a(@CheckForNull T x, @CheckForNull T y) {
        if (x != null) {
            return x;
        } else if (y == null) {
            throw new NullPointerException("Both parameters are null");
        } else {
            return y;
        }
    }

    /**
     * Keeps entries as a singly linked list. b is a fixed head whose own fields are never printed,
     * and c is the tail, so each append is constant time.
     */
    public static final class b_2 {
        public boolean d = false;
        public boolean e = false;
        public final String a;
        public final b_3 b = new b_3();
        public b_3 c;

        public b_2(String className) {
            // The tail starts at the head, so the first append lands in b.c.
            this.c = this.b;
            this.a = h0_2.E(className);
        }

        @CanIgnoreReturnValue
        public b_2 v() {
            // Once set, toString skips null-valued entries that are not forced; nothing here sets
            // d back to false.
            this.d = true;
            return this;
        }

        @CanIgnoreReturnValue
        public b_2 f(String name, @CheckForNull Object value) {
            return this.j(name, value);
        }

        @CanIgnoreReturnValue
        public b_2 g(String name, boolean value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 a(String name, char value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 b(String name, double value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 c(String name, float value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 d(String name, int value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 e(String name, long value) {
            return this.m(name, String.valueOf(value));
        }

        /**
         * The new holder is linked after the current tail before c moves to it; swapping the two
         * steps would drop the link.
         */
        public final b_3 h() {
            b_3 valueHolder = new b_3();
            this.c.c = valueHolder;
            this.c = valueHolder;
            return valueHolder;
        }

        @CanIgnoreReturnValue
        public final b_2 i(@CheckForNull Object value) {
            b_3 valueHolder = this.h();
            valueHolder.b = value;
            return this;
        }

        @CanIgnoreReturnValue
        public final b_2 j(String name, @CheckForNull Object value) {
            b_3 valueHolder = this.h();
            valueHolder.b = value;
            valueHolder.a = h0_2.E(name);
            return this;
        }

        /**
         * Same as h(), but the holder is an a_2, which toString always prints whatever d and e
         * say.
         */
        public final a_2 k() {
            a_2 valueHolder = new a_2();
            this.c.c = valueHolder;
            this.c = valueHolder;
            return valueHolder;
        }

        @CanIgnoreReturnValue
        public final b_2 l(Object value) {
            a_2 forcedValueHolder = this.k();
            forcedValueHolder.b = value;
            return this;
        }

        /**
         * Primitive values come through here as forced holders, so they are never skipped.
         */
        @CanIgnoreReturnValue
        public final b_2 m(String name, Object value) {
            b_3 valueHolder = this.k();
            valueHolder.b = value;
            valueHolder.a = h0_2.E(name);
            return this;
        }

        @CanIgnoreReturnValue
        public b_2 s(@CheckForNull Object value) {
            return this.i(value);
        }

        @CanIgnoreReturnValue
        public b_2 t(boolean value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 n(char value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 o(double value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 p(float value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 q(int value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public b_2 r(long value) {
            return this.l(String.valueOf(value));
        }

        @Override
        public String toString() {
            // Both flags are read once, so a single call applies one setting to every entry.
            boolean omitNullValuesSnapshot = this.d;
            boolean omitEmptyValuesSnapshot = this.e;
            StringBuilder builder = (new StringBuilder(32)).append(this.a).append('{');
            String separator = "";

            // Starts at b.c, so the head holder never prints.
            for(b_3 valueHolder = this.b.c; valueHolder != null; valueHolder = valueHolder.c) {
                Object value = valueHolder.b;
                boolean forcedValue = valueHolder instanceof a_2;
                // Forced entries always print. A null prints unless d is set. A non-null value
                // prints unless e is set and u(value) is true.
                if (forcedValue || (value == null ? !omitNullValuesSnapshot : !omitEmptyValuesSnapshot || !u(value))) {
                    builder.append(separator);
                    // The separator is empty before the first printed entry, giving "Name{a=1,
                    // b=2}" with no leading comma.
                    separator = ", ";
                    if (valueHolder.a != null) {
                        builder.append(valueHolder.a).append('=');
                    }

                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // Wrapping the array in Object[] lets deepToString handle primitive and
                        // nested arrays, and the outer brackets are cut: int[]{1, 2} gives "[[1,
                        // 2]]", then "[1, 2]".
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    }
                }
            }

            return builder.append('}').toString();
        }

        /**
         * Treats empty text, collections, maps and zero-length arrays as empty, and a c0_2 as
         * empty when e() is false; any other type is non-empty. value must be non-null.
         */
        public static boolean u(Object value) {
            if (value instanceof CharSequence) {
                return ((CharSequence)value).length() == 0;
            } else if (value instanceof Collection) {
                return ((Collection)value).isEmpty();
            } else if (value instanceof Map) {
                return ((Map)value).isEmpty();
            } else if (value instanceof c0_2) {
                c0_2 optional = (c0_2)value;
                return !optional.e();
            } else {
                return value.getClass().isArray() && Array.getLength(value) == 0;
            }
        }

        public static final class a_2 extends b_3 {
            public a_2() {
            }
        }

        public static class b_3 {
            @CheckForNull
            public String a;
            @CheckForNull
            public Object b;
            @CheckForNull
            public b_3 c;
        }
    }

    public static b_2 b(Class<?> clazz) {
        return new b_2(clazz.getSimpleName());
    }

    public static b_2 c(Object self) {
        return new b_2(self.getClass().getSimpleName());
    }

    public static b_2 d(String className) {
        return new b_2(className);
    }
}
