/*
 * Backs a payment dialog with LiveData for its title, content, button labels and a stored card,
 * and draws the card's icon into an ImageView. Button clicks are forwarded to a DialogListener
 * registered through setListener; until one is set, or after it is cleared with null,
 * notifyPositive and notifyNegative do nothing.
 */
package com.jallenex.mobile.payment.viewModel

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class PaymentDialogViewModel(private val mContext: Context) {
    val title: MutableLiveData<String> = MutableLiveData("")
    val content: MutableLiveData<String> = MutableLiveData("")
    val positiveStr: MutableLiveData<String> = MutableLiveData("")
    val negativeStr: MutableLiveData<String> = MutableLiveData("")
    val storedCard = MutableLiveData<PaymentStoredCard>()
    private var listener: DialogListener? = null

    /**
     * Reads the icon URL from the current storedCard value, which may be null. It borrows
     * PaymentOptionItemViewModel's 48dp and 32dp constants as the two size arguments, converted to
     * pixels for this view's density. The new-card drawable is passed for both image fallback
     * arguments.
     */
    fun bindCardIcon(ivCardIcon: ImageView) {
        PaymentViewUtils.loadCardImage(
            ivCardIcon,
            storedCard.value?.optionIconUrl,
            false,
            CommonUtils.dp2px(ivCardIcon.context, PaymentOptionItemViewModel.OPTION_ICON_HEIGHT_DP),
            CommonUtils.dp2px(ivCardIcon.context, PaymentOptionItemViewModel.GPAY_OPTION_ICON_HEIGHT_DP),
            R.drawable.payment_icon_new_card,
            R.drawable.payment_icon_new_card
        )
    }

    /**
     * The clicked view, possibly null, is passed to the listener unchanged.
     */
    fun notifyPositive(view: View?) {
        listener?.onPositive(view)
    }
    fun notifyNegative(view: View?) {
        listener?.onNegative(view)
    }

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }
    /**
     * Callbacks for the dialog's two buttons, each receiving the clicked view.
     */
    interface DialogListener {
        fun onPositive(view: View?)
        fun onNegative(view: View?)
    }
}
