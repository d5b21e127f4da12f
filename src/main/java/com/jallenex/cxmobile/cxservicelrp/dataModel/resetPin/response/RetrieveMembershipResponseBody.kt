/*
 * Holds a status code, a list of LrpError entries and one email address as an immutable
 * Serializable data class with a fixed serialVersionUID.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import java.io.Serializable

data class RetrieveMembershipResponseBody(
    val errors: List<LrpError>,
    val statusCode: String,
    val emailAddress: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -2345118078732565922L
    }
}
