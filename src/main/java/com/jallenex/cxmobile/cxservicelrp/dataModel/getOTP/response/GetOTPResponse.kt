/*
 * Holds a Gson-mapped OTP result with errors, status, message, code prefix, reference id and
 * invocation count. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor; missing JSON keys then keep these defaults, such as an empty errors list.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetOTPResponse(
    @SerializedName("errors")
    val errors: ArrayList<LrpError> = arrayListOf(),
    @SerializedName("statusCode")
    val statusCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("codePrefix")
    val codePrefix: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("invocationCounts")
    val invocationCounts: Int? = null
) : Serializable {
    companion object {
        /**
         * A negative value is a valid Long here; keeping it fixed keeps stored instances readable.
         */
        private const val serialVersionUID: Long = -5924857065260721188
    }
}
