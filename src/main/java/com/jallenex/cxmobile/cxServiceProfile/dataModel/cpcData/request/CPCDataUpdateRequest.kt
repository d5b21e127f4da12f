/*
 * Builds the request body for updating communication preferences. The companion's factory wraps a
 * single "PROMO" mobile push item in the list, and picks the channel from the app type read when
 * the call is made.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.request

import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.MobilePushToggleStatus
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import config.AppConfig

data class CPCDataUpdateRequest(
    @SerializedName("commsPreferences") val commsPreferences: List<CommsPreferenceUpdateItem>
) : Serializable {

    companion object {
        private const val serialVersionUID = 3258407450130040719L

        /**
         * This is a getter, so AppConfig is checked each time a request is built, not once when
         * the class loads.
         */
        private val isLifeStyleApp: Boolean
            get() = AppConfig.appType() == "AMLMOBILE"

        // The lifestyle app registers push preferences under its own channel
        val mobilePushChannel: String
            get() = if (isLifeStyleApp) "AMMOBPUSH" else "MOBPUSH"

        /**
         * With the defaults this gives a pending opt-in request with no extra info. The status
         * goes out as its raw code, so OPT_OUT becomes "N".
         */
        fun mobilePushRequestObject(
            toggleStatus: MobilePushToggleStatus = MobilePushToggleStatus.PENDING_OPT_IN,
            additionalInfo: String? = null
        ): CPCDataUpdateRequest {

            return CPCDataUpdateRequest(
                listOf(
                    CommsPreferenceUpdateItem(
                        mobilePushChannel,
                        "PROMO",
                        toggleStatus.rawValue,
                        additionalInfo
                    )
                )
            )

        }
    }
}
