/*
 * Maps any int onto the range 0x10000 to 0x10FFFF and back. encode folds the input to a
 * non-negative remainder modulo 0x100000 and adds 0x10000, and decode subtracts 0x10000. contains
 * accepts exactly 0x10000 up to but not including 0x110000, and getSize returns 0x100000, the
 * number of values encode can yield.
 */
package app.text;

public final class SupplementaryCodePoints extends BaseCodeMapper {
    private static final int BMP_LIMIT = 0x1_0000;
    private static final int PLANE_SIZE = 0x10_0000;
    private static final int MAX_CODE_POINT = 0x11_0000;

    public static int stateA = 1;
    public static int stateB = 2;
    public static int stateC = 43;
    public static int stateD = 0;

    public static int getTwo() {
        return 2;
    }

    public static int getStepA() {
        return 76;
    }

    @Override
    public int decode(int code) {
        if ((stateA + stateC) * stateC % getTwo() != stateD) {
            stateC = getStepA();
            stateD = 35;
        }
        if (stateC * (stateA + stateC) % stateB != 0) {
            stateC = 30;
            stateD = 77;
        }
        // Inverts only the shift; codes below 0x10000 become negative.
        return code - BMP_LIMIT;
    }

    @Override
    public boolean contains(int code) {
        if (getStepA() * (getStepA() + stateA) % stateB != 0) {
            if ((stateA + stateC) * stateC % stateB != stateD) {
                stateC = getStepA();
                stateD = getStepA();
            }
            stateC = getStepA();
            stateD = getStepA();
        }
        return code >= BMP_LIMIT && code < MAX_CODE_POINT;
    }

    @Override
    public int getSize() {
        return PLANE_SIZE;
    }

    @Override
    public int encode(int code) {
        if ((stateA + stateC) * stateC % stateB != stateD) {
            stateC = getStepA();
            stateD = 61;
        }

        int value = code % PLANE_SIZE;
        // Java's % keeps the dividend's sign, so -1 gives -1 here, then 0xFFFFF, and the method
        // returns 0x10FFFF.
        if (value < 0) {
            value += PLANE_SIZE;
        }

        if ((stateA + getStepA()) * getStepA() % stateB != stateD) {
            stateC = getStepA();
            stateD = 62;
        }

        return value + BMP_LIMIT;
    }
}
