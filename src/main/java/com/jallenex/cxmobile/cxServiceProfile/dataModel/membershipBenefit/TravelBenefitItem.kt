/*
 * Holds one travel benefit entry, where name and value may be null while label defaults to an
 * empty string.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class TravelBenefitItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("label") val label: String = "",
)
