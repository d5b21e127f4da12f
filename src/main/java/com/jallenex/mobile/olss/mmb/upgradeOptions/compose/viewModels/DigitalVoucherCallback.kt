/*
 * Adapts the network result listener to a suspended coroutine. A success response with a body
 * resumes the continuation with that body. A success without a body, or an error, resumes it with
 * an exception whose message is either the server's first error message or a localized generic
 * message. A continuation may be resumed only once, so each instance expects exactly one of these
 * calls.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels

import app.api3.NetworkCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import localization.LocalizedStrings
import retrofit2.Response

class DigitalVoucherCallback(
    private val continuation: kotlinx.coroutines.CancellableContinuation<DigitalVoucherUpgradeOptionsResponseModel>,
) : NetworkCallback.ResultListener<DigitalVoucherUpgradeOptionsResponseModel> {
    override fun hideLoading() {
    }

    override fun onSuccess(response: Response<DigitalVoucherUpgradeOptionsResponseModel>) {
        response.body()?.let { body ->
            continuation.resume(body)
            // Returning here keeps the continuation from also being resumed with the exception
            // below.
            return
        }

        // Reached when a success response has a null body.
        continuation.resumeWithException(
            Exception(
                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"),
            ),
        )
    }

    override fun onError(serviceFailedModel: ApiServiceFailure) {
        // Falls back to the generic message if the error model, its error list or the first
        // message is null, or if the list is empty.
        val message = serviceFailedModel.coreRetrofitErrorModel?.errors
            ?.firstOrNull()
            ?.message
            ?: LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")

        continuation.resumeWithException(Exception(message))
    }
}
