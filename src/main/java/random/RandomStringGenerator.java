package random;

import java.util.Random;

/**
 * Builds random strings of a fixed length from a given set of symbols, e.g. request ids.
 */
public class RandomStringGenerator {
    private final Random random;
    private final char[] symbols;
    private final char[] buffer;

    public RandomStringGenerator(int length, Random random, String symbols) {
        if (length < 1) {
            throw new IllegalArgumentException("length < 1");
        }
        if (symbols.length() < 2) {
            throw new IllegalArgumentException("fewer than two symbols");
        }
        this.random = random;
        this.symbols = symbols.toCharArray();
        this.buffer = new char[length];
    }

    /**
     * A new random string of the configured length.
     */
    public String nextString() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = symbols[random.nextInt(symbols.length)];
        }
        return new String(buffer);
    }
}
