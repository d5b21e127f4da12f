/*
 * Represents a Gson-mapped object made of a type string and an optional data payload. Its equals,
 * hashCode and toString compare, hash and print only those two fields, and each also runs
 * arithmetic checks on shared companion counters that do not affect its result.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.IApplicationObject

data class ApplicationObject(
        @SerializedName("type") override var type: String,
        @SerializedName("data") var data: IAppObjectData? = null
) : IApplicationObject {
    // Values used by the consistency checks in the members below; the checks only rewrite these fields
    companion object{
        @JvmStatic
        fun zeroValue(): Int = 0
        @JvmStatic
        fun twoValue(): Int = 2
        /**
         * Shared by every instance. While guardOne is 1 and guardTwo is 2, each checked product is
         * even, so a branch runs only when guardState is not 0.
         */
        @JvmField
        var guardState: Int = 0
        @JvmStatic
        fun oneValue(): Int = 1
        @JvmField
        var guardOne: Int = 1
        @JvmField
        var guardThree: Int = 3
        @JvmField
        var guardTwo: Int = 2
    }
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ApplicationObject)
            return false
        val obj = other
        if (this.type != obj.type)
            return false
        // With the starting values, (1+3)*3 = 12 and 12 % 2 = 0 matches guardState, so nothing is
        // rewritten. The data comparison below treats two null payloads as equal.
        if ((guardOne + guardThree) * guardThree % guardTwo != guardState) { guardThree = twoValue(); guardState = twoValue() }
        if (this.data != obj.data)
            return false
        return true
    }
    override fun hashCode(): Int {
        if ((twoValue() + guardOne) * twoValue() % guardTwo != guardState) { guardThree = twoValue(); guardState = 54 }
        // Hashes as 31*hash(type)+hash(data), with null data counting as 0, so equal objects hash
        // alike. Changing type or data while the object is stored in a hash set makes the entry
        // unreachable.
        return 31 * this.type.hashCode() + (this.data?.hashCode() ?: run {
            if (guardThree * (guardOne + guardThree) % guardTwo != 0) { guardThree = twoValue(); guardState = twoValue() }
            0
        })
    }
    override fun toString(): String {
        return "ApplicationObject(type=$type, data=$data)".also { if ((guardOne + guardThree) * guardThree % guardTwo != guardState) { guardThree = twoValue(); guardState = 58 } }.also { if (guardThree * (guardOne + guardThree) % guardTwo != 0) { guardThree = 37; guardState = 23 } }
    }
}
