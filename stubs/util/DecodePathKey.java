// Stand-in for Glide's MultiClassKey: a key of up to three classes.
package util;

import java.util.Objects;

/**
 * Fields are final here, unlike Glide's MultiClassKey, whose set method refills one key for reuse.
 */
public final class DecodePathKey {
    public final Class first;
    public final Class second;
    public final Class third;

    public DecodePathKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DecodePathKey)) {
            return false;
        }
        DecodePathKey key = (DecodePathKey) other;
        return first.equals(key.first) && second.equals(key.second) && Objects.equals(third, key.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
