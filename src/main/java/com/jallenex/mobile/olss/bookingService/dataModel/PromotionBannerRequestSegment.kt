/*
 * Describes one flight segment for a promotion banner request: its status, route, transport
 * details, passengers and whether check-in is open. All five fields are nullable with no defaults,
 * and Serializable reaches into the nested route, transport and passenger types.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A null openToCheckIn means unknown, separate from false.
 */
@Keep
data class PromotionBannerRequestSegment(
        @SerializedName("status")
        var status: String?,
        @SerializedName("odPair")
        var odPair: PromotionBannerRequestOdPair?,
        @SerializedName("transportInfo")
        var transportInfo: PromotionBannerRequestTransportInfo?,
        @SerializedName("segmentPassengers")
        var segmentPassengers: List<PromotionBannerRequestSegmentPassenger>?,
        @SerializedName("openToCheckIn")
        var openToCheckIn: Boolean?
):Serializable {
        companion object {
                private const val serialVersionUID = 7620203701031710714L
        }
}
