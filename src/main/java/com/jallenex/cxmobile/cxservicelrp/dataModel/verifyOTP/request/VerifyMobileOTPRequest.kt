/*
 * Carries the fields needed to verify a mobile one-time code. All six default to an empty string,
 * so a caller can build one without arguments.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request

import java.io.Serializable

/**
 * create an instance of Verify mobile request object
 */
data class VerifyMobileOTPRequest(
    val referenceId: String = "",
    val countryCode: String = "",
    val phoneNumber: String = "",
    val token: String = "",
    val appName : String = "",
    val correlationId: String = ""
) : Serializable {
    companion object {
        /**
         * A fixed version id keeps Java deserialization of saved instances from failing after
         * compatible changes.
         */
        private const val serialVersionUID = -7320533982920315848L
    }
}
