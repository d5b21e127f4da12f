/*
 * Backs the booking payment page. `bindPaymentModel` copies a `PaymentModel` into the flight,
 * passenger, price and payment-method child view models, keeps the order detail, sets up the
 * on-hold or normal flow, and pushes the summed promotion amount to `PaymentManager`. The
 * constructor registers this object as `PaymentManager`'s callback, and each result is relayed
 * unchanged to `paymentListener`; page clicks go to `pageActionListener`. A payment runs
 * `openPaymentActivity`, then `checkNetworkAndPay`, then `requestPayment`, which records the
 * gateway name and card input that `updateTransactionTagging` later reads with `BookingState`.
 * `mobPaymentModel` must be set and bound before paying, or `requestPayment` reports a local
 * validation failure.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.payment.ui.AmountUtils
import app.booking.BookingState
import flight.booking2.CheckoutOrderMapper
import flight.booking2.PaymentModel
import flight.booking2.Price2
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightInfoLayerItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel.NdcPriceViewType.NDC_PAYMENT_SUMMARY_TOTAL_PRICE
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.PaxListLayerViewModel
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentError.ADYEN_SDK_AUTH
import com.jallenex.mobile.payment.service.helper.PaymentError.CPP_LOCAL_VALIDATION
import com.jallenex.mobile.payment.service.helper.PaymentError.CPP_PRE_AUTH
import com.jallenex.mobile.payment.service.helper.PaymentError.CPP_VALIDATION
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.booking3.CurrencyFormatter
import localization.LocalizedStrings
import app.helper.ServiceErrorLogger
import app.login.SessionStore
import app.payment.callback.PaymentResultListener
import payment.state.TransactionTaggingModel
import java.lang.ref.WeakReference

class PaymentViewModel(application: Application) :
    AndroidViewModel(application),
    LifecycleObserver,
    PaymentResultListener {

    /**
     * Implemented by the page host. The constructor wires flight segment clicks, the price
     * breakdown click and the promotion tag click to these methods.
     */
    interface PageActionListener {
        fun onFlightSelected(
            journeyId: String?,
            segmentId: String?
        )

        fun onFlightDeselected(
            journeyId: String?,
            segmentId: String?
        )

        fun onViewClicked(view: View?)
        fun onBackRequested()
    }

    /**
     * Receives each payment result this view model gets as a `PaymentResultListener`, passed on
     * with the same arguments.
     */
    interface PaymentListener {
        fun onAuthoriseSuccess(
            type: PaymentOptionType,
            paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
        )

        fun onAuthoriseError(
            type: PaymentOptionType,
            paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
        )

        fun onPaymentAuthorised(
            type: PaymentOptionType,
            paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel
        )

        fun onValidationResult(
            type: PaymentOptionType?,
            paymentValidationResponse: PaymentValidation?
        )

        fun onAuthoriseComplete(
            type: PaymentOptionType,
            paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
        )

        fun onPaymentFailed(type: PaymentOptionType?, failType: PaymentError)
        fun onPaymentCancelled(type: PaymentOptionType?)
        /**
         * `dataMobileUse` stays null for `CREDIT_CARD` and `GOOGLEPAY` redirects.
         * `onRedirectResult` passes it only for other option types.
         */
        fun onRedirection(
            type: PaymentOptionType?,
            uri: Uri?,
            requestCode: Int,
            dataMobileUse: String? = null
        )

        /**
         * Reached from `onCardSaved`, which passes the card number and success flag straight
         * through.
         */
        fun onCardDeleted(cardNum: String?, isSuccess: Boolean)
    }

    val deleteCardSuccessMsg = MutableLiveData<String>()
    /**
     * Set to 3 after a successful card deletion and to 5 after a failed one.
     */
    val remarkStatus: MutableLiveData<Int> = MutableLiveData()
    /**
     * On success the deleted card is removed from the list before the message is posted. Both
     * messages replace the `{{cardEndingDigits}}` placeholder with `cardNum`. `setValue` requires
     * the main thread, so callers must be on it.
     */
    fun showDeleteCardResult(cardNum: String, isSuccess: Boolean) {
        if (isSuccess) {
            paymentMethodViewModel.recyclerViewModel.removeDeletedCard()
            deleteCardSuccessMsg.setValue(
                LocalizedStrings.getLocalizedString("payment.frmPaymentDeleteStoredCard.deleteSuccessMessage")
                    .replace("{{cardEndingDigits}}", cardNum)
            )
            remarkStatus.setValue(3)
        } else {
            deleteCardFailedMsg.setValue(
                LocalizedStrings.getLocalizedString("payment.frmPaymentDeleteStoredCard.deleteFailMessage")
                    .replace("{{cardEndingDigits}}", cardNum)
            )
            remarkStatus.setValue(5)
        }
    }

    /**
     * Property initializers run at construction, so this exists before `showDeleteCardResult` can
     * be called, even though it is declared below it.
     */
    val deleteCardFailedMsg = MutableLiveData<String>()
    /**
     * Must be assigned before `bindPaymentModel`. While it is null, binding does nothing and
     * `mobPaymentModel?.bookingFlow` falls back to an empty flow in `updatePrice`.
     */
    var mobPaymentModel: PaymentModel? = null
    /**
     * Holds the application context. If `get()` returns null, `updateTransactionTagging` stops
     * without storing tagging.
     */
    private val contextRef = WeakReference<Context>(application)

    val flightInfoLayerViewModel = FlightInfoLayerItem(application)
    val paxListLayerViewModel = PaxListLayerViewModel(application)
    val priceViewModel = NdcPriceViewModel(application, NDC_PAYMENT_SUMMARY_TOTAL_PRICE)
    val paymentMethodViewModel = NdcPaymentMethodLayerViewModel(application)
    var pageActionListener: PageActionListener? = null
    var paymentListener: PaymentListener? = null
    /**
     * Empty until `requestPayment` runs. After that it holds the fixed card gateway literal or the
     * selected option's constant name.
     */
    var paymentGateWay: String = ""
        private set

    val paymentSurcharge = MutableLiveData<Price2>()

    /**
     * Set by `bindPaymentModel`, then replaced from the recycler's order details on each option
     * selection. `requestPayment` refuses to pay while it is null.
     */
    var orderDetail: OrderDetail? = null
        private set
    /**
     * The second value of `submitPayment`'s result. When non-null, `updateTransactionTagging` tags
     * the payment as a stored or new card.
     */
    var adyenInputDetail: AdyenInputDetails? = null
        private set

    /**
     * A primary segment click reports a deselection and a secondary click reports a selection.
     * After `setPaymentCallback(this)`, `PaymentManager` results arrive through the override
     * methods below.
     */
    init {
        flightInfoLayerViewModel.flightInfoLayerListener = object :
            FlightInfoLayerItem.FlightInfoLayerListener {
            override fun onSegmentPrimaryClick(journeyId: String, segmentId: String) {
                pageActionListener?.onFlightDeselected(journeyId, segmentId)
            }

            override fun onSegmentSecondaryClick(journeyId: String, segmentId: String) {
                pageActionListener?.onFlightSelected(journeyId, segmentId)
            }
        }
        priceViewModel.mPriceBreakdownListener = object: NdcPriceViewModel.PriceBreakdownListener {
            // The safe call yields `Unit?`, so the Elvis operator keeps the required `Unit` return
            // type when no listener is set.
            override fun onBreakdownClick() = pageActionListener?.onViewClicked(null) ?: Unit
        }
        priceViewModel.mPromotionTagClickedEvent = {
            pageActionListener?.onBackRequested()
        }
        PaymentManager.setPaymentCallback(this)
    }

    /**
     * Order matters inside the block: `orderDetail` is assigned before `configurePaymentFlow`,
     * because that method hands it to the recycler and, for on-hold bookings, reads its currency
     * and amount.
     */
    fun bindPaymentModel() {
        mobPaymentModel?.let { model ->

            model.flightInfoModel?.let { flightInfoModel ->
                flightInfoLayerViewModel.buildItems(flightInfoModel)
            }

            model.passengerListModel?.let { passengerListModel ->
                paxListLayerViewModel.bindPaxList(passengerListModel)
            }
            priceViewModel.bindPriceBreakdown(
                model.priceModel,
                model.bookingFlow,
                model.bookingOnHoldInfoModel
            )

            val viewModel = model.paymentMethodLayerModel
            paymentMethodViewModel.ctaViewModel.setCurrencyAndAmountText(viewModel.totalAmountCode, viewModel.totalAmountValue)
            // A missing free-cancellation message is shown as an empty string.
            paymentMethodViewModel.recyclerViewModel.setCancellationMessage(viewModel.freeCancelMessage ?: "")
            paymentMethodViewModel.promotionPaymentRules = viewModel.promotionPaymentRules
            orderDetail = viewModel.orderDetail
            configurePaymentFlow(model.bookingFlow)
            // Surcharges of all payment breakdowns that carry a price
            val listPaymentSurcharge: MutableList<Double> = ArrayList()
            for (paymentBreakdown in model.priceModel.paymentConclusion.paymentBreakdown) {
                val price = paymentBreakdown.paymentDetails.totalTicketPromotionAmount
                if (price != null) {
                    listPaymentSurcharge.add(price.rawValue)
                }
            }
            // Breakdowns without an amount are skipped. For example, amounts 12.5, null and 7.5
            // collect as [12.5, 7.5] and sum to 20.0. With no breakdowns, 0.0 is sent.
            val totalTicketPromotionAmount =
                listPaymentSurcharge.sum()
            PaymentManager.setTotalTicketPromotionAmount(totalTicketPromotionAmount)
        }
    }

    /**
     * A null `flow` is checked as an empty string. On-hold bookings get the holding-fee label, and
     * their CTA amount is overwritten from `orderDetail`, falling back to "" and 0.0. Other flows
     * keep the total set in `bindPaymentModel`.
     */
    fun configurePaymentFlow(flow: String?) {
        val isOnHoldBooking = CheckoutOrderMapper.isOnHoldBooking(flow.orEmpty())
        paymentMethodViewModel.isBOHOrder = isOnHoldBooking
        paymentMethodViewModel.recyclerViewModel.setOrderDetails(orderDetail)
        // A new listener is created on each call and captures this call's `flow`.
        paymentMethodViewModel.paymentMethodViewModelListener = PaymentMethodListener(flow, this)
        paymentMethodViewModel.ctaViewModel.totalFareLabel.setValue(
            LocalizedStrings.getLocalizedString(if (isOnHoldBooking) "paymentpage.stickybottom.bohHoldingFee" else "payment.frmPaymentOption.totalCost")
        )
        if (isOnHoldBooking) {
            paymentMethodViewModel.ctaViewModel
                .setCurrencyAndAmount(orderDetail?.currency ?:"",orderDetail?.amount?:0.0)
        }
    }

    /**
     * Reacts to amount changes from the payment-method layer, but only outside on-hold flows. That
     * keeps the holding-fee amount fixed for on-hold bookings.
     */
    class PaymentMethodListener constructor(
        private val flow: String?,
        private val paymentViewModel: PaymentViewModel
    ) : NdcPaymentMethodLayerViewModel.PaymentMethodViewModelListener {
        override fun onAmountUpdated(
            amount: Double,
            currency: String,
            miles: String
        ) {
            if (!CheckoutOrderMapper.isOnHoldBooking(flow.orEmpty())) {
                paymentViewModel.priceViewModel.mBookingTotalAmountItem.addFare(
                    CurrencyFormatter.formatCurrency(amount, currency),
                    currency,
                    LocalizedStrings.getLocalizedString("payment.frmPaymentOption.totalCost"),
                    LocalizedStrings.getLocalizedString("paymentpage.MPCpaymentBreakdown"),
                    AmountUtils.formatAmount(miles)
                )
                // Changes the shared `orderDetail` object in place, so the next `requestPayment`
                // submits it with this currency.
                paymentViewModel.orderDetail?.currency = currency
            }
        }
    }

    fun openPaymentActivity(view: View) {
        // The view's context must itself be an `Activity`; otherwise this cast throws
        // `ClassCastException`.
        val activity: Activity = view.context as Activity
        checkNetworkAndPay(activity)
    }

    fun checkNetworkAndPay(activity: Activity) {
        LrpNetworkUtils.callServiceWithNetworkChecking(activity, true, false, null, null, null) {
            // Payment is requested only from inside the callback passed to the network check.
            requestPayment(activity)
        }
    }

    /**
     * Returns without storing anything when the order create response, the validation response or
     * the context is missing. Card flags are derived from `adyenInputDetail` and the session. A
     * logged-in member with a non-empty card token gets stored card true and new card false. Any
     * other non-null input gets new card true. A null input leaves both flags false.
     */
    fun updateTransactionTagging() {
        val orderCreateResponse = BookingState.getOrderCreateResponse() ?: return
        val validationResponse = BookingState.getPaymentValidationResponse() ?: return
        val tagging = TransactionTaggingModel(orderCreateResponse, validationResponse)
        tagging.setPaymentGateWay(paymentGateWay)
        val context = contextRef.get() ?: return
        when {
            adyenInputDetail != null && SessionStore.isLoggedIn(context) && SessionStore.isMember(context) -> {
                if (adyenInputDetail?.cardToken?.isNotEmpty() == true) {
                    tagging.setPayWithStoredCard(true)
                    tagging.setPayWithNewCreditCard(false)
                } else {
                    tagging.setPayWithStoredCard(false)
                    tagging.setPayWithNewCreditCard(true)
                }
            }
            adyenInputDetail != null -> {
                tagging.setPayWithStoredCard(false)
                tagging.setPayWithNewCreditCard(true)
            }
            else -> {
                tagging.setPayWithStoredCard(false)
                tagging.setPayWithNewCreditCard(false)
            }
        }
        BookingState.setTransactionTagging(tagging)
    }

    /**
     * Must run before `updateTransactionTagging`, which reads the gateway and card input recorded
     * here. With no order detail, it reports `CPP_LOCAL_VALIDATION` for the current option type,
     * or `NONE` if none is selected, and submits nothing.
     */
    fun requestPayment(activity: Activity) {
        if (orderDetail == null) {
            paymentListener?.onPaymentFailed(
                paymentMethodViewModel.currentOptionType.value
                    ?: PaymentOptionType.NONE, CPP_LOCAL_VALIDATION(("order detail is null"))
            )
            return
        }
        orderDetail?.let { it ->
            val result = paymentMethodViewModel.recyclerViewModel.submitPayment(
                activity,
                it, paymentMethodViewModel.promotionPaymentRules
            )
            val selectedPaymentOptionType: PaymentOptionType = result.first
            // Credit card payments are reported under the Adyen gateway
            paymentGateWay = if (selectedPaymentOptionType == PaymentOptionType.CREDIT_CARD) "ADYEN" else typeName(selectedPaymentOptionType)
            adyenInputDetail = result.second
        }
    }

    /**
     * Prefers the recycler's order details and falls back to the field. If both are null, nothing
     * happens. Miles at or below zero become 0, so -3 gives 0 and 1500 stays 1500. A fee-enabled
     * option gets its surcharge from the calculator's callback; otherwise a zero surcharge in the
     * order currency is applied.
     */
    fun onPaymentOptionSelected(optionDetails: PaymentOptionDetails?, rootView: View) {
        val orderDetail = paymentMethodViewModel.recyclerViewModel.getOrderDetails() ?: orderDetail
        orderDetail?.let { detail ->
            val miles = detail.milesAmount.takeIf { it > 0 } ?: 0
            val cash = detail.amount
            val currency = detail.currency
            if (optionDetails?.fee?.enabled == true) {
                com.jallenex.mobile.utils.PaymentSurchargeCalculator.calculateSurcharge(
                    optionDetails,
                    rootView,
                    { paymentSurcharge -> updatePrice(cash, miles, paymentSurcharge) },
                    detail
                )
            } else {
                val zero = Price2(currency, 0.0, "")
                updatePrice(cash, miles, zero)
            }
            // Afterwards the field is reassigned from the recycler's details, and `payWithFee`
            // records whether the chosen option charges a fee.
            this.orderDetail = paymentMethodViewModel.recyclerViewModel.getOrderDetails()
            this.orderDetail?.payWithFee = optionDetails?.fee?.enabled == true
        }
    }

    /**
     * Posts the surcharge, then binds the cash total with the surcharge added. For example, 500.0
     * cash plus a 12.5 surcharge binds 512.5, and miles pass through unchanged.
     */
    fun updatePrice(currentCash: Double, miles: Int, newPaymentSurcharge: Price2) {
        paymentSurcharge.setValue(newPaymentSurcharge)
        val totalAmount = currentCash + newPaymentSurcharge.rawValue
        val finalCash = totalAmount
        priceViewModel.bindSurchargeAndTotal(newPaymentSurcharge, finalCash, miles, mobPaymentModel?.bookingFlow.orEmpty())
    }

    override fun onRedirectResult(
        type: PaymentOptionType,
        uri: Uri,
        requestCode: Int,
        dataMobileUse: String
    ) {
        // `CREDIT_CARD` and `GOOGLEPAY` redirect without `dataMobileUse`, and their fallback
        // branch reports `ADYEN_SDK_AUTH`. Every other type forwards `dataMobileUse`.
        when (type) {
            PaymentOptionType.CREDIT_CARD, PaymentOptionType.GOOGLEPAY -> {
                if (uri != null && paymentListener != null) {
                    paymentListener!!.onRedirection(type, uri, requestCode)
                } else {
                    paymentListener?.onPaymentFailed(
                        type, ADYEN_SDK_AUTH("adyen url redirection failed"))
                }
            }
            else -> paymentListener?.onRedirection(type, uri, requestCode, dataMobileUse)
        }
    }

    override fun onCardSaved(cardNum: String, isSuccess: Boolean) {
        // A saved-card result from the payment manager is reported to the page as a card deletion
        // result.
        paymentListener?.onCardDeleted(cardNum, isSuccess)
    }

    /**
     * This and the following overrides relay `PaymentManager` results unchanged. While
     * `paymentListener` is null, each result is dropped.
     */
    override fun onAuthoriseSuccess(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel) {
        paymentListener?.onAuthoriseSuccess(type, paymentAuthoriseResponse)
    }

    override fun onAuthoriseError(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        paymentListener?.onAuthoriseError(type, paymentAuthoriseResponse)
    }

    override fun onPaymentAuthorised(paymentMethodType: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel) {
        paymentListener?.onPaymentAuthorised(paymentMethodType, paymentAuthoriseResponse)
    }

    override fun onValidationResult(type: PaymentOptionType, paymentValidationResponse: PaymentValidation) {
        paymentListener?.onValidationResult(type, paymentValidationResponse)
    }

    override fun onAuthoriseComplete(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?) {
        paymentListener?.onAuthoriseComplete(type, paymentAuthoriseResponse)
    }

    override fun onPaymentFailed(paymentMethodType: PaymentOptionType, failType: PaymentError) {
        paymentListener?.onPaymentFailed(paymentMethodType, failType)
    }

    override fun onPaymentCancelled(type: PaymentOptionType) {
        paymentListener?.onPaymentCancelled(type)
    }

    /**
     * Logs only `CPP_PRE_AUTH` and `CPP_VALIDATION` failures that carry a non-null
     * `apiServiceFailedModel`. Every other failure type is ignored.
     */
    fun logPaymentFailure(context: Context, failType: PaymentError) {
        when (failType) {
            is CPP_PRE_AUTH -> {
                failType.apiServiceFailedModel?.let {
                    ServiceErrorLogger.logSystemError(it)
                }
            }
            is CPP_VALIDATION -> {
                if (failType.supportErrorCode == "VALIDATION_ERROR") {
                    failType.apiServiceFailedModel?.let {
                        ServiceErrorLogger.logSystemError(it)
                    }
                } else {
                    failType.apiServiceFailedModel?.let {
                        ServiceErrorLogger.logSystemError(it)
                    }
                }
            }
            else -> {}
        }
    }
}
