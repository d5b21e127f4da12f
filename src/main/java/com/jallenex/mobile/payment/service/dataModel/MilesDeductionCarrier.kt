/*
 * Gson-mapped pair of carrier codes, separating the marketing carrier from the operating carrier.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeductionCarrier(
    @SerializedName("marketingCarrier") var marketingCarrier: String,
    @SerializedName("operatingCarrier") var operatingCarrier: String
)
