/*
 * Gson-serialized cart request carrying the rloc and the AncJourney product items.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

data class ANCCartRequestModel(
    @SerializedName("rloc")
    var rloc: String?,
    @SerializedName("productItems")
    var productItems: List<AncJourney>?,
)
