/*
 * Gson model for a payment result. Every one of its seven fields is a plain String,
 * authorisedAmount and fraudScore included, so callers must convert those values themselves.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so holders can change fields after Gson fills them.
 */
data class NdcOrderChangePaymentFormMetadata(
    @SerializedName("paymentID")
    var paymentID: String,
    @SerializedName("merchantReference")
    var merchantReference: String,
    @SerializedName("pspReference")
    var pspReference: String,
    @SerializedName("authorisedAmount")
    var authorisedAmount: String,
    @SerializedName("fraudScore")
    var fraudScore: String,
    @SerializedName("fraudResultType")
    var fraudResultType: String,
    @SerializedName("resultCode")
    var resultCode: String
)
