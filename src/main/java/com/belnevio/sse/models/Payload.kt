/*
 * Models an encrypted message for Gson, with each property bound by @SerializedName to a JSON key
 * of the same name, so renaming a Kotlin property leaves the JSON unchanged; metadata and
 * transactionId are nullable and default to null.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class Payload(@field:SerializedName("encryptedBody") var encryptedBody: String,
                   @field:SerializedName("header") var header: PayloadHeader,
                   @field:SerializedName("integrity") var integrity: PayloadIntegrity,
                   @field:SerializedName("metadata") var metadata: Metadata? = null,
                   @field:SerializedName("transactionId") var transactionId: String? = null
        ) {
    /**
     * These fields are static and mutable, shared by every Payload; the functions return fixed
     * literals and neither read nor change the fields.
     */
    companion object {
        // State and constants of the consistency checks.
        @JvmField var checkIncrement: Int = 1
        @JvmField var checkValue: Int = 90
        @JvmField var checkRemainder: Int = 0
        @JvmField var checkModulus: Int = 2
        @JvmStatic fun checkRemainderValue(): Int = 0
        @JvmStatic fun nextCheckValue(): Int = 38
        @JvmStatic fun checkIncrementValue(): Int = 1
        @JvmStatic fun checkModulusValue(): Int = 2
    }
}
