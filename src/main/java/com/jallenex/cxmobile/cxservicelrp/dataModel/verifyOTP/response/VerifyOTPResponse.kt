/*
 * Gson-mapped body of an OTP verification response: any errors, status, message, correlation and
 * reference ids, and the verify state. It is Serializable and defaults to an empty error list.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyOTPResponse(
    @SerializedName("errors")
    val errors: ArrayList<LrpError> = ArrayList(),

    @SerializedName("statusCode")
    val statusCode: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("correlationId")
    val correlationId: String? = null,

    @SerializedName("referenceId")
    val referenceId: String? = null,

    @SerializedName("verifyState")
    val verifyState: String? = null,
) : Serializable {
    companion object {
        /**
         * Fixed version id, so serialized instances stay readable while this value is unchanged.
         */
        private const val serialVersionUID = 1069742848183210254L
    }
}
