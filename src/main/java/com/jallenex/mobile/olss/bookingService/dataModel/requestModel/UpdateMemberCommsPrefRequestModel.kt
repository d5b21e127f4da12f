/*
 * Request body carrying a member's old and new meal preference plus a communications flag, which
 * Gson writes under each SerializedName key.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import com.google.gson.annotations.SerializedName

data class UpdateMemberCommsPrefRequestModel(
        @SerializedName("memberId")
        var memberId: String? = null,

        @SerializedName("oldMealPreference")
        var oldMealPreference: String? = null,

        @SerializedName("newMealPreference")
        var newMealPreference: String? = null,

        @SerializedName("commsPreference")
        var isCommsPreference: Boolean = false
)
