/*
 * Converts a native image handle to an ARGB_8888 Bitmap: native code supplies the width and
 * height, a bitmap of that size is allocated, then native code fills its pixels.
 */
package com.microblink.blinkid.core.result.image

import android.graphics.Bitmap

internal class BitmapHelper {

    companion object {

        fun loadBitmap(nativePointer: Long): Bitmap? {
            val bitmap = Bitmap.createBitmap(
                nativeGetWidth(nativePointer),
                nativeGetHeight(nativePointer),
                Bitmap.Config.ARGB_8888
            )
            // If the native copy reports failure, null is returned instead of the unfilled bitmap.
            if (nativeConvertToBitmap(nativePointer, bitmap)) {
                return bitmap
            } else {
                return null
            }
        }

        private external fun nativeGetWidth(nativePtr: Long): Int

        private external fun nativeGetHeight(nativePtr: Long): Int

        private external fun nativeConvertToBitmap(nativePtr: Long, bitmap: Bitmap): Boolean
    }
}
