/*
 * Holds fields read from a scanned identity document as nullable strings that default to null, and
 * is Java-serializable.
 */
package com.jallenex.mobile.olss.olci.solleBex.belritra.dataModel

import java.io.Serializable

data class ScanData(
        var familyName: String? = null,
        var givenName: String? = null,
        var dateOfBirth: String? = null,
        var gender: String? = null,
        var documentNumber: String? = null,
        var documentType: String? = null,
        var documentNationality: String? = null,
        var documentIssuingCountry: String? = null,
        var documentExpiryDate: String? = null,
        var personalIdNumber: String? = null) : Serializable {

    companion object {
        /**
         * Fixing this value keeps instances serialized earlier readable; changing it makes their
         * deserialization fail.
         */
        private const val serialVersionUID = -1600522470880264739L
    }
}
