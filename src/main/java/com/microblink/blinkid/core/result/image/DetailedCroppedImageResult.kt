/*
 * Builds an immutable snapshot of a native detailed cropped-image result by reading its bitmap,
 * location and side through separate native calls on the same pointer, in constructor-argument
 * order.
 */
package com.microblink.blinkid.core.result.image

import android.graphics.Bitmap

import imageanalysis.result.ImageLocation
import imageanalysis.result.ImageSide

class DetailedCroppedImageResult private constructor(
    private val bitmap: Bitmap?,
    private val location: ImageLocation?,
    private val side: ImageSide?
) {
    companion object {

        fun fromNativePointer(nativePointer: Long): DetailedCroppedImageResult? {
            // The native side value is used directly as an index into ImageSide.entries, so it
            // must follow the enum's declaration order; an out-of-range value throws
            // IndexOutOfBoundsException.
            return DetailedCroppedImageResult(
                bitmap = BitmapHelper.loadBitmap(nativeGetImage(nativePointer)),
                location = readLocation(nativePointer),
                side = ImageSide.entries[nativeGetSide(nativePointer)]
            )
        }

        /**
         * Native code fills a four-float array; a false result gives null, otherwise the four
         * values go to ImageLocation in array order.
         */
        fun readLocation(nativePointer: Long): ImageLocation? {
            val location = FloatArray(4)
            val result = nativeGetLocation(nativePointer, location)
            if (!result) {
                return null
            }

            return ImageLocation(location[0], location[1], location[2], location[3])
        }

        private external fun nativeGetImage(nativePtr: Long): Long

        private external fun nativeGetLocation(nativePtr: Long, vector: FloatArray): Boolean

        private external fun nativeGetSide(nativePtr: Long): Int
    }

    fun getBitmap(): Bitmap? = bitmap
}
