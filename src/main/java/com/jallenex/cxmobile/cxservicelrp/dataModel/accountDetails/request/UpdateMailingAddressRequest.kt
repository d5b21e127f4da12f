/*
 * Holds a mailing address update as an immutable Serializable value. Only the customer address and
 * the lifestyle list may be null; every other field must be supplied when it is built.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class UpdateMailingAddressRequest(
    val applicationName: String,
    val memberNumber: String,
    val token: String,
    val addressType: String,
    val preferredMailingAddressIndicator: String,
    val preferredLanguageMailingIndicator: String,
    val countryName: String,
    val countryCode: String,
    val countryConsentIndicator: String,
    val customerAddress: CustomerAddress?,
    val localLanguageCustomerAddress: LocalLanguageCustomerAddress,
    val telephone: Telephone,
    val fax: Fax,
    val customerLifestyles: List<CustomerLifestyles>?
) : Serializable {
    companion object {
        /**
         * Pinned so serialized copies stay readable; changing it makes deserializing copies
         * written earlier fail.
         */
        private const val serialVersionUID = 2951234922248163470L
    }
}
