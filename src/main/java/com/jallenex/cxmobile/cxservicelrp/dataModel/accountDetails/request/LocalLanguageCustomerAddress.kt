/*
 * Holds a customer's company, title and address lines in a local language. Every field is nullable
 * and defaults to an empty string when left out.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class LocalLanguageCustomerAddress(
    val llCompanyName: String? = "",
    val llBusinessTitle: String? = "",
    val llAddressLine1: String? = "",
    val llAddressLine2: String? = "",
    val llAddressLine3: String? = "",
    val llPostalCode: String? = "",
    val llCodepage: String? = ""
) : Serializable {
    companion object {
        /**
         * Java deserialization rejects stored instances whose id differs from this one.
         */
        private const val serialVersionUID: Long = 3135653040178008715L
    }
}
