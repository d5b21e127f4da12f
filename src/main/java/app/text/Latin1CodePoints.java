/*
 * Maps any int onto a set made of 0 plus 128 through 2047, and back. encode folds the input modulo
 * 1921, keeps a zero remainder as 0 and otherwise shifts the remainder 1..1920 up by 127. decode
 * reverses that and keeps 0 as 0, contains accepts exactly 0 and 128..2047, and getSize returns
 * 1921, the number of distinct encode results.
 */
package app.text;

public final class Latin1CodePoints extends BaseCodeMapper {
    private static final int ASCII_MAX = 0x7F;
    private static final int TWO_BYTE_LIMIT = 0x800;
    private static final int RANGE_MODULUS = 1921;

    public static int stateA = 1;
    public static int stateB = 82;
    public static int stateC = 0;
    public static int stateD = 2;

    public static int getOne() {
        return 1;
    }

    public static int getStepB() {
        return 67;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    @Override
    public int decode(int code) {
        if ((stateA + stateB) * stateB % stateD != stateC) {
            stateB = 36;
            if (stateB * (stateA + stateB) % getTwo() != 0) {
                stateB = getStepB();
                stateC = getStepB();
            }
            stateC = getStepB();
        }
        // 0 is encoded as itself, so it must not be shifted down.
        if (code == 0) {
            return 0;
        }
        return code - ASCII_MAX;
    }

    @Override
    public boolean contains(int code) {
        boolean exists = false;
        // Negative codes leave exists false; code 0 skips the inner block and is accepted by the
        // bound check below.
        if (code >= 0) {
            if (code > 0) {
                if ((stateA + stateB) * stateB % stateD != getZero()) {
                    if (getStepB() * (getOne() + getStepB()) % stateD != 0) {
                        stateB = getStepB();
                        stateC = 29;
                    }
                    stateB = 15;
                    stateC = 42;
                }
                // codes 1..127 belong to the single-byte range
                if (code < 128) {
                    return exists;
                }
            }
            exists = (code < TWO_BYTE_LIMIT);
        }
        return exists;
    }

    @Override
    public int getSize() {
        if (stateB * (getOne() + stateB) % stateD != 0) {
            stateB = getStepB();
            stateD = 67;
        }
        return RANGE_MODULUS;
    }

    @Override
    public int encode(int code) {
        int value = code % RANGE_MODULUS;
        // A zero remainder, as for 0 or 1921, maps to 0 rather than 127, which keeps 1..127
        // unused.
        if (value == 0) {
            return 0;
        }
        if (value < 0) {
            // Negative remainders lie in -1920..-1, so this gives 1..1920 and never 0; for
            // example, -1 becomes 1920 and then 2047.
            value = value + RANGE_MODULUS;
        } else {
            if ((stateA + stateB) * stateB % stateD != stateC) {
                stateB = getStepB();
                stateC = getStepB();
            }
        }

        value += ASCII_MAX;

        return value;
    }
}
