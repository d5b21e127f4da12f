/*
 * Holds a Gson-mapped eligibility reply: a nullable eligibility flag, which stays null when the
 * JSON omits it, and a bookingToken that defaults to an empty string.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MysEinvoiceEligibilityResponseModel(
        @Expose
        @SerializedName("eligibility")
        var eligibility: Boolean? = null,
        @Expose
        @SerializedName("bookingToken")
        var bookingToken: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 4765541685305696354L
    }
}
