/*
 * Requests bus stations for the current booking by sending the booking context's origin,
 * destination and locale, under its trace id, through ApiCaller.fetchTraceItem, with a
 * BusSearchCallback as the listener.
 */
package app.bus.search

import android.content.Context
import app.bus2.BusStationResponse
import app.tsp.bus.BusStationRequest
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

class BusSearchLoader {
    /**
     * run yields its block's last expression, so loadSearchResult returns whatever fetchTraceItem
     * returns.
     */
    suspend fun loadSearchResult(context: Context) = run {
        ApiCaller.fetchTraceItem(
            context,
            ApiCaller.bookingContext.traceId,
            BusStationRequest(
                ApiCaller.bookingContext.busRequest.origin,
                ApiCaller.bookingContext.busRequest.destination,
                ApiCaller.bookingContext.locale,
            ),
            BusSearchCallback()
        )
    }

    class BusSearchCallback : ApiCaller.SuspendingListener<BusStationResponse> {
        override fun attachContinuation(continuation: CancellableContinuation<SessionTimerBase.CallResult<BusStationResponse?>?>) {}

        override fun onError(error: APIServiceFailedModel) {}


        override fun onSuccess(response: BusStationResponse?) {}
    }
}
