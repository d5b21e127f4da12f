/*
 * Gson-parsed checkout response: cart details, order-creation result and a token.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * paymentToken is filled from the JSON key bookingToken.
 */
data class ANCCheckoutResponseModel(
    @SerializedName("cartInfo")
    var cartInfo: ANCCartResponseModel?,
    @SerializedName("orderCreateInfo")
    var orderCreateInfo: AncillaryOrderCreateResponse?,
    @SerializedName("bookingToken")
    var paymentToken: String?,
)
