/*
 * Adds or removes a bus schedule on one leg of the current booking and reads the order back.
 * addSchedule and removeSchedule both go through sendRequest, which builds an EvlarexRequest from
 * the shared ApiCaller.bookingContext and posts it with ApiCaller.submitEvlarexRequest under the
 * booking's orderId. fetchResult is a separate call, keyed by orderRetrieveId, for reading the
 * order afterwards.
 */
package app.bus.schedule

import android.content.Context
import app.ancillary3.TspAncillaryEvlarexResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchParam
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import evlarex.EvlarexRequest
import tsp.model.TspRetrieveOrderResponseModel
import app.operation.ModifyAction

class BusScheduleRepository {

    /**
     * A non-null scheduleIdOverride replaces the schedule id stored on the chosen leg of the
     * search parameters.
     */
    suspend fun sendRequest(
        context: Context,
        boundType: BusDirection,
        action: ModifyAction,
        scheduleIdOverride: String? = null
    ): ResultWrapper<TspAncillaryEvlarexResponse> {
        val request = buildRequest(action, boundType, scheduleIdOverride)
        return ApiCaller.submitEvlarexRequest(context, ApiCaller.bookingContext.orderId, request)
    }

    suspend fun addSchedule(
        context: Context,
        boundType: BusDirection,
        scheduleId: String
    ): ResultWrapper<TspAncillaryEvlarexResponse> =
        sendRequest(context, boundType, ModifyAction.ADD, scheduleId)

    /**
     * Removal passes no override, so the request carries the schedule id already stored on that
     * leg.
     */
    suspend fun removeSchedule(
        context: Context,
        boundType: BusDirection
    ): ResultWrapper<TspAncillaryEvlarexResponse> =
        sendRequest(context, boundType, ModifyAction.REMOVE)

    suspend fun fetchResult(context: Context): ResultWrapper<TspRetrieveOrderResponseModel?> =
        ApiCaller.fetchRouteResult(context, ApiCaller.bookingContext.orderRetrieveId, BusScheduleCallback())

    fun buildRequest(
        action: ModifyAction,
        boundType: BusDirection,
        scheduleIdOverride: String?
    ): EvlarexRequest {
        val searchParam = ApiCaller.bookingContext.busSearchParam
        val (boundLegRef, boundScheduleId) = when (boundType) {
            BusDirection.OUTBOUND -> boundIdAndLabel(searchParam.outbound)
            BusDirection.INBOUND -> boundIdAndLabel(searchParam.inbound)
        }

        // Example: ADD with "S2" sends S2 even when the outbound leg holds S1, while REMOVE on
        // that leg sends S1.
        val scheduleId = scheduleIdOverride ?: boundScheduleId

        val bookingRef = ApiCaller.bookingContext.bookingInfo.bookingRef
        val lastName = ApiCaller.bookingContext.bookingInfo.lastName
        val sessionId = ApiCaller.bookingContext.sessionId

        return EvlarexRequest(
            pnr = bookingRef,
            tspId = sessionId,
            lastName = lastName,
            scheduleId = scheduleId,
            boundId = boundLegRef,
            action = action.value
        )
    }

    /**
     * A missing leg or missing ids become empty strings, so buildRequest gets a pair of strings
     * and no null.
     */
    fun boundIdAndLabel(bound: BusSearchParam.Bound?): Pair<String, String> =
        (bound?.boundId.orEmpty()) to (bound?.scheduleId.orEmpty())
}
