/*
 * Holds a postal address as a serializable value with two kinds of field.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

/**
 * Only addressLine1 and city are non-null; every other field accepts null, and all fields default
 * to an empty string when omitted.
 */
data class CustomerAddress(
    val companyName: String? = "",
    val businessTitle: String? = "",
    val addressLine1: String = "",
    val addressLine2: String? = "",
    val addressLine3: String? = "",
    val city: String = "",
    val postalCode: String? = "",
    val state: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 6403619853743491157L
    }
}
