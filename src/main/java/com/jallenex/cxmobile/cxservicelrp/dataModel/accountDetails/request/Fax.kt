/*
 * Holds a fax number split into country code, area code and number, each non-null and defaulting
 * to empty.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class Fax(
    val countryCode: String = "",
    val areaCode: String = "",
    val number: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -8397096348562910974L
    }
}
