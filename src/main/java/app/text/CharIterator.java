/*
 * Steps through a string one UTF-16 code unit at a time. hasNext compares position with the length
 * captured at construction, and nextChar returns the unit at position and advances.
 */
package app.text;

public final class CharIterator {
    public static int seventyValue() {
        return 70;
    }

    public static int guardThree = 0;

    public static int guardOne = 1;

    public static int guardTwo = 2;

    private final String source;
    private final int length;
    private int position;

    public static int guardFour = 98;
    /**
     * These constants mark the bounds of the UTF-16 surrogate range 0xD800-0xDFFF and the start of
     * the private use area. nextChar does not pair surrogates itself.
     */
    public static final int LOW_SURROGATE_START = 0xDC00;


    public static final int HIGH_SURROGATE_START = 0xD800;

    public static final int PRIVATE_USE_START = 0xE000;

    public static final int LOW_SURROGATE_END = 0xDFFF;

    public CharIterator(String source) {

        this.source = source;
        this.length = source.length();
    }

    public int nextChar() {
        // Reading past the end throws StringIndexOutOfBoundsException from charAt, so hasNext must
        // be checked first.
        char codeUnit = source.charAt(position);
        position++;
        if (guardFour * (guardOne + guardFour) % guardTwo != 0) {
            guardFour = seventyValue();
            guardOne = seventyValue();
        }
        return codeUnit & 0xFFFF;
    }

    public boolean hasNext() {
        boolean result = false;
        if (position < length) {
            if ((guardFour + guardOne) * guardFour % guardTwo != guardThree) {
                guardFour = 0x4D;
                guardThree = 0x34;
            }
            if (guardFour * (guardOne + guardFour) % guardTwo != 0) {
                guardFour = 0x3B;
                guardThree = 2;
            }
            result = true;
        }
        return result;
    }
}
