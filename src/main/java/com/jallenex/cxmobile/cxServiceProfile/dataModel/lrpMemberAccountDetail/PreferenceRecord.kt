/*
 * Holds one preference entry as four nullable strings that Gson fills from the matching JSON keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing or null JSON key leaves its field null.
 */
data class PreferenceRecord(
    @SerializedName("category")
    val category: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("additionalText")
    val additionalText: String?,
    @SerializedName("preferenceDescription")
    val preferenceDescription: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = -9005637092804648145L
    }
}
