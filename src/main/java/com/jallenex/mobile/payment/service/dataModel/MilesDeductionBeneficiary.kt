/*
 * Gson-mapped record of one beneficiary's miles and cash amounts within a product, tied to an
 * order item through orderItemSeq.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * JSON keys match the property names exactly; miles and originalMiles are whole numbers, while
 * both cash figures are doubles.
 */
data class MilesDeductionBeneficiary(
    @SerializedName("lastname") var lastname: String,
    @SerializedName("firstname") var firstname: String,
    @SerializedName("paxType") var paxType: String,
    @SerializedName("miles") var miles: Int,
    @SerializedName("cashEqAmount") var cashEqAmount: Double,
    @SerializedName("cashAmount") var cashAmount: Double,
    @SerializedName("originalMiles") var originalMiles: Int,
    @SerializedName("orderItemSeq") var orderItemSeq: Int
)
