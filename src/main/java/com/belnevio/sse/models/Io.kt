/*
 * Pairs lists of input and output names in a data class, with companion integers and fixed-value
 * functions reachable from Java as statics.
 */
package com.belnevio.sse.models

data class Io(val inputs: List<String>,
              val outputs: List<String>) {

    companion object {
        /**
         * These are mutable vars, so a reassignment anywhere changes them for every caller.
         */
        @JvmField
        var unsetValue = 0
        @JvmField
        var oneValue = 1
        @JvmField
        var twoValue = 2
        @JvmField
        var eightyValue = 80

        @JvmStatic
        fun twoConstant(): Int {
            return 2
        }

        @JvmStatic
        fun oneConstant(): Int {
            return 1
        }

        @JvmStatic
        fun zeroConstant(): Int {
            return 0
        }

        @JvmStatic
        fun eightyEightConstant(): Int {
            return 88
        }
    }
}
