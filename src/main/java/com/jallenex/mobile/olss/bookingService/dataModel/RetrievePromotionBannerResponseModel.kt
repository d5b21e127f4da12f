/*
 * Gson-mapped promotion banner response: an enquiry ID, segment and passenger indices, and the
 * banners for that passenger.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; indices start at
 * 0 and banners as an empty mutable list.
 */
data class RetrievePromotionBannerResponseModel(
        @SerializedName("enquiryID")
        var enquiryID: String = "",
        @SerializedName("segmentIndex")
        var segmentIndex: Int = 0,
        @SerializedName("segmentPassengerIndex")
        var segmentPassengerIndex: Int = 0,
        @SerializedName("banners")
        var banners: ArrayList<SegmentPassengerBanner> = ArrayList()
): Serializable {
    companion object
    {
        private const val serialVersionUID = 3257648623927302572L
    }
}
