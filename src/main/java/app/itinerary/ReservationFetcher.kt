/*
 * Fetches reservation data as a suspending call. It delegates to ApiCaller with a new
 * ReservationFetchCallback for each request and returns the DataResult, which is typed as a
 * BookmarkFlightListResponse just like the itinerary calls.
 */
package app.itinerary

import android.content.Context
import app.bookmark.model.BookmarkFlightListResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

// 获取预订信息的接口调用。
class ReservationFetcher {

    suspend fun fetchReservation(context: Context): DataResult<BookmarkFlightListResponse> {
        // Only the Context is passed, so the request carries no reservation identifier from this
        // class.
        return ApiCaller.fetchReservation(context, ReservationFetchCallback())
    }

    class ReservationFetchCallback : ApiCaller.ContinuationListener<BookmarkFlightListResponse> {
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<BookmarkFlightListResponse>>) {
        }

        override fun onSuccess(response: BookmarkFlightListResponse) {
        }
    }
}
