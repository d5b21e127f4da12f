/*
 * Gson checkout request body: rloc, shopper email, reference, tier level and AncJourney product
 * items.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and must be passed explicitly.
 */
data class ANCCheckoutRequestModel(
    @SerializedName("rloc")
    var rloc: String?,
    @SerializedName("shopperEmail")
    var shopperEmail: String?,
    @SerializedName("shopperReference")
    var shopperReference: String?,
    @SerializedName("shopperMemberTierLevel")
    var shopperMemberTierLevel: String?,
    @SerializedName("productItems")
    var productItems: List<AncJourney>?
)
