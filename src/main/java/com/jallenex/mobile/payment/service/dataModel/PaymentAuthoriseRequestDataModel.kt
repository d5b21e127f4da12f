/*
 * Holds the request body for authorising a single payment. It carries application and market
 * identifiers, the amount and currency, shopper details, redirect URLs, encrypted card fields,
 * stored-card and miles options, and nested order-change bodies. Every property is a nullable var
 * with a default, so an instance can be created empty and filled in step by step before it is
 * sent. Gson writes each property under its @SerializedName key, so renaming a Kotlin property
 * leaves the JSON unchanged. The class also implements Serializable so that it can travel through
 * Java serialization.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most defaults are null, but amount and finalAmount start at 0.0, attemptCount at 1, airlineData
 * at a fresh AirlineData(), and storeACard and payWithStoredCard at false. These fields therefore
 * hold values even when the caller never sets them, whereas null fields are normally left out of
 * Gson's output. As a data class, equals, hashCode and copy cover every constructor property. copy
 * is shallow, so a copy shares the same airlineData, threeDSResponse map and order-change bodies
 * with the original. Java serialization of an instance succeeds only if each non-null nested
 * object and the runtime map are themselves Serializable.
 */
data class PaymentAuthoriseRequestDataModel(

    @SerializedName(value = "applicationCode")
    var applicationCode: String? = null,
    @SerializedName(value = "paymentFlow")
    var paymentFlow: String? = null,
    @SerializedName(value = "brand")
    var brand: String? = null,
    @SerializedName(value = "market")
    var market: String? = null,
    @SerializedName(value = "tpAppRef")
    var tpAppRef: String? = null,
    @SerializedName(value = "applicationPaymentCode")
    var applicationPaymentCode: String? = null,
    @SerializedName(value = "salesPort")
    var salesPort: String? = null,
    @SerializedName(value = "amount")
    var amount: Double? = 0.0,
    @SerializedName(value = "currency")
    var currency: String? = null,
    @SerializedName(value = "pspType")
    var pspType: String? = null,
    @SerializedName(value = "selectedPaymentOption")
    var selectedPaymentOption: String? = null,
    @SerializedName(value = "salesReference")
    var salesReference: String? = null,
    @SerializedName(value = "shopperEmail")
    var shopperEmail: String? = null,
    @SerializedName(value = "shopperReference")
    var shopperReference: String? = null,
    @SerializedName(value = "shopperMemberTierLevel")
    var shopperMemberTierLevel: String? = null,
    @SerializedName(value = "deliveryDate")
    var deliveryDate: String? = null,
    @SerializedName(value = "successUrl")
    var successUrl: String? = null,
    @SerializedName(value = "failureUrl")
    var failureUrl: String? = null,
    @SerializedName(value = "retryUrl")
    var retryUrl: String? = null,
    @SerializedName(value = "backUrl")
    var backUrl: String? = null,
    @SerializedName(value = "attemptCount")
    var attemptCount: Int? = 1,
    @SerializedName(value = "airlineData")
    var airlineData: AirlineData? = AirlineData(),
    @SerializedName(value = "storeACard")
    var storeACard: Boolean? = false,
    @SerializedName(value = "payWithStoredCard")
    var payWithStoredCard: Boolean? = false,
    @SerializedName(value = "storedCardToken")
    var storedCardToken: String? = null,
    @SerializedName(value = "payWithCardPromo")
    var payWithCardPromo: Boolean? = null,
    @SerializedName(value = "payWithOtherCurrency")
    var payWithOtherCurrency: Boolean? = null,
    @SerializedName(value = "suppress3ds")
    var suppress3ds: String? = null,
    @SerializedName(value = "responseVersion")
    var responseVersion: String? = null,
    @SerializedName(value = "payWithAdyenWeb")
    var payWithAdyenWeb: Boolean? = null,
    @SerializedName(value = "encryptedCardNumber")
    var encryptedCardNumber: String? = null,
    @SerializedName(value = "encryptedExpiryMonth")
    var encryptedExpiryMonth: String? = null,
    @SerializedName(value = "encryptedExpiryYear")
    var encryptedExpiryYear: String? = null,
    @SerializedName(value = "encryptedSecurityCode")
    var encryptedSecurityCode: String? = null,
    @SerializedName(value = "holderName")
    var holderName: String? = null,
    @SerializedName(value = "paymentToken")
    var paymentToken: String? = null,
    @SerializedName(value = "orderChangeRequestBody")
    var orderChangeRequestBody:TspOrderChangeRequestBody? = null,
    @SerializedName(value = "ancillaryOrderChangeRequestBody")
    var ancillaryOrderChangeRequestBody:AncillaryOrderChangeRequestBody? = null,
    @SerializedName(value = "threeDSResponse")
    var threeDSResponse:Map<String, String?>? = null,
    @SerializedName(value = "phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName(value = "orderCreationDateTime")
    var orderCreationDateTime: String? = null,
    @SerializedName(value = "paymentTimeLimitDateTime")
    var paymentTimeLimitDateTime: String? = null,
    @SerializedName(value = "orderID")
    var orderID: String? = null,
    @SerializedName(value = "payWithFee")
    var payWithFee: Boolean? = null,
    @SerializedName(value = "finalAmount")
    var finalAmount: Double? = 0.0,
    @SerializedName(value = "payWithMiles")
    var payWithMiles: Boolean? = null,
    @SerializedName(value = "miles")
    var miles: Int? = null,
    @SerializedName(value = "milesRate")
    var milesRate: Double? = null,
    @SerializedName(value = "milesEncryptedData")
    var milesEncryptedData: String? = null,
    @SerializedName(value = "cashEqAmount")
    var cashEqAmount: Double? = null,
    @SerializedName(value = "originalAmount")
    var originalAmount: Double? = null,
    @SerializedName(value = "originalMiles")
    var originalMiles: Int? = null,
    @SerializedName(value = "promoFlow")
    var promoFlow: Boolean? = null,
    @SerializedName(value = "memberExclusivePromoFlow")
    var memberExclusivePromoFlow: Boolean? = null,
    @SerializedName(value = "validation")
    var validation: Validation? = null,
    @SerializedName(value = "rawCardBin")
    var rawCardBin: String? = null

): Serializable {
    // The const val in the companion becomes a private static field on the outer class. This is
    // where Java serialization looks for the version stamp.
    companion object {
        /**
         * The fixed identifier lets a serialized instance be read back after compatible field
         * changes. Changing this value makes streams written with the old value fail to
         * deserialize with InvalidClassException.
         */
        private const val serialVersionUID = -8472910563829104726L
    }
}
