/*
 * Handles the result of a booking fetch for the boarding guide summary screen. A body with no
 * errors is stored in the shared PassengerBookingManager singleton, and then the app routes to
 * passenger selection with the journey id read back from that singleton, so the store must come
 * first. A body that carries errors is repackaged as a single-entry RetrofitErrorModel and handed
 * to OlssErrorHandler, as are error models and failures.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import app.session.PassengerBookingManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.handlers.OlssErrorHandler
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.interfaces.ApiCallback
import navigation.AppRouter
import retrofit2.Response

class BookingCallback(
    private val context: Context,
    private val viewModel: BoardingGuideSummaryViewModel
) : ApiCallback.ResponseHandler<MmbBookingModel> {

    override fun onResponse(response: Response<MmbBookingModel>?){
        // A null response or a null body does nothing at all.
        response?.body()?.let { bookingModel ->
            if (bookingModel.errors.isNullOrEmpty()) {
                // This must run before the routing call, because journeyId3 is read from this same
                // singleton.
                PassengerBookingManager.getInstance().withDisplayBookingModel(bookingModel)
                // The last argument falls back to an empty string when the view model holds no
                // booking model.
                Router.get(AppRouter::class.java).openOlciPassengersSelection(
                    context,
                    PassengerBookingManager.getInstance().journeyId3,
                    false,
                    viewModel.bookingModel?.firstSegmentCompoundKey ?: ""
                )
            } else {
                // Only the first error is forwarded, and getOlssError supplies a fallback when
                // that entry is null.
                val errorList = arrayListOf<RetrofitErrorModel.ErrorModel>().apply {
                    add(
                        RetrofitErrorModel.ErrorModel(
                            bookingModel.errors.getOrNull(0) ?: RetrofitErrorModel.ErrorModel().getOlssError(),
                        )
                    )
                }
                val error = RetrofitErrorModel(errorList)
                OlssErrorHandler.instance.handleOlssErrors(context, false, error, null)
            }
        }
    }

    override fun onErrorModel(errors: RetrofitErrorModel?) {
        OlssErrorHandler.instance.handleOlssErrors(context, false, errors, null)
    }

    /**
     * An empty response is ignored and shows no error.
     */
    override fun onEmptyResponse(response: Response<MmbBookingModel>?) {
    }

    override fun onFailure(e: Throwable?) {
        OlssErrorHandler.instance.handleOlssErrors(context, true, null, null)
    }

    override fun onFinish() {
        // The loading indicator is hidden only when the context is the summary activity.
        if (context is BoardingGuideSummaryActivity) {
            context.hideLoading()
        }
    }
}
