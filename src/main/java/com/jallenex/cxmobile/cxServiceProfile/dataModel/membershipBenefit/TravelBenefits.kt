/*
 * Groups travel benefit entries into three lists by journey stage, and each list stays empty
 * rather than null when its JSON key is absent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class TravelBenefits(
    @SerializedName("whenYouBook") val whenYouBook: List<TravelBenefitItem> = emptyList(),
    @SerializedName("beforeYouFly") val beforeYouFly: List<TravelBenefitItem> = emptyList(),
    @SerializedName("duringYourJourney") val duringYourJourney: List<TravelBenefitItem> = emptyList(),
)
