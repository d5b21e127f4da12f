/*
 * Runs the NDC payment summary screen and reacts to the payment flow. onCreate takes a
 * PaymentViewModel, binds four of its layer view models to this lifecycle, loads the intent's
 * PaymentModel and lists the layers in a RecyclerView, while the pay button calls
 * openPaymentActivity. The view model answers through the PaymentListener methods here, which hide
 * the loader, open a 3-D Secure page on a REDIRECT result, show support errors, and on a validated
 * order change open confirmation and finish. onActivityResult hands Google Pay and 3-D Secure
 * results to PaymentManager, and nested helpers load long fare rules into a shared companion field
 * and request payment again from dialog buttons.
 */
package com.jallenex.mobile.module.ndcBooking.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleBindable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking3.PageViewTrackingModel
import app.services.AppServiceLocator
import app.ui.adapter.PageItemAdapter
import cn.ixtafen.cxmobile.R
import com.ixtafen.cxmobile.databinding.NdcPaymentSummaryBinding
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.ConfirmationRouterData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.mobile.activities.BasePaymentActivity
import com.jallenex.mobile.module.ndcBooking.util.NdcErrorDialogs
import com.jallenex.mobile.module.ndcBooking.viewModel.activity.PaymentViewModel
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.activity.ThreeDsWebViewActivity
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.jallenex.mobile.uicomponent.CxOverlayDialog

import core.error.APIServiceFailedModel

import flight.booking2.PaymentModel

import kotlinx.coroutines.CancellableContinuation

import navigation.FlightSearchNavigator

import payment.fare.PaymentFareRuleDataModel

import tsp.fare.LongFareRulesResponse

/**
 * The NDC payment summary page: the order's flights, passengers, price breakdown and payment
 * methods (the page items of [PaymentViewModel]), with the pay button at the bottom. Started by
 * [createIntent] with the checkout order's payment model.
 */
