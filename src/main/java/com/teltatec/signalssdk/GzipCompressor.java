package com.teltatec.signalssdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Class to compress a byte array
 */
public class GzipCompressor {
	/**
     * creates GZIP compressed byte array
     * @param data input to compress
     * @return compressed byte array, or null if compression failed
     * @throws IOException if closing the stream fails
     */
    public byte[] gzip( byte[] data ) throws IOException {
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzipOutputStream = null;

        try {
            baos = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(baos);
            gzipOutputStream.write(data);
            gzipOutputStream.flush();
            // Closing the gzip stream writes the trailer; calling toByteArray before that would
            // give an incomplete archive.
            gzipOutputStream.close();
            return baos.toByteArray();
        } catch (Exception ex) {
            Logger2.error(ex,"gzip failed. something went wrong");
            // Errors during compression return null instead of throwing; only a failing close in
            // finally raises IOException.
            return null;
        } finally {
            if (null != gzipOutputStream) {
                // Closing an already closed stream again is harmless, so this also covers the case
                // where write failed.
                gzipOutputStream.close();
            }
        }
    }
}
