/*
 * Gson-mapped card details that sit under a payment method in an order-change payment record.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * The paymentInfoID property reads and writes the JSON key maskedCardID, not a key named
 * paymentInfoID.
 */
data class NdcOrderChangePaymentCard(
    @SerializedName("maskedCardID")
    var paymentInfoID: String,
    @SerializedName("cardPostfix")
    var cardPostfix: String,
    @SerializedName("creditCardVendorCode")
    var creditCardVendorCode: String,
    @SerializedName("expirationDate")
    var expirationDate: String,
    @SerializedName("contactInfoRefID")
    var contactInfoRefID: String
)
