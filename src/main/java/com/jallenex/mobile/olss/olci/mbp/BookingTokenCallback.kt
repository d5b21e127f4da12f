/*
 * Handles a result callback: on success it writes the response's booking token to two places, the
 * PassengerBookingManager singleton and MmbHubHelper storage keyed by the flight's getRloc(), but
 * only after both checks pass.
 */
package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import com.jallenex.mobile.olss.helper.MmbHubHelper
import app.session.PassengerBookingManager
import app.boardingpass.BoardingPassResponse
import app.boardingpass.FlightModel2
import app.api3.ResultCallback

/**
 * On success, stores the booking token from the boarding pass response
 * when the flight's passengers match the host's segments.
 */
class BookingTokenCallback(
    private val mbpResponseModel: BoardingPassResponse,
    private val host: BoardingPassViewModel,
    private val flightItemModel: FlightModel2,
    private val context: Activity
) : ResultCallback {

    override fun onSuccess() {
        val token = mbpResponseModel.bookingToken
        val passengers = flightItemModel.getPassengers()
        if (host.hasMatchingSegments(passengers)) {
            // An empty token writes nothing to either store.
            if (token.isNotEmpty()) {
                PassengerBookingManager.getInstance().setBookingToken(token)
                MmbHubHelper(context).saveBookingIdentifiers(flightItemModel.getRloc(), token)
            }
        }
    }

    /**
     * Errors are ignored, so nothing is stored or reported.
     */
    override fun onError(e: Exception) { }
}
