/*
 * Gson fills this summary of one cabin's lounge passes from JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

/**
 * Unused and consumed passes come as separate lists, and the earliest expiry stays an unparsed
 * String beside a nullable soon-expiry flag.
 */
data class LoungePassSummary(
    @SerializedName("cabinType")
    var cabinType: String?,
    @SerializedName("unusedPasses")
    var unusedPasses: List<SummaryListItem>,
    @SerializedName("consumedPasses")
    var consumedPasses: List<SummaryListItem>,
    @SerializedName("earliestUnusedPassExpiry")
    var earliestUnusedPassExpiry: String?,
    @SerializedName("isUnusedPassExpireSoon")
    var isUnusedPassExpireSoon: Boolean?
)
