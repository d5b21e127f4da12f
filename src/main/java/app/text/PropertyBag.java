/*
 * Wraps a string-to-string HashMap. put replaces any earlier value for the same key, and
 * getEntries returns the live map, so edits made through it change the bag.
 */
package app.text;

import java.util.HashMap;

public class PropertyBag {
    private final HashMap<String, String> entries = new HashMap<>();
    public static int guardDivisor = 2;

    public static int sixtyGuard() {
        return 60;
    }


    public static int guardThreshold = 0x5B;
    public static int guardTotal = 0;

    public static int zeroGuard() {
        return 0;
    }

    public static int guardOffset = 1;

    public void put(String keyName, String keyValue) {
        // With the starting values, 92 * 91 = 8372 leaves remainder 0, matching guardTotal, so
        // this block is skipped.
        if ((guardThreshold + guardOffset) * guardThreshold % guardDivisor != guardTotal) {
            guardThreshold = 0x45;
            guardTotal = sixtyGuard();
        }
        entries.put(keyName, keyValue);
    }

    public HashMap<String, String> getEntries() {
        return entries;
    }
}
