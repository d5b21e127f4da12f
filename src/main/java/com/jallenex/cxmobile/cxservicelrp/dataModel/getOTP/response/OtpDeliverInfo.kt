/*
 * Describes where an OTP is sent: a deliver type plus an email and a mobile number, each bound to
 * its own JSON key.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no explicit serialVersionUID, the JVM derives one from the class shape, so changing fields
 * breaks reading stored copies.
 */
data class OtpDeliverInfo(
    @SerializedName("deliverType")
    val deliverType: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String
) : Serializable
