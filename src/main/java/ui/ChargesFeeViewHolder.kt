/*
 * Binds a PaymentBreakdownItem into the charges-and-fee layout. The item becomes the view model
 * and lifecycle owner and fills the amount text view. After a post to the container, padding of
 * 16dp on the left, top and right and 8dp at the bottom is applied and a new layout is requested.
 * Other item types are ignored.
 */
package ui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ancillary.ui.PaymentBreakdownItem
import app.layout.LayoutItem
import com.jallenex.mobile.olss.databinding.ChargesAndFeeBinding
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class ChargesFeeViewHolder(itemView: View) : BaseItemViewHolder2(itemView) {

    private val mBinding: ChargesAndFeeBinding? = DataBindingUtil.bind(itemView)

    override fun <T : LayoutItem> bind(itemViewModel: T) {
        if (itemViewModel !is PaymentBreakdownItem) {
            return
        }

        mBinding?.run {

            viewModel = itemViewModel
            lifecycleOwner = itemViewModel.lifecycleOwner

            bindAmount(itemViewModel, tvAirTransportationChargesAmount)
            // Padding is deferred with post, so it runs after this bind call returns.
            llChargesAndFee.post {
                mBinding?.apply { applyPadding(this, this@ChargesFeeViewHolder) }
            }
        }

    }

    fun bindAmount(itemViewModel: PaymentBreakdownItem, amountTv: TextView) {
        itemViewModel.bindAmountView(amountTv)
    }

    /**
     * Pixel sizes for 8dp and 16dp are computed once per holder from the root view's context and
     * reused by applyPadding.
     */
    private val mMargin8: Int = CommonUtils.dp2px(itemView.rootView.context, 8f)
    private val mMargin16: Int = CommonUtils.dp2px(itemView.rootView.context, 16f)


    companion object {

        fun applyPadding(mBinding: ChargesAndFeeBinding, mParent: ChargesFeeViewHolder) {
            mBinding.llChargesAndFee.setPadding(mParent.mMargin16, mParent.mMargin16,
                    mParent.mMargin16, mParent.mMargin8
            )

            mBinding.root.requestLayout()
        }
    }
}
