/*
 * Handles the result of the cancel request. On success it clears the cancel state, finishes the
 * current activity and opens the hub intent built by the view model. On failure it clears the
 * cancel state and posts a localized title, message and optional link to the view model, which the
 * page shows as an error. hideLoading only logs.
 */
package com.jallenex.mobile.olss.mmb.belneLor.compose.views

import android.app.Activity
import android.content.Context
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.bookingService.dataModel.CancelBelneLorResponseModel
import retrofit2.Response
import logging.logDebug
import app.api3.NetworkCallback
import localization.LocalizedStrings
import app.belnelor.BelneLorCancelViewModel

class CancelResponseCallback(
    private val viewModel: BelneLorCancelViewModel, private val context: Context
) : NetworkCallback.ResultListener<CancelBelneLorResponseModel> {
    override fun hideLoading() {
        logDebug(this,"BelneLor - onBeforeHandling")
    }

    override fun onSuccess(response: Response<CancelBelneLorResponseModel>) {
        viewModel.resetCancelState()
        if (context is Activity) {
            context.finish()
            // finish only schedules the activity's end, so the activity can still launch the hub
            // intent. When the context is not an Activity, neither step happens.
            context.startActivity(viewModel.createMmbHubIntent(context))
        }
    }

    /**
     * Worked trace: when the first entry in errors has code "SEGMENT_CHECKED_IN", the callback
     * posts the checked-in message plus the cancel-check-in link. A missing error model, an empty
     * list or any other code gives the generic message with a null link. The title is the same in
     * all cases.
     */
    override fun onError(serviceFailedModel: ApiServiceFailure) {
        viewModel.resetCancelState()
        val coreError = serviceFailedModel.coreRetrofitErrorModel
        val first = coreError?.errors?.firstOrNull()
        val serviceFailedCode = first?.code
        val message = resolveErrorMessage(serviceFailedCode)

        val errorTitle = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancellationFailedTitle")

        val errorLink = checkedInCancelTitle(serviceFailedCode)
        viewModel.setError(message,errorTitle,errorLink)
    }
}
