/*
 * Connects a payment method list view model to a pay-button view model and to an outside listener.
 * The init block sets the button's default labels and registers one listener on the list. That
 * listener's callbacks map the chosen option type to a button label and icon. They also pass total
 * amounts through resolveDisplayAmount into the order details, the outside listener and the
 * button. Selected option details and a count of miles-cash changes are published as LiveData.
 * bindLifeCycleOwner gives the same owner to this object and to both child view models.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleBindable
import app.booking.BookingState
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel
import com.jallenex.mobile.payment.viewModel.PaymentMethodViewModel
import localization.LocalizedStrings

class NdcPaymentMethodLayerViewModel(application: Application) :
    AndroidViewModel(application), ItemLayout, LifecycleBindable {

    /**
     * Null until bindLifeCycleOwner runs, which is the only place that writes it.
     */
    var lifecycleOwner: LifecycleOwner? = null
        private set
    /**
     * When true, onTotalAmountChanged leaves the order's finalAmount alone and notifies neither
     * the listener nor the button.
     */
    var isBOHOrder = false
    var paymentMethodViewModelListener: PaymentMethodViewModelListener? = null
    /**
     * Grows by one on each onMilesCashChanged, so the first change publishes 1, the second 2, and
     * so on.
     */
    private var milesCashSelectionVersion = 0

    /**
     * Set to true when a stored-card delete is requested; nothing in this class sets it back to
     * false.
     */
    var isTriggerCardDelete = MutableLiveData(false)
    var recyclerViewModel = PaymentMethodViewModel(application)
    var ctaViewModel = PaymentAmountViewModel(application)
    /**
     * All three Alipay variants are stored as ALIPAY, so observers see one value for them.
     */
    var currentOptionType = MutableLiveData(PaymentOptionType.NONE)
    var promotionPaymentRules: PromotionPaymentRules? = null
    val paymentOptionDetails = MutableLiveData<PaymentOptionDetails>()
    val milesCashSelectionChanged = MutableLiveData<Int>()

    override val layoutID: Int get() = R.layout.layout_ndc_payment_method_layer

    init {
        ctaViewModel.ctaLabel.value = LocalizedStrings.getLocalizedString(
            "payment.frmPayment.PayNow"
        )
        ctaViewModel.totalFareLabel.value = LocalizedStrings.getLocalizedString(
            "payment.frmPaymentOption.totalCost"
        )
        recyclerViewModel.setMethodLayerViewModelListener(object : PaymentMethodViewModel.PaymentMethodListener {
            override fun onSaveNewCardChanged(isSavedNewCard: Boolean) {
                BookingState.setSavedNewCardForPayment(isSavedNewCard)
            }

            override fun onStoredCardDeleteRequested(cardNum: String) {
                isTriggerCardDelete.value = true
            }

            override fun onOptionTypeChanged(optionType: PaymentOptionType) {
                val payIcon = R.drawable.payment_icon_arrow_out
                // Set before the when, so this flag updates for every option type, including those
                // the else branch ignores.
                ctaViewModel.isGooglePayButton.value =
                    optionType == PaymentOptionType.GOOGLEPAY
                when (optionType) {
                    PaymentOptionType.ALIPAY, PaymentOptionType.ALIPAY_AYDEN, PaymentOptionType.ALIPAY_HK -> {
                        currentOptionType.value = PaymentOptionType.ALIPAY
                        ctaViewModel.rightIcon.value = payIcon
                        ctaViewModel.ctaLabel.value = LocalizedStrings.getLocalizedString(
                            "payment.frmPaymentOption.continueToPayment"
                        )
                    }
                    PaymentOptionType.CREDIT_CARD -> {
                        currentOptionType.value = PaymentOptionType.CREDIT_CARD
                        // Credit card is the only branch that sets -1 here rather than the arrow
                        // icon.
                        ctaViewModel.rightIcon.value = -1
                        ctaViewModel.ctaLabel.value = LocalizedStrings.getLocalizedString(
                            "payment.frmPayment.PayNow"
                        )
                    }
                    PaymentOptionType.GOOGLEPAY -> {
                        currentOptionType.value = PaymentOptionType.GOOGLEPAY
                        ctaViewModel.rightIcon.value = payIcon
                        ctaViewModel.ctaLabel.value = LocalizedStrings.getLocalizedString(
                            "payment.frmPayment.PayNow"
                        )
                    }
                    PaymentOptionType.WEB -> {
                        currentOptionType.value = PaymentOptionType.WEB
                        ctaViewModel.rightIcon.value = payIcon
                        ctaViewModel.ctaLabel.value = LocalizedStrings.getLocalizedString(
                            "payment.frmPayment.PayNow"
                        )
                    }

                    else -> {}
                }
            }

            override fun onTotalAmountChanged(displayAmount: Double, currency: String, discountedMiles: Int) {
                // Starts from the raw display amount, so with no order details that value is sent
                // on unchanged.
                var finalAmount = displayAmount
                recyclerViewModel.getOrderDetails()?.let {
                    // Example: display 0.0, 0 miles, order amount 80.0 gives 80.0. With 300 miles
                    // discounted, it stays 0.0.
                    finalAmount = resolveDisplayAmount(displayAmount, discountedMiles, it.amount)
                    if (!isBOHOrder) it.finalAmount = finalAmount
                }

                // For BOH orders the amount reaches neither the listener nor the button.
                if (!isBOHOrder) {
                    // The listener gets an empty string when miles are zero or below. The button
                    // always gets the number as text, for example "0".
                    paymentMethodViewModelListener?.onAmountUpdated(finalAmount, currency, if (discountedMiles > 0) discountedMiles.toString() else "")
                    ctaViewModel.setCurrencyAndMiles(currency, finalAmount, "$discountedMiles")
                }
            }

            override fun onOptionDetailsSelected(optionDetails: PaymentOptionDetails?) {
                paymentOptionDetails.value = optionDetails
            }

            override fun onMilesCashChanged(amount: Double, discountedMiles: Int, originalMiles: Int, milesRate: Double) {
                // Miles fields are written only when order details exist, but the counter below
                // still increases either way.
                recyclerViewModel.getOrderDetails()?.let {
                    it.milesAmount = discountedMiles
                    it.originalMilesAmount = originalMiles
                    it.milesRate = milesRate
                }
                milesCashSelectionChanged.value = ++milesCashSelectionVersion
            }
        })
    }

    interface PaymentMethodViewModelListener {
        fun onAmountUpdated(finalAmount: Double, currency: String, usedMiles: String)
    }

    /**
     * Call this before anything observes through the child view models, since they read the owner
     * set here.
     */
    override fun bindLifeCycleOwner(lifeCycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifeCycleOwner
        recyclerViewModel.lifecycleOwner = lifeCycleOwner
        ctaViewModel.lifecycleOwner = lifeCycleOwner
    }

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_ndc_payment_method_layer
    }
}
