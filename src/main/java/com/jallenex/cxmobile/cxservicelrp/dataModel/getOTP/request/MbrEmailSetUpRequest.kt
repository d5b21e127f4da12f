/*
 * Bundles member, old and new email, login token and name fields into one serializable value for
 * Java serialization.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import java.io.Serializable

/**
 * loginIDIndicator has no default and accepts null, so it is the only argument every caller must
 * pass.
 */
data class MbrEmailSetUpRequest(
    val correlationId: String = "",
    val memberNumber: String = "",
    val oldEmailAddress: String = "",
    val loginIDIndicator: String?,
    val emailAddress: String = "",
    val loginEmailOtpToken: String = "",
    val title: String = "",
    val familyName: String = "",
) : Serializable {
    companion object {
        private const val serialVersionUID = 812639289679526030L
    }
}
