package ir;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a face image read from a travel document chip (DG2) into a bitmap. JPEG and other
 * formats the platform decoder knows come back as a bitmap; an image the platform can't decode
 * (e.g. JPEG 2000, "image/jp2") gives null, which the reader treats as "no image".
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    /** Decodes the first length bytes of the stream, an image of the given MIME type. */
    public static Bitmap decode(InputStream in, int length, String mimeType) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return BitmapFactory.decodeByteArray(data, 0, read);
    }
}
