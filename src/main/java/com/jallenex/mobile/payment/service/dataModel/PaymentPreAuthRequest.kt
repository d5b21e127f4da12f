/*
 * Mutable, Serializable payload for a payment pre-authorization request. Callers fill its plain
 * properties, a nullable list of nested Promotion entries and an AirlineData object, and the whole
 * object, nested parts included, can go through Java serialization.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

class PaymentPreAuthRequest: Serializable {
    var orderID:String? = null
    var pspType: String? = null
    var adyenToken: String? = null
    var brand: String? = null
    /**
     * Stays 0.0 unless set, so a request whose amount is never assigned carries zero.
     */
    var amount: Double = 0.0
    var applicationPaymentCode: String = ""
    var shopperReference: String? = null
    var storeCard: Boolean = false
    var shopperMemberTierLevel: String? = null
    var phoneNumber: String? = null
    var selectedPaymentOption: String? = null
    var deliveryDate: String? = null
    var market: String? = null
    var currency: String? = null
    var promotions: List<Promotion>? = null
    var salesPort: String? = null
    var payWithStoredCard: Boolean = false
    var payWithCardPromo: Boolean = false
    var storedCardToken: String? = null
    var campaignCode: String? = null
    /**
     * A new AirlineData is built with each request, so this property is never null, unlike most
     * other reference properties here.
     */
    var airlineData = AirlineData()
    var shopperEmail: String? = null
    var applicationCode: String = ""
    var orderCreationDateTime: String = ""
    var paymentTimeLimitDateTime: String = ""
    var tpAppRef: String? = null
    /**
     * Defaults to a fixed literal and is not built from the configured domain or success path, so
     * callers must assign it to change it.
     */
    var resultUrl:String = "https://api.airline.example/test/touchpoint/success"

    class Promotion: Serializable {
        var promoCardBin: String? = null
        var promoCardType: String? = null
        /**
         * Nullable Int, so a missing discount is kept apart from a discount of zero;
         * promoPercentage works the same way.
         */
        var promoDiscount: Int? = null
        var promoDiscountCurrency: String? = null
        var promoPercentage: Int? = null
        companion object {
            /**
             * Pinned so that serialized Promotion objects stay readable after compatible changes
             * to the class.
             */
            private const val serialVersionUID = 8164531837903511424L
        }
    }

    companion object {
        private const val serialVersionUID = 7208685532136241874L
    }
}
