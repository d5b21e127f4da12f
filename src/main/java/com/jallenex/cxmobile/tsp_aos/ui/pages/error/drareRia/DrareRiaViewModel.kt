/*
 * Retries the order retrieval for the DrareRia error screen and reports progress as one-shot
 * BaggageNavAction events. submitRequest runs the call in viewModelScope and posts loading-on,
 * then on success a back-navigation event, then loading-off. A successful result also updates the
 * shared ApiCaller.bookingContext.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.retrieve.RetrieveOrderRequest
import tsp.model.TspRetrieveOrderResponseModel

/**
 * View model for select baggage error screen
 * @param application The application instance
 * @param requestModel The request model for retrieving the order
 */
class DrareRiaViewModel(
    application: Application,
    val requestModel: RetrieveOrderRequest?,
) : AndroidViewModel(application) {

    /**
     * Channel() is a rendezvous channel, so send suspends until the screen's collector takes the
     * event.
     */
    private val _eventChannel = Channel<BaggageNavAction>()
    val eventFlow = _eventChannel.receiveAsFlow()

    fun submitRequest() {
        viewModelScope.launch {
            // With no request model the retry exits at once and no loading event is sent.
            val model = requestModel ?: return@launch
            postEvent(BaggageNavAction.ShowLoading(true))
            // fetchRouteResult suspends until the call finishes. The outcome is read from the
            // returned state, not from these listener callbacks.
            val state = ApiCaller.fetchRouteResult(
                getApplication(),
                model,
                object : ApiCaller.SuspendingListener<TspRetrieveOrderResponseModel> {
                    override fun onSuccess(response: TspRetrieveOrderResponseModel) = Unit

                    override fun onError(error: APIServiceFailedModel) = Unit

                    override fun attachContinuation(continuation: CancellableContinuation<in SessionTimerBase.CallResult<TspRetrieveOrderResponseModel>>) = Unit
                },
            )

            // Only a success with a non-null rawValue updates the booking context, flags a refresh
            // and navigates back.
            if (state.isSuccess) {
                state.rawValue?.let { loadedModel ->
                    ApiCaller.bookingContext.updateRetrieveOrder(loadedModel)
                    ApiCaller.bookingContext.refreshState().update(true)
                    postEvent(BaggageNavAction.BackToDrareRiaPage)
                }
            }
            // This runs after both success and failure, so the loading state and pointer blocking
            // are cleared in either case.
            postEvent(BaggageNavAction.ShowLoading(false))
        }
    }

    /**
     * Each event is sent from its own coroutine, so callers do not suspend while the channel waits
     * for a collector.
     */
    fun postEvent(event: BaggageNavAction) {
        viewModelScope.launch {
            _eventChannel.send(event)
        }
    }
}
