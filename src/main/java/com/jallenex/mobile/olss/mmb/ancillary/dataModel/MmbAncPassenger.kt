/*
 * Holds one passenger's ancillary state for a booking segment: the chosen product, the previous
 * seat selection, baggage allowance, extra baggage, frequent-flyer info, infants and tier data.
 * Only passengerId and productItem carry explicit Gson names. The class does not derive hasInfants
 * from infants, so callers must keep them in step.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentBaggageAllowance
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentExtraBaggage
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentFFPInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant
import com.google.gson.annotations.SerializedName
import java.io.Serializable

 /**
  * Only isGenerateByMmb and passengerId are required. Generated equals, hashCode and copy cover
  * all eighteen constructor properties.
  */
 data class MmbAncPassenger(
    var isGenerateByMmb: Boolean,
    @SerializedName("passengerId") var passengerId: String,
    @SerializedName("productItem") var productItem: MmbAncProduct? = null,
    var segmentId: String = "",
    var displayName: String? = null,
    var infants: List<BookingSegmentInfant>? = null,
    var hasInfants: Boolean = false,
    var tierCode: String? = null,
    var baggageAllowance: BookingSegmentBaggageAllowance? = null,
    var extraBaggage: BookingSegmentExtraBaggage? = null,
    var ffpInfo: BookingSegmentFFPInfo? = null,
    var displayTier: String? = null,
    var paxType: String? = null,
    var paxBrand: String? = null,

    var previousSeatSelection: MmbAncProduct? = null,
    var seatAncillaryType: String? = null,
    var isPreferential: Boolean = false,
    var priceChangedBefore : Boolean = false
) : Serializable{
    companion object {
        /**
         * A fixed UID lets Java deserialization accept streams written before compatible field
         * changes. Changing this value makes those streams unreadable.
         */
        private const val serialVersionUID = -8610493561720263193L
    }
}