open class NdcPaymentSummaryActivity : BasePaymentActivity(), SelectionCallback,
    PaymentViewModel.PaymentListener {

    /**
     * Set first in onCreate; onDestroy and the nested helpers below read it, so none of them may
     * run before onCreate.
     */
    lateinit var mNdcPaymentSummaryActivityViewModel: PaymentViewModel
    private var mBinding: NdcPaymentSummaryBinding? = null

    override fun getPageInfo(): PageViewTrackingModel =
        PageViewTrackingModel("Booking", "frmPaymentSummaryPage", "Payment summary")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same PaymentViewModel is returned after a configuration
        // change.
        mNdcPaymentSummaryActivityViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        val binding: NdcPaymentSummaryBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ndc_payment_summary)
        mBinding = binding
        binding.lifecycleOwner = this
        binding.setViewModel(mNdcPaymentSummaryActivityViewModel)

        val viewModel = mNdcPaymentSummaryActivityViewModel
        // The page items need the lifecycle owner before the payment model is bound into them.
        val pageItems: MutableList<ItemLayout> = mutableListOf(
            viewModel.flightInfoLayerViewModel,
            viewModel.paxListLayerViewModel,
            viewModel.priceViewModel,
            viewModel.paymentMethodViewModel,
        )
        // The safe cast skips any layer that is not LifecycleBindable instead of throwing.
        pageItems.forEach { (it as? LifecycleBindable)?.bindLifeCycleOwner(this) }
        // A missing extra, or one that is not a PaymentModel, leaves mobPaymentModel null, and
        // bindPaymentModel is still called.
        @Suppress("DEPRECATION")
        viewModel.mobPaymentModel = intent.getSerializableExtra(EXTRA_PAYMENT_MODEL) as? PaymentModel
        viewModel.bindPaymentModel()

        val layoutManager = LinearLayoutManager(this)
        binding.rvNdcPaymentSummaryContent.layoutManager = layoutManager
        binding.rvNdcPaymentSummaryContent.adapter =
            PageItemAdapter(this, pageItems, RecyclerView.RecycledViewPool(), layoutManager, this)

        // The pay button shows the payment layer's amount and pays with the selected method.
        viewModel.paymentListener = this
        binding.cxPaymentCTA.setViewModel(viewModel.paymentMethodViewModel.ctaViewModel)
        // The clicked view is passed to openPaymentActivity.
        binding.cxPaymentCTA.setOnClickListener { viewModel.openPaymentActivity(it) }
    }

    override fun onDestroy() {
        // The view model can outlive this activity across a configuration change, so the listener
        // is cleared before the activity goes away.
        mNdcPaymentSummaryActivityViewModel.paymentListener = null
        super.onDestroy()
    }

    /** Google Pay's sheet (request 991) and the 3-D Secure page answer here. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes other than these two get only the superclass handling above; the codes used by
        // onRedirection also arrive here.
        when (requestCode) {
            REQUEST_GOOGLE_PAY -> PaymentManager.handleRedirectResult(this, resultCode, data)
            REQUEST_THREE_DS -> PaymentManager.handleAdyenActivityResult(
                this, resultCode, data, mNdcPaymentSummaryActivityViewModel.orderDetail
            )
        }
    }

    override fun onAuthoriseSuccess(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        // A card that needs 3-D Secure: the issuer's page opens, and its result is authorised again.
        val response = paymentAuthoriseResponse ?: return
        // Any other result code, or a null response, leaves the page as it is.
        if (response.resultCode == "REDIRECT") {
            // A missing form or field passes null for MD, PaReq or TermUrl, and a missing target
            // URL becomes an empty string.
            val form = response.formAttribute
            @Suppress("DEPRECATION")
            startActivityForResult(
                ThreeDsWebViewActivity.createIntent(
                    this,
                    postRequestUrl = response.formTargetUrl.orEmpty(),
                    md = form?.get("MD")?.asString,
                    paReq = form?.get("PaReq")?.asString,
                    termUrl = form?.get("TermUrl")?.asString,
                ),
                REQUEST_THREE_DS
            )
        }
    }

    override fun onAuthoriseError(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        hideLoading2()
        // The support error is shown with an empty code; the response argument is not read.
        mNdcPaymentSummaryActivityViewModel.paymentMethodViewModel.recyclerViewModel.showSupportError("")
    }

    override fun onPaymentAuthorised(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel) {
        hideLoading2()
    }

    /** The order change of a paid order: the booking is confirmed. */
    override fun onValidationResult(type: PaymentOptionType?, paymentValidationResponse: PaymentValidation?) {
        hideLoading2()
        // A null response, or one without orderChangeRsp, stops here after hiding the loader, and
        // the user stays on this page.
        val orderChange = paymentValidationResponse?.orderChangeRsp ?: return
        val viewModel = mNdcPaymentSummaryActivityViewModel
        viewModel.updateTransactionTagging()
        // A null type gives an empty paymentMethod; if getRouterService returns null no page
        // opens, yet finish below still runs.
        AppServiceLocator.getRouterService()?.navigateToConfirmation(
            this,
            ConfirmationRouterData(
                pnr = orderChange.bookingID,
                email = orderChange.email,
                paymentMethod = type?.name.orEmpty(),
                paymentGateway = viewModel.paymentGateWay,
                voucher = orderChange.voucher,
            )
        )
        // Finishing removes the summary from the back stack, so back from confirmation does not
        // return to an already paid order.
        finish()
    }

    override fun onAuthoriseComplete(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        hideLoading2()
    }

    /** A refused or failed payment shows the payment layer's card-problem message; form mistakes show at their fields. */
    override fun onPaymentFailed(type: PaymentOptionType?, failType: PaymentError) {
        hideLoading2()
        // Logged before the branch, so every failure type is recorded, including those that show
        // nothing.
        mNdcPaymentSummaryActivityViewModel.logPaymentFailure(this, failType)
        // The four listed types show nothing, for example CPP_USER_CANCELLED; any other type shows
        // failType.supportErrorCode in the payment method layer.
        when (failType) {
            is PaymentError.CPP_LOCAL_VALIDATION, is PaymentError.CPP_ACKNOWLEDGMENT_NOT_CHECKED,
            is PaymentError.ADYEN_CARD_VALIDATION, is PaymentError.CPP_USER_CANCELLED -> Unit
            else -> mNdcPaymentSummaryActivityViewModel.paymentMethodViewModel.recyclerViewModel
                .showSupportError(failType.supportErrorCode)
        }
    }

    override fun onPaymentCancelled(type: PaymentOptionType?) {
        hideLoading2()
    }

    override fun onRedirection(type: PaymentOptionType?, uri: Uri?, requestCode: Int, dataMobileUse: String?) {
        // A null uri is ignored; otherwise the viewer's result returns to onActivityResult under
        // the given requestCode.
        if (uri != null) {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), requestCode)
        }
    }

    override fun onCardDeleted(cardNum: String?, isSuccess: Boolean) {
        // A null card number is passed on as an empty string.
        mNdcPaymentSummaryActivityViewModel.showDeleteCardResult(cardNum.orEmpty(), isSuccess)
    }

    /** Selections inside the payment method layer are handled by the layer's own view models. */
    override fun onSelection(tag: Int, item: Any?, value: String?, position: Int, isFocus: Boolean) {
    }

    /** Shows the NDC error dialog of the first error the service reported. */
    fun handleErrorEvent(error: APIServiceFailedModel) {
        NdcErrorDialogs.showErrorFromModel(this, error)
    }

    companion object {
        /**
         * Key shared by createIntent and onCreate for the payment model extra.
         */
        private const val EXTRA_PAYMENT_MODEL = "EXTRA_NDC_PAYMENT_MODEL"
        /** The request code AdyenPaymentHelper.launchGooglePay resolves Google Pay's sheet with. */
        private const val REQUEST_GOOGLE_PAY = 991
        /**
         * Request code for ThreeDsWebViewActivity, matched in onActivityResult.
         */
        private const val REQUEST_THREE_DS = 992

        /** The long fare rules of the order, as the fare rules page shows them; null until loaded. */
        @JvmStatic
        var longFareRules: List<PaymentFareRuleDataModel>? = null

        /**
         * onCreate reads this extra back with getSerializableExtra and a safe cast.
         */
        fun createIntent(context: Context, paymentModel: PaymentModel): Intent =
            Intent(context, NdcPaymentSummaryActivity::class.java)
                .putExtra(EXTRA_PAYMENT_MODEL, paymentModel)
    }

