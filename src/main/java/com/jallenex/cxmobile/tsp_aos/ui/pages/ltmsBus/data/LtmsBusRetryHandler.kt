/*
 * Retries fetching the bus order after a full-page error. The error state lives with the caller
 * and is read and written only through the supplied lambdas. retryLoad marks a retry as running
 * and fetches the order. On success it saves the order, clears the error, and then passes the
 * order and the stored retry context to onRetrySucceeded.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import android.app.Application
import app.bus.schedule.BusScheduleRepository
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import tsp.model.TspRetrieveOrderResponseModel

class LtmsBusRetryHandler(
    private val application: Application,
    private val errorState: () -> FullPageErrorState,
    private val setErrorState: (FullPageErrorState) -> Unit,
    private val setRedBanner: (title: String?, message: String?) -> Unit,
    private val onRetrySucceeded: suspend (order: TspRetrieveOrderResponseModel, context: RetryContext) -> Unit
) {
    private val repository = BusScheduleRepository()

    fun clearError() {
        setErrorState(FullPageErrorState())
    }

    suspend fun retryLoad() {
        val context = errorState().retryContext ?: return
        // Stops overlapping retries; without this check, a second call would start another fetch
        // while one is still running.
        if (errorState().isRetrying) return

        setErrorState(errorState().copy(isRetrying = true))
        val result = repository.fetchResult(application)
        if (result.isSuccess) {
            val order = result.rawValue
            if (order != null) {
                // When hasNonBlankName rejects the order, the retry ends and retriability comes
                // from the order, defaulting to false.
                if (!hasNonBlankName(order)) {
                    setErrorState(
                        errorState().copy(
                            isRetrying = false,
                            isRetriable = order.retriable ?: false
                        )
                    )
                    return
                }
                ApiCaller.bookingContext.saveOrder(order)
                // The error is cleared before the callback runs, so the callback sees a fresh
                // error state.
                clearError()
                onRetrySucceeded(order, context)
            }
        }
        if (result.error != null) {
            setErrorState(
                errorState().copy(
                    isRetrying = false,
                    isRetriable = false
                )
            )
        }
    }

    fun canRetry(): Boolean = errorState().isFullPageError && !errorState().isRetrying

    fun updateErrorState(state: FullPageErrorState) {
        setErrorState(state)
    }

    fun showRedBanner(errorMsg: String?, errorTitle: String? = null) {
        setRedBanner(errorTitle, errorMsg)
    }
}
