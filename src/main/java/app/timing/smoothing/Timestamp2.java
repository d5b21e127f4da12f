/*
 * Wraps a long for use as a map key. Two instances are equal when their values match, and the hash
 * is Long.hashCode of the value.
 */
package app.timing.smoothing;

public final class Timestamp2 {
    public final long value;

    public Timestamp2(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Timestamp2) && this.value == ((Timestamp2) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Timestamp(value=" + this.value + ')';
    }
}
