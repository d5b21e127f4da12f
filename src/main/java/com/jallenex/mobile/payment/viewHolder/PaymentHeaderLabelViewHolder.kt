/*
 * Connects a header label row's data-binding layout to its HeaderLabelItemViewModel and lifecycle
 * owner.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutHeaderLabelItemBinding
import com.jallenex.mobile.payment.viewModel.HeaderLabelItemViewModel

class PaymentHeaderLabelViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {
    private val mBinding: PaymentLayoutHeaderLabelItemBinding? = DataBindingUtil.bind(itemView)

    override fun <T : TellaTroItem> bind(itemViewModel: T, mobileCallback: SelectionCallback) {
        mBinding?.let { binding ->
            if (itemViewModel is HeaderLabelItemViewModel) {
                with(binding) {
                    viewModel = itemViewModel
                    // The lifecycle owner lets LiveData in the layout expressions refresh the
                    // header views.
                    lifecycleOwner = itemViewModel.lifecycleOwner
                }
            }
        }
    }
}
