package app.payment2

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.Inflater

object PayloadDecoder {

    /**
     * Decodes an encoded String into raw bytes.
     */
    fun decodeBytes(encodedStr: String): ByteArray? {
        return decodeBase64(encodedStr)
    }

    /**
     * Decodes an encoded String and inflates it to a UTF-8 String.
     */
    fun decodeString(encodedStr: String): String? {
        val bytes: ByteArray? = decodeBytes(encodedStr)
        // A null from decoding passes through as null instead of throwing.
        return inflateToString(bytes)
    }

    /**
     * Inflates (decompresses) zlib/deflate compressed bytes to a UTF-8 String.
     */
    fun inflateToString(compressedBytes: ByteArray?): String? {
        // Not valid deflate data makes inflate throw DataFormatException.
        if (compressedBytes != null) {
            // The inflater is never ended, so its native memory waits for garbage collection.
            val inflater = Inflater()
            inflater.setInput(compressedBytes)
            // Starts at the compressed size; the stream grows as inflated output exceeds it.
            val outputStream = ByteArrayOutputStream(compressedBytes.size)
            val buffer = ByteArray(1024) // 1KB buffer
            // Input that ends before the stream is finished makes inflate return 0 every time, so
            // this loop never exits.
            while (!inflater.finished()) {
                val count = inflater.inflate(buffer)
                outputStream.write(buffer, 0, count)
            }
            outputStream.close()
            return outputStream.toString(Charsets.UTF_8.name())
        } else {
            return null
        }
    }

    /**
     * Standard Base64; malformed input gives null.
     */
    private fun decodeBase64(encodedStr: String): ByteArray? =
        try {
            Base64.decode(encodedStr, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            null
        }
}
