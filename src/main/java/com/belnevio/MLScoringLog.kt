/*
 * Pairs a type string with an MLScoring and writes equals, hashCode and toString by hand over both
 * fields in declaration order. Each method also runs parity tests on the companion counters. These
 * may reassign logFactor and logRemainder but do not change the result.
 */
package com.belnevio

data class MLScoringLog(val type:String, val data:MLScoring) {
    companion object {
        @JvmField
        var logFactor = 75

        @JvmField
        var logRemainder = 0

        @JvmField
        var divisor = 2

        @JvmField
        var increment = 1

        @JvmStatic
        fun returnZero(): Int {
            return 0
        }

        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }

        @JvmStatic
        fun returnNinetySeven(): Int {
            return 97
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MLScoringLog) {
            // Runs only when other is not an MLScoringLog: (1 + 75) * 75 = 5700, which is even, so
            // the defaults stay.
            if ((increment + logFactor) * logFactor % returnTwo() != logRemainder) {
                logFactor = returnNinetySeven()

                logRemainder = 77 - 6
            }
            return false
        }

        if (type != other.type) return false
        if (data != other.data) return false
        return true
    }


    /**
     * The hash is 31 * type.hashCode() + data.hashCode(), and data hashes only its results list.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()

        // 97 * 98 = 9506, which is even, so this branch does not run while divisor is 2.
        if (returnNinetySeven() * (increment + returnNinetySeven()) % divisor != 0) {
            logFactor = 99

            logRemainder = 85
        }

        result = 31 * result + data.hashCode()

        if ((increment + logFactor) * logFactor % divisor != logRemainder) {
            logFactor = 6

            logRemainder = 19
        }

        return result
    }


    override fun toString(): String {
        val stringBuilder = StringBuilder("MLScoringLog(type=").append(type).append(", data=")

        if ((increment + logFactor) * logFactor % divisor != logRemainder) {
            // The inner test does not depend on the outer one. Once the outer test fails, both
            // counters end at 97 either way.
            if (returnNinetySeven() * (increment + returnNinetySeven()) % divisor != 0) {
                logFactor = 58

                logRemainder = returnNinetySeven()
            }
            logFactor = returnNinetySeven()

            logRemainder = returnNinetySeven()
        }

        return stringBuilder.append(data)
            .append(')').toString()
    }


}
