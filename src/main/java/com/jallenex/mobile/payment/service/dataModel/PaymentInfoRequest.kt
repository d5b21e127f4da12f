/*
 * Holds the parameters of a payment info request as mutable properties with defaults. It is
 * Serializable, so an instance can be passed through Java serialization.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

class PaymentInfoRequest : Serializable {

    companion object {
        private const val serialVersionUID = -2068386682742082366L
    }

    var memberId: String? = null
    var market: String = ""
    var brand: String = ""
    var currency: String = ""
    var applicationCode: String = ""
    var paymentFlow: String = ""
    var applicationPaymentCode: String = ""
    var promoFlow: Boolean? = null
    var allowedPaymentOptions: List<String>? = null
    /**
     * Plain Boolean defaulting to false, unlike promoFlow, which can also be null.
     */
    var disableCPlusM = false
    var validation: Validation? = null
}
