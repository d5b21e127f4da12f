package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutDividerItemBinding
import com.jallenex.mobile.payment.viewModel.DividerItemViewModel

class PaymentDividerViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {
    private val mBinding: PaymentLayoutDividerItemBinding? = DataBindingUtil.bind(itemView)

    override fun <T : TellaTroItem> bind(itemViewModel: T, mobileCallback: SelectionCallback) {
        if (itemViewModel is DividerItemViewModel) {
            mBinding?.let { binding ->
                with(binding) {
                    viewModel = itemViewModel
                    lifecycleOwner = itemViewModel.lifecycleOwner
                }
            }

            // The observer is registered on every bind, so a recycled holder observes each item it
            // is bound to.
            observeDividerVisibility(itemViewModel)
        }
    }

    private fun observeDividerVisibility(itemViewModel: DividerItemViewModel) {
        // Requires the item to carry a lifecycle owner; a null owner throws here.
        itemViewModel.isItemVisible.observe(itemViewModel.lifecycleOwner!!) {
            updateDividerVisibility(it)
        }
    }

    /**
     * Collapses the container to zero size rather than using View visibility.
     */
    private fun updateDividerVisibility(visible: Boolean) {
        mBinding?.flDividerContainer?.let {
            setLayoutVisible(it, visible)
        }
    }
}
