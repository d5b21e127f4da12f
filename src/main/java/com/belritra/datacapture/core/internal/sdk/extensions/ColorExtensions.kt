package com.belritra.datacapture.core.internal.sdk.extensions

import android.graphics.Color
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor

/**
 * Colour conversions between the native colour (four channels from 0 to 1) and Android's packed
 * ARGB int (shrunk name kept as the code names it): a() packs, b() unpacks.
 */
object j_2 {
    @JvmStatic
    fun a(color: NativeColor): Int = Color.argb(
        Math.round(color.a * 255f),
        Math.round(color.r * 255f),
        Math.round(color.g * 255f),
        Math.round(color.b * 255f)
    )

    @JvmStatic
    fun b(color: Int): NativeColor = NativeColor(
        Color.red(color) / 255f,
        Color.green(color) / 255f,
        Color.blue(color) / 255f,
        Color.alpha(color) / 255f
    )
}
