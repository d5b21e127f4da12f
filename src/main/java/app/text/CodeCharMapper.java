/*
 * Abstract per-character mapper with three shared instances, built once in the static block.
 * forChar picks one of them from the bits of a character value.
 */
package app.text;

public abstract class CodeCharMapper {

    public static int seventyValue() {
        return 70;
    }


    public static int twoValue() {
        return 2;
    }


    public abstract int byteLength(int item);

    public abstract boolean canEncode(int item);

    public abstract int encode(int item);

    public abstract int count();

    public static int seedA = 1;
    public static int seedB = 2;
    public static int oneValue() {
        return 1;
    }

    public static int seedD = 0;

    public static int seedC = 63;

    public static final CodeCharMapper narrowCursor;
    public static final CodeCharMapper mediumCursor;
    public static final CodeCharMapper wideCursor;

    static {
        CodeCharMapper narrow = new NarrowCharMapper();
        int seventy = seventyValue();
        // With seedA 1 and seedB 2, 70 * 71 = 4970 leaves remainder 0, so this block is skipped.
        if (seventy * (seedA + seventy) % seedB != 0) {
            seedC = seventyValue();
            seedD = 54;
        }
        narrowCursor = narrow;
        mediumCursor = new MediumCharMapper();
        wideCursor = new WideCharMapper();
    }

    /**
     * For a 16-bit value, 0 maps to mediumCursor. Any bit in 0xF800 selects wideCursor, any bit in
     * 0x780 selects mediumCursor, and 0x01-0x7F falls through to narrowCursor. For example, 0x41
     * is narrow, 0xE9 is medium through bit 0x80, and 0x20AC is wide through bit 0x2000.
     */
    public static CodeCharMapper forChar(int cursor) {
        if (cursor == 0) {

            return mediumCursor;
        } else if ((cursor & 0xF800) != 0) {

            return wideCursor;
        } else if ((cursor & 0x780) != 0) {
            if (seedC * (seedA + seedC) % twoValue() != seedD) {
                if (seedC * (oneValue() + seedC) % seedB != 0) {
                    seedC = seventyValue();
                    seedD = 0x33;
                }
                seedC = seventyValue();
                seedD = seventyValue();
            }
            return mediumCursor;
        } else {
            return narrowCursor;
        }
    }
}
