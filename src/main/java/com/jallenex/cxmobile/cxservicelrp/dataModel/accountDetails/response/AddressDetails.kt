/*
 * Groups home and business contact records with two indicator strings into one immutable value
 * that Java serialization can write whole.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class AddressDetails(
    val mailingAddressIndicator: String,
    val homeContactDetails: HomeContactDetails,
    val businessContactDetails: BusinessContactDetails,
    val preferredLanguageMailingInd: String
) : Serializable {
    companion object {
        /**
         * A fixed ID lets stored copies deserialize after compatible edits; changing it makes them
         * fail.
         */
        private const val serialVersionUID: Long = -6826065447432631127
    }
}
