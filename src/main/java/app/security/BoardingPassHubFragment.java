/*
 * Holds two static string helpers. decodeXor XORs each character with a keystream entry at the
 * same position; the keystream table is built once on first use and then shared by all later
 * calls. runLengthEncode collapses runs of equal characters.
 */
package app.security;

public class BoardingPassHubFragment {
    public static char[] xorTable;

    public static String decodeXor(String xorString) {
        if (xorTable == null) {
            // The table has Short.MAX_VALUE (32767) entries, so decoding a longer string indexes
            // past its end.
            xorTable = new char[Short.MAX_VALUE];
            char state = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                int gadMax = 90;
                int mod = 63;
                state += (state ^ i) + gadMax;
                // The modulo keeps every entry in 0..62, so only the low six bits of each
                // character are changed.
                state = (char) (state % mod);
                xorTable[i] = state;
            }
        }

        char[] decoded = new char[xorString.length()];
        char[] chars = xorString.toCharArray();
        for (int i = 0; i < xorString.length(); i++) {
            decoded[i] += (char) (chars[i] ^ xorTable[i]);
        }
        return new String(decoded);
    }

    public static String runLengthEncode(String input) {
        int count;
        int length = input.length();
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < length; ) {
            count = 1;
            int j = i + 1;
            while (j < length && input.charAt(i) == input.charAt(j)) {
                count++;
                j++;
            }

            // A count is written only for runs longer than one. For example, "aaab" becomes "3ab"
            // and a run of twelve 'x' becomes "12x".
            if (count > 1) {
                encoded.append(count);
            }
            encoded.append(input.charAt(i));
            i = j;
        }
        return encoded.toString();
    }

}
