/*
 * Carries a member's communication preference reply: a booking token, whether the preference was
 * updated, the opt-in state, a meal preference and the special meal codes.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Kotlin property isMmbPreferenceUpdated maps to JSON key mmbPreferenceUpdated, and both flags
 * default to false.
 */
data class MemberCommsPrefResponseModel(
    @SerializedName("bookingToken")
    var bookingToken: String? = null,

    @SerializedName("mmbPreferenceUpdated")
    var isMmbPreferenceUpdated: Boolean = false,

    @SerializedName("isOptedInComms")
    var isOptedInComms: Boolean = false,

    @SerializedName("mealPreference")
    var mealPreference: String? = null,

    @SerializedName("specialMealList")
    var specialMealList: List<String>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = -6561875054941088006L
    }
}
