/*
 * Drives one row of a payment option list. As a TellaTroItem, it supplies the row layout, stores
 * its list position and exposes visibility and selection LiveData. The row icon is chosen by
 * optionType: Google Pay uses a bundled mark, and the other types load the option's icon URL. A
 * tap on the row container hides the soft keyboard and reports the option type and position to a
 * PaymentChangeListener. The lateinit fields are filled only by the four-argument constructor. If
 * an instance is built with the one-argument constructor, bindOptionIcon and onClick throw until
 * optionType and paymentChangeListener are assigned.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class PaymentOptionItemViewModel(application: Application) : AndroidViewModel(application), TellaTroItem, View.OnClickListener {

    companion object {
        /**
         * Icon sizes in dp, converted to pixels per view. PaymentDialogViewModel also uses the two
         * height constants.
         */
        const val OPTION_ICON_WIDTH_DP = 108F
        const val OPTION_ICON_HEIGHT_DP = 48F
        const val GPAY_OPTION_ICON_HEIGHT_DP = 32F

        /**
         * Kept private and exposed both through the layoutId getter and through getLayoutID.
         */
        @LayoutRes
        private val layoutID: Int = R.layout.payment_layout_options_item

        val layoutId: Int
            get() = layoutID
    }

    override fun getLayoutID(): Int
        = Companion.layoutID

    val paymentOption = MutableLiveData<PaymentOptionDetails>()

    /**
     * Stays -1 until the list calls setItemPosition, so a click before then reports position -1.
     */
    private var itemPosition: Int = -1

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    /**
     * Rows start visible and unselected.
     */
    override val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    override val isItemSelected = MutableLiveData(false)

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var optionType: PaymentOptionType

    lateinit var paymentChangeListener: PaymentChangeListener

    /**
     * This is the constructor that fills all three lateinit fields needed by bindOptionIcon and
     * onClick.
     */
    constructor(application: Application, optionType: PaymentOptionType, lifecycleOwner: LifecycleOwner, paymentChangeListener: PaymentChangeListener) : this(application) {
        this.optionType = optionType
        this.lifecycleOwner = lifecycleOwner
        this.paymentChangeListener = paymentChangeListener
    }

    /**
     * The safe cast yields null if the service is not an InputMethodManager, and then nothing is
     * hidden. Flag 0 requests no special hide behaviour.
     */
    fun hideKeyboard(view: View) {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A null view is ignored. Pixel sizes are computed from the view's own context, so they follow
     * that screen's density.
     */
    fun bindOptionIcon(ivOptionIcon: ImageView?) {
        ivOptionIcon?.apply {
            val optionWidth = CommonUtils.dp2px(context, OPTION_ICON_WIDTH_DP)
            val optionHeight = CommonUtils.dp2px(context, OPTION_ICON_HEIGHT_DP)
            val gPayOptionHeight = CommonUtils.dp2px(context, GPAY_OPTION_ICON_HEIGHT_DP)

            // Google Pay resizes the existing layout params to 108x32 dp and shows a local
            // drawable. Every other type loads the remote icon at 108x48 dp, with the new-card
            // drawable as fallback.
            when (optionType) {
                PaymentOptionType.GOOGLEPAY -> {
                    layoutParams = layoutParams.apply {
                        width = optionWidth
                        height = gPayOptionHeight
                    }
                    setImageResource(R.drawable.payment_googlepay_mark)
                }
                else -> {
                    PaymentViewUtils.loadCardImage(
                        ivOptionIcon,
                        paymentOption.value?.optionIconUrl,
                        false,
                        optionWidth,
                        optionHeight,
                        R.drawable.payment_icon_new_card,
                        R.drawable.payment_icon_new_card
                    )
                }
            }
        }
    }

    /**
     * Only taps on the row container are handled. Of those, only the seven listed option types
     * reach the listener, and any other type or view id is ignored.
     */
    override fun onClick(v: View?) {
        v?.let { hideKeyboard(v) }
        v?.apply {
            hideKeyboard(v)
            when (id) {
                R.id.rlPaymentOptionContainer -> {
                    when (optionType) {
                        PaymentOptionType.ALIPAY,
                        PaymentOptionType.ALIPAY_HK,
                        PaymentOptionType.ALIPAY_AYDEN,
                        PaymentOptionType.CREDIT_CARD,
                        PaymentOptionType.GOOGLEPAY,
                        PaymentOptionType.APM_ADYEN,
                        PaymentOptionType.WEB ->
                            paymentChangeListener.onOptionClicked(optionType, itemPosition)
                        else -> {
                            // Nothing
                        }
                    }
                }
                else -> {
                    // Nothing
                }
            }
        }
    }

    /**
     * Receives the tapped option's type and its list position.
     */
    interface PaymentChangeListener {
        fun onOptionClicked(paymentOptionType: PaymentOptionType, position: Int)
    }
}
