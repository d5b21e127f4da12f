/*
 * Builds the bus schedule bounds request from the shared ApiCaller.bookingContext and sends it
 * through ApiCaller.fetchTraceBatch. submitBounds reads the booking's search parameters and turns
 * each chosen leg into a BusScheduleBounds with toBoundInfo, dropping legs that are null. The
 * booking context must already hold the order id, search parameters and booking info before
 * submitBounds runs.
 */
package app.bus.schedule

import android.content.Context
import app.tsp.bus.BusScheduleBounds
import app.tsp.bus.BusScheduleRequest
import app.bus2.BusScheduleResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchParam
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper

class BusBoundListRepository {

    suspend fun submitBounds(
        context: Context,
        isPrimeFlow: Boolean,
        boundType: BusDirection
    ): ResultWrapper<BusScheduleResponse> {
        val bookingRef = ApiCaller.bookingContext.orderId
        val searchParam = ApiCaller.bookingContext.busSearchParam

        // The prime flow sends both legs whatever boundType is; otherwise only the leg matching
        // boundType is sent, so a missing leg gives an empty bounds list.
        val bounds = if (isPrimeFlow) {
            listOfNotNull(
                toBoundInfo(searchParam.outbound),
                toBoundInfo(searchParam.inbound),
            )
        } else {
            when (boundType) {
                BusDirection.OUTBOUND -> listOfNotNull(toBoundInfo(searchParam.outbound))
                BusDirection.INBOUND -> listOfNotNull(toBoundInfo(searchParam.inbound))
            }
        }

        // The call is keyed by bookingContext.orderId, while the request body's orderId comes from
        // bookingInfo.bookingRef.
        return ApiCaller.fetchTraceBatch(
            context,
            bookingRef,
            BusScheduleRequest(
                orderId = ApiCaller.bookingContext.bookingInfo.bookingRef,
                bounds = bounds,
            ),
            BusBoundListCallback()
        )
    }

    fun toBoundInfo(tripBound: BusSearchParam.Bound?): BusScheduleBounds? {
        if (tripBound == null) return null
        // The station falls back from the origin id to the destination id, and to an empty string
        // when both are absent.
        return BusScheduleBounds(
            boundId = tripBound.boundId,
            date = DateFormatter.formatDefaultDate(tripBound.busDate),
            stationId = tripBound.origin?.id ?: tripBound.destination?.id.orEmpty(),
        )
    }
}
