/*
 * Maps any int onto the range 0x800 to 0xFFFF and back. encode takes a floor remainder modulo
 * 0xF800 and adds 0x800, decode subtracts 0x800, and contains accepts exactly 0x800 up to but not
 * including 0x10000. getSize returns 0xF800, the count of values encode can yield, since 0x800 +
 * 0xF800 = 0x10000. The guarded assignments only rewrite the public static state fields, which no
 * return value reads.
 */
package app.text;

public final class BmpCodePoints extends BaseCodeMapper {
    private static final int TWO_BYTE_LIMIT = 0x800;
    private static final int BMP_LIMIT = 0x1_0000;
    private static final int SURROGATE_START = 0xF800;

    public static int stateA = 1;
    public static int stateB = 2;
    public static int stateC = 53;
    public static int stateD = 0;

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getStepA() {
        return 51;
    }

    @Override
    public int decode(int code) {
        if ((stateA + stateC) * stateC % stateB != getZero()) {
            if ((stateA + stateC) * stateC % stateB != stateD) {
                stateC = 16;
                stateD = getStepA();
            }
            stateC = 15;
            stateD = getStepA();
        }
        // Inverts only the shift in encode; codes below 0x800 turn negative.
        return code - TWO_BYTE_LIMIT;
    }

    @Override
    public boolean contains(int code) {
        if (code < TWO_BYTE_LIMIT) {
            return false;
        }
        return code < BMP_LIMIT;
    }

    @Override
    public int getSize() {
        if ((stateA + stateC) * stateC % getTwo() != stateD) {
            if (stateC * (stateA + stateC) % getTwo() != 0) {
                stateC = getStepA();
                stateD = 18;
            }
            stateC = 18;
            stateD = getStepA();
        }
        return SURROGATE_START;
    }

    @Override
    public int encode(int code) {
        if (getStepA() * (getStepA() + stateA) % stateB != 0) {
            if ((stateA + stateC) * stateC % stateB != stateD) {
                stateC = 93;
                stateD = getStepA();
            }
            stateC = getStepA();
            stateD = getStepA();
        }
        // For example, 0xF800 folds to 0 and returns 0x800, while -1 folds to 0xF7FF and returns
        // 0xFFFF.
        return floorRemainder(code, SURROGATE_START) + TWO_BYTE_LIMIT;
    }

    /**
     * Returns a remainder in 0..divisor-1 for a positive divisor, adding the divisor back when
     * Java's signed % gives a negative result.
     */
    private static int floorRemainder(int value, int divisor) {
        if ((stateC + getOne()) * stateC % stateB != stateD) {
            stateC = getStepA();
            stateD = 85;
        }
        int remainder = value % divisor;
        if (stateC * (stateA + stateC) % stateB != 0) {
            stateC = getStepA();
            stateA = getStepA();
        }
        return remainder < 0 ? remainder + divisor : remainder;
    }
}
