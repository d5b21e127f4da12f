/*
 * Gson-parsed cart response: item count, currency, total, product details and booking token.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys keep it; a missing totalPrice reads as empty.
 */
data class ANCCartResponseModel(
    @SerializedName("productItemQuantity")
    var productItemQuantity: Int? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("totalPrice")
    var totalPrice: String? = "",
    @SerializedName("baggage")
    var baggage: Baggage? = null,
    @SerializedName("seat")
    var seat: Seat? = null,
    @SerializedName("lounge")
    var lounge: Lounge? = null,
    @SerializedName("bookingToken")
    var bookingToken: String? = null
)
