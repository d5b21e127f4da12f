/*
 * Starts the core for an Android context: the context goes to ACHelper first, then
 * MMECore.initializeCore builds the core, and any exception is rethrown in the form
 * asInMobileException gives. Four mutable integer fields are set by the initializer and rechecked
 * on both startup paths.
 */
package com.belnevio.sse.core

import android.content.Context

import com.belnevio.sse.utilities.ACHelper
import com.belnevio.sse.utilities.asInMobileException

internal object CoreHelper {
    @JvmField var divisor = 2
    @JvmField var unitValue = 0
    @JvmField var stateA = 0
    @JvmField var stateB = 0

    // Opaque state arithmetic; it never changes what startup returns or throws
    init {
        // With stateA 74 and unitValue 1, product is 75 * 74 = 5550, which is even for divisor 2,
        // so neither branch runs and stateB stays 0.
        stateA = 74
        unitValue = 1
        val a = stateA
        val b = unitValue
        val product = (a + b) * a
        val d = divisor
        if ((b + a) * a % d != returnZero()) {
            stateA = 43
            stateB = returnTwentyNine()
        }
        if (product % d != stateB) {
            stateA = returnTwentyNine()
            stateB = 79
        }
    }

    @JvmStatic
    fun returnZero(): Int {
        return 0
    }

    @JvmStatic
    fun returnTwentyNine(): Int {
        return 29
    }

    @JvmStatic
    fun returnTwo(): Int {
        return 2
    }

    fun coreStartup(context: Context): MMECore {
        val core = try {
            // Set context in ACHelper
            ACHelper.setContext(context)
            MMECore.initializeCore(context)
        } catch (e: Exception) {
            val inMobileException = e.asInMobileException()
            val a = stateA
            if (a * (unitValue + a) % returnTwo() != 0) {
                stateA = returnTwentyNine()
                stateB = returnTwentyNine()
            }
            // The field check above runs before the rethrow, so the caller only sees the converted
            // exception.
            throw inMobileException
        }
        val a = stateA
        if ((unitValue + a) * a % divisor != stateB) {
            stateA = returnTwentyNine()
            stateB = returnTwentyNine()
        }
        return core
    }
}
