/*
 * MoreObjects builds text of the form "Name{key=value, value, ...}" and picks the first non-null
 * of two values. A toStringHelper factory makes a ToStringHelper from a class name. Each add or
 * addValue call then appends one holder to the helper's linked chain, and toString walks that
 * chain in order, filtering entries by the omit flags. Object values go into plain holders that
 * the flags may hide; primitive values go into forced holders that always print. A helper is
 * mutable and has no locking, so it suits one thread building one string.
 */
package xd;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class MoreObjects {
    /**
     * Returns x whenever it is non-null and only looks at y otherwise; e.g. firstNonNull(null,
     * "a") returns "a", and firstNonNull("b", null) returns "b".
     */
    public static <T> T firstNonNull(@CheckForNull T x, @CheckForNull T y) {
        if (x != null) {
            return x;
        } else if (y == null) {
            throw new NullPointerException("Both parameters are null");
        } else {
            return y;
        }
    }

    /**
     * Keeps entries as a singly linked list. holderHead is a fixed head whose own fields are never
     * printed, and holderTail is the tail, so each append is constant time.
     */
    public static final class ToStringHelper {
        public boolean omitNullValues = false;
        /**
         * The shown code never sets this to true; only a caller writing the public field turns
         * empty-value filtering on.
         */
        public boolean omitEmptyValues = false;
        public final String className;
        public final ValueHolder holderHead = new ValueHolder();
        /**
         * Always points at the last holder in the chain; h and k are the only methods here that
         * move it.
         */
        public ValueHolder holderTail;

        public ToStringHelper(String className) {
            // The tail starts at the head, so the first append lands in holderHead.c.
            this.holderTail = this.holderHead;
            // checkNotNull throws NullPointerException on a null className, so a helper never
            // exists without a name to print.
            this.className = Preconditions.checkNotNull(className);
        }

        @CanIgnoreReturnValue
        public ToStringHelper omitNullValues() {
            // Once set, toString skips null-valued entries that are not forced; nothing here sets
            // omitNullValues back to false.
            this.omitNullValues = true;
            return this;
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, @CheckForNull Object value) {
            // An Object value goes into a plain holder, so omitNullValues and omitEmptyValues can
            // hide it.
            return this.j(name, value);
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, boolean value) {
            // A primitive is turned into text and stored in a forced holder, so it prints whatever
            // the flags say; e.g. add("n", 0) always yields n=0.
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, char value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, double value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, float value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, int value) {
            return this.m(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, long value) {
            return this.m(name, String.valueOf(value));
        }

        /**
         * The new holder is linked after the current tail before holderTail moves to it; swapping the two
         * steps would drop the link.
         */
        public final ValueHolder h() {
            ValueHolder valueHolder = new ValueHolder();
            this.holderTail.c = valueHolder;
            this.holderTail = valueHolder;
            return valueHolder;
        }

        @CanIgnoreReturnValue
        public final ToStringHelper i(@CheckForNull Object value) {
            // No name is set, so toString prints only the value, with no "name=" prefix.
            ValueHolder valueHolder = this.h();
            valueHolder.b = value;
            return this;
        }

        @CanIgnoreReturnValue
        public final ToStringHelper j(String name, @CheckForNull Object value) {
            ValueHolder valueHolder = this.h();
            valueHolder.b = value;
            // The holder is already linked and holds its value before the name is checked, so a
            // null name throws but leaves an unnamed entry in the chain.
            valueHolder.a = Preconditions.checkNotNull(name);
            return this;
        }

        /**
         * Same as h(), but the holder is an UnconditionalValueHolder, which toString always
         * prints whatever omitNullValues and omitEmptyValues say.
         */
        public final UnconditionalValueHolder k() {
            UnconditionalValueHolder valueHolder = new UnconditionalValueHolder();
            this.holderTail.c = valueHolder;
            this.holderTail = valueHolder;
            return valueHolder;
        }

        @CanIgnoreReturnValue
        public final ToStringHelper l(Object value) {
            UnconditionalValueHolder forcedValueHolder = this.k();
            forcedValueHolder.b = value;
            return this;
        }

        @CanIgnoreReturnValue
        public final ToStringHelper m(String name, Object value) {
            // Same order as j: a null name throws only after the forced holder and its value are
            // in the chain.
            ValueHolder valueHolder = this.k();
            valueHolder.b = value;
            valueHolder.a = Preconditions.checkNotNull(name);
            return this;
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(@CheckForNull Object value) {
            // An unnamed Object value that the omit flags may hide; the primitive addValue
            // overloads below use forced holders instead.
            return this.i(value);
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(boolean value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(char value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(double value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(float value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(int value) {
            return this.l(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(long value) {
            return this.l(String.valueOf(value));
        }

        @Override
        public String toString() {
            // The flags are read once into locals, so every entry in one output is judged by the
            // same settings.
            boolean omitNullValuesSnapshot = this.omitNullValues;
            boolean omitEmptyValuesSnapshot = this.omitEmptyValues;
            StringBuilder builder = (new StringBuilder(32)).append(this.className).append('{');
            String separator = "";

            // Starts at holderHead.c, so the head holder never prints.
            for(ValueHolder valueHolder = this.holderHead.c; valueHolder != null; valueHolder = valueHolder.c) {
                Object value = valueHolder.b;
                boolean forcedValue = valueHolder instanceof UnconditionalValueHolder;
                // Forced entries always print. A null prints unless omitNullValues is set. A non-null
                // value prints unless omitEmptyValues is set and isEmpty(value) is true.
                if (forcedValue || (value == null ? !omitNullValuesSnapshot : !omitEmptyValuesSnapshot || !isEmpty(value))) {
                    builder.append(separator);
                    separator = ", ";
                    if (valueHolder.a != null) {
                        builder.append(valueHolder.a).append('=');
                    }

                    // A null value goes to append, which writes "null"; non-array objects use
                    // their own toString.
                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // Wrapping the array lets deepToString handle primitive and nested arrays
                        // alike; e.g. int[]{1, 2} gives "[[1, 2]]", and cutting the first and last
                        // characters leaves "[1, 2]".
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    }
                }
            }

            // Worked case: toStringHelper("P").add("x", 1).addValue(null) gives "P{x=1, null}".
            // After omitNullValues() it gives "P{x=1}", because the null entry is a plain holder
            // and the int entry is forced.
            return builder.append('}').toString();
        }

        /**
         * Treats empty text, collections, maps and zero-length arrays as empty, and an Optional as
         * empty when isPresent() is false; any other type is non-empty. value must be non-null.
         */
        public static boolean isEmpty(Object value) {
            if (value instanceof CharSequence) {
                return ((CharSequence)value).length() == 0;
            } else if (value instanceof Collection) {
                return ((Collection)value).isEmpty();
            } else if (value instanceof Map) {
                return ((Map)value).isEmpty();
            } else if (value instanceof Optional) {
                Optional<?> optional = (Optional<?>)value;
                return !optional.isPresent();
            } else {
                // Only an array reaches the length check, so a non-array object of any other type
                // counts as non-empty.
                return value.getClass().isArray() && Array.getLength(value) == 0;
            }
        }

        /**
         * Adds no fields; toString tells it apart from a plain holder by its type alone.
         */
        public static final class UnconditionalValueHolder extends ValueHolder {
            public UnconditionalValueHolder() {
            }
        }

        /**
         * Its field a is the printed name (null when unnamed), b is the value, and c links to the
         * next holder; holderHead's c is the first entry.
         */
        public static class ValueHolder {
            @CheckForNull
            public String a;
            @CheckForNull
            public Object b;
            @CheckForNull
            public ValueHolder c;
        }
    }

    public static ToStringHelper toStringHelper(Class<?> clazz) {
        // Uses getSimpleName, which is empty for an anonymous class, so such output starts
        // directly with "{".
        return new ToStringHelper(clazz.getSimpleName());
    }

    public static ToStringHelper toStringHelper(Object self) {
        // Takes the runtime class of self, so a subclass instance prints its own simple name.
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    public static ToStringHelper toStringHelper(String className) {
        return new ToStringHelper(className);
    }
}
