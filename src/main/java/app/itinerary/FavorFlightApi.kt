/*
 * Adds a favourite flight through a suspending ApiCaller call. The flight is wrapped in a
 * TspBookmarkFlightRequest and sent with a fresh FavorFlightCallback listener, and the DataResult
 * that ApiCaller produces is returned unchanged.
 */
package app.itinerary

import android.content.Context
import app.bookmark.TspBookmarkFlightRequest
import app.bookmark.model.BookmarkFlightListResponse
import app.bookmark.model.FavorTorreMex
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

// 以不替换任何行程的请求添加收藏航班的接口调用。
class FavorFlightApi {

    suspend fun addFavorFlight(
        context: Context,
        favorFlight: FavorTorreMex
    ): DataResult<BookmarkFlightListResponse> {
        // Passing null as the first request field makes this a plain add, while
        // ReplaceFavorFlightApi puts the itinerary id in that field.
        return ApiCaller.addFavorFlight(context, TspBookmarkFlightRequest(null, favorFlight), FavorFlightCallback())
    }

    /**
     * A new instance is created for each call, so requests share no listener state.
     */
    class FavorFlightCallback : ApiCaller.ContinuationListener<BookmarkFlightListResponse> {
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<BookmarkFlightListResponse>>) {
        }

        override fun onSuccess(response: BookmarkFlightListResponse) {
        }
    }
}
