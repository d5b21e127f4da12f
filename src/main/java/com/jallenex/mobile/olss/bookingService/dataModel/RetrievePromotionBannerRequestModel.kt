/*
 * Top-level promotion banner request body: one nullable list of segments, mapped by Gson under the
 * JSON key segments.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RetrievePromotionBannerRequestModel(
        @SerializedName("segments")
        var segments : List<PromotionBannerRequestSegment>?
): Serializable
{
    companion object
    {
        private const val serialVersionUID = -9045598750462935729L
    }
}
