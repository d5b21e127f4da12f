/*
 * Holds three values with element-wise equality and an XOR-combined hash. A static helper XORs
 * each character of a string with the matching entry of a shared key table that is built on first
 * use.
 */
package app.security;

public final class Triple2<A, B, C> {
    /**
     * The first element.
     */
    public final A first;

    /**
     * The second element.
     */
    public final B second;

    /**
     * The third element.
     */
    public final C third;

    /**
     * Constructs a triple containing the given values.
     */
    public Triple2(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * XOR-decodes the string against a lazily generated key table.
     */
    public static char[] xorKeyTable = null;
    /**
     * The input must be at most 32767 characters, the table size; a longer string indexes past the
     * table and throws.
     */
    public static String xorDecode(String encodedData) {
        if (xorKeyTable == null) {
            xorKeyTable = new char[32767];
            int key = 3;
            for (int x = 0; x < 32767; x++) {
                // Each entry depends on the previous key and the index, and % 63 keeps every entry
                // in 0..62.
                key = (key + (key ^ x) + 19) % 63;
                xorKeyTable[x] = (char) key;
            }
        }
        char[] result = new char[encodedData.length()];
        char[] encArr = encodedData.toCharArray();
        for (int y = 0; y < encodedData.length(); y++) {
            // result starts zeroed, so += acts as assignment; since XOR is its own inverse,
            // running a string through twice returns it unchanged.
            result[y] += (char) (encArr[y] ^ xorKeyTable[y]);
        }
        return new String(result);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Triple2)) {
            return false;
        }
        Triple2<?, ?, ?> that = (Triple2<?, ?, ?>) o;
        return that.first.equals(first)
                && that.second.equals(second)
                && that.third.equals(third);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes with null counted as 0; the order of elements does not affect
        // the hash.
        int result = 0;
        result ^= (first == null ? 0 : first.hashCode());
        result ^= (second == null ? 0 : second.hashCode());
        result ^= (third == null ? 0 : third.hashCode());
        return result;
    }
}
