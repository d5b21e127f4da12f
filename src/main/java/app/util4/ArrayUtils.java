package app.util4;

/**
 * <b>Array fill helpers</b>
 */
public
class ArrayUtils
{
    // Constants
	// ---------

    /** Arrays shorter than this are filled with a plain loop. */
    public static final int MAX_EL_COPYING = 8;
    /** Number of elements written directly before copying starts. */
    public static final int INIT_EL_COPYING = 4;

    // -----------------------------------------------------------------------
    // Fill routines
    // -----------------------------------------------------------------------

    /**
     * Fills the given byte array with the given value. The first elements
     * are written directly, then the filled prefix is doubled with
     * System.arraycopy until the array is full.
     */
    public static
    void fillBytes(byte[] bytes, byte value)
    {
        int length = bytes.length;

        // Short arrays, including empty ones, are filled element by element.
        if (length < MAX_EL_COPYING) {
            for (int i = length-1; i >= 0; i--) {
                bytes[i] = value;
            }
        }
        else
        {
            // Fill in array's first INIT_EL_COPYING elements
            int half = length >> 1;
            int copyLength;

            // This loop writes indexes 0 to 3 without a bounds check. That is only valid because
            // this branch needs length >= MAX_EL_COPYING, which must stay >= INIT_EL_COPYING.
            for (copyLength = 0; copyLength < INIT_EL_COPYING; copyLength++)
                bytes[copyLength] = value;
            // Double the filled prefix on each step
            for ( ; copyLength <= half; copyLength <<= 1) {
                // Source and target never overlap, and copyLength <= half keeps the target inside
                // the array. For length 20 (half 10), copies of 4 and 8 fill 16, then the loop
                // stops.
                System.arraycopy(bytes, 0, bytes, copyLength, copyLength);
            }
            // Copy the remaining tail
            if (copyLength < length) {
                // The tail is never longer than the filled prefix. For length 20 this copies the
                // last 4.
                System.arraycopy(bytes, 0, bytes, copyLength, length-copyLength);
            }
        }
    }

    /**
     * Fills the given int array with the given value. The first elements
     * are written directly, then the filled prefix is doubled with
     * System.arraycopy until the array is full.
     */
    public static
    void fillInts(int[] array, int value)
    {
        int length = array.length;

        // Same scheme as fillBytes. The same rule applies: MAX_EL_COPYING must stay >=
        // INIT_EL_COPYING.
        if (length < MAX_EL_COPYING) {
            for (int i = length-1; i >= 0; i--) {
                array[i] = value;
            }
        }
        else
        {
            // Fill in array's first INIT_EL_COPYING elements
            int half = length >> 1;
            int copyLength;

            for (copyLength = 0; copyLength < INIT_EL_COPYING; copyLength++)
                array[copyLength] = value;
            // Double the filled prefix on each step
            for ( ; copyLength <= half; copyLength <<= 1) {
                System.arraycopy(array, 0, array, copyLength, copyLength);
            }
            // Copy the remaining tail
            if (copyLength < length) {
                System.arraycopy(array, 0, array, copyLength, length-copyLength);
            }
        }
    }

};
