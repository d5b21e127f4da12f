/*
 * Carries a customer's title, surname, given name, language and naming convention in a local
 * language. Unlike the address, every field is required and non-null.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class LocalLanguageCustomerInfo(
    val localLanguageTitle: String,
    val localLanguageSurname: String,
    val localLanguageGivenName: String,
    val localLanguage: String,
    val localLanguageNamingConvension: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -8175628167115062846L
    }
}
