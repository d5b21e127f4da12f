package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import app.seatmap3.SeatSelectionManager

/**
 * The seat map page of manage booking: the passengers' seat products come from the selected
 * booking's ancillary journeys.
 */
class PassengerSeatMapViewModel(application: Application) : SeatMapViewModel3(application) {

    override fun getProductIdentifierForPax(olciPassengerId: String?): String? {
        return SeatSelectionManager.getProductItemValue(currentSegmentId, olciPassengerId)
    }
}
