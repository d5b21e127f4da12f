/*
 * Static helpers that compute a salted MD5 hex digest of a string and map a Context's display
 * density to an Android density bucket name.
 */
package app.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.log2.LoggerKt;

public class DigestUtil {
    /**
     * Appended to every input before hashing, so results differ from a plain MD5 of the same text.
     */
    private static final String SALT = "<SALT_PLACEHOLDER>";

    public static String md5(String input) {
        String md5 = "";
        try {

            input += SALT;

            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(input.getBytes(StandardCharsets.UTF_8));

            byte[] digest = md.digest();

            StringBuilder hexStringBuilder = new StringBuilder();

            for (byte b : digest) {
                // OR-ing 0x100 forces three hex digits and the substring keeps the last two, so
                // byte 0x0A becomes "10a" and then "0a", giving 32 characters in all.
                hexStringBuilder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }

            md5 = hexStringBuilder.toString();
        } catch (Exception e) {
            LoggerKt.logDebug("Error", e.toString());
            // Failures are logged and return an empty string instead of throwing.
            return "";
        }
        return md5;
    }

    // Tính toán dpi của màn hình
    public static String getDensityBucket(Context context) {
        double density = context.getResources().getDisplayMetrics().density;

        // Thresholds are checked from the highest down, so the first one met wins; for example,
        // density 2.75 gives "xhdpi" and anything below 1.0 gives "ldpi".
        if (density >= 4.0) {
            return "xxxhdpi";
        } else if (density >= 3.0) {
            return "xxhdpi";
        } else if (density >= 2.0) {
            return "xhdpi";
        } else if (density >= 1.5) {
            return "hdpi";
        } else if (density >= 1.0) {
            return "mdpi";
        } else {
            return "ldpi";
        }
    }
}
