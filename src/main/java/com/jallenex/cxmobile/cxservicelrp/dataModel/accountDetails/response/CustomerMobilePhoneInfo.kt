/*
 * Wraps the list of mobile phone records so the whole set can be serialized within the account
 * details response.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class CustomerMobilePhoneInfo(
    val customerMobilePhoneRecord: List<CustomerMobilePhoneRecord>
) : Serializable {
    companion object {
        private const val serialVersionUID = 9112882216739644609L
    }
}
