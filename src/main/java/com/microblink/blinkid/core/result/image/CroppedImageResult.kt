/*
 * Wraps the image of a native cropped-image result: the image handle is read once, converted
 * through BitmapHelper, and the bitmap, which may be null, is kept immutably.
 */
package com.microblink.blinkid.core.result.image

import android.graphics.Bitmap

class CroppedImageResult private constructor(
    private val bitmap: Bitmap?
) {
    companion object {
        fun fromNativePointer(nativePointer: Long): CroppedImageResult {
            return CroppedImageResult(
                bitmap = BitmapHelper.loadBitmap(nativeGetImage(nativePointer))
            )
        }

        private external fun nativeGetImage(nativePtr: Long): Long
    }

    fun getBitmap(): Bitmap? = bitmap
}
