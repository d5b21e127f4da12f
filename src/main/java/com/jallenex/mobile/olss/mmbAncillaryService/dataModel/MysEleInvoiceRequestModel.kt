/*
 * Immutable Gson-mapped request carrying oneARloc, a document type and number, the buyer's full
 * name, three address lines, and a phone number with its country number.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has an empty-string default, so an instance can be built without arguments, and
 * unset fields serialize as "" rather than being dropped.
 */
data class MysEleInvoiceRequestModel(
        @SerializedName("oneARloc")
        val oneARloc: String = "",
        @SerializedName("docType")
        val docType: String = "",
        @SerializedName("docNo")
        val docNo: String = "",
        @SerializedName("buyerFullName")
        val buyerFullName: String = "",
        @SerializedName("address1")
        val address1: String = "",
        @SerializedName("address2")
        val address2: String = "",
        @SerializedName("address3")
        val address3: String = "",
        @SerializedName("phoneNo")
        val phoneNo: String = "",
        @SerializedName("phoneCountryNumber")
        val phoneCountryNumber: String = ""
): Serializable{
        companion object {
                /**
                 * A fixed serialVersionUID stops Java serialization from computing a new one when
                 * the class changes.
                 */
                private const val serialVersionUID = 1L
        }
}
