/*
 * Gson-mapped summary for one cabin class, holding its lounge passes, whether they can be shared,
 * and the passes already shared.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class CabinClassSummaryItem(
    @SerializedName("loungePasses")
    var loungePasses: List<LoungePassSummary>,
    @SerializedName("isShareable")
    var isShareable: Boolean?,
    @SerializedName("sharedPasses")
    var sharedPasses: List<SummaryListItem>
)
