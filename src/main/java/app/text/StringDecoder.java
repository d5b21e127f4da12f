package app.text;

/**
 * Stand-in for the decoder of the hidden strings (the encoded class, method and key names that
 * callers pass with their key characters). It decodes nothing: every form hands its input back
 * unchanged and ignores the keys.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, char key1, char key2, char key3) {
        return encoded;
    }

    public static String decodeTwoKeys(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String decodeThreeKeys(String encoded, char key1, char key2, char key3) {
        return encoded;
    }

    public static String decodeWithTwoKeys(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String decodeWithThreeKeys(String encoded, char key1, char key2, char key3) {
        return encoded;
    }

    public static String decryptPair(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String decryptTriple(String encoded, char key1, char key2, char key3) {
        return encoded;
    }
}
