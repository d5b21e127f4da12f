package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Card, alternative-method and stored-card lists are nullable, so callers must handle null as well
 * as empty.
 */
data class PaymentInfo(
    /** list of supported credit and debit card payment options */
    @SerializedName("crdPaymentOptions")
    var crdPaymentOptions: List<PaymentOptionDetails>?,
    /** list of alternative payment method options */
    @SerializedName("apmPaymentOptions")
    var apmPaymentOptions: List<PaymentOptionDetails>?,
    /**
     * true means support C+C feature
     * false otherwise
     */
    @SerializedName("isSupportCPlusCFeature")
    var isSupportCPlusCFeature: Boolean = false,
    /** list of [PaymentStoredCard] */
    @SerializedName("storedCards")
    var storedCards: List<PaymentStoredCard>?,
    /**
     * true means the stored card feature is supported
     * false otherwise
     */
    @SerializedName("isSupportStoreCardFeature")
    var isSupportStoreCardFeature: Boolean = false,
    /**
     *  flag for whether retrieving the stored cards is successful
     * - true means success
     * - false means failed.
     */
    @SerializedName("isRetrieveStoredCardSuccess")
    var isRetrieveStoredCardSuccess: Boolean = false,
    @SerializedName("gpayLibraryToken")
    var gpayLibraryToken: String = "",

    /**
     * True means support C+M feature
     * false otherwise
     */
    @SerializedName("isSupportCPlusMFeature")
    var isSupportCPlusMFeature: Boolean = false,

    @SerializedName("cPlusMOption")
    var cPlusMOption: PaymentOptionDetails?

)
