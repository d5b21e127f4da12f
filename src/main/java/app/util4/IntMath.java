package app.util4;

import app.security.ThrowHelper;

/**
 * Utility class for computing integer-specific mathematical functions.
 */
public class IntMath {

    /**
     * Computes for the greatest common divisor of two nonnegative integers
     * <tt>i</tt> and <tt>j</tt>.
     * <p>If <tt>i</tt> or <tt>j</tt> is zero, zero is returned.
     * Otherwise, the greatest common divisor of <tt>i</tt> and
     * <tt>j</tt> is the largest positive integer that divides both
     * <tt>i</tt> and <tt>j</tt>.</p>
     * @param i The first nonnegative integer
     * @param j The second nonnegative integer
     * @return The greatest common divisor of <tt>i</tt> and <tt>j</tt>
     */
    public static final int gcd(int i, int j) {
        if (i < 0 || j < 0) {
            ThrowHelper.fail("Cannot compute the GCD if one integer is negative.");
            return 0;
        }
        // After the swap i holds the smaller value, so one zero check covers either argument.
        if (i > j) {
            // Swap the operands
            int tmp = i;
            i = j;
            j = tmp;
        }
        // Any zero argument returns 0, not the other operand.
        if (i == 0) {
            return 0;
        }
        // Now, i <= j
        int remainder = 0;
        // Euclid's algorithm. For gcd(12, 18): 18 % 12 = 6, then 12 % 6 = 0, so the result is 6.
        while (i != 0) {
            remainder = j % i;
            j = i;
            i = remainder;
        }
        return j;
    }
    
    /**
     * Returns the logarithm to the basis 2 of the passed integer. If the
     * passed integer is less or equal to zero, an error is reported and
     * <code>0</code> is returned.
     * <p>This method can also be used if the supposed logarithm value is
     * not a power of 2. In this case, the floor of logarithm value is
     * returned.
     * @param num a <i>strictly</i> positive value
     * @return the logarithm of <code>value</code> in basis <code>2</code>
     *         rounded <i>down</i> to a integer number
     */
    public static int log2(int num) {
        if (num <= 0) {
            errors.ErrorReporter.report(new StringBuffer().append(num).append(" <= 0"));
            return 0;
        }
        // Counts the shifts until num reaches 0, minus one. For 10: 5, 2, 1, 0 is four shifts,
        // giving 3 = floor(log2 10).
        int log2 = -1;
        while (num > 0) {
            num >>= 1;
            log2++;
        }
        return log2;
    }


};
