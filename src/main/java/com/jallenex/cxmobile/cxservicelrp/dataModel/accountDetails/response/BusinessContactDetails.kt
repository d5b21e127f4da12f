/*
 * Carries one business contact as plain strings: title, company, address lines, city, state,
 * country code and name, postcode, phone and two indicators.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

/**
 * businessPhone is the only nullable property; Kotlin rejects null for any other property at
 * construction, and equals compares every property.
 */
data class BusinessContactDetails(
    val businessTitle: String,
    val businessAddressLine1: String,
    val businessAddressLine2: String,
    val businessAddressLine3: String,
    val businessAddressCity: String,
    val businessAddressState: String,
    val businessAddressCountryCode: String,
    val businessAddressPostcode: String,
    val businessPhone: String?,
    val companyName: String,
    val businessAddressCountryName: String,
    val businessAddressInvalidInd: String,
    val businessPhoneInvalidInd: String
) : Serializable {
    companion object {
        /**
         * Must stay unchanged to read copies serialized earlier.
         */
        private const val serialVersionUID: Long = -8493714435663197301
    }
}
