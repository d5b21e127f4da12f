/*
 * Encodes text as a zero-margin UTF-8 QR code with ZXing and trims the matrix to the bounds of its
 * set modules via BitMatrixCropper. It then paints each bit black or white into an ARGB_8888
 * Bitmap, returning null for empty content or an encoding failure.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.orhanobut.logger.Logger
import java.util.Hashtable

object QrCodeGenerator {

    /**
     * Render the QR Code Bitmap.
     */
    fun createQrCodeBitmap(content: String, withPx: Int, heightPx: Int): Bitmap? {
        // Empty content returns null before ZXing is called.
        if (content.isEmpty())
            return null

        try {
            val hintMap = Hashtable<EncodeHintType, Any>()
            hintMap[EncodeHintType.MARGIN] = 0
            hintMap[EncodeHintType.CHARACTER_SET] = "utf-8"
            val bitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE, withPx, heightPx, hintMap
            )
            // Holds [left, top, width, height] of the set bits, and the cropper uses left and top
            // as its read offset.
            val rec: IntArray = bitMatrix.enclosingRectangle

            // Output matches the set-bit bounds; a 200-wide rectangle
            // gives 200 columns.
            val resWidth: Int = rec[2]
            val resHeight: Int = rec[3]

            val resMatrix = BitMatrixCropper.cropToRectangle(resWidth, resHeight, rec, bitMatrix)

            val pixels = IntArray(resWidth * resHeight)
            for (y in 0 until resHeight) {
                for (x in 0 until resWidth) {
                    // Row-major index, so at width 200 the pixel (3, 1) lands at 1*200+3 = 203.
                    pixels[y * resWidth + x] = if (resMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            return Bitmap.createBitmap(resWidth, resHeight, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, resWidth, 0, 0, resWidth, resHeight)
            }
        } catch (e: WriterException) {
            // Only WriterException is caught; it is logged and control falls through to return
            // null.
            Logger.e(e.stackTraceToString())
        }
        return null
    }
}
