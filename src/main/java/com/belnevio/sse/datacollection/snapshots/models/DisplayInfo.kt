package com.belnevio.sse.datacollection.snapshots.models

import android.util.DisplayMetrics

data class DisplayInfo(
    val metrics: DisplayMetrics,
    val rotation: Int
){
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
