/*
 * Holds an ancillary order change reply, which Gson fills from the JSON keys named in each
 * @SerializedName. Because Gson sets fields by reflection, a missing key can leave a property null
 * despite its non-null type.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * amount is parsed as a nested AncillaryOrderChangeAmount object, and every other field is a plain
 * string.
 */
data class AncillaryOrderChangeResponse(
    @SerializedName("rloc")
    var rloc: String,

    @SerializedName("email")
    var email: String,

    @SerializedName("displayTotalAmount")
    var displayTotalAmount: String,

    @SerializedName("amount")
    var amount: AncillaryOrderChangeAmount,

    @SerializedName("cardHolderName")
    var cardHolderName: String,

    @SerializedName("cardNumber")
    var cardNumber: String,

    @SerializedName("cardExpiry")
    var cardExpiry: String,

    @SerializedName("paymentOption")
    var paymentOption: String,

    @SerializedName("bookingToken")
    var bookingToken: String
)
