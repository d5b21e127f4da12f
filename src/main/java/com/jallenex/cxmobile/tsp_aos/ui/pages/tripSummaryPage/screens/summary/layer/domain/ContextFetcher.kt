/*
 * Calls the ancillary preview endpoint once and, when the result is a success with a body, copies
 * its eight sections into the shared booking context. It then hands back the same wrapper. A
 * failed result leaves the context as it was.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import app.ancillary.AncillaryPreviewResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper

/**
 * Fetches ancillary preview data from the network and stores it into the booking context.
 */
internal class ContextFetcher {
    suspend fun fetch(context: Context): ResultWrapper<AncillaryPreviewResponse> {
        // This wrapper is returned unchanged in every case, so callers still see the error or the
        // body themselves.
        val ancillaryPreviewResponseResult = ApiCaller.fetchAncillaryPreviewResult(context)

        if (ancillaryPreviewResponseResult.isSuccess) {
            val response = ancillaryPreviewResponseResult.rawValue

            // A success without a body updates nothing.
            if (response != null) {
                with(ApiCaller.getBookingContext()) {
                    updateAncillaryPreview(
                        travelerMembership = response.travelerMembership,
                        seats = response.seats,
                        baggage = response.baggage,
                        baggagePolicies = response.baggagePolicies,
                        orderDetail = response.orderDetail,
                        bookingOnHold = response.bookingOnHold,
                        insurance = response.insurance,
                        evlarex = response.evlarex,
                    )
                }
            }
        }

        return ancillaryPreviewResponseResult
    }
}
