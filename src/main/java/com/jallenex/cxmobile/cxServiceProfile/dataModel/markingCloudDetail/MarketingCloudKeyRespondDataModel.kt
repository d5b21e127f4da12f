/*
 * Wraps the payload found under the JSON "data" key; a missing or null "data" leaves the field
 * null, so callers check it.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.markingCloudDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingCloudKeyRespondDataModel(
    @SerializedName("data")
    val data: MarketingCloudKeyDataModel?
):Serializable{
    companion object {
        private const val serialVersionUID = -1737920938686006244L
    }
}
