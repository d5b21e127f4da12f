/*
 * Turns the callback-based getMfaStatus call into a suspend function. The call is enqueued with a
 * NetworkCallback, and its listener resumes the suspended coroutine once, with either the parsed
 * body or a ServiceFailedException.
 */
package com.jallenex.centricloginauth.service

import android.content.Context
import app.api3.NetworkCallback
import exception.ServiceFailedException
import com.jallenex.centricloginauth.service.dataModel.MfaStatusResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import app.mfa.MfaApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Response

/**
 * Fetches the member's MFA status for the given access token.
 */
suspend fun MfaApi.fetchMfaStatus(
    context: Context,
    accessToken: String
): MfaStatusResponse = suspendCancellableCoroutine { continuation ->
    getMfaStatus(token = accessToken)
        .enqueue(NetworkCallback(context, object : NetworkCallback.ResultListener<MfaStatusResponse> {
            override fun onSuccess(response: Response<MfaStatusResponse>) {
                val status = response.body()
                // A successful response with no body counts as a TECH_ERROR failure, so callers
                // get an exception and never a null status.
                if (status != null) {
                    continuation.resume(status)
                } else {
                    continuation.resumeWithException(ServiceFailedException(ApiServiceFailure(ApiServiceFailure.FailureType.TECH_ERROR, response, null)))
                }
            }
            // Failures reported by NetworkCallback are thrown to the caller as a
            // ServiceFailedException that wraps the same failure model.
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                continuation.resumeWithException(ServiceFailedException(serviceFailedModel))
            }
            override fun hideLoading() {
            }
        }))
}
