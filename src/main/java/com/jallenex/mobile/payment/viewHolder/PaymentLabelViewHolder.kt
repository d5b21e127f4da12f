/*
 * Binds a label row to PaymentLabelItemViewModel and renders its label as HTML in the content
 * view. Link clicks go back to the same model through LabelHyperlinkCallback.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutLabelItemBinding
import com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel
import com.jallenex.mobile.uicomponent.utility.BasicHtmlHandler

class PaymentLabelViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {
    private val mBinding: PaymentLayoutLabelItemBinding? = DataBindingUtil.bind(itemView)

    override fun <T : TellaTroItem> bind(itemViewModel: T, clickedCallBack: SelectionCallback) {
        if (itemViewModel is PaymentLabelItemViewModel) {
            mBinding?.apply {
                viewModel = itemViewModel
                lifecycleOwner = itemViewModel.lifecycleOwner
                ctvContent?.run {
                    // The handler is built from the label's value at bind time, and a null label
                    // becomes an empty string.
                    val basicHtmlHandler = BasicHtmlHandler(this, itemViewModel.label.value ?: "")
                    // Links are not forced to be underlined. The callback's cast to
                    // PaymentLabelItemViewModel holds because the item type was checked above.
                    basicHtmlHandler.initializeWithForceLinkSetting(isForceUnderlined = false,
                        forceCallBack = LabelHyperlinkCallback(itemViewModel))
                }
            }
        }
    }
}
