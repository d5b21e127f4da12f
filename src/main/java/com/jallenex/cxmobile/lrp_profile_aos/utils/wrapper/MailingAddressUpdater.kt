package com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper

import android.content.Context
import api.account.AccountDetailsApi
import app.api3.NetworkCallback
import app.pages.TealiumUtils
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateMailingAddressRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.UpdateMailingAddressResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import retrofit2.Response

/**
 * Wrapper utility for mailing address update service (API v1) call.
 */
object MailingAddressUpdater {

    /**
     * Sends a request to update the mailing address.
     *
     * @param context Context for the request.
     * @param requestBody The mailing address update request body.
     * @param onBeforeServiceCall Callback invoked from hideLoading, which the network callback runs
     * before it passes on a result.
     * @param onServiceCallSuccess Callback invoked after a successful service call.
     * @param onServiceCallFail Callback invoked after a failed service call.
     */
    fun requestMailingAddressUpdate(
        context: Context,
        requestBody: UpdateMailingAddressRequest,
        onBeforeServiceCall: () -> Unit,
        onServiceCallSuccess: (Response<UpdateMailingAddressResponse>) -> Unit,
        onServiceCallFail: (ApiServiceFailure) -> Unit,
    ) {
        // The version string selects the v1 form of the update call.
        AccountDetailsApi.updateMailingAddress(
            context = context,
            requestBody = requestBody,
            apiVersion = "v1",
            listener = object : NetworkCallback.ResultListener<UpdateMailingAddressResponse> {

                // The raw Response is forwarded as is; no status check happens here.
                override fun onSuccess(response: Response<UpdateMailingAddressResponse>) {
                    onServiceCallSuccess(response)
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    // The failure callback runs before error tracking, so its effects happen
                    // first.
                    onServiceCallFail(serviceFailedModel)
                    // The errors value, which is null when there is no core error model, is passed
                    // to tracking as is.
                    serviceFailedModel.coreRetrofitErrorModel?.errors.let {
                        TealiumUtils.getInstanceDelegate().trackErrors(errors = it)
                    }
                }

                // onBeforeServiceCall runs whenever the API invokes hideLoading on this listener.
                override fun hideLoading() {
                    onBeforeServiceCall()
                }
            }
        )
    }
}
