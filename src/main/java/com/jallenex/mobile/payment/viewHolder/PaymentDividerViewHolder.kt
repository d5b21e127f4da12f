/*
 * Binds a divider row to its DividerItemViewModel and sizes the divider container from the model's
 * visibility LiveData. Each bind removes the observer left by the previous bind before registering
 * a new one, so a recycled holder follows only the item it currently shows. A false value
 * collapses the container to 0x0, and true restores wrap-content height and match-parent width.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutDividerItemBinding
import com.jallenex.mobile.payment.viewModel.DividerItemViewModel

class PaymentDividerViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {
    private val mBinding: PaymentLayoutDividerItemBinding? = DataBindingUtil.bind(itemView)
    /**
     * Removes the observer from the last bind. It is null before the first bind.
     */
    private var mRemoveVisibilityObserver: (() -> Unit)? = null

    override fun <T : TellaTroItem> bind(itemViewModel: T, mobileCallback: SelectionCallback) {
        if (itemViewModel is DividerItemViewModel) {
            mBinding?.let { binding ->
                with(binding) {
                    viewModel = itemViewModel
                    lifecycleOwner = itemViewModel.lifecycleOwner
                }
            }

            // The observer is registered on every bind, replacing the one of the item this holder
            // was previously bound to.
            observeDividerVisibility(itemViewModel)
        }
    }

    private fun observeDividerVisibility(itemViewModel: DividerItemViewModel) {
        // Detaching first means the previous item's LiveData stops resizing this holder's
        // container.
        mRemoveVisibilityObserver?.invoke()
        mRemoveVisibilityObserver = null
        val liveData = itemViewModel.isItemVisible
        val observer = Observer<Boolean> { updateDividerVisibility(it) }
        // The item's lifecycle owner must not be null, or this throws. Once the owner is active,
        // the LiveData's current value, if any, is delivered, so the divider is sized right after
        // binding.
        liveData.observe(itemViewModel.lifecycleOwner!!, observer)
        mRemoveVisibilityObserver = { liveData.removeObserver(observer) }
    }

    private fun updateDividerVisibility(visible: Boolean) {
        // This is skipped when the binding or its container is null.
        mBinding?.flDividerContainer?.let {
            setLayoutVisible(it, visible)
        }
    }
}
