/*
 * Gson request body for deleting an account, sending the OTP, profile email, country and
 * membership type together with a reason; every field except pwStepUID must be given.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request

import com.google.gson.annotations.SerializedName

/**
 * pwStepUID defaults to an empty string and has the same JSON name as the value in
 * AccountDeletionPwdStepResponseBody.
 */
data class AccountDeletionRequestBody(
    @SerializedName("channel")
    val channel: String,
    @SerializedName("applicationName")
    val applicationName: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("profileEmail")
    val profileEmail: String,
    @SerializedName("profileCountry")
    val profileCountry: String,
    @SerializedName("membershipType")
    val membershipType: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("pwStepUID")
    val pwStepUID: String = ""
)
