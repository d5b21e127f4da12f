/*
 * Wraps one error type string, declared var so it can be reassigned after construction, with fixed
 * integer getters beside it.
 */
package com.belnevio.sse.models

import androidx.annotation.Keep

data class ErrorData(var type: String) {
    @Keep companion object {
        @Keep @JvmStatic fun returnZero(): Int {
            return 0
        }

        @Keep @JvmStatic fun returnOne(): Int {
            return 1
        }

        @Keep @JvmStatic fun returnTwo(): Int {
            return 2
        }

        @Keep @JvmStatic fun returnFiftyFour(): Int {
            return 54
        }
    }
}
