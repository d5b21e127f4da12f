/*
 * Listener that BusBoundListRepository passes, as a new instance per submit, to
 * ApiCaller.fetchTraceBatch for the bus schedule bounds call; none of its three overrides acts on
 * what it receives.
 */
package app.bus.schedule

import app.bus2.BusScheduleResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

class BusBoundListCallback : ApiCaller.SuspendingListener<BusScheduleResponse?> {
    override fun onSuccess(response: BusScheduleResponse?) {}
    override fun onError(error: APIServiceFailedModel) {}
    override fun attachContinuation(continuation: CancellableContinuation<in SessionTimerBase.CallResult<BusScheduleResponse?>>) {
    }
}
