/*
 * Holds one exclusive benefit mapped from JSON, with each property bound to its annotated key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class ExclusiveBenefit(
    @SerializedName("title") val title: String = "",
    @SerializedName("desc") val desc: String = "",
    @SerializedName("promoCode") val promoCode: String? = null,
    @SerializedName("learnMoreTitle") val learnMoreTitle: String? = null,
    @SerializedName("learnMoreUrl") val learnMoreUrl: String? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("bannerName") val bannerName: String? = null,
    @SerializedName("bannerID") val bannerID: String = ""
)
