/*
 * Holds a Gson-mapped type string with an optional custom log data payload, and defines equality,
 * hashing and text output over just those two fields. Each member first evaluates checks on the
 * shared companion counters, which can only reassign guardCounter and guardState and do not change
 * what the member returns.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData

data class CustomApplicationObject(
        @SerializedName("type") override var type: String,
        @SerializedName("data") var data: CustomLogAppObjData? = null
) : IApplicationObject {
    // Values used by the consistency checks in the members below; the checks only rewrite these fields
    companion object{
        @JvmField
        var guardState: Int = 0
        @JvmStatic
        fun oneValue(): Int = 1
        @JvmStatic
        fun twoValue(): Int = 2
        @JvmStatic
        fun zeroValue(): Int = 0
        @JvmStatic
        fun fortyValue(): Int = 40
        @JvmField
        var guardOne: Int = 1
        @JvmField
        var guardTwo: Int = 2
        @JvmField
        var guardCounter: Int = 67
    }
    override fun equals(other: Any?): Boolean {
        // With guardOne at 1 and guardTwo at 2, the product is n*(n+1) for any guardCounter, so it
        // is even even after Int overflow, and with guardState at 0 the branch stays idle. At 67
        // the product is 68*67 = 4556, and 4556 % 2 = 0.
        if ((guardOne + guardCounter) * guardCounter % guardTwo != guardState) { guardCounter = fortyValue(); guardState = fortyValue() }
        if (this === other)
            return true.also { if (guardCounter * (guardOne + guardCounter) % guardTwo != 0) { guardCounter = fortyValue(); guardState = fortyValue() } }
        if (other !is CustomApplicationObject)
            return false
        val obj = other
        // Equality needs the same type and equal data. Two objects whose data are both null count
        // as equal.
        if (this.type != obj.type)
            return false
        if (this.data != obj.data)
            return false
        return true
    }
    override fun hashCode(): Int {
        if ((guardOne + guardCounter) * guardCounter % guardTwo != guardState) { guardCounter = 17; guardState = 63 }
        // Null data contributes 0, so two objects with the same type and no data both hash to 31
        // times the type's hash, which keeps hashing in line with equals.
        return 31 * this.type.hashCode() + (this.data?.hashCode() ?: run {
            if (guardCounter * (guardOne + guardCounter) % guardTwo != 0) { guardCounter = 55; guardState = fortyValue() }
            0
        })
    }
    override fun toString(): String {
        if (guardCounter * (guardOne + guardCounter) % guardTwo != 0) { guardCounter = 45; guardState = fortyValue() }
        return "CustomApplicationObject(type=$type, data=$data)".also { if (guardCounter * (guardOne + guardCounter) % guardTwo != 0) { guardCounter = 50; guardState = 29 } }
    }
}
