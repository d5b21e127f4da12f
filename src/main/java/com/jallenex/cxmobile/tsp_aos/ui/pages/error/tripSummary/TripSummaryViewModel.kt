/*
 * Loads trip summary data and reports progress to the screen as one-shot events. loadTripSummary
 * reads the shared booking context to choose between the order request and the cart request. It
 * writes a successful result back into that context, then asks the screen to go back. Events pass
 * through a rendezvous channel exposed as a flow.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tripsummary.SummaryDataLoader

class TripSummaryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * With rendezvous capacity, send suspends until a collector takes the event, so postEvent runs
     * each send in its own coroutine and the caller does not wait.
     */
    private val _eventChannel = Channel<TripSummaryEvent>(Channel.RENDEZVOUS)
    val eventFlow = _eventChannel.receiveAsFlow()
    private val repository = SummaryDataLoader()
    val bookingContext = ApiCaller.bookingContext

    fun loadTripSummary() {
        viewModelScope.launch {
            postEvent(TripSummaryEvent.ShowLoading(isShow = true))
            // The order state decides whether the order or the cart is loaded
            if (!bookingContext.orderCreate.isCartFlow()) {
                repository.fetchUpsellOffer(getApplication()).apply {
                    if (isSuccess) {
                        rawValue?.let {
                            bookingContext.applyOrderDetail(it)
                            postEvent(TripSummaryEvent.BackToPreviousPage)
                        }
                    }
                }
            } else {
                repository.fetchAncillaryList(getApplication()).apply {
                    if (isSuccess) {
                        rawValue?.let {
                            bookingContext.applyCartDetail(it)
                            postEvent(TripSummaryEvent.BackToPreviousPage)
                        }
                    }
                }
            }
            // Runs whether or not the request succeeded, so loading is hidden even when no back
            // event was posted.
            postEvent(TripSummaryEvent.ShowLoading(isShow = false))
        }
    }

    //region event
    private fun postEvent(event: TripSummaryEvent) {
        viewModelScope.launch {
            _eventChannel.send(event)
        }
    }
    //endregion
}
