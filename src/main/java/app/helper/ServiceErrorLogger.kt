/*
 * Reports service failures to tracking as error events. Each function reads the first error of the
 * failure's error model and sends its code as the suffix of an "ERROR::SYSTEM::APP::" event name,
 * with its message as the event text. The two functions do the same work for two different failure
 * types.
 */
package app.helper

import app.tracking.TrackingHelper
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import core.error.APIServiceFailedModel

object ServiceErrorLogger {

    fun logSystemError(serviceFailedModel: ApiServiceFailure) {
        // firstOrNull keeps an empty errors list from throwing. A missing model, an empty list or
        // a null code all give "", so the event name ends at the bare prefix.
        val errorCode = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.let { error ->
            error.code ?: ""
        } ?: ""

        val errorMessage = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.let { error ->
            error.message ?: ""
        } ?: ""

        TrackingHelper.trackErrorEvent("ERROR::SYSTEM::APP::${errorCode}", errorMessage)
    }

    fun logServiceFailure(serviceFailedModel: APIServiceFailedModel) {
        val errorCode = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.let { error ->
            error.code ?: ""
        } ?: ""

        val errorMessage = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.let { error ->
            error.message ?: ""
        } ?: ""

        TrackingHelper.trackErrorEvent("ERROR::SYSTEM::APP::${errorCode}", errorMessage)
    }

}
