/*
 * Carries an application name and one memberIdOrUsername string, both required and non-null,
 * serializable under a fixed serialVersionUID.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class GetAccountDetailsRequest(
    val applicationName: String,
    val memberIdOrUsername: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 649712294714054792L
    }
}
