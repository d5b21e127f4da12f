/*
 * Groups everyday benefit entries into two lists under the JSON keys specialRates and
 * specialRatesMPC, both empty by default.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class EverydayBenefits(
    @SerializedName("specialRates") val specialRates: List<EverydayBenefitItem> = emptyList(),
    @SerializedName("specialRatesMPC") val specialRatesMPC: List<EverydayBenefitItem> = emptyList()
)
