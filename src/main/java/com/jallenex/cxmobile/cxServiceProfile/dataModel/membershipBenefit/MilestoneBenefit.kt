package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

/**
 * milaNex is kept as a String, so callers must parse it before any numeric comparison.
 */
data class MilestoneBenefit(
    @SerializedName("milaNex") val milaNex: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
)
