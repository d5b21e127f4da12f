/*
 * Drives the payment step for ancillary purchases by keeping an OrderDetail, the pay button's
 * amount and label, and the selected payment option in step with the choices made on the
 * payment-method list. At construction it builds the OrderDetail from AncillaryDataManager,
 * configures the PaymentAmountViewModel, registers itself as PaymentManager's callback and
 * subscribes to PaymentMethodViewModel's option changes. updatePaymentBreakdown rewrites the
 * OrderDetail amounts with or without a surcharge. onPayNowClicked tracks the tap and, behind a
 * network check, runs selectPaymentMethod, which records the chosen method type and input details
 * that submitPaymentOrder later reads. PaymentResultListener callbacks are forwarded to an
 * optional PaymentListener, except card-validation failures, which are shown on the list, and card
 * or Google Pay redirects without a uri.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import errors.PaymentErrorLogger
import app.login.SessionStore
import app.payment.callback.PaymentResultListener
import app.registry.AppRegistry
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel
import com.jallenex.mobile.payment.viewModel.PaymentMethodViewModel
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import ancillary.BaggageTransactionModel
import localization.getLocalizedString
import java.math.RoundingMode

/**
 * Acts as both the PaymentResultListener that PaymentManager reports to and the relay to the
 * screen's PaymentListener, so the screen never registers with PaymentManager directly.
 */
