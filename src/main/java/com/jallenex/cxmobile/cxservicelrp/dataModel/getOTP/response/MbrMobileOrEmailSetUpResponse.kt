/*
 * Holds the reply of a mobile or email set-up call: an error list, correlation id, member number,
 * new email, loginIDIndicator and status code, all Java-serializable.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError

import java.io.Serializable

data class MbrMobileOrEmailSetUpResponse(
    val errors: ArrayList<LrpError>,
    val correlationId: String,
    val memberNumber: String,
    val newEmailAddress: String,
    val loginIDIndicator: String,
    val statusCode: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -3868833973582057035
    }
}
