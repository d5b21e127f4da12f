package com.belritra.datacapture.core.common.graphic

import android.graphics.Bitmap
import android.graphics.Color
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImagePlane

/**
 * Turns the planes of a native image buffer into an ARGB bitmap of width by height. Y, U and V
 * planes (subsampled or not) are converted with the BT.601 full-range formulas; R, G, B (and A)
 * planes are copied. A missing colour plane counts as 0 (for U and V: the neutral 128).
 */
class ImageBufferConverter(
    private val width: Int,
    private val height: Int,
    planes: List<NativeImagePlane>
) {
    private val planesByChannel: Map<Channel, NativeImagePlane> = planes.associateBy { it.channel }

    fun toBitmap(): Bitmap {
        val pixels = IntArray(width * height)
        val isYuv = planesByChannel.containsKey(Channel.Y)
        for (row in 0 until height) {
            for (column in 0 until width) {
                pixels[row * width + column] = if (isYuv) {
                    val y = sample(Channel.Y, row, column, 0)
                    val u = sample(Channel.U, row, column, 128) - 128
                    val v = sample(Channel.V, row, column, 128) - 128
                    Color.argb(
                        255,
                        clamp(y + 1.402f * v),
                        clamp(y - 0.344136f * u - 0.714136f * v),
                        clamp(y + 1.772f * u)
                    )
                } else {
                    Color.argb(
                        sample(Channel.A, row, column, 255),
                        sample(Channel.R, row, column, 0),
                        sample(Channel.G, row, column, 0),
                        sample(Channel.B, row, column, 0)
                    )
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun sample(channel: Channel, row: Int, column: Int, absent: Int): Int {
        val plane = planesByChannel[channel] ?: return absent
        val planeRow = row / plane.subsamplingRows.coerceAtLeast(1)
        val planeColumn = column / plane.subsamplingColumns.coerceAtLeast(1)
        val index = planeRow * plane.rowStride + planeColumn * plane.pixelStride
        return plane.data.get(index).toInt() and 0xFF
    }

    private fun clamp(value: Float): Int = value.toInt().coerceIn(0, 255)
}
