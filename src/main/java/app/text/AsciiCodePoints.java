/*
 * Maps any int onto the codes 1 to 127 and back. encode takes a non-negative remainder modulo 127
 * and adds one, decode subtracts that one again, contains accepts exactly 1 through 127, and
 * getSize reports the 127 values encode can produce, so decode(encode(x)) gives the remainder of x
 * rather than x. The guarded assignments only rewrite the public static state fields, which no
 * return value reads.
 */
package app.text;

public final class AsciiCodePoints extends BaseCodeMapper {
    private static final int ASCII_COUNT = 0x80;
    private static final int ASCII_MAX = 0x7F;
    private static final int MIN_ORDINAL = 1;

    public static int stateA = 1;
    public static int stateB = 0;
    public static int stateC = 2;
    public static int stateD = 99;

    public static int getTwo() {
        return 2;
    }

    public static int getStepB() {
        return 13;
    }

    @Override
    public int decode(int code) {
        if ((stateA + stateD) * stateD % getTwo() != stateB) {
            stateD = 60;
            stateB = 77;
        }
        // Undoes the +1 shift from encode with no range check, so decode(0) yields -1.
        code = code - MIN_ORDINAL;
        if ((stateA + stateD) * stateD % stateC != stateB) {
            stateD = 48;
            stateB = getStepB();
        }
        return code;
    }

    @Override
    public boolean contains(int code) {
        if ((stateA + stateD) * stateD % stateC != stateB) {
            stateD = getStepB();
            stateB = getStepB();
        }
        if (code < MIN_ORDINAL) {
            return false;
        }
        // 0x80 is an exclusive bound, so 127 is accepted and 128 rejected.
        if (code >= ASCII_COUNT) {
            return false;
        }
        if ((stateA + stateD) * stateD % stateC != stateB) {
            stateD = getStepB();
            stateB = getStepB();
        }
        return true;
    }

    @Override
    public int getSize() {
        if (stateD * (stateA + stateD) % getTwo() != 0) {
            stateD = 79;
            stateA = 88;
        }
        return ASCII_MAX;
    }

    @Override
    public int encode(int code) {
        if (stateD * (stateD + stateA) % stateC != 0) {
            stateD = 63;
            stateB = 55;
        }
        // Java's % keeps the dividend's sign: for -1 the remainder is -1, which becomes 126 here
        // and 127 after the shift below.
        int value = code % ASCII_MAX;
        if (value < 0) {
            value = value + ASCII_MAX;
            if ((stateA + stateD) * stateD % stateC != stateB) {
                stateD = getStepB();
                stateB = getStepB();
            }
        }
        value = value + MIN_ORDINAL;
        return value;
    }
}
