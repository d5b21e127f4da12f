/*
 * Request to delete a stored card, filled from a PaymentStoredCard's merchant account and token;
 * no constructor sets applicationCode.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

class PaymentDeleteStoredCardRequest : Serializable {
    var applicationCode: String? = null
    var merchantAccount: String? = null
    var storedCardToken: String? = null

    constructor(storedCard: PaymentStoredCard?) {
        // A null card leaves all fields null.
        storedCard?.let {
            merchantAccount = it.merchantAccount
            storedCardToken = it.token
        }

    }

    constructor()

    companion object {
        private const val serialVersionUID = -1046456837952282462L
    }
}
