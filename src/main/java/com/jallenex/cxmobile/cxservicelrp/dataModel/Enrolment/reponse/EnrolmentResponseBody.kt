/*
 * Carries the result of an enrolment request as Gson-mapped JSON, binding each property to the key
 * named in its @SerializedName annotation.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse

import com.google.gson.annotations.SerializedName

/**
 * totalScore arrives as a String, so any numeric comparison needs the caller to parse it first.
 */
data class EnrolmentResponseBody(
    @SerializedName("errors")
    val errors: List<Errors>,
    @SerializedName("totalScore")
    val totalScore: String,
    @SerializedName("recommendationCode")
    val recommendationCode: String,
    @SerializedName("bypassStatus")
    val bypassStatus: String,
    @SerializedName("memberNumber")
    val memberNumber: String,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("token")
    val token: String
)
