/*
 * Models a message header for Gson, binding data, digest and gzip to JSON keys of the same names;
 * gzip defaults to false.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadHeader(@field:SerializedName("data") var data: String,
                         @field:SerializedName("digest") var digest: String,
                         @field:SerializedName("gzip") var gzip: Boolean = false
        ) {

    /**
     * As in Payload, these fields are static and mutable, and the functions return fixed literals
     * independent of them.
     */
    companion object {
        // State and constants of the consistency checks.
        @JvmField var checkIncrement: Int = 1
        @JvmField var checkValue: Int = 7
        @JvmField var checkRemainder: Int = 0
        @JvmField var checkModulus: Int = 2
        @JvmStatic fun checkRemainderValue(): Int = 0
        @JvmStatic fun nextCheckValue(): Int = 29
        @JvmStatic fun checkIncrementValue(): Int = 1
        @JvmStatic fun checkModulusValue(): Int = 2
    }
}
