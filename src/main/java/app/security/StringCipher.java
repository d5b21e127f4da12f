/*
 * Provides a string decoder and a 64-bit mixing function. decrypt XORs each character with an
 * entry from a key table that is built on first use. mix runs sixteen rounds over the two 32-bit
 * halves of a value and logs how long it took. The static block sets scrambleSeed before
 * initStrings runs, and initStrings fills this class's log strings through decrypt.
 */
package app.security;

import android.os.SystemClock;

public class StringCipher {
    public static int scrambleSeed;
    public static int scrambleKey;
    private static final String emptyString;
    public static char[] decodeTable;
    private static final int rounds;
    static String logTag;
    static String timingPrefix;
    static String timingSuffix;

    public static void initStrings(boolean repeat) {
        if (repeat) {
            StringCipher.initStrings(repeat ^ true);
        }
        StringCipher.logTag = StringCipher.decrypt("");
        StringCipher.timingPrefix = StringCipher.decrypt("");
        StringCipher.timingSuffix = StringCipher.decrypt("");
    }

    public static String decrypt(String encoded) {
        // index is declared here but is used only by the XOR loop below.
        char[] table = decodeTable;
        int index = 0;
        if (table == null) {
            // Builds the key table once on first use.
            decodeTable = new char[32767];
            int value = 3;
            int position = 0;
            while (position < 32767) {
                // Taking the value modulo 63 keeps every table entry between 0 and 62.
                value = (value + (value ^ position) + 46) % 63;
                decodeTable[position] = (char)value;
                position++;
                // scrambleSeed starts at 0x14F2, so this branch is normally skipped.
                if ((scrambleSeed ^ 0x14F2) != 0) {
                    while (scrambleSeed + 39 != 52) {
                    }
                    while (true) {
                        scrambleSeed = (scrambleSeed * 28 >> 60) * 19;
                    }
                }
            }
        }
        // Input may be at most 32767 characters; longer strings would index past the table.
        char[] result = new char[encoded.length()];
        char[] source = encoded.toCharArray();
        for (; index < encoded.length(); index++) {
            // result starts filled with zeros, so += here acts as plain assignment of the XOR.
            result[index] += (char)(source[index] ^ decodeTable[index]);
        }
        return new String(result);
    }

    // Sixteen-round Feistel mix of the two halves; the duration is logged.
    public static long mix(long value, int key) {
        long startTime = SystemClock.uptimeMillis();
        // The cast keeps the lower 32 bits, and the shift by 32 gives the upper half.
        int low = (int)value;
        int high = (int)(value >> 32);
        int round = 0;
        while (round < 16) {
            // Each round XORs the high half with a function of the low half, then swaps the
            // halves.
            int next = high ^ StringCipher.rotateMix(low, key, round);
            high = low;
            low = next;
            ++round;
        }
        startTime = SystemClock.uptimeMillis() - startTime;
        Logger2.info(logTag, timingPrefix + startTime + timingSuffix);
        // The mask stops a negative low half from sign-extending; for example, low = -1 must add
        // only 0xFFFFFFFF, not set the upper bits.
        return (long)high << 32 | (long)low & 0xFFFFFFFFL;
    }

    public static int rotateMix(int value, int key, int shift) {
        // This rotates key left by shift. Java masks int shift counts to 5 bits, so with shift 0,
        // key >>> 32 equals key and the result is value ^ key.
        return value ^ (key << shift | key >>> 32 - shift);
    }

    static {
        scrambleSeed = 5362;
        scrambleKey = 9980;
        emptyString = "";
        rounds = 16;
        StringCipher.initStrings(false);
    }
}
