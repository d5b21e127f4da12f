/*
 * Turns the callback-based guardian contact update into a suspend function that returns the
 * response body or throws. It builds a service on the instance profile URL with a
 * TokenRefreshInterceptor and enqueues the request with a NetworkCallback. The suspended coroutine
 * is then resumed from the listener: a non-null body resumes with the value, while a null body or
 * an onError failure resumes with a ServiceFailedException.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.UpdateGuardianContactService
import app.api2.ApiUrls
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import exception.ServiceFailedException
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response

object UpdateGuardianContactApi {
    
    @JvmStatic
    suspend fun updateGuardianContact(
        context: Context,
        requestBody: UpdateGuardianContactRequest,
        ciamToken: String,
        apiVersion: String,
        correlationId: String,
    ): UpdateGuardianContactResponse =
        suspendCoroutine { continuation ->
            val service = ServiceFactory.createService(
                context,
                ApiUrls.getProfileApiUrlInstance(context),
                UpdateGuardianContactService::class.java
            ).addInterceptor(TokenRefreshInterceptor(context)).build()
            
            // The token gets a "Bearer " prefix and the fixed value "ciam" is sent alongside it,
            // so callers pass the bare ciamToken.
            service.updateGuardianContact(
                "Bearer $ciamToken",
                "ciam",
                correlationId,
                AppLocaleUtils.getLocale(context),
                apiVersion,
                requestBody
            ).enqueue(NetworkCallback(context, object : NetworkCallback.ResultListener<UpdateGuardianContactResponse> {
                
                override fun onSuccess(response: Response<UpdateGuardianContactResponse>) {
                    // A successful response with no body is still turned into a failure, a
                    // TECH_ERROR ApiServiceFailure carrying the raw response, so the non-null
                    // return type holds.
                    response.body()?.let { body ->
                        continuation.resume(body)
                    } ?: continuation.resumeWithException(
                        ServiceFailedException(
                            ApiServiceFailure(
                                ApiServiceFailure.FailureType.TECH_ERROR,
                                response,
                                null
                            )
                        )
                    )
                }
                
                // Does nothing; no loading state is kept here.
                override fun hideLoading() {
                }
                
                // Failures reported by NetworkCallback surface to the caller as a thrown
                // ServiceFailedException wrapping the failure.
                override fun onError(failure: ApiServiceFailure) {
                    continuation.resumeWithException(ServiceFailedException(failure))
                }
                
            }))
        }
}
