/*
 * One preference entry from the response. An explicit null or an unknown code in the JSON leaves
 * optionCode null, so the PENDING_OPT_IN default is not certain.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CommsPreferenceItem(
    @SerializedName("natureCode") val natureCode: String? = null,
    @SerializedName("optionCode") val optionCode: MobilePushToggleStatus? = MobilePushToggleStatus.PENDING_OPT_IN,
    @SerializedName("optionDesc") val optionDesc: String? = null,
    @SerializedName("brandCode") val brandCode: String? = null,
    @SerializedName("requestChannel") val requestChannel: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -6345813903765178810L
    }
}
