/*
 * Turns Base64 text into bytes using a 128-entry table that maps an ASCII code to its 6-bit value,
 * filled once in the static block. decode removes whitespace, checks the length, turns each full
 * group of four characters into three bytes, and handles the last group on its own so it can end
 * in "=" or "==". Malformed input returns null rather than throwing.
 */
package app.payment2;

import java.util.Arrays;

public final class Base64
{
    private static final int BASELENGTH = 128;
    /**
     * Holds the 6-bit value for each ASCII code, or -1 for any character outside the alphabet,
     * including '='.
     */
    private static final byte[] base64Alphabet = new byte[128];
    private static final char[] lookUpBase64Alphabet = new char[64];

    private static final int TWENTYFOURBITGROUP = 24;
    private static final int EIGHTBIT = 8;
    private static final int SIXTEENBIT = 16;
    private static final int FOURBYTE = 4;
    private static final int SIGN = -128;
    private static final char PAD = '=';

    private static final int LOOKUPLENGTH = 64;

    static {
        // Setting every slot to -1 first means isBase64 can reject any non-alphabet character with
        // a single lookup.
        Arrays.fill(base64Alphabet, (byte) -1);
        // One pass maps 'A'-'Z' to 0-25 and 'a'-'z' to 26-51, and in its first ten steps maps
        // '0'-'9' to 52-61.
        for (int i = 0; i < 26; ++i) {
            base64Alphabet[65 + i] = (byte) i;
            base64Alphabet[97 + i] = (byte) (i + 26);
            if (i < 10) {
                base64Alphabet[48 + i] = (byte) (i + 52);
                lookUpBase64Alphabet[i + 52] = (char) (48 + i);
            }
            lookUpBase64Alphabet[i] = (char) (65 + i);
            lookUpBase64Alphabet[26 + i] = (char) (97 + i);
        }
        base64Alphabet[43] = 62;
        base64Alphabet[47] = 63;
        lookUpBase64Alphabet[62] = (char) 43;
        lookUpBase64Alphabet[63] = (char) 47;
    }

    public static byte[] decode(String base64Data) {
        if (base64Data == null)
            return null;

        char[] base64Char = base64Data.toCharArray();
        // Whitespace is squeezed out in place, so the count returned here covers only the useful
        // characters at the front of base64Char.
        int numberQuadruple = removeWhitespace(base64Char);

        // Padding counts toward the length, so a length that is not a multiple of four returns
        // null.
        if (numberQuadruple % FOURBYTE != 0)
            return null;
        numberQuadruple /= FOURBYTE;
        if (numberQuadruple == 0)
            return new byte[0];

        byte[] decodedData;

        char d0;
        char d1;
        char d2;
        char d3;

        byte b0;
        byte b1;
        byte b2;
        byte b3;

        int idx = 0;
        int dataIndex = 0;
        int quadIndex = 0;
        decodedData = new byte[3 * numberQuadruple];

        // Every group but the last needs four alphabet characters, so an '=' here returns null.
        // For example, "TWFu" gives 19, 22, 5 and 46, and the three shifts produce 77, 97 and 110,
        // the bytes of "Man".
        for (; quadIndex < numberQuadruple - 1; quadIndex++) {
            d0 = base64Char[idx++];
            d1 = base64Char[idx++];
            d2 = base64Char[idx++];
            d3 = base64Char[idx++];

            if (!isBase64(d0) || !isBase64(d1) || !isBase64(d2) || !isBase64(d3)) {
                return null;
            }

            b0 = base64Alphabet[d0];
            b1 = base64Alphabet[d1];
            b2 = base64Alphabet[d2];
            b3 = base64Alphabet[d3];

            decodedData[dataIndex++] = (byte) (b0 << 2 | b1 >> 4);
            decodedData[dataIndex++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
            decodedData[dataIndex++] = (byte) (b2 << 6 | b3);
        }

        byte[] tmp;

        // The last quadruple may end with one or two padding characters
        d0 = base64Char[idx++];
        d1 = base64Char[idx++];

        if (!isBase64(d0) || !isBase64(d1)) {
            return null;
        }

        b0 = base64Alphabet[d0];
        b1 = base64Alphabet[d1];

        d2 = base64Char[idx++];
        d3 = base64Char[idx++];
        tmp = null;
        // '=' is not in the alphabet, so padding in either of the last two positions leads into
        // this branch.
        if (!isBase64(d2) || !isBase64(d3)) {
            if (isPadding(d2) && isPadding(d3)) {
                // With "==", only the top four bits of b1 carry data. Nonzero low bits make the
                // text non-canonical, so it is rejected.
                if ((b1 & 0xf) != 0)
                    return null;

                tmp = new byte[quadIndex * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, quadIndex * 3);
                tmp[dataIndex] = (byte) (b0 << 2 | b1 >> 4);

                return tmp;
            }
            else if (!isPadding(d2) && isPadding(d3)) {
                b2 = base64Alphabet[d2];
                // With a single '=', the two low bits of b2 would be dropped, so they must be
                // zero.
                if ((b2 & 0x3) != 0)
                    return null;

                tmp = new byte[quadIndex * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, quadIndex * 3);
                tmp[dataIndex++] = (byte) (b0 << 2 | b1 >> 4);
                tmp[dataIndex] = (byte) (((b1 & 0xf) << 4) |
                        ((b2 >> 2) & 0xf));

                return tmp;
            }
            else
                return null;
        } else {
            // Without padding, the last group decodes to three bytes and the full-size array is
            // returned.
            b2 = base64Alphabet[d2];
            b3 = base64Alphabet[d3];

            decodedData[dataIndex++] = (byte) (b0 << 2 | b1 >> 4);
            decodedData[dataIndex++] = (byte) (((b1 & 0xf) << 4) |
                    ((b2 >> 2) & 0xf));
            decodedData[dataIndex++] = (byte) (b3 | b2 << 6);

            return decodedData;
        }
    }

    public static boolean isBase64(char octect) {

        // Testing below 0x80 first stops characters beyond ASCII from indexing past the 128-entry
        // table.
        return (octect < 0x80) && (base64Alphabet[octect] != -1);

    }

    public static boolean isPadding(char octect) {

        return (octect == PAD);
    }

    public static boolean isWhitespace(char octect) {
        return (octect == 0x20 || octect == 0xd
                || octect == 0xa || octect == 0x9);
    }

    /**
     * Shifts non-whitespace characters left in place and returns how many there are. Slots past
     * that count keep stale values, and a null array gives 0.
     */
    public static int removeWhitespace(char... data) {
        if (data == null)
            return 0;

        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }
}
