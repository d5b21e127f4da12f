/*
 * Holds a payment authorisation request as a mutable, Java-serializable object that callers fill
 * property by property. Card data comes in through setEncryptedCardDetail, which copies the four
 * encrypted card strings from an Adyen EncryptedCard and returns the same instance so calls can be
 * chained. The nested Promotion type carries per-promotion discount data in the promotions list.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.adyen.checkout.cse.EncryptedCard

import java.io.Serializable

class PaymentAuthRequest : Serializable {

    /**
     * Each null encrypted value becomes an empty string, so the four card fields never hold null.
     * Calling it again overwrites earlier values, and returning this lets the call be chained with
     * other setup.
     */
    fun setEncryptedCardDetail(encryptedCard: EncryptedCard): PaymentAuthRequest {
        encryptedCardNumber = encryptedCard.encryptedCardNumber ?: ""
        encryptedExpiryMonth = encryptedCard.encryptedExpiryMonth ?: ""
        encryptedExpiryYear = encryptedCard.encryptedExpiryYear ?: ""
        encryptedSecurityCode = encryptedCard.encryptedSecurityCode ?: ""

        return this
    }

    var amount: Double = 0.0
    var currency: String?              = null
    var adyenToken: String?            = null
    var shopperReference: String?      = null
    var shopperEmail: String?          = null
    var phoneNumber: String?           = null
    var storeCard: Boolean             = false
    var payWithCardPromo: Boolean      = false
    var payWithStoredCard: Boolean     = false
    var storedCardToken: String?       = null
    var salesPort: String?             = null
    var tpAppRef: String?              = null
    var orderID: String?               = null
    var market: String?                = null
    var campaignCode: String?          = null
    var brand: String?                 = null
    var shopperMemberTierLevel: String?= null
    var selectedPaymentOption: String? = null
    var pspType: String?               = null
    var deliveryDate: String?          = null

    /**
     * These fields stay empty until setEncryptedCardDetail runs, so an empty value can come either
     * from no call at all or from a null part of the EncryptedCard.
     */
    var encryptedCardNumber : String                        = ""
    var encryptedExpiryMonth: String                        = ""
    var encryptedExpiryYear : String                        = ""
    var encryptedSecurityCode: String                       = ""
    var resultUrl: String                                   = "https://api.airline.example/test/touchpoint/success"
    /**
     * Built at construction, so airlineData is never null.
     */
    var airlineData: AirlineData                            =
        AirlineData()
    var promotions: List<Promotion>?                        = null
    var orderCreationDateTime: String                       = ""
    var paymentTimeLimitDateTime: String                    = ""
    var applicationCode: String                             = ""
    var applicationPaymentCode : String                     = ""

    /**
     * Must be Serializable too, because it sits in the promotions list of the serializable outer
     * request.
     */
    class Promotion: Serializable {
        var promoDiscount: Int?                    = null
        var promoDiscountCurrency: String?         = null
        var promoPercentage: Int?                  = null
        var promoCardBin: String?                  = null
        var promoCardType: String?                 = null

        companion object {
            private const val serialVersionUID = 1504987594150167104L
        }
    }

    companion object {
        /**
         * A fixed serialVersionUID lets serialized instances still read back after compatible
         * class changes; changing it makes earlier serialized forms fail to deserialize.
         */
        private const val serialVersionUID = -1369398986960647415L
    }
}
