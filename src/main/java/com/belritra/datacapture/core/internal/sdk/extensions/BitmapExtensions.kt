package com.belritra.datacapture.core.internal.sdk.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Encodes the bitmap as PNG (lossless, so the drawn highlights stay sharp) and returns the bytes.
 */
fun Bitmap.toByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}
