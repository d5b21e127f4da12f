/*
 * Fetches the itinerary list as a suspending call. It delegates to ApiCaller with a fresh
 * ItineraryFetchCallback for each request and returns ApiCaller's DataResult of
 * BookmarkFlightListResponse unchanged.
 */
package app.itinerary

import android.content.Context
import app.bookmark.model.BookmarkFlightListResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

// 获取行程列表的接口调用。
class ItineraryFetcher {

    suspend fun fetchItinerary(context: Context): DataResult<BookmarkFlightListResponse> {
        // Only the Context goes to ApiCaller, so no id or filter narrows the request here.
        return ApiCaller.fetchItinerary(context, ItineraryFetchCallback())
    }

    class ItineraryFetchCallback : ApiCaller.ContinuationListener<BookmarkFlightListResponse> {
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<BookmarkFlightListResponse>>) {
        }

        override fun onSuccess(response: BookmarkFlightListResponse) {
        }
    }
}
