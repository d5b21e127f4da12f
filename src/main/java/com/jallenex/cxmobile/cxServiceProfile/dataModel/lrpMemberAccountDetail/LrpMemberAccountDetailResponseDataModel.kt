/*
 * Models the account detail response: errors, profile, status code and expiry time come from JSON,
 * while loadingState is set locally.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import com.orhanobut.logger.Logger

import app.api2.LoadState

data class LrpMemberAccountDetailResponseDataModel(
    @SerializedName("errors")
    val errors: ArrayList<Error>?,
    @SerializedName("profile")
    val profile: Profile?,
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("expiryTime")
    val expiryTime: Long?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var loadingState: LoadState = LoadState.NONE
        set(value) {
            field = value
            // Each assignment is logged, including a repeat of the same state.
            Logger.d(" loading state: ${value}")
        }
}
