/*
 * Supplies the listener that BusScheduleRepository.fetchResult hands to ApiCaller.fetchRouteResult
 * when reading the order back.
 */
package app.bus.schedule

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation
import tsp.model.TspRetrieveOrderResponseModel

// Listener with empty handlers for the retrieve-order call.
class BusScheduleCallback : ApiCaller.SuspendingListener<TspRetrieveOrderResponseModel?> {
    /**
     * The response type is nullable, matching the nullable result that fetchResult returns.
     */
    override fun onSuccess(response: TspRetrieveOrderResponseModel?) {}
    override fun onError(error: APIServiceFailedModel) {}
    override fun attachContinuation(continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspRetrieveOrderResponseModel?>>) {
    }
}
