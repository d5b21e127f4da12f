package com.belnevio.sse.datacollection.snapshots.models

import android.util.DisplayMetrics

data class DisplayInfo(
    val metrics: DisplayMetrics,
    val rotation: Int,
    /** When the display was read, formatted as the other logs' dates. */
    val logDate: String? = null,
    /** The screen brightness setting, 0 to 255. */
    val brightness: Int? = null,
    /** The display's refresh rate in frames per second. */
    val refreshRate: Float? = null,
    val isScreenOn: Boolean? = null,
    val lowPowerMode: Boolean? = null,
    /** The screen-off timeout setting in milliseconds. */
    val screenTimeout: Int? = null,
){
    val densityDpi: Int get() = metrics.densityDpi
    val densityScale: Float get() = metrics.density
    val densityRatio: Float get() = metrics.scaledDensity
    val fps: Float? get() = refreshRate
    /** Height and width in density-independent pixels. */
    val height: Int get() = (metrics.heightPixels / metrics.density).toInt()
    val width: Int get() = (metrics.widthPixels / metrics.density).toInt()
    val pixelHeight: Int get() = metrics.heightPixels
    val pixelWidth: Int get() = metrics.widthPixels
    /** The rotation in degrees (0, 90, 180 or 270). */
    val screenOrientation: Int get() = rotation * 90

    companion object {
        /**
         * Returns 75 (0x4B). The let block passes the value through unchanged.
         */
        @JvmStatic fun seventyFiveValue(): Int = 0x4B
        .let { return@let it }

        @JvmStatic fun oneValue(): Int = 0x1
        .let { return@let it; }

        /**
         * These are mutable static fields shared process-wide.
         */
        @JvmField var modulus: Int = 2
        @JvmField var stepValue: Int = 1
        @JvmField var cursorValue: Int = 0
        @JvmField var stateValue: Int = 77
    }
}
