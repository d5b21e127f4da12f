/*
 * Holds mutable, Serializable payment input for one card or wallet choice. An instance is filled
 * from a stored card by copyFromStoredCard or built by the companion factory. Both paths read the
 * selected option's pspType from PaymentManager and set applicationPaymentCode to
 * PaymentCodes.tsp.
 */
package com.jallenex.mobile.payment.service.dataModel

import app.payment2.PaymentCodes
import com.jallenex.mobile.payment.service.PaymentManager
import java.io.Serializable

class AdyenInputDetails : Serializable {
    var selectedPaymentOptionCppCode: String = ""
    var applicationPaymentCode: String = ""
    var pspType: String = ""
    var cardToken: String = ""
    var cardBin: String = ""
    var cardNumber: String = ""
    var cardSummary: String = ""
    var cardHolderName: String = ""
    var expiryDate: String = ""
    var securityCode: String = ""
    var phoneNumber: String = ""
    var storeCard: Boolean = false
    var isExpired: Boolean = false

    fun copyFromStoredCard(
        storedCard: PaymentStoredCard?
    ): AdyenInputDetails {
        // A null storedCard leaves every field unchanged and still returns this, so callers can
        // chain the call either way.
        storedCard?.let {
            selectedPaymentOptionCppCode = it.paymentOptionCode
            // Falls back to "AYN" when no option is selected or its pspType is null; the companion
            // factory uses the same fallback.
            pspType = PaymentManager.getSelectedPaymentOptionDetail()?.pspType ?: "AYN"
            applicationPaymentCode = PaymentCodes.tsp
            cardToken = it.token
            cardHolderName = it.displayHolderName
            cardSummary = it.cardSummary
            storeCard = true
            isExpired = it.isExpired
            cardBin = it.cardBin
        }
        return this
    }

    companion object {
        @JvmStatic
        fun generateGooglePayDetails(): AdyenInputDetails {
            // Card fields keep their empty defaults; only the option code, PSP type and
            // application code are set.
            return AdyenInputDetails().apply{
                selectedPaymentOptionCppCode = "GPY"
                val optionDetails = PaymentManager.getSelectedPaymentOptionDetail()
                pspType = optionDetails?.pspType ?: "AYN"
                applicationPaymentCode = PaymentCodes.tsp
            }

        }
        private const val serialVersionUID: Long = -7002028037829900854
    }
}
