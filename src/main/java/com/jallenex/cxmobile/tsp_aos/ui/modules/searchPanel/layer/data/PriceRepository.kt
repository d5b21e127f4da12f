/*
 * Fetches fare prices through ApiCaller and turns the responses into a map from a date string to a
 * DatePrice. Calendar and display requests take the same path through fetchPrices. They differ
 * only in which field keeps their pending continuation, which PriceCallback records and the next
 * request of the same kind cancels. One shared instance comes from getInstance and keeps only the
 * application context.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

import android.annotation.SuppressLint
import android.content.Context
import app.fare.model.TripType
import app.privivio.PriviVioRequest
import app.tsp.price.TspPriviVioResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation
import java.time.LocalDate
import travel.dates.DatePrice

/**
 * Repository for fetching prices.
 */
class PriceRepository private constructor(private val context: Context) {

    /**
     * PriceCallback sets this when a calendar request is attached, and fetchPrices reads it to
     * cancel that request when the next one starts.
     */
    private var calendarPriceContinuation: CancellableContinuation<in DataResult<List<TspPriviVioResponse>>>? = null
    private var displayPriceContinuation: CancellableContinuation<in DataResult<List<TspPriviVioResponse>>>? = null

    /**
     * Picks the date key of a response: the return date when the request has a date set
     * and is not one-way, else the departure date.
     */
    private fun getDisplayText(model: PriviVioRequest, dateDeparture: String, dateReturn: String?): String {
        val hasMultipleDates = !model.deptDate.isNullOrEmpty() && model.tripType != TripType.ONE_WAY.value
        // For example, on a round trip with deptDate set, a response whose dateReturn is null
        // yields "", and fetchPrices then drops that response.
        return if (hasMultipleDates) dateReturn ?: "" else dateDeparture
    }

    suspend fun fetchCalendarPrices(model: PriviVioRequest): ResultWrapper<Map<String, DatePrice>> {
        return fetchPrices(model)
    }

    suspend fun fetchDisplayPrices(model: PriviVioRequest): ResultWrapper<Map<String, DatePrice>> {
        return fetchPrices(model, isForDisplayPrice = true)
    }

    private suspend fun fetchPrices(model: PriviVioRequest, isForDisplayPrice: Boolean = false): ResultWrapper<Map<String, DatePrice>> {
        // Picks the pending continuation of the same kind as this request
        val existing = if (isForDisplayPrice) displayPriceContinuation else calendarPriceContinuation
        // Cancelling resumes any caller still suspended on the earlier request with cancellation.
        // Calendar and display requests never cancel each other.
        existing?.cancel()

        // The result arrives only as this return value, because PriceCallback's onSuccess and
        // onError are empty.
        val result = ApiCaller.fetchSeatList(
            context = context,
            model = model,
            continuationListener = PriceCallback(isForDisplayPrice)
        )

        return if (result.isSuccess) {
            // A success that carries no value gives an empty map.
            val responses = result.valueOrNull ?: emptyList()
            // Responses with an empty key are skipped. With associate, a later response with the
            // same date key replaces an earlier one, and LocalDate.parse throws on any key that is
            // not ISO yyyy-MM-dd.
            val priceMap = responses
                .filter { getDisplayText(model, it.dateDeparture, it.dateReturn).isNotEmpty() }
                .associate { response ->
                    getDisplayText(model, response.dateDeparture, response.dateReturn) to
                        DatePrice(
                        abvPrice = response.displayPriceForCalender,
                        displayPrice = response.displayFullPrice,
                        date = LocalDate.parse(
                            getDisplayText(model, response.dateDeparture, response.dateReturn)
                        ),
                        isLowest = response.isLowest,
                        currency = response.currency
                    )
                }
            ResultWrapper.success(priceMap)
        } else {
            ResultWrapper.failure(result.error)
        }
    }

    private inner class PriceCallback(
        private val isForDisplayPrice: Boolean
    ) : ApiCaller.ContinuationListener<List<TspPriviVioResponse>> {

        override fun attachResultContinuation(
            continuation: CancellableContinuation<in DataResult<List<TspPriviVioResponse>>>
        ) {
            if (isForDisplayPrice) {
                displayPriceContinuation = continuation
            } else {
                calendarPriceContinuation = continuation
            }
        }

        override fun onSuccess(response: List<TspPriviVioResponse>) {}

        override fun onError(error: APIServiceFailedModel) {}
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: PriceRepository? = null

        fun getInstance(context: Context): PriceRepository {
            // The volatile read skips the lock once the instance is set. The second check inside
            // synchronized stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PriceRepository(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
