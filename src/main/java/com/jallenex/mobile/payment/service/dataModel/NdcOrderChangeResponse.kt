/*
 * Holds an order-change response that Gson decodes, binding each property to the JSON key named in
 * its SerializedName annotation.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Only voucher is declared nullable; every other property is typed non-null.
 */
data class NdcOrderChangeResponse(
    @SerializedName("bookingID")
    var bookingID: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("destinationImageUrl")
    var destinationImageUrl: String,
    @SerializedName("paymentFormMetadata")
    var paymentFormMetadata: NdcOrderChangePaymentFormMetadata,
    @SerializedName("paymentInfo")
    var paymentInfo: NdcOrderChangePaymentInfo,
    @SerializedName("voucher")
    var voucher: List<Voucher>?
)
