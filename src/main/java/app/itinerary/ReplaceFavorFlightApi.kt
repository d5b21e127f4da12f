/*
 * Replaces an existing itinerary with a favourite flight through a suspending ApiCaller call. The
 * target id and the flight are packed into one TspBookmarkFlightRequest and sent with a fresh
 * ReplaceFavorFlightCallback, and ApiCaller's DataResult is returned as it is.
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

// 用收藏航班替换指定行程的接口调用。
class ReplaceFavorFlightApi {

    suspend fun replaceFavorFlight(
        context: Context,
        beReplacedItineraryId: String,
        favorFlight: FavorTorreMex
    ): DataResult<BookmarkFlightListResponse> {
        // The request carries beReplacedItineraryId in its first field, where FavorFlightApi puts
        // null. That field is the only difference in the request shape between a replace and an
        // add.
        return ApiCaller.replaceFavorFlight(
            context,
            TspBookmarkFlightRequest(beReplacedItineraryId, favorFlight),
            ReplaceFavorFlightCallback()
        )
    }

    class ReplaceFavorFlightCallback : ApiCaller.ContinuationListener<BookmarkFlightListResponse> {
        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<BookmarkFlightListResponse>>) {
        }

        override fun onSuccess(response: BookmarkFlightListResponse) {
        }
    }
}
