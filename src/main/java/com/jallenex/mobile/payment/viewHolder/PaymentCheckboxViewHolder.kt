/*
 * Connects a checkbox row's data-binding layout to its CheckboxItemViewModel and lifecycle owner,
 * so the layout expressions read from that model.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutCheckboxItemBinding
import com.jallenex.mobile.payment.viewModel.CheckboxItemViewModel

class PaymentCheckboxViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {
    /**
     * While this is null, bind does nothing.
     */
    private val mBinding: PaymentLayoutCheckboxItemBinding? = DataBindingUtil.bind(itemView)

    override fun <T : TellaTroItem> bind(itemViewModel: T, mobileCallback: SelectionCallback) {
        mBinding?.let { binding ->
            if (itemViewModel is CheckboxItemViewModel) {
                with(binding) {
                    viewModel = itemViewModel
                    // With a lifecycle owner set, LiveData used in the layout expressions updates
                    // the views.
                    lifecycleOwner = itemViewModel.lifecycleOwner
                }
            }
        }
    }
}
