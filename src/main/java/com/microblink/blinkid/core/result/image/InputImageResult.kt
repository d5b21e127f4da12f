/*
 * Captures a native input image as a bitmap plus its rotation, converting the image handle through
 * BitmapHelper and translating the native orientation code into ImageRotation.
 */
package com.microblink.blinkid.core.result.image

import android.graphics.Bitmap

import com.microblink.core.image.ImageRotation

class InputImageResult private constructor(
    private val bitmap: Bitmap?,
    private val imageRotation: ImageRotation?
) {
    companion object {
        fun fromNativePointer(nativePointer: Long): InputImageResult? {
            return InputImageResult(
                bitmap = BitmapHelper.loadBitmap(nativeGetImage(nativePointer)),
                imageRotation = toImageRotation(nativeGetImageRotation(nativePointer))
            )
        }

        /**
         * Native codes do not follow rotation order: 0 maps to Rotation90, 1 to Rotation0, 2 to
         * Rotation270 and 3 to Rotation180, so a native 2 yields Rotation270.
         */
        fun toImageRotation(cppOrientation: Int): ImageRotation {
            return when (cppOrientation) {
                0 -> ImageRotation.Rotation90
                1 -> ImageRotation.Rotation0
                2 -> ImageRotation.Rotation270
                3 -> ImageRotation.Rotation180
                else -> {
                    // unrecognised values fall back to no rotation
                    ImageRotation.Rotation0
                }
            }
        }

        private external fun nativeGetImage(nativePtr: Long): Long

        private external fun nativeGetImageRotation(nativePtr: Long): Int
    }
}
