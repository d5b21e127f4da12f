/*
 * Submits enrolment forms and checks whether contact details are already registered, reporting
 * each result to a listener. Both methods build an EnrolmentService with a TokenRefreshInterceptor
 * on the DeviceIdProvider base URL and send only the locale, with no access token. They then
 * enqueue through NetworkCallback. checkDuplicate also has a local mock mode that answers
 * synchronously, with either a parsed success file or an error.
 */
package api.account

import android.content.Context
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.DuplicateCheckResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.EnrolmentResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request.DuplicateCheckRequest
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import kotlin.io.readBytes
import api.config2.DeviceIdProvider
import app.api4.EnrolmentService
import retrofit2.Response
import unnamed.EnrolmentRequestBody

/**
 * Enrolment related APIs
 * */
object EnrolmentApi {

    /**
     * To submit the enrolment form
     * */
    @JvmStatic
    fun submitEnrolment(
        context: Context, requestBody: EnrolmentRequestBody, apiVersion: String,
        xMockScenarios: String,
        listener: NetworkCallback.ResultListener<EnrolmentResponseBody>
    ) {
        // The service is rebuilt on each submission, as in the other account APIs.
        val service: EnrolmentService = ServiceFactory.createService(
            context, DeviceIdProvider.getBaseUrl(context),
            EnrolmentService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context)).build() as EnrolmentService

        // No access token is read or passed here; the locale is the only value added to the
        // caller's arguments.
        service.enrolNonMember(
            xMockScenarios, apiVersion, body = requestBody, AppLocaleUtils.getLocale(
                context
            )
        ).enqueue(NetworkCallback(context, listener))
    }

    /**
     * check the duplicate for email address, phone and mobile number.
     * */
    @JvmStatic
    fun checkDuplicate(
        context: Context, requestBody: DuplicateCheckRequest, apiVersion: String,
        xMockScenarios: String = "",
        listener: NetworkCallback.ResultListener<DuplicateCheckResponse>,
        isLocalMock: Boolean = false, isResponseSuccess: Boolean = true
    ) {
        // Mock mode has two outcomes chosen by isResponseSuccess, and neither one reaches the
        // service.
        if (isLocalMock) {
            if (isResponseSuccess) {
                // The success file is parsed into DuplicateCheckResponse and delivered through
                // onSuccess, followed by an immediate return.
                val accountJson =
                    context.classLoader.getResource("mock/duplicate_check_success.json")
                        .readBytes()
                        .toString(Charsets.UTF_8)
                val result = Gson().fromJson(accountJson, DuplicateCheckResponse::class.java)
                return listener.onSuccess(Response.success(result))
            }
            // With isResponseSuccess false, only onError is called. It gets a NETWORK_DISCONNECTED
            // ApiServiceFailure with both other arguments null, not the contents of the fail file.
            val accountJson =
                context.classLoader.getResource("mock/duplicate_check_fail.json").readBytes()
                    .toString(Charsets.UTF_8)
            val result = Gson().fromJson(accountJson, DuplicateCheckResponse::class.java)

            return listener.onError(
                ApiServiceFailure(
                    ApiServiceFailure.FailureType.NETWORK_DISCONNECTED, null,
                    null
                )
            )
        }

        // Reached only when isLocalMock is false, so isResponseSuccess has no effect on real
        // requests.
        val service: EnrolmentService = ServiceFactory.createService(
            context, DeviceIdProvider.getBaseUrl(context),
            EnrolmentService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context)).build() as EnrolmentService

        // Unlike submitEnrolment, the body is passed positionally here, third after the mock
        // scenario and version, and the locale comes last.
        service.checkMobileOrEmailDuplicate(xMockScenarios, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(NetworkCallback(context, listener))
    }

}
