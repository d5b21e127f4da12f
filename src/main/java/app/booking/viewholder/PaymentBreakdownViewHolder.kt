/*
 * Binds a message item to a binding made once per view holder, then attaches a hyperlink handler
 * to the message text view.
 */
package app.booking.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.ixtafen.cxmobile.databinding.PaymentBreakdownMessageBinding
import app.payment.breakdown.MessageItem
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class PaymentBreakdownViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private var mBinding: PaymentBreakdownMessageBinding? = DataBindingUtil.bind(itemView)
    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is MessageItem) {
            mBinding?.setViewModel(itemViewModel)
            mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
            // The cast needs message to hold a non-null String at bind time, or this call throws.
            AppHyperlinkHandler(
                mBinding?.ctvPaymentBreakdownMessage,
                itemViewModel.message.value as String
            ).attachToApplication()
        }
    }
}
