/*
 * Gson model of miles payment data: an encrypted payload string, rounding rules, spending bounds
 * in miles, a cash-equivalent cap, rate-modified flags, band and discount lists, and the product
 * price. Every field is nullable, including the lists, so readers must handle absence.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class ResponseMilesInfo(
    @SerializedName("milesEncryptedData") var milesEncryptedData: String?,
    @SerializedName("roundingLogic") var roundingLogic: ResponseRoundingLogic?,
    @SerializedName("minSpendingMiles") var minSpendingMiles: Int?,
    @SerializedName("maxSpendingMiles") var maxSpendingMiles: Int?,
    @SerializedName("maxCashEqAmount") var maxCashEqAmount: Double?,
    @SerializedName("isModifiedRate") var isModifiedRate: Boolean?,
    @SerializedName("isModifiedMilesRate") var isModifiedMilesRate: Boolean?,
    @SerializedName("milesBands") var milesBands: List<ResponseMilesBand>?,
    @SerializedName("discount") var discount: List<ResponseDiscountItem>?,
    @SerializedName("productPrice") var productPrice: ResponseProductPrice?
)
