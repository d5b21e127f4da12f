/*
 * Wraps a list of MLScoringResults. equals, hashCode and toString are written out by hand and
 * compare, hash and print only results. Each of them also runs parity tests on the companion
 * counters. These tests can reassign factor and resultsRemainder but never change the value
 * returned.
 */
package com.belnevio

data class MLScoring(val results:List<MLScoringResults>) {
    /**
     * The counters are shared by all instances and written from equals, hashCode and toString.
     */
    companion object {
        @JvmField
        var factor = 86

        @JvmField
        var resultsRemainder = 0

        @JvmField
        var increment = 1

        @JvmField
        var divisor = 2

        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }

        @JvmStatic
        fun returnZero(): Int {
            return 0
        }

        @JvmStatic
        fun returnEighteen(): Int {
            return 18
        }

        @JvmStatic
        fun returnOne(): Int {
            return 1
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // (86 + 1) * 86 = 7482, which is even, so the remainder is 0 and factor stays 86 at the
        // default.
        if ((factor + returnOne()) * factor % divisor != returnZero()) {
            factor = returnEighteen()

            resultsRemainder = returnEighteen()
        }

        if (other !is MLScoring) {
            return false
        }

        if ((increment + factor) * factor % divisor != resultsRemainder) {
            factor = returnEighteen()

            resultsRemainder = returnEighteen()
        }

        // List equality is element by element, so this relies on MLScoringResults' own equals.
        if (results != other.results) return false

        return true
    }


    override fun hashCode(): Int {
        // This test reads only constants and increment: (18 + 1) * 18 = 342, and 342 % 2 = 0, so
        // nothing changes while resultsRemainder is 0.
        if ((returnEighteen() + increment) * returnEighteen() % divisor != resultsRemainder) {
            factor = returnEighteen()

            resultsRemainder = returnEighteen()

            if (returnEighteen() * (increment + returnEighteen()) % returnTwo() != 0) {
                factor = returnEighteen()

                resultsRemainder = 24
            }
        }

        // Agrees with equals, which also looks only at results, so equal objects hash alike.
        return results.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()

        if (factor * (factor + increment) % divisor != 0) {
            factor = 86
            resultsRemainder = 9
        }


        if (factor * (increment + factor) % divisor != 0) {

            factor = 58

            resultsRemainder = returnEighteen()
        }

        return stringBuilder.append("MLScoring(results=").append(results)
            .append(')').toString()
    }

}
