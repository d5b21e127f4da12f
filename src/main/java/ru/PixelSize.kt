package ru

import android.content.res.Resources

/**
 * Dp values turned into pixels with the screen's density (no context needed: the system
 * resources carry the display metrics).
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** This many dp in whole pixels, rounded to the nearest pixel. */
fun Int.toPixelSize(): Int = (this * density + 0.5f).toInt()

/** This many dp in pixels. */
fun Float.toPixels(): Float = this * density
