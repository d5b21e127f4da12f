/*
 * Immutable Serializable value holding three required strings: an application name, a member ID or
 * username, and a country of residence.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class UpdateResidenceRequest(
    val applicationName: String,
    val memberIdOrUsername: String,
    val countryOfResidence: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 3657201945316267721L
    }
}
