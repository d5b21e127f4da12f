/*
 * Gson-mapped miles details: an encrypted string carried as-is, plus a product list that may be
 * null.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeductionMilesInfo(
    @SerializedName("milesEncryptedData") var milesEncryptedData: String,
    @SerializedName("milesProducts") var milesProducts: List<MilesDeductionMilesProduct>?
)
