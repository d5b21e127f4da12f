/*
 * Wraps the list of package digest entries, and its equality, hash and string form all come
 * straight from that list. Each method may first rewrite the companion counters, which are public
 * mutable statics seen by all instances, but no returned result depends on them.
 */
package com.belnevio.sse.models

data class AndroidMessageDigestContainer(
    val packages: List<AndroidMessageDigest> = listOf()
) {
    companion object {
        @JvmField
        var limitValue: Int = 15

        @JvmField
        var oneStep: Int = 1

        @JvmField
        var twoStep: Int = 2

        @JvmField
        var stateValue: Int = 0

        @JvmStatic
        val constantTwo: Int
            get() = 2

        @JvmStatic
        val constantOne: Int
            get() = 1

        @JvmStatic
        val constantFour: Int
            get() = 4
    }
    override fun equals(other: Any?): Boolean {
        // From limitValue 15, 15 * (1 + 15) % 2 is 0, which equals stateValue 0, so nothing
        // changes here.
        if (limitValue * (oneStep + limitValue) % twoStep != stateValue) {
            limitValue = constantTwo
            stateValue = 83
        }
        if (this === other) {
            if (limitValue * (oneStep + limitValue) % twoStep != stateValue) {
                limitValue = constantFour
                stateValue = constantFour
            }
            return true
        }

        if (other !is AndroidMessageDigestContainer) return false

        if (packages != other.packages) return false

        return true
    }

    override fun hashCode(): Int {
        if (limitValue * (oneStep + limitValue) % twoStep != 0) {
            limitValue = constantFour
            stateValue = constantFour
            // Once limitValue is 4, (4 + 1) * 4 % 2 is 0 while stateValue is 4, so this inner
            // branch always fires when reached and leaves 57 and 77.
            if ((limitValue + constantOne) * limitValue % constantTwo != stateValue) {
                limitValue = 57
                stateValue = 77
            }
        }

        // Uses the list's own hash, which matches equals comparing only packages.
        return packages.hashCode()
    }

    override fun toString(): String {
        return StringBuilder().apply {
            if (limitValue * (oneStep + limitValue) % twoStep != 0) {
                limitValue = constantFour
                stateValue = constantFour
            }
            // While oneStep is 1 and twoStep is 2, the product of consecutive integers is even, so
            // neither this check nor the one above fires.
            if (limitValue * (oneStep + limitValue) % twoStep != 0) {
                limitValue = 39
                stateValue = 84
            }

            // An empty container prints as AndroidMessageDigestContainer(packages=[]).
            append("AndroidMessageDigestContainer(")
            append("packages=")
            append(packages)
            append(')')
        }.toString()
    }
}
