/*
 * Holds a home postal address, an optional phone number and their invalid-indicator strings, and
 * is Serializable so Java object serialization can write and read it.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class HomeContactDetails(
    val homeAddressLine1: String,
    val homeAddressLine2: String,
    val homeAddressLine3: String,
    val homeAddressCity: String,
    val homeAddressState: String,
    val homeAddressCountryCode: String,
    val homeAddressPostcode: String,
    val homePhone: String?,
    val homeAddressInvalidInd: String,
    val homePhoneInvalidInd: String,
    val homeAddressCountryName: String
) : Serializable {
    companion object {
        /**
         * Java serialization checks this ID when reading, so changing it makes copies serialized
         * before the change fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = 6701145905794791395L
    }
}
