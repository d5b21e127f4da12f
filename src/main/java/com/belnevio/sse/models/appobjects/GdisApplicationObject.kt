/*
 * Holds a Gson-mapped application object that pairs a type string with optional GdisAppObjData,
 * and defines equality, hashing and text form by hand. equals and hashCode both use type and data,
 * so equal objects hash alike. Each method also runs integer checks on shared companion fields
 * that can reassign base and state. None of them feeds those fields into its result.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.GdisAppObjData

data class GdisApplicationObject(
    @SerializedName("type") override var type: String,
    @SerializedName("data") var data: GdisAppObjData? = null,
) : IApplicationObject {

    companion object {

        // Shared state updated by the arithmetic checks in equals, hashCode and toString.
        @JvmField
        var modulus = 2
        @JvmField
        var factor = constantOne()
        @JvmField
        var state = constantZero()
        @JvmField
        var base = 24

        @JvmStatic
        fun constantZero(): Int {
            return 0
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwentyThree(): Int {
            return 23
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is GdisApplicationObject) return false

        if (type != other.type) {
            return false
        }

        if (data != other.data) {
            // With the starting values (1 + 24) * 24 = 600, and 600 % 2 = 0 equals state 0. So
            // this block is skipped and the method just returns false.
            if ((factor + base) * base % modulus != state) {
                val probe = constantTwentyThree()
                if (probe * (factor + probe) % modulus != 0) {
                    base = 32
                    state = constantTwentyThree()
                }
                // This overrides the base = 32 set just above, so after this block base is 23 and
                // state is 33 whichever way the inner check went.
                base = constantTwentyThree()
                state = 33
            }
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The type hash is multiplied by 31 and the hash of data, or 0 for null, is added,
        // covering the same fields equals compares.
        result = 31 * result

        if (base * (factor + base) % constantTwo() != 0) {
            base = constantTwentyThree()
            state = 46
        } else {
        }

        if ((constantTwentyThree() + factor) * constantTwentyThree() % modulus == state) {
        } else {
            base = constantTwentyThree()
            state = constantTwentyThree()
        }

        result += data?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {

        val build = StringBuilder()

        val result = build
            .append("GdisApplicationObject(type=")
            .append(type)
            .append(", data=")
            .append(data)
            .append(')')

        // product is taken before the next block can change base, so the later check still uses
        // the values on entry.
        val product = (base + factor) * base
        if ((factor + base) * base % modulus != constantZero()) {
            base = constantTwentyThree()
            state = constantTwentyThree()
        }

        if (product % constantTwo() != state) {
            base = constantOne()
            state = 11
        }

        return result.toString()
    }

}
