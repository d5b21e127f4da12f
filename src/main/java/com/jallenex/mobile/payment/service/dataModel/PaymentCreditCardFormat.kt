/*
 * Describes one card type's format: its prefix pattern, whether a security code is required, and
 * its fixed security code digit setting.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

data class PaymentCreditCardFormat(
    var cardType: String,
    var securityCodeFixedDigit: Int, // NO_FIXED_SECURITY_CODE (-1) means not fixed
    var isSecurityCodeRequired: Boolean,
    var prefixPattern: String
) : Serializable {
    companion object {
        /**
         * Keeps Java serialization of this class stable across field changes.
         */
        private const val serialVersionUID = -2058448059950562356L

        const val NO_FIXED_SECURITY_CODE = -1
    }

}
