package com.jallenex.mobile.module.ndcBooking.activity

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.uicomponent.CxOverlayDialog

import core.error.APIServiceFailedModel

import kotlinx.coroutines.n_2

import navigation.FlightSearchNavigator

import payment.fare.PaymentFareRuleDataModel

import tsp.fare.LongFareRulesResponse

open class NdcPaymentSummaryActivity {
/**
 * Starts the summary fetch; the result comes back through SummaryResponseCallback and not as a
 * return value.
 */
class LoadSummaryCoroutine(private val activity: NdcPaymentSummaryActivity) {
    suspend operator fun invoke() {
        ApiCaller.fetchItemList(
            activity = activity,
            requestData = null,
            callback = NdcPaymentSummaryActivity.SummaryResponseCallback(activity)
        )
    }
}

class SummaryResponseCallback(private val activity: NdcPaymentSummaryActivity) : ApiCaller.ContinuationListener<List<LongFareRulesResponse>> {
    override fun onSuccess(result: List<LongFareRulesResponse>?) {
        // Loading is hidden before mapping and navigation, so the indicator is gone even if
        // mapping throws.
        activity.hideLoading2()

        // A null result leaves longFareRules null, and an empty list gives an empty list.
        NdcPaymentSummaryActivity.longFareRules = result?.map {
            PaymentFareRuleDataModel.fromResponse(it)
        }

        FlightSearchNavigator.navigate(activity)
    }

    override fun onError(error: APIServiceFailedModel) {
        activity.handleErrorEvent(error)
    }

    /**
     * Continuation events are ignored.
     */
    override fun onContinuation(continuation: n_2) {
    }
}

/**
 * The cancel, retry and confirm listeners act the same way: the left button dismisses and calls
 * requestPayment again, and the right button does nothing.
 */
class CancelDialogListener(private val activity: NdcPaymentSummaryActivity) : CxOverlayDialog.CxOverlayDialogListener {
    override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
        cxOverlayDialog.dismiss()
        activity.mNdcPaymentSummaryActivityViewModel.requestPayment(activity)
    }

    override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {
    }
}

class RetryDialogListener(private val activity: NdcPaymentSummaryActivity) : CxOverlayDialog.CxOverlayDialogListener {
    override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
        cxOverlayDialog.dismiss()
        activity.mNdcPaymentSummaryActivityViewModel.requestPayment(activity)
    }

    override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {
    }
}

class ConfirmDialogListener(private val activity: NdcPaymentSummaryActivity) : CxOverlayDialog.CxOverlayDialogListener {
    override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
        cxOverlayDialog.dismiss()
        activity.mNdcPaymentSummaryActivityViewModel.requestPayment(activity)
    }

    override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {
    }
}
}
