/*
 * Collects the inputs for a payment validation call: payment provider strings, optional
 * order-change bodies, and merchant, currency and amount details, all mutable and
 * Java-serializable.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

class PaymentValidationRequest : Serializable {

    var pspQueryString: String? = null
    var pspResponsePayload: String? = null
    var tpAppRef: String? = null
    var orderChangeRequestBody: TspOrderChangeRequestBody? = null
    var ancillaryOrderChangeRequestBody: AncillaryOrderChangeRequestBody? = null
    var merchantReference: String? = null
    var paymentFlow: String = ""
    var currency: String? = null
    /**
     * Defaults to 0.0, so an amount that was never set looks the same as a real zero amount.
     */
    var amount: Double = 0.0
    var applicationPaymentCode: String = ""
    var applicationCode: String = ""

    companion object {
        private const val serialVersionUID = -978414344962263177L
    }
}
