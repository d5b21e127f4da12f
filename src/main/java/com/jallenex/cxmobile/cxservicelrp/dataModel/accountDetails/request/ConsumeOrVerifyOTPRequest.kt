/*
 * Carries a member number, token and two email codes, plus an isConsumeOtp flag choosing between
 * consuming and verifying.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class ConsumeOrVerifyOTPRequest(
    val memberNumber: String,
    val token: String,
    val emailActionCode: String,
    val emailAppCode: String,
    val isConsumeOtp: Boolean
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable while the field layout
         * stays unchanged.
         */
        private const val serialVersionUID = 4965995636328647397L
    }
}
