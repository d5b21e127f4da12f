/*
 * Holds three string codes for an APM option, filled in from a PaymentOptionDetails; it is
 * Serializable so the object can be passed whole.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

class ApmOptionInputDetails : Serializable {
    var selectedPaymentOptionCppCode = ""
    var applicationPaymentCode = ""
    var pspType = ""

    /**
     * Copies the option code and PSP type, and sets applicationPaymentCode to a fixed value. A
     * null option leaves every field unchanged, and the method returns this either way.
     */
    fun copyFromApmOption(apmPaymentOption: PaymentOptionDetails?): ApmOptionInputDetails {
        if (apmPaymentOption != null) {
            selectedPaymentOptionCppCode = apmPaymentOption.paymentOptionCode
            pspType = apmPaymentOption.pspType

            applicationPaymentCode = "AL"
        }
        return this
    }

    companion object {
        private const val serialVersionUID = 5021514323986217458L
    }
}
