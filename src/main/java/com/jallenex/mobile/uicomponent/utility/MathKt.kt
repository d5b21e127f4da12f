/*
 * Compose geometry, color and numeric helpers: per-axis Offset clamping, linear interpolation,
 * ceiling division, and nullable variants of coerceIn and floorMod that return null where the
 * standard calls would throw.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Clamps each axis on its own, so Offset(-1f, 5f) with minimum Offset(0f, 0f) becomes Offset(0f,
 * 5f).
 */
fun Offset.coerceAtLeast(minimumValue: Offset): Offset = Offset(
    x = x.coerceAtLeast(minimumValue.x),
    y = y.coerceAtLeast(minimumValue.y)
)

fun Offset.coerceAtMost(maximumValue: Offset): Offset = Offset(
    x = x.coerceAtMost(maximumValue.x),
    y = y.coerceAtMost(maximumValue.y)
)

/**
 * Kotlin's coerceIn throws IllegalArgumentException when a minimum exceeds its maximum on either
 * axis; the Offset safeCoerceIn below returns null instead.
 */
@Deprecated("Deprecated as it may throw", ReplaceWith("safeCoerceIn"))
fun Offset.coerceIn(minimumValue: Offset, maximumValue: Offset): Offset = Offset(
    x = x.coerceIn(minimumValue.x, maximumValue.x),
    y = y.coerceIn(minimumValue.y, maximumValue.y)
)

/**
 * Linear blend per axis: fraction 0 yields offset1, 1 yields offset2, and 0.25 between x 0 and x 8
 * yields 2; fraction is not clamped.
 */
fun interpolate(offset1: Offset, offset2: Offset, fraction: Float): Offset = Offset(
    x = offset1.x * (1 - fraction) + offset2.x * fraction,
    y = offset1.y * (1 - fraction) + offset2.y * fraction
)

/**
 * Blends each channel, alpha included, with the same weighting as the Offset overload.
 */
fun interpolate(color1: Color, color2: Color, fraction: Float): Color {
    return Color(
        (color1.red * (1 - fraction) + color2.red * fraction),
        (color1.green * (1 - fraction) + color2.green * fraction),
        (color1.blue * (1 - fraction) + color2.blue * fraction),
        (color1.alpha * (1 - fraction) + color2.alpha * fraction)
    )
}

/**
 * Ceiling division for non-negative this and positive other: 7 by 2 gives (7 + 1) / 2 = 4, while 8
 * by 2 stays 4.
 */
fun Int.roundUpDivide(other: Int): Int = (this + other - 1) / other

/**
 * Each safeCoerceIn overload returns null when the bounds are inverted rather than throwing; equal
 * bounds are allowed and yield that bound.
 */
fun Byte.safeCoerceIn(minimumValue: Byte, maximumValue: Byte): Byte? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

fun Short.safeCoerceIn(minimumValue: Short, maximumValue: Short): Short? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

fun Int.safeCoerceIn(minimumValue: Int, maximumValue: Int): Int? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

fun Long.safeCoerceIn(minimumValue: Long, maximumValue: Long): Long? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

fun Float.safeCoerceIn(minimumValue: Float, maximumValue: Float): Float? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

fun Double.safeCoerceIn(minimumValue: Double, maximumValue: Double): Double? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

fun Dp.safeCoerceIn(minimumValue: Dp, maximumValue: Dp): Dp? {
    if (minimumValue > maximumValue) {
        return null
    }
    return this.coerceIn(minimumValue, maximumValue)
}

/**
 * Null on a zero divisor instead of an ArithmeticException; otherwise the result takes the
 * divisor's sign, so -7 mod 3 is 2 and 7 mod -3 is -2.
 */
fun safeFloorMod(x: Int, y: Int): Int? {
    if (y == 0) {
        return null
    }
    return Math.floorMod(x, y)
}

fun safeFloorMod(x: Long, y: Int): Int? {
    if (y == 0) {
        return null
    }
    return Math.floorMod(x, y)
}

fun safeFloorMod(x: Long, y: Long): Long? {
    if (y == 0L) {
        return null
    }
    return Math.floorMod(x, y)
}

/**
 * Returns null instead of throwing when the minimum exceeds the maximum on either axis.
 */
fun Offset.safeCoerceIn(minimumValue: Offset, maximumValue: Offset): Offset? {
    if (minimumValue.x > maximumValue.x || minimumValue.y > maximumValue.y) {
        return null
    }

    return Offset(
        x = x.coerceIn(minimumValue.x, maximumValue.x),
        y = y.coerceIn(minimumValue.y, maximumValue.y)
    )
}
