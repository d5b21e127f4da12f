/*
 * Bisection over a float range, assuming the evaluator's sign rises from negative to positive.
 */
package com.jallenex.mobile.uicomponent.utility

import kotlin.math.sign

inline fun searchFit(
    range: ClosedRange<Float> = 0.0f..1.0f,
    tolerance: Float = 0.001f,
    evaluator: (Float) -> Int
): Float {
    var low = range.start
    var high = range.endInclusive

    // A range of 0..1 with tolerance 0.001 stops after at most ten halvings and returns low.
    while (high - low > tolerance) {
        val mid = (high + low) / 2
        when (evaluator(mid).sign) {
            in 1..Int.MAX_VALUE -> high = mid
            0 -> return mid
            in Int.MIN_VALUE..-1 -> low = mid
        }
    }
    return low
}
