package com.jallenex.mobile.olss.utils

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import ui.bottomsheet.CommonBottomSheetListItem

/**
 * The booking, journey, segment and passenger the single token (bag drop) pages work on, as the
 * screen on show hands them to SingleTokenHelper. The helper also keeps here the passengers
 * already given a token in this flow and its last bag-drop eligibility result.
 */
class SingleTokenData @JvmOverloads constructor(
    var currentBookingModel: MmbBookingModel?,
    var journeyId: String?,
    var segmentId: String?,
    var paxId: String? = null
) {
    /** Ids of the passengers whose bags were declared (tokened) in this flow. */
    val singleTokenedPaxIds: MutableSet<String> = mutableSetOf()

    /** Whether the journey has more than one passenger, and the passengers eligible for bag drop. */
    var zendeBexEligiblePair: Pair<Boolean, List<CommonBottomSheetListItem>>? = null
}
