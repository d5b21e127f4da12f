/*
 * Rounds a float half up to the given decimal places and prints it; NaN and infinities get fixed
 * names.
 */
package util.geometry

import kotlin.math.floor
import kotlin.math.pow

internal fun formatFloat(value: Float, digits: Int): String = when {
    value.isNaN()       -> "NaN"
    value.isInfinite()  -> if (value < 0) "-Infinity" else "Infinity"
    else -> {
        val power = 10.0.pow(digits.coerceAtLeast(0)).toFloat()
        val scaled = value * power
        val toInt  = floor(scaled).toInt()
        // For example, -1.25 at one digit scales to -12.5, floors to -13, and the remainder 0.5
        // gives -12, so -1.2.
        val rounded = (if (scaled - toInt >= 0.5F) toInt + 1 else toInt) / power

        when {
            // Zero or negative digits print a whole number, since the power is then 1.
            digits > 0 -> rounded.toString()
            else       -> rounded.toInt().toString()
        }
    }
}
