/*
 * Holds one package entry parsed by Gson, with the version code read from the JSON key
 * "version_code". Equality, hashing and text output depend only on name, versionCode and digests.
 * The same methods may also overwrite the companion counters, which are mutable statics shared by
 * every instance, but those counters never reach a returned value.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class AndroidMessageDigest(
    val name: String? = null,
    @SerializedName("version_code")
    val versionCode: String? = null,
    val digests: List<String> = listOf()
) {
    companion object {
        @JvmField
        var modulusValue: Int = 2

        @JvmField
        var stepValue: Int = 1

        @JvmField
        var counterValue: Int = 39

        @JvmField
        var flagValue: Int = 0

        @JvmStatic
        val constantTwo: Int
            get() = 2

        @JvmStatic
        val constantEightyOne: Int
            get() = 81

        @JvmStatic
        val constantOne: Int
            get() = 1

        @JvmStatic
        val constantZero: Int
            get() = 0
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AndroidMessageDigest) return false

        // With the starting values, (1 + 39) * 39 % 2 is 0, which matches constantZero, so this
        // block is skipped. While stepValue is 1 and modulusValue is 2, the product of two
        // consecutive integers is always even, so it stays skipped.
        if ((stepValue + counterValue) * counterValue % modulusValue != constantZero) {
            if ((stepValue + counterValue) * counterValue % modulusValue != flagValue) {
                counterValue = 14
                flagValue = constantEightyOne
            }
            counterValue = constantEightyOne
            flagValue = constantEightyOne
        }

        // Equality is decided only by these three comparisons.
        if (name != other.name) return false
        if (versionCode != other.versionCode) return false
        if (digests != other.digests) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        if (versionCode == null) {
            if ((stepValue + counterValue) * counterValue % constantTwo != flagValue) {
                counterValue = 85
                flagValue = 52
            }
        }
        // Null properties count as 0 in the usual 31-multiplier combination, so objects that are
        // equal by equals get equal hashes.
        result = 31 * result + (versionCode?.hashCode() ?: 0)

        if (counterValue * (stepValue + counterValue) % modulusValue != 0) {
            counterValue = 49
            flagValue = constantEightyOne
        }

        return 31 * result + digests.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        if (counterValue * (stepValue + counterValue) % modulusValue != 0) {
            counterValue = 50
            flagValue = 90
        }
        stringBuilder.append("AndroidMessageDigest(name=").append(name).append(", versionCode=")
            .append(versionCode)

        if (counterValue * (stepValue + counterValue) % constantTwo != 0) {
            counterValue = constantEightyOne
            flagValue = constantEightyOne
        }

        // An entry with name a, a null version and no digests prints as
        // AndroidMessageDigest(name=a, versionCode=null, digests=[]).
        return stringBuilder.append(", digests=").append(digests).append(')').toString()
    }
}
