package com.jallenex.cxmobile.lrp.repository

import android.content.Context
import app.api2.ApiUrls
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.apiService.UpdateGuardianContactApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactRequest
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrEmailSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.MbrMobileOrEmailSetUpResponse
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import device.DeviceIdProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import api.account.OtpRequests
import app.api3.NetworkCallback
import app.form.RequestIdProvider
import retrofit2.Response
import servicefailure.ServiceFailedException
import java.io.Serializable
import kotlin.coroutines.resume

class OtpRepository {

    class EmailSetUpFlow2(
        private val context: Context,
        private val memberNumber: String?,
        private val oldEmailAddress: String?,
        private val loginIDIndicator: String?,
        private val newEmailAddress: String?,
        private val newLoginEmailOTPToken: String?,
        private val mockScenarios: String?
    ) {

        /**
         * Emits exactly two values: Loading2 first, then a single Success or Failure.
         */
        suspend fun collect(collector: FlowCollector<Result2<Serializable>>) {
            collector.emit(Result2.Loading2)

            val result = suspendCancellableCoroutine<Result2<Serializable>> { continuation ->
                prepareRequest()
                finishRequest()
                val params = MbrEmailSetUpRequest(
                    DeviceIdProvider.getDeviceId(context),
                    memberNumber,
                    oldEmailAddress,
                    loginIDIndicator,
                    newEmailAddress,
                    newLoginEmailOTPToken,
                )
                // The coroutine stays suspended until EmailSetUpCallback resumes it; a callback
                // that never fires leaves collect waiting until cancelled.
                OtpRequests.setUpEmail(
                    context, params, "v1", mockScenarios, EmailSetUpCallback(continuation)
                )
            }

            collector.emit(result)
        }

        class EmailSetUpCallback(
            private val continuation: CancellableContinuation<Result2<Serializable>>
        ) : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
            override fun hideLoading() {
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                val errors = serviceFailedModel.coreRetrofitErrorModel?.errors
                // Only the first error is reported; a missing or empty error list gives an empty
                // code and message, never null.
                val code = errors?.getOrNull(0)?.code ?: ""
                val message = errors?.getOrNull(0)?.message ?: ""
                val failedModel = LrpError(code, message)
                val failure = Result2.Failure(failedModel)
                // The continuation is resumed before tracking, so a throw from trackErrors cannot
                // leave collect suspended. A second resume on the same continuation would throw
                // IllegalStateException.
                continuation.resume(failure)

                TealiumUtils.instanceDelegate.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
            }

            override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
                // body() can be null, for example on an empty response, and is wrapped in Success
                // as it is, so a success may carry no payload.
                val successResult = Result2.Success(response.body())
                continuation.resume(successResult)
            }

        }
    }


    class UpdateGuardianContactFlow(
        private val context: Context,
        private val countryCode: String?,
        private val phoneNumber: String?,
        private val loginMobileOtpToken: String?
    ) {

        /**
         * Emits Loading2, then exactly one Success or Failure. Exceptions are turned into Failure
         * values and are not rethrown.
         */
        suspend fun collect(collector: FlowCollector<Result2<Any>>) {
            collector.emit(Result2.Loading2)

            try {
                val cachedAccountDetailModel =
                    LrpMemberAccountDetailProvider.getCachedResponse(context)
                val guardian =
                    cachedAccountDetailModel?.profile?.customerRecord?.customerGuardian
                // Only a membership number of exactly 10 characters is passed on
                val memberNumber =
                    if (guardian?.memberNumber?.length == 10) guardian.memberNumber else null
                val request = UpdateGuardianContactRequest(
                    guardian?.surname ?: "",
                    guardian?.firstName,
                    guardian?.emailAddress,
                    memberNumber,
                    countryCode,
                    phoneNumber,
                    loginMobileOtpToken,
                    guardian?.mobileCountryCode,
                    guardian?.mobileNumber,
                    RequestIdProvider.getRequestId()
                )
                // With no current session token an empty string is sent, so the call is still made
                // and a rejection arrives as a failure.
                val token = SessionHandler.getCurrentToken()?.value
                val lrpProfileServiceApiVersion =
                    LrpDataServiceImpl.getLrpProfileServiceApiVersion()
                val pushServiceUrl = ApiUrls.getPushApiUrl(context)
                val resultRsp = UpdateGuardianContactApi.updateGuardianContact(
                    context,
                    request,
                    token ?: "",
                    lrpProfileServiceApiVersion,
                    pushServiceUrl
                )
                collector.emit(Result2.Success(resultRsp))
            } catch (exception: ServiceFailedException) {
                val errors =
                    exception.serviceFailure.coreRetrofitErrorModel?.errors
                val code = errors?.getOrNull(0)?.code ?: ""
                val message = errors?.getOrNull(0)?.message ?: ""
                TealiumUtils.instanceDelegate.trackErrors(errors)
                collector.emit(Result2.Failure(LrpError(code, message)))
            } catch (e: java.lang.Exception) {
                // Any other exception gives a failure with empty code and message and is not
                // tracked.
                collector.emit(Result2.Failure(LrpError("", "")))
            }
        }
    }


    /**
     * Same behaviour as EmailSetUpCallback: the first error is mapped to LrpError, the
     * continuation is resumed once, then the errors are tracked.
     */
    class MobileSetUpCallback(
        private val continuation: CancellableContinuation<Result2<Serializable>>
    ) : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
        override fun hideLoading() {
        }

        override fun onError(serviceFailedModel: ApiServiceFailure) {
            val errors = serviceFailedModel.coreRetrofitErrorModel?.errors
            // Only the first error is reported; a missing or empty error list gives an empty code
            // and message.
            val code = errors?.getOrNull(0)?.code ?: ""
            val message = errors?.getOrNull(0)?.message ?: ""
            val failedModel = LrpError(code, message)
            val failure = Result2.Failure(failedModel)
            continuation.resume(failure)

            TealiumUtils.instanceDelegate.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
        }

        override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
            // A null body is passed through inside Success.
            val successResult = Result2.Success(response.body())
            continuation.resume(successResult)
        }
    }

}
