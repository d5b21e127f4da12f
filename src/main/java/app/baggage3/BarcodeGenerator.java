package app.baggage3;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.obvonia.ssbd.common.model.TravelDocument2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for parsing passport data, creating Code 128 barcode bitmaps
 * and computing SHA-256 hex digests.
 */
public class BarcodeGenerator {

    /**
     * Parse the data read from a passport to extract the required data.
     *
     * @param data string with the data read from the passport
     * @return data from passport
     */
    public static TravelDocument2 parsePassportData(String data) {

        TravelDocument2 td2 = new TravelDocument2();

        // The first two characters choose fixed field offsets. The data must reach the largest end
        // index its branch uses, or substring throws: 29 for CR and CT, 54 for C<, 27 for CS and
        // 71 otherwise. Null data throws at startsWith.
        if (data.startsWith("CR")) {

            // CHINA PASSPORT
            td2.setDocumentNumber(data.substring(2, 11));
            td2.setExpiryDate(data.substring(15, 21));
            td2.setDateOfBirth(data.substring(23, 29));
            td2.setNationality("CHN");
        }
        else if (data.startsWith("CT")) {

            // CHINA PASSPORT
            td2.setDocumentNumber(data.substring(2, 10));
            // Same offsets as CR, except the document number is 8 characters long instead of 9.
            td2.setExpiryDate(data.substring(15, 21));
            td2.setDateOfBirth(data.substring(23, 29));
            td2.setNationality("CHN");
        }
        else if (data.startsWith("C<")) {

            // CHINA PASSPORT
            td2.setDocumentNumber(data.substring(45, 54));
            td2.setExpiryDate(data.substring(38, 44));
            td2.setDateOfBirth(data.substring(30, 36));
            td2.setNationality("CHN");
        }
        else if (data.startsWith("CS")) {

            // CHINA PASSPORT
            td2.setDocumentNumber(data.substring(2, 11));
            td2.setExpiryDate(data.substring(13, 19));
            td2.setDateOfBirth(data.substring(21, 27));

            td2.setNationality("CHN");
        }
        else {

            // Other passports: nationality is read from the data
            td2.setDocumentNumber(data.substring(44, 53));
            td2.setExpiryDate(data.substring(65, 71));
            td2.setDateOfBirth(data.substring(57, 63));
            // Only this branch reads nationality from the data, at characters 2 to 4. Every other
            // branch sets it to CHN.
            td2.setNationality(data.substring(2, 5));
        }

        return td2;
    }



    /**
     * Create a Code 128 barcode bitmap
     *
     * @param barcodeData Data to encode
     * @param barcodeColor Bars color
     * @param bgColor Background color
     * @param width Image width
     * @param height Image height
     * @param margin Image margin
     * @return Barcode bitmap
     */
    public static Bitmap createBarcodeBitmap(String barcodeData, int barcodeColor, int bgColor, int width, int height, int margin) {

        OneDimensionalCodeWriter barcodeWriter = new Code128Writer();
        Bitmap barcodeBitmap = null;
        BitMatrix bitmatrix = null;

        // Any exception from encoding or bitmap creation is swallowed, so callers must handle a
        // null return.
        try {

            Map<EncodeHintType,Object> hints = new HashMap<EncodeHintType,Object>();
            hints.put(EncodeHintType.MARGIN, margin);

            bitmatrix = barcodeWriter.encode(barcodeData, BarcodeFormat.CODE_128, width, height, hints);

            // The matrix can be wider than the requested width when the code needs more room, so
            // every size below comes from bitmatrix, not the arguments.
            int[] pixels =  new int[bitmatrix.getWidth() * bitmatrix.getHeight()];

            for (int y = 0; y < bitmatrix.getHeight(); y++) {

                // Pixels are stored row-major: (x, y) sits at y * width + x, which matches the
                // stride passed to setPixels.
                final int offset = y * bitmatrix.getWidth();

                for (int x = 0; x < bitmatrix.getWidth(); x++) {

                    pixels[offset + x] = bitmatrix.get(x, y) ? barcodeColor: bgColor;
                }
            }

            barcodeBitmap = Bitmap.createBitmap(bitmatrix.getWidth(), bitmatrix.getHeight(), Bitmap.Config.ARGB_8888);
            barcodeBitmap.setPixels(pixels, 0, bitmatrix.getWidth(), 0, 0, bitmatrix.getWidth(), bitmatrix.getHeight());

        }
        catch (Exception e) {

        }

        return barcodeBitmap;
    }



    public static String sha256Hex(String paramString) {

        byte[]  hexArray = null;
        String  convertedSha = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently where that default differs. A null argument throws here.
            hexArray = messageDigest.digest(paramString.getBytes());
        } catch (NoSuchAlgorithmException e) {
        }

        // hexArray stays null only if SHA-256 is unavailable, and then null is returned.
        if (hexArray != null) {

            StringBuilder hexString = new StringBuilder();

            for (int i = 0; i < hexArray.length; i++) {
                // toHexString sign-extends negative bytes, so (byte)0xAB gives "ffffffab" and only
                // the last two digits are kept. Values below 0x10, such as 5, give "5" and get a
                // leading zero.
                String hex = Integer.toHexString(hexArray[i]);
                if (hex.length() == 1) {
                    hexString.append("0");
                    hexString.append(hex.charAt(hex.length() - 1));
                } else
                    hexString.append(hex.substring(hex.length() - 2));
            }

            convertedSha = hexString.toString();
        }
        return convertedSha;
    }
}
