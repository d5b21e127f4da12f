/*
 * Carries the reply of a duplicate-account check, which Gson fills from JSON by matching each
 * @SerializedName key rather than the Kotlin property name.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse

import com.google.gson.annotations.SerializedName

/**
 * The indicators and statusCode stay Strings, so callers compare text values; errors reuses the
 * same Errors type as the enrolment reply.
 */
data class DuplicateCheckResponse(
    @SerializedName("errors")
    val errors: List<Errors>,
    @SerializedName("correlationId")
    val correlationId: String,
    @SerializedName("mobilePhoneCountryCode")
    val mobilePhoneCountryCode: String,
    @SerializedName("mobilePhoneLocalNumber")
    val mobilePhoneLocalNumber: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("loginIDIndicator")
    val loginIDIndicator: String,
    @SerializedName("duplicateIndicator")
    val duplicateIndicator: String,
    @SerializedName("statusCode")
    val statusCode: String
)
