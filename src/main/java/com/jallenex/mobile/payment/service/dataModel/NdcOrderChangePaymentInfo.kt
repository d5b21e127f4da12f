/*
 * Gson model for one payment record, nested as NdcOrderChangePaymentInfo, then
 * NdcOrderChangePaymentMethod, then NdcOrderChangePaymentCard, with amount held in
 * NdcOrderChangeAmount.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Both this record and its nested card carry a contactInfoRefID field.
 */
data class NdcOrderChangePaymentInfo(
    @SerializedName("paymentInfoID")
    var paymentInfoID: String,
    @SerializedName("amount")
    var amount: NdcOrderChangeAmount,
    @SerializedName("typeCode")
    var typeCode: String,
    @SerializedName("paymentStatusCode")
    var paymentStatusCode: String,
    @SerializedName("contactInfoRefID")
    var contactInfoRefID: String,
    @SerializedName("paymentMethod")
    var paymentMethod: NdcOrderChangePaymentMethod
)
