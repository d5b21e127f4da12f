/*
 * Gson target for the preferences response, which may carry preferences or errors. Every field is
 * nullable, since any of them may be missing from the JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response

import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LrpProfileError
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CPCDataMapper(
    @SerializedName("commsPreferences") val commsPreferences: List<CommsPreferenceItem>? = null,
    @SerializedName("errors") val errors: List<LrpProfileError>? = null,
    @SerializedName("type") val type: String? = null
): Serializable {

    companion object {
        private const val serialVersionUID = -2180106201357379867L
    }

    // Status of the first preference on either mobile push channel
    fun getMobilePushToggleStatus(): MobilePushToggleStatus? {
        // Matches both channel codes whichever app is running. Returns null when the list is null,
        // when no item matches, or when the matched item's optionCode is null.
        return commsPreferences?.firstOrNull {
            it.requestChannel == "MOBPUSH" || it.requestChannel == "AMMOBPUSH"
        }?.optionCode
    }
}
