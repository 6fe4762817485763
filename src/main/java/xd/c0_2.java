package xd;

import com.google.common.base.Optional;

/**
 * An optional value; e() says whether one is present.
 */
public final class c0_2<T> {
    private final Optional<T> value;

    public c0_2(Optional<T> value) {
        this.value = h0_2.E(value);
    }

    public boolean e() {
        return this.value.isPresent();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
