/*
 * Sends a baggage change request for one traveler on one bound and, on success, writes the result
 * back into the shared booking context. addBaggage builds the request from that context. It passes
 * the request, with a new BaggageAddCallback, to ApiCaller.fetchSearchResult and returns that
 * call's DataResult. onSuccess then updates the same booking context, so later readers of it see
 * the new order and count.
 */
package app.baggage

import android.app.Application
import app.ancillary2.AncillaryBaggageResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

/**
 * Use-case for adding baggage to a passenger.
 */
class BaggageAddUseCase {

    suspend fun addBaggage(
        context: Application,
        boundId: String,
        travelId: String,
        amount: Int
    ): DataResult<AncillaryBaggageResponse> {
        return ApiCaller.fetchSearchResult(
            callback = BaggageAddCallback(),
            context = context,
            inputModel = ApiCaller.getBookingContext().buildTravelerUpdateRequest(
                boundId,
                travelId,
                amount
            )
        )
    }


    class BaggageAddCallback() : ApiCaller.SuspendingListener<AncillaryBaggageResponse> {

        override fun onSuccess(response: AncillaryBaggageResponse?) {
            val booking = ApiCaller.getBookingContext()
            val overviewState = booking.overviewContext
            // The order detail is applied only when the response carries one, and before the
            // overview count is updated.
            response?.updatedOrderDetail?.let {
                ApiCaller.getBookingContext().applyOrderDetail(it)
            }
            // Runs even for a null response, then with empty ids, zero pieces and an empty action.
            overviewState.updateBaggageCount(
                boundId = response?.boundId ?: "",
                travelId = response?.travelerId ?: "",
                num = response?.amount ?: 0,
                actionType = response?.action ?: ""
            )
        }

        override fun onError(error: APIServiceFailedModel) {
        }

        override fun attachContinuation(
            continuation: CancellableContinuation<SessionTimerBase.CallResult<AncillaryBaggageResponse>>
        ) {
        }

    }

}
