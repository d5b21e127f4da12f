/*
 * Turns the listener-style email OTP call into a coroutine result: getEmailOtpFlow passes in its
 * suspended continuation, and onSuccess or onError wraps the outcome in Result2 and resumes it.
 */
package com.jallenex.cxmobile.lrp.repository

import analytics.AnalyticsTracker
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPResponse
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import java.io.Serializable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.api3.NetworkCallback
import retrofit2.Response

// Resumes the waiting coroutine with the OTP response or the first reported error.
class EmailOtpCallback(private val continuation: CancellableContinuation<Result2<out Serializable?>>) :
    NetworkCallback.ResultListener<GetOTPResponse> {

    /**
     * Left empty because the flow that creates this callback emits Result2.Loading2 itself.
     */
    override fun hideLoading() { }

    override fun onSuccess(response: Response<GetOTPResponse>) {
        // Retrofit's body() is null for unsuccessful responses, so Success may carry null.
        continuation.resume(Result2.Success(response.body()))
    }

    override fun onError(serviceFailedModel: ApiServiceFailure) {
        val errorResponse = serviceFailedModel.coreRetrofitErrorModel
        // getOrNull(0) gives null for a missing or empty error list, so the code and message fall
        // back to empty strings instead of throwing.
        val error = errorResponse?.errors?.getOrNull(0)
        continuation.resume(Result2.Failure(LrpError(error?.code.orEmpty(),
            error?.message.orEmpty())))
        // Analytics receives the whole error list, after the coroutine has been resumed.
        AnalyticsTracker.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
    }
}
