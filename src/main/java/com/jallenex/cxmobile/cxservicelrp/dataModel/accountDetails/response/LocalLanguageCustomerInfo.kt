/*
 * Holds 24 non-null name, salutation, company and address fields, with address fields in parallel
 * H and B groups, plus a language string and two Int codepages. As a data class it compares,
 * hashes and copies by all of them. Serializable lets it travel through Java serialization.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class LocalLanguageCustomerInfo(
    val localLanguageTitle: String,
    val localLanguageSurname: String,
    val localLanguageGivenName: String,
    val localLanguageSalutation: String,
    val localLanguageNamingConvension: String,
    val localLanguageHAddrInstruction: String,
    val localLanguageHAddrLine1: String,
    val localLanguageHAddrLine2: String,
    val localLanguageHAddrLine3: String,
    val localLanguageHCityName: String,
    val localLanguageHStateName: String,
    val localLanguageHPostalCode: String,
    val localLanguageBusinessTitle: String,
    val localLanguageBAddrInstruction: String,
    val localLanguageCompanyName: String,
    val localLanguageBAddrLine1: String,
    val localLanguageBAddrLine2: String,
    val localLanguageBAddrLine3: String,
    val localLanguageBCityName: String,
    val localLanguageBStateName: String,
    val localLanguageBPostalCode: String,
    val localLanguage: String,
    val localLanguageHCodepage: Int,
    val localLanguageBCodepage: Int
) : Serializable {
    companion object {
        /**
         * A fixed value keeps stored serialized forms readable across builds; changing it makes
         * earlier serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 8377654311081370955L
    }
}
