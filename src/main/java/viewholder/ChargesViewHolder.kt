/*
 * Binds a BelraVexItem to a charges row: it sets the view model and lifecycle owner and hands the
 * amount TextView to the item. It then posts a padding change to the charges container. The
 * margins are converted once, when the holder is constructed.
 */
package viewholder

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.ndcitems.DividerListItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.ixtafen.cxmobile.databinding.ChargeItemBinding

class ChargesViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private var mBinding: ChargeItemBinding? = DataBindingUtil.bind(itemView)
    private val mMargin8: Int = CommonUtils.dp2px(itemView.rootView.context, 8f)
    private val mMargin16: Int = CommonUtils.dp2px(itemView.rootView.context, 16f)

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is BelraVexItem) {
            val binding = mBinding ?: return
            binding.setViewModel(itemViewModel)
            binding.lifecycleOwner = itemViewModel.lifecycleOwner
            bindAmountView(itemViewModel, binding.tvAirTransportationChargesAmount)
            // Posting defers the padding until the view's message queue runs it, which is after
            // this bind returns. The lambda keeps a reference to this holder until then.
            binding.llChargesAndFee.post {
                applyChargesPadding(binding, this)
            }
        }
    }

    fun bindAmountView(itemViewModel: BelraVexItem, amountTv: TextView) {
        itemViewModel.bindAmountView(amountTv)
    }

    companion object {
        private fun applyChargesPadding(binding: ChargeItemBinding, holder: ChargesViewHolder) {
            with(binding.llChargesAndFee) {
                // The bottom padding uses the smaller margin. The requestLayout call below then
                // remeasures the row with the new padding.
                setPadding(holder.mMargin16, holder.mMargin16, holder.mMargin16, holder.mMargin8)
            }
            binding.root.requestLayout()
        }
    }
}
