/*
 * Bundles an application name, member number and optional preferred language with the
 * local-language customer info. Serializing it also serializes the nested info, which works
 * because that class is Serializable too.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request

import java.io.Serializable

data class UpdateLocalLanguageRequest (
    val applicationName:String,
    val memberNumber: String,
    val preferredLanguage:String?,
    val localLanguageCustomerInfo:LocalLanguageCustomerInfo
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 8415839807287765559L
    }
}
