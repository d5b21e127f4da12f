/*
 * Holds one everyday benefit entry from JSON; each field defaults to an empty string.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class EverydayBenefitItem(
    @SerializedName("icon") val icon: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("value") val value: String = ""
)
