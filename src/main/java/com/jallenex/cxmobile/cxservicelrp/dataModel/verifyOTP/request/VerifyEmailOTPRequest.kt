/*
 * Carries the fields needed to verify an email one-time code.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request

import dependencies.BusSearchData
import java.io.Serializable

/**
 * applicationName takes BusSearchData.defaultApplicationName() each time it is left out; every
 * other field defaults to an empty string.
 */
data class VerifyEmailOTPRequest(
    val applicationName: String = BusSearchData.defaultApplicationName(),
    val referenceId: String = "",
    val emailAddress: String = "",
    val codePrefix: String = "",
    val token: String = ""
): Serializable  {
    companion object {
        private const val serialVersionUID = 3605943047903824005L
    }
}
