/*
 * Handles the result of the pin-reset request. Both outcomes first clear the shared loading flag.
 * On success it marks the OTP as delivered in the flow data and runs the optional success
 * callback. On failure it sends the first server error code to one of three paths: the
 * account-locked dialog, a redirect back to OTP options, or a plain status message.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.api3.NetworkCallback
import app.flow3.ForgetPasswordScreen
import app.flow.FlowManager
import app.pages.TealiumUtils
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.RequestPinResetResponseBody
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.StatusMessageViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import retrofit2.Response

/**
 * flowViewModel and onSuccessCallback may be null, and the steps that use them are then skipped.
 */
class PinResetCallback(
    private val loadingLivedata: MutableLiveData<Boolean>,
    private val activity: Activity,
    private val statusViewModel: StatusMessageViewModel,
    private val flowViewModel: FlowViewModel?,
    private val onSuccessCallback: (() -> Unit)?,
) : NetworkCallback.ResultListener<RequestPinResetResponseBody> {
    override fun onSuccess(response: Response<RequestPinResetResponseBody>) {
        loadingLivedata.value = false
        flowViewModel?.flowData?.otpDelivered = true
        onSuccessCallback?.invoke()
    }

    override fun onError(serviceFailedModel: ApiServiceFailure) {
        loadingLivedata.value = false

        // Only the first error is checked. With no errors list, the code is null, so the else
        // branch runs and receives a null message.
        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
        when (error?.code) {
            ERROR_CODE_LOCK_ACCOUT -> showAccountLocked(activity)
            ERROR_CODE_INVALID_EMAIL -> {
                val errorMessage = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.clsapi.error.CLSAPI_PWRQ_22_9425")
                statusViewModel.showStatusMessage(errorMessage, StatusMessageType.ERROR)
                // Besides showing the message, it sends the flow back to the reset-password page
                // at its OTP-option section.
                flowViewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.OTPOption)
            }
            else -> statusViewModel.showStatusMessage(error?.message, StatusMessageType.ERROR)
        }

        // Errors are tracked on every failure branch, after the UI has reacted.
        TealiumUtils.getInstance().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
    }

    /**
     * Loading is cleared directly in onSuccess and onError.
     */
    override fun hideLoading() {
        //do nothing
    }
}
