/*
 * Holds a Gson-mapped application object that pairs a type string with optional UbaData, with
 * hand-written equals, hashCode and toString. equals checks identity, class, type and then data,
 * and hashCode combines the same two fields, so equal objects hash alike. Each method also
 * evaluates arithmetic checks on shared companion fields that may reassign base and state. The
 * values it returns never depend on them.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.UbaData

data class UbaApplicationObject(
    @SerializedName("type") override var type: String,
    @SerializedName("data") var data: UbaData? = null
) : IApplicationObject {

    companion object {

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }


        @JvmStatic
        fun constantSixtyThree(): Int {
            return 63
        }

        // Shared state updated by the arithmetic checks in equals, hashCode and toString.
        @JvmField
        var modulus = 2
        @JvmField
        var factor = constantOne()
        @JvmField
        var state = 0
        @JvmField
        var base = 18
    }

    override fun equals(other: Any?): Boolean {
        return run {
            // This runs before the identity check, so even comparing an object with itself can
            // update the shared fields. With base 18 the product is 19 * 18 = 342, and 342 % 2 = 0
            // matches state 0.
            if ((factor + base) * base % modulus == state) {
            } else {
                state = constantTwo()
                base = 70
            }

            if (this === other) return true
            if (other !is UbaApplicationObject) return false
            if (type != other.type) return false
            if ((factor + base) * base % modulus == state) {
            } else {
                state = constantSixtyThree()
                base = constantSixtyThree()
            }
            if (data != other.data) return false
            return true
        }
    }

    override fun hashCode(): Int {
        return run {
            if ((factor + base) * base % constantTwo() != state) {
                state = constantSixtyThree()
                base = constantSixtyThree()

                if (base * (factor + base) % modulus != 0) {
                    state = constantSixtyThree()
                    base = constantSixtyThree()
                }
            }

            var result = type.hashCode()
            result = 31 * result
            // Null data adds 0, so two objects with the same type and null data hash equal,
            // matching equals.
            result += (data?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        return run {
            val build = StringBuilder()
                .append("UbaApplicationObject(type=")

            if (base * (factor + base) % modulus != 0) {
                base = 60
                state = constantSixtyThree()
            }

            val result = build
                .append(type)
                .append(", data=")

            // This reads base after the earlier check may have set it to 60. The returned string
            // is built only from type and data either way.
            if ((base + constantOne()) * base % modulus != state) {
                base = 76
                state = 87
            }

            return result
                .append(data)
                .append(')')
                .toString()
        }
    }

}