class AncillaryPaymentViewModel(application: Application) : AncillaryBaseViewModel(application),
    y_2, PaymentResultListener {
    /**
     * Callback contract for the hosting screen, set through setPaymentListener; its methods mirror
     * PaymentResultListener's but accept nullable responses, and onRedirectResult defaults
     * dataMobileUse to null so the card and Google Pay path can omit it.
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

        fun onValidationResult(type: PaymentOptionType, paymentValidationResponse: PaymentValidation?)

        fun onAuthoriseComplete(
            type: PaymentOptionType,
            paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
        )

        fun onPaymentFailed(type: PaymentOptionType, failType: PaymentError)

        fun onPaymentCancelled(type: PaymentOptionType)

        fun onRedirectResult(
            type: PaymentOptionType,
            uri: Uri?,
            requestCode: Int,
            dataMobileUse: String? = null
        )

        fun onCardSaved(cardNum: String, isSuccess: Boolean)
    }

    /**
     * Stays null until setPaymentListener is called; every relay uses a safe call, so results
     * arriving before registration are dropped silently.
     */
    private var paymentListener: PaymentListener? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Resolved from AppRegistry on first access; updatePaymentBreakdown reaches it through a safe
     * call, so a null value means no fee binding happens.
     */
    val paymentUtils by lazy { AppRegistry.getPaymentUtils() }
    /**
     * Both this and adyenInputDetail are written only by selectPaymentMethod and read by
     * submitPaymentOrder, so calling submitPaymentOrder before any selection leaves both card
     * flags false.
     */
    private var paymentMethodType: PaymentOptionType? = null
    private var adyenInputDetail: AdyenInputDetails? = null
    val remarkStatus: MutableLiveData<Int> = MutableLiveData()
    val deleteCardSuccessMsg: MutableLiveData<String> = MutableLiveData()
    val deleteCardFailedMsg: MutableLiveData<String> = MutableLiveData()
    val paymentBreakdownLayerViewModel: PaymentBreakdownViewModel
    val recyclerViewModel: PaymentMethodViewModel

    /**
     * Starts at NONE and changes only for the ALIPAY, CREDIT_CARD, GOOGLEPAY and WEB groups; the
     * three Alipay variants all collapse to ALIPAY.
     */
    val currentOptionType: MutableLiveData<PaymentOptionType> =
        MutableLiveData(PaymentOptionType.NONE)
    val paymentOptionDetails: MutableLiveData<PaymentOptionDetails> = MutableLiveData()

    /**
     * Built once in init, but its amount, finalAmount and payWithFee fields are mutated in place
     * by updatePaymentBreakdown and selectPaymentMethod.
     */
    var orderDetail: OrderDetail? = null
        private set

    init {

        paymentBreakdownLayerViewModel = PaymentBreakdownViewModel(application)
        recyclerViewModel = PaymentMethodViewModel(application)
        // The pay button first shows the order-review total with no surcharge; isFractionalAmount
        // decides how formatPriceForLocale renders the decimals.
        ctaViewModel = PaymentAmountViewModel(application).apply {
            ctaLabel.value = getLocalizedString("payment.frmPayment.PayNow")
            totalFareLabel.value =
                getLocalizedString("payment.frmPaymentOption.totalCost")
            setCurrencyAndAmountText(
                AncillaryDataManager.getFinalCurrencyInOrderReView(),
                AncillaryDisplayUtils.formatPriceForLocale(
                    AncillaryDataManager.getFinalAmountInOrderReView().toString(),
                    AncillaryDisplayUtils.isFractionalAmount(
                        AncillaryDataManager.getFinalAmountInOrderReView().toString()
                    )
                )
            )
        }
        // The order detail must exist before it is handed to recyclerViewModel on the following
        // lines, and registering this instance with PaymentManager is what routes authorisation
        // results through the overrides below.
        orderDetail = AncillaryDataManager.buildOrderDetail()
        PaymentManager.setPaymentCallback(this)
        recyclerViewModel.setOrderDetails(orderDetail)
        recyclerViewModel.setMethodLayerViewModelListener(object :
            PaymentMethodViewModel.PaymentMethodListener {
            override fun onSaveNewCardChanged(isSavedNewCard: Boolean) {}

            override fun onStoredCardDeleteRequested(cardNum: String) {}

            // isGooglePayButton is updated for every type, but label, icon and currentOptionType
            // change only for the listed groups; for example ALIPAY_HK sets currentOptionType to
            // ALIPAY, shows the outbound arrow and switches the label to the continue-to-payment
            // text, while any other type leaves them unchanged.
            override fun onOptionTypeChanged(optionType: PaymentOptionType) {
                ctaViewModel.isGooglePayButton.value = optionType == PaymentOptionType.GOOGLEPAY
                when (optionType) {
                    PaymentOptionType.ALIPAY, PaymentOptionType.ALIPAY_AYDEN, PaymentOptionType.ALIPAY_HK -> {
                        currentOptionType.value = PaymentOptionType.ALIPAY
                        ctaViewModel.rightIcon.value = R.drawable.payment_icon_arrow_out
                        ctaViewModel.ctaLabel.value =
                            getLocalizedString("payment.frmPaymentOption.continueToPayment")
                    }

                    PaymentOptionType.CREDIT_CARD -> {
                        currentOptionType.value = PaymentOptionType.CREDIT_CARD
                        ctaViewModel.rightIcon.value = -1//hide the icon arrow
                        ctaViewModel.ctaLabel.value =
                            getLocalizedString("payment.frmPayment.PayNow")
                    }
                    PaymentOptionType.GOOGLEPAY -> {
                        currentOptionType.value = PaymentOptionType.GOOGLEPAY
                        ctaViewModel.rightIcon.value = R.drawable.payment_icon_arrow_out
                        ctaViewModel.ctaLabel.value =
                            getLocalizedString("payment.frmPayment.PayNow")
                    }
                    PaymentOptionType.WEB -> {
                        currentOptionType.value = PaymentOptionType.WEB
                        ctaViewModel.rightIcon.value =
                            R.drawable.payment_icon_arrow_out
                        ctaViewModel.ctaLabel.value =
                            getLocalizedString("payment.frmPayment.PayNow")
                    }
                    else -> {}
                }
            }

            // Only publishes the selection; recalculating the breakdown is left to whoever
            // observes paymentOptionDetails.
            override fun onOptionDetailsSelected(optionDetails: PaymentOptionDetails?) {
                paymentOptionDetails.value = optionDetails
            }

            override fun onMilesCashChanged(
                amount: Double,
                discountedMiles: Int,
                originalMiles: Int,
                milesRate: Double
            ) {}
        })
    }

    /**
     * With an enabled fee the work is delegated to paymentUtils.bindOptions, whose lambdas supply
     * the base amount and currency and receive the surcharge; the method then returns before the
     * no-fee reset, even when orderDetail or paymentUtils is null and nothing was bound.
     */
    fun updatePaymentBreakdown(optionDetails: PaymentOptionDetails?, rootView: View) {
        if (optionDetails?.fee?.enabled == true) {
            orderDetail?.let { detail -> paymentUtils?.bindOptions(
                optionDetails,
                rootView,
                { AncillaryDataManager.getFinalAmountInOrderReView() },
                { AncillaryDataManager.getFinalCurrencyInOrderReView() },
                { paymentAmount ->
                    paymentBreakdownLayerViewModel.updateSurcharge(paymentAmount)
                    // Base and surcharge are added as BigDecimal and rounded half-up to two
                    // places, for example 120.5 plus 3.456 gives 123.956, stored as 123.96.
                    val amount =
                        AncillaryDataManager.getFinalAmountInOrderReView().toBigDecimal()
                            .plus(paymentAmount.rawValue.toBigDecimal())
                            .setScale(2, RoundingMode.HALF_UP)
                    orderDetail?.payWithFee = true
                    // amount keeps the rounded base total while finalAmount carries the
                    // fee-inclusive total, and payWithFee marks that the two differ.
                    orderDetail?.amount=AncillaryDataManager.getFinalAmountInOrderReView().toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble()
                    orderDetail?.finalAmount = amount.toDouble()
                    // toPlainString keeps the fee-inclusive total out of exponent notation before
                    // it is formatted for the pay button.
                    val priceFormatted = amount.toPlainString()
                    ctaViewModel.setCurrencyAndAmountText(
                        AncillaryDataManager.getFinalCurrencyInOrderReView(),
                        AncillaryDisplayUtils.formatPriceForLocale(
                            priceFormatted,
                            AncillaryDisplayUtils.isFractionalAmount(priceFormatted)
                        )
                    )
                },
                { currency, amount ->
                    ctaViewModel.setCurrencyAndAmountText(currency, amount)
                },
                detail
            ) }
            return
        } else {
            // A null surcharge clears the fee line from the breakdown before the button falls back
            // to the plain total.
            paymentBreakdownLayerViewModel.updateSurcharge(null)
        }
        ctaViewModel.setCurrencyAndAmountText(
            AncillaryDataManager.getFinalCurrencyInOrderReView(),
            AncillaryDisplayUtils.formatPriceForLocale(
                AncillaryDataManager.getFinalAmountInOrderReView().toString(),
                AncillaryDisplayUtils.isFractionalAmount(
                    AncillaryDataManager.getFinalAmountInOrderReView().toString()
                )
            )
        )
        // payWithFee is cleared and both amount and finalAmount are reset to the order-review
        // total when there is no fee.
        orderDetail?.payWithFee = false
        orderDetail?.finalAmount = AncillaryDataManager.getFinalAmountInOrderReView().toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble()
        orderDetail?.amount=AncillaryDataManager.getFinalAmountInOrderReView().toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Stores a BaggageTransactionModel only when the order-create, cart and validation responses
     * are all present; otherwise nothing is recorded.
     */
    fun submitPaymentOrder() {
        val payment = AncillaryDataManager.getOrderCreateResponse()
        val cartResponse = AncillaryDataManager.getAncCartResponse()
        val validation = AncillaryDataManager.getPaymentValidationResponse()
        val application: Application = getApplication()
        if (payment != null && cartResponse != null && validation != null) {
            val baggageTransactionModel =
                BaggageTransactionModel(payment, cartResponse, validation)
            baggageTransactionModel.paymentMethodType = paymentMethodType
            if (adyenInputDetail != null) {
                // A stored card is assumed only for a logged-in member whose input details carry a
                // non-empty cardToken; any other case with input details counts as a new card.
                if (SessionStore.isMember(application.applicationContext) &&
                    SessionStore.isLoggedIn(application.applicationContext)
                ) {
                    if ((adyenInputDetail?.cardToken?.isNotEmpty() == true)) {
                        baggageTransactionModel.isPayWithStoredCard = true
                        baggageTransactionModel.isPayWithNewCreditCard = false
                    } else {
                        baggageTransactionModel.isPayWithStoredCard = false
                        baggageTransactionModel.isPayWithNewCreditCard = true
                    }
                } else {
                    baggageTransactionModel.isPayWithStoredCard = false
                    baggageTransactionModel.isPayWithNewCreditCard = true
                }
            } else {
                // No input details from selectPaymentMethod means neither card flag is set.
                baggageTransactionModel.isPayWithStoredCard = false
                baggageTransactionModel.isPayWithNewCreditCard = false
            }
            AncillaryDataManager.setAncillaryBaggageTransactionTaggingModel(baggageTransactionModel)
        }
    }

    override fun onAuthoriseSuccess(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel
    ) {
        // This and the following authorisation callbacks pass their arguments to the screen's
        // listener unchanged.
        paymentListener?.onAuthoriseSuccess(type, paymentAuthoriseResponse)
    }

    override fun onAuthoriseError(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
    ) {
        paymentListener?.onAuthoriseError(type, paymentAuthoriseResponse)
    }

    override fun onPaymentAuthorised(
        paymentMethodType: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel
    ) {
        paymentListener?.onPaymentAuthorised(paymentMethodType, paymentAuthoriseResponse)
    }

    override fun onValidationResult(
        type: PaymentOptionType,
        paymentValidationResponse: PaymentValidation
    ) {
        paymentListener?.onValidationResult(type, paymentValidationResponse)
    }

    override fun onAuthoriseComplete(
        type: PaymentOptionType,
        paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?
    ) {
        paymentListener?.onAuthoriseComplete(type, paymentAuthoriseResponse)
    }

    override fun onPaymentFailed(paymentMethodType: PaymentOptionType, failType: PaymentError) {
        // Card-validation failures stay on the payment list as a support error and never reach the
        // listener; every other error type is forwarded.
        when (failType) {
            is PaymentError.ADYEN_CARD_VALIDATION -> {
                recyclerViewModel.showSupportError("AYDEN_AUTHORIZATION_FAILED_ERROR")
            }
            else -> paymentListener?.onPaymentFailed(paymentMethodType, failType)
        }
    }

    override fun onPaymentCancelled(type: PaymentOptionType) {
        paymentListener?.onPaymentCancelled(type)
    }

    override fun onCardSaved(cardNum: String, isSuccess: Boolean) {
        paymentListener?.onCardSaved(cardNum, isSuccess)
    }

    override fun onRedirectResult(
        type: PaymentOptionType,
        uri: Uri,
        requestCode: Int,
        dataMobileUse: String
    ) {
        // For CREDIT_CARD and GOOGLEPAY the listener receives the uri without dataMobileUse, so
        // the interface default of null applies; every other type passes dataMobileUse through.
        when (type) {
            PaymentOptionType.CREDIT_CARD, PaymentOptionType.GOOGLEPAY -> {
                if (uri != null) {
                    paymentListener?.onRedirectResult(type, uri, requestCode)
                } else {
                    // no redirect uri: report a technical error instead of redirecting
                    paymentListener?.onPaymentFailed(
                        type,
                        PaymentError.ADYEN_SDK_AUTH(
                            errorMsg = "adyen url redirection failed",
                            supportErrorCode = "AYDEN_AUTHORIZATION_TECHNICAL_ERROR"
                        )
                    )
                }
            }

            else -> paymentListener?.onRedirectResult(type, uri, requestCode, dataMobileUse)
        }

    }

    /**
     * Only logs: a CPP_PRE_AUTH failure is logged as PREAUTH, a CPP_VALIDATION failure as
     * VALIDATION when its support code is VALIDATION_ERROR and as ORDERCHANGE for any other code,
     * and all other errors are ignored.
     */
    fun handlePaymentFailure(context: Context, failType: PaymentError) {
        when (failType) {
            is PaymentError.CPP_PRE_AUTH -> {
                PaymentErrorLogger.logError("PREAUTH", failType.apiServiceFailedModel)
            }
            is PaymentError.CPP_VALIDATION -> {
                when (failType.supportErrorCode) {
                    "VALIDATION_ERROR" -> {
                        PaymentErrorLogger.logError("VALIDATION", failType.apiServiceFailedModel)
                    }
                    else -> {
                        PaymentErrorLogger.logError("ORDERCHANGE", failType.apiServiceFailedModel)
                    }
                }
            }
            else -> {}
        }
    }

    fun onCardDeleted(cardNum: String, isSuccess: Boolean) {
        if (isSuccess) {
            recyclerViewModel.removeDeletedCard()
            // The cardEndingDigits placeholder is replaced with cardNum, so a cardNum of 1234 puts
            // those digits into the success message.
            deleteCardSuccessMsg.value =
                getLocalizedString("payment.frmPaymentDeleteStoredCard.deleteSuccessMessage").replace(
                    "{{cardEndingDigits}}", cardNum
                )
            // The success branch sets remarkStatus to 3 and the failure branch to 5; observers
            // distinguish the two outcomes by these values.
            remarkStatus.value = 3

        } else {
            deleteCardFailedMsg.value =
                getLocalizedString("payment.frmPaymentDeleteStoredCard.deleteFailMessage").replace(
                    "{{cardEndingDigits}}", cardNum
                )
            remarkStatus.value = 5
        }
    }

    /**
     * Runs e-commerce checkout tracking, then page-action tracking, then the network-checked
     * submission; the view's context must be an Activity, since the cast throws otherwise.
     */
    fun onPayNowClicked(view: View) {
        TealiumHelper.trackEcommerce(
            "checkout",
            pageViewTrackingModel,
            AncillaryDataManager.buildCartSummary(),
            TealiumHelper.buildAppPath("MMB", "PAYMENT")
        )
        trackPayNowClick()
        checkoutWithNetworkCheck(view.context as Activity)
    }

    fun setPaymentListener(paymentListener: PaymentListener?) {
        this.paymentListener = paymentListener
    }

    private fun checkoutWithNetworkCheck(activity: Activity) {
        // selectPaymentMethod is passed as the lambda here, so whether and when it runs is decided
        // by LrpNetworkUtils.
        LrpNetworkUtils.callServiceWithNetworkChecking(
            activity,
            true
        ) { selectPaymentMethod(activity) }
    }

    fun trackPayNowClick() {
        TealiumHelper.trackPageAction(
            trackingPageName, "MMB_PAYMENT::MMB_PAYMENT::ANCILLARY_PAYMENT::PAYMENT_BTN"
        )
    }

    /**
     * Does nothing when orderDetail is null; otherwise finalAmount is rounded half-up to two
     * places before submission, for example 123.955 becomes 123.96, and a null finalAmount stays
     * null.
     */
    fun selectPaymentMethod(activity: Activity) {
        orderDetail?.apply {
            finalAmount = finalAmount?.toBigDecimal()?.setScale(2, RoundingMode.HALF_UP)?.toDouble()
            // keep the selected payment method and its Adyen input details
            recyclerViewModel.submitPayment(activity, this, null).let { pair ->
                paymentMethodType = pair.first
                // The pair returned by submitPayment is kept so submitPaymentOrder can later
                // derive the stored-card and new-card flags.
                adyenInputDetail = pair.second
            }
        }
    }

    /**
     * Recomputed on every access and built from MANAGE-BOOKING, unlike the MMB path used for the
     * checkout event in onPayNowClicked.
     */
    private val trackingPageName: String
        get() = TealiumHelper.buildAppPath("MANAGE-BOOKING", "PAYMENT")

}
