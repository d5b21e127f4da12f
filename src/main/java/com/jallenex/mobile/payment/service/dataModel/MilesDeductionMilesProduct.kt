/*
 * Gson-mapped description of one product in a miles deduction, linking a pnr and pnrDate to its
 * search keys, details, price and beneficiaries.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * productDetails and beneficiaries are nullable lists, so callers must handle null as well as
 * empty; milesRate is a double read alongside productCurrency.
 */
data class MilesDeductionMilesProduct(
    @SerializedName("pnr") var pnr: String,
    @SerializedName("pnrDate") var pnrDate: String,
    @SerializedName("productType") var productType: String,
    @SerializedName("productSearchKeys") var productSearchKeys: MilesDeductionProductSearchKeys,
    @SerializedName("productDetails") var productDetails: List<MilesDeductionProductDetail>?,
    @SerializedName("milesRate") var milesRate: Double,
    @SerializedName("productCurrency") var productCurrency: String,
    @SerializedName("productPrice") var productPrice: MilesDeductionProductPrice,
    @SerializedName("beneficiaries") var beneficiaries: List<MilesDeductionBeneficiary>?
)
