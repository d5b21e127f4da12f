/*
 * Holds one mobile phone entry, with every attribute kept as a plain String and Serializable so it
 * can travel inside CustomerMobilePhoneInfo.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class CustomerMobilePhoneRecord(
    val mobileType: String,
    val mobilePhoneNumber: String,
    val wapUserIndicator: String,
    val mobileMessagePreference: String,
    val invalidIndicator: String,
    val verifyStatus: String
): Serializable {
    companion object {
        /**
         * A fixed serialVersionUID lets stored instances stay readable across compatible field
         * changes.
         */
        private const val serialVersionUID = -3845505795085222289L
    }
}