/**
 * Calling an instance runs ApiCaller.fetchItemList with no request data; the fare rules come back
 * through SummaryResponseCallback rather than as a return value.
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

/**
 * Receives the long fare rules: success hides the loader, stores them in the companion's
 * longFareRules and opens the flight search navigation; an error goes to the activity's NDC error
 * dialog.
 */
class SummaryResponseCallback(private val activity: NdcPaymentSummaryActivity) : ApiCaller.ContinuationListener<List<LongFareRulesResponse>> {
    override fun onSuccess(result: List<LongFareRulesResponse>?) {
        activity.hideLoading2()

        // A null result sets longFareRules to null, and navigation still follows.
        NdcPaymentSummaryActivity.longFareRules = result?.map {
            PaymentFareRuleDataModel.fromV2Model(it)
        }

        FlightSearchNavigator.navigate(activity)
    }

    override fun onError(error: APIServiceFailedModel) {
        activity.handleErrorEvent(error)
    }

    override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<List<LongFareRulesResponse>>>) {
    }
}

/**
 * Dismisses the overlay and asks the view model to request payment again from this activity; the
 * right button does nothing.
 */
class CancelDialogListener(private val activity: NdcPaymentSummaryActivity) : CxOverlayDialog.CxOverlayDialogListener {
    override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
        cxOverlayDialog.dismiss()
        activity.mNdcPaymentSummaryActivityViewModel.requestPayment(activity)
    }

    override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {
    }
}

/**
 * Same behaviour as CancelDialogListener: the left button dismisses and requests payment, the
 * right button is ignored.
 */
class RetryDialogListener(private val activity: NdcPaymentSummaryActivity) : CxOverlayDialog.CxOverlayDialogListener {
    override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
        cxOverlayDialog.dismiss()
        activity.mNdcPaymentSummaryActivityViewModel.requestPayment(activity)
    }

    override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {
    }
}

/**
 * Also identical in effect: the left button dismisses the overlay and requests payment.
 */
class ConfirmDialogListener(private val activity: NdcPaymentSummaryActivity) : CxOverlayDialog.CxOverlayDialogListener {
    override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
        cxOverlayDialog.dismiss()
        activity.mNdcPaymentSummaryActivityViewModel.requestPayment(activity)
    }

    override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {
    }
}
}
