/*
 * One preference change sent to the server, with each field written under its serialized name.
 * additionalInfo defaults to null, and Gson leaves null fields out by default.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CommsPreferenceUpdateItem(
    @SerializedName("requestChannel") val requestChannel: String,
    @SerializedName("requestNature") val requestNature: String,
    @SerializedName("requestSelection") val requestSelection: String,
    @SerializedName("additionalInfo") val additionalInfo: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = -3954593360533911477L
    }
}
