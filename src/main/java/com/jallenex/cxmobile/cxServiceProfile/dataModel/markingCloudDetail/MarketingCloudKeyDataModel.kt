/*
 * Pairs a member number with a contact key as Gson reads them from JSON; either is null when its
 * key is absent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.markingCloudDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingCloudKeyDataModel(
    @SerializedName("memberNumber")
    val memberNumber: String?,
    @SerializedName("memberContactKey")
    val memberContactKey: String?
):Serializable{
    companion object {
        private const val serialVersionUID = 3857392445929523490L
    }
}
