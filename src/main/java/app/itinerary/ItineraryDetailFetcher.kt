/*
 * Fetches one itinerary's data by its id as a suspending call. It delegates to ApiCaller with a
 * new ItineraryDetailCallback for each request and returns ApiCaller's DataResult of
 * BookmarkFlightListResponse as it is.
 */
package app.itinerary

import android.content.Context
import app.bookmark.model.BookmarkFlightListResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

// 按 itineraryId 获取行程数据的接口调用。
class ItineraryDetailFetcher {

    suspend fun fetchItineraryDetail(context: Context, itineraryId: String): DataResult<BookmarkFlightListResponse> {
        // The id is passed on as given, with no check here for blank values.
        return ApiCaller.fetchItineraryDetail(context, itineraryId, ItineraryDetailCallback())
    }

    class ItineraryDetailCallback : ApiCaller.ContinuationListener<BookmarkFlightListResponse> {
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<BookmarkFlightListResponse>>) {
        }

        override fun onSuccess(response: BookmarkFlightListResponse) {
        }
    }
}
