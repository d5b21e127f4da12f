/*
 * Response body holding the cabin preference options that Gson reads from the
 * cabinPreferenceOptions array, made Serializable with a fixed version id.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailableCabinPreferenceResponseBody(
    @SerializedName("cabinPreferenceOptions")
    var cabinPreferenceOptions: ArrayList<CabinPreferenceDataModel>
) : Serializable{
    companion object {
        private const val serialVersionUID = 112782106656429264L
    }
}
