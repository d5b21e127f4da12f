/*
 * Hashes text with SHA-256 and renders bytes as lowercase hex. sha256Hex encodes the input as
 * UTF-8, digests it and passes the 32 result bytes to toHexString.
 */
package com.jallenex.mobile.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static final String UTF8_ENCODING = "UTF-8";
    public static final String USER_AES_KEY = "USER_AES";
    public static final String USER_CREDENTIALS_KEY = "USER_CREDENTIALS";
    public static final int GCM_TAG_LENGTH = 16;
    public static final int GCM_IV_LENGTH = 8;
    private static final int AES_STRENTH = 256;

    /**
     * Returns a 64-character hex string, or an empty string when the algorithm or the encoding is
     * unavailable; a null input throws.
     */
    public static String sha256Hex(String inputText) {
        try {
            byte[] inputBytes = inputText.getBytes(UTF8_ENCODING);
            MessageDigest digest = MessageDigest
                    .getInstance("SHA-256");

            digest.update(inputBytes);
            return toHexString(digest.digest());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String toHexString(byte[] bytes) {
        String hexValue = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte into the range 0 to 255, so byte -1 gives
            // "ff" rather than "ffffffff".
            String twoDigitByte = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, so 10 gives "0a" and every byte takes
            // exactly two characters.
            if (twoDigitByte.length() == 1) {
                hexValue = hexValue.concat("0");
            }
            hexValue = hexValue.concat(twoDigitByte);
        }
        return hexValue;
    }
}
