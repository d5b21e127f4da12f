/*
 * Carries a name and label pair, both left as an empty string when absent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class OneworldBenefits(
    @SerializedName("name") val name: String = "",
    @SerializedName("label") val label: String = "",
)
