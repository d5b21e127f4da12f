/*
 * Gson-mapped request body for a duplicate check, carrying the country code, phone number and
 * email address under the JSON names given.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request

import com.google.gson.annotations.SerializedName

/**
 * Non-null fields default to empty strings, while verifyEmailFlag defaults to null, which Gson
 * leaves out of its output by default.
 */
data class DuplicateCheckRequest(
    @SerializedName("countryCode")
    val countryCode: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String = "",
    @SerializedName("emailAddress")
    val emailAddress: String = "",
    @SerializedName("loginIDIndicator")
    val loginIDIndicator: String? = "",
    @SerializedName("verifyEmailFlag")
    val verifyEmailFlag: String? = null,
)
