/*
 * Gson reads a response holding two cabin summaries, stored under the "lionRockLoungePasses" and
 * "businessPlusLoungePasses" keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

/**
 * Both fields use non-null Kotlin types.
 */
data class LoungePassSummaryResponseDataModel(
    @SerializedName("lionRockLoungePasses")
    var lionRockLoungePasses: CabinClassSummaryItem,
    @SerializedName("businessPlusLoungePasses")
    var businessPlusLoungePasses: CabinClassSummaryItem
)
