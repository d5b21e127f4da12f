/*
 * Defines the data operations behind seat selection. Three suspend calls fetch the seat map,
 * submit a seat action for one traveler on one flight, and refresh fare info, and each returns a
 * ResultWrapper. Alongside these are synchronous access to layout state, cabin configuration, the
 * segment list and the current fare info.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import android.app.Application
import app.ancillary.AncillaryMembership
import app.seatmap.model.TspAncillarySeatMapRetrievalResponse
import app.seatmap.model.TspAncillarySeatSelectionResponse
import booking.BookingSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import tsp.model.TspRetrieveOrderResponseModel

interface SeatSelectionDataSource {
    suspend fun fetchSeatMap(context: Application): ResultWrapper<TspAncillarySeatMapRetrievalResponse>

    suspend fun submitSeatSelection(
        context: Application,
        action: SeatAction,
        flightId: String,
        seatNumber: String,
        travelerId: String,
    ): ResultWrapper<TspAncillarySeatSelectionResponse>

    suspend fun refreshFareInfo(context: Application): ResultWrapper<TspRetrieveOrderResponseModel>

    fun getLayoutProvider(): SeatAndExtrasContentState

    val cabinConfig: BookingSelectionState

    fun getSegmentList(): List<AncillaryMembership>

    val fareInfo: TspRetrieveOrderResponseModel
}
