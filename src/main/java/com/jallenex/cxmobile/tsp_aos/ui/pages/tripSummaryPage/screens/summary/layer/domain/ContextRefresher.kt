/*
 * Does the same fetch and store as the preview fetch, and also resets the shared overlay and
 * spinner state whenever the result carries an error. Later readers rely on the updated booking
 * context and the returned wrapper.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import app.ancillary.AncillaryPreviewResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper

/**
 * Fetches ancillary preview data from the network and stores it into the booking context.
 * On error, hides the overlay and the loading spinner.
 */
internal class ContextRefresher {

    suspend fun refresh(context: Context): ResultWrapper<AncillaryPreviewResponse> {
        val prevResp = ApiCaller.fetchAncillaryPreviewResult(context)
        // Both conditions are checked together, so a success with a null body leaves the context
        // untouched.
        if (prevResp.isSuccess && prevResp.rawValue != null) {
            val raw = prevResp.rawValue

            with(ApiCaller.getBookingContext()) {
                updateAncillaryPreview(
                    travelerMembership = raw.travelerMembership,
                    seats = raw.seats,
                    baggage = raw.baggage,
                    baggagePolicies = raw.baggagePolicies,
                    orderDetail = raw.orderDetail,
                    bookingOnHold = raw.bookingOnHold,
                    insurance = raw.insurance,
                    evlarex = raw.evlarex,
                )
            }
        }

        // This check is separate from the success branch. The overlay and spinner are cleared only
        // here, never on success.
        if (prevResp.error != null) {
            with(ApiCaller.getBookingContext()) {
                getOverlayState().visible = false
                getSpinnerState().isLoading = false
            }
        }

        return prevResp
    }
}
