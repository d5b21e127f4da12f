/*
 * Static string helpers for percent-encoding, hex digests, character-code sums and lenient long
 * parsing. The charset and digest algorithm names are set by initStrings from the static
 * initializer.
 */
package app.security;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class TextUtil {
    static String digestAlgorithm;
    static String encodingFallback;
    static String encodingName;

    static {
        initStrings(false);
    }

    /**
     * Encodes the text in the encodingName charset. Every byte outside 33..126, plus the double
     * quote, percent, apostrophe, comma and backslash, becomes %XX with uppercase hex. Bytes of
     * 0x80 and up are negative in Java and so fall under b < 33, and a space gives %20.
     */
    public static String urlEncode(String value) {
        try {
            byte[] bytes = value.getBytes(encodingName);
            StringBuffer result = new StringBuffer(bytes.length);
            byte b;
            int i;

            for (i = 0; i < bytes.length; i++) {
                b = bytes[i];
                if (b < 33 || b > 126 || b == 34 || b == 37 || b == 39 || b == 44 || b == 92) {
                    result.append('%');
                    // First hex digit (high nibble)
                    char hi = Character.forDigit((b >> 4) & 0xf, 16);
                    // Masking after the arithmetic shift keeps negative bytes right: 0xE9 is -23,
                    // -23 >> 4 is -2, and & 0xf gives 14. The resulting 'e' is uppercased by
                    // subtracting 32, so the byte becomes %E9.
                    if (Character.isLetter(hi)) {
                        hi -= 32;
                    }
                    result.append(hi);
                    // Second hex digit (low nibble)
                    char lo = Character.forDigit(b & 0xf, 16);
                    if (Character.isLetter(lo)) {
                        lo -= 32;
                    }
                    result.append(lo);
                } else {
                    result.append((char) b);
                }
            }
            value = result.toString();
        } catch (UnsupportedEncodingException e) {
            // An unknown charset gives encodingFallback; any other failure, such as a null value,
            // gives an empty string.
            value = encodingFallback;
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    /**
     * Returns the lowercase hex of the digest of the UTF-8 bytes, or null for null input or when
     * the algorithm is unavailable.
     */
    public static String digestHex(String input) {
        if (input == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            byte[] bytes = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                // toHexString drops leading zeros, so byte 0x0A gives "a", which is padded to
                // "0a".
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works on the decimal text, so 12 gives 49 + 50 = 99 and -5 gives 45 + 53 = 98.
     */
    public static int digitSumOf(int value) {
        return digitSum(String.valueOf(value));
    }

    /**
     * Adds the codes of the characters below 128 and skips the rest. Null or blank text gives -1,
     * and an exception gives -2.
     */
    public static int digitSum(String text) {
        if (text == null || text.trim().equalsIgnoreCase("")) {
            return -1;
        }
        int sum = 0;
        try {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c < 128) {
                    sum += c;
                }
            }
            return sum;
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * Null, non-numeric or out-of-range input, such as 9223372036854775808, gives 0.
     */
    public static long parseLongOrZero(String str) {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static void initStrings(boolean recursive) {
        if (recursive) {
            initStrings(false);
        }
        digestAlgorithm = CircleProgressBar.h("");
        encodingFallback = CircleProgressBar.h("");
        encodingName = CircleProgressBar.h("");
    }
}
