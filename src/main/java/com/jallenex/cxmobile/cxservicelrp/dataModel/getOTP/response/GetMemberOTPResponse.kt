/*
 * Holds the reply to a member OTP request as a Java-serializable value: errors, status code, the
 * member's identity and contact details, OTP expiry, phone list and delivery info. Each property
 * is tied by @SerializedName to a JSON key of the same spelling, so a Kotlin property can be
 * renamed without changing the wire format. Only otpDeliverInfo is nullable and has a default.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetMemberOTPResponse(
    @SerializedName("errors")
    val errors: ArrayList<LrpError>,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("customerNumber")
    val customerNumber: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("usernameLowercase")
    val usernameLowercase: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("surName")
    val surName: String,
    @SerializedName("emailFormat")
    val emailFormat: String,
    @SerializedName("tierCode")
    val tierCode: String,
    @SerializedName("expiryTime")
    val expiryTime: String,
    @SerializedName("customerPhoneList")
    val customerPhoneList: ArrayList<CustomerPhone>,
    @SerializedName("otpDeliverInfo")
    val otpDeliverInfo: OtpDeliverInfo? = null
) : Serializable {
    companion object {
        /**
         * The fixed serialVersionUID lets instances written by one build be read by another;
         * changing it makes existing serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 72944832581726092
    }
}
