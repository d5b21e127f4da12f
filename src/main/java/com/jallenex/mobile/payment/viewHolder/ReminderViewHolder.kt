/*
 * Binds a ReminderItemViewModel to its layout and shows or hides the container according to the
 * item's visibility LiveData. Each bind first runs the stored removal lambda, so only the current
 * item's observer stays attached to this holder.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.databinding.PaymentLayoutReminderItemBinding
import com.jallenex.mobile.payment.viewModel.ReminderItemViewModel

class ReminderViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {

    companion object {
        private fun ReminderViewHolder.updateReminderVisibility(isVisible: Boolean) {
            mBinding?.flContainer?.let {
                setLayoutVisible(it, isVisible)
            }
        }
    }

    private val mBinding: PaymentLayoutReminderItemBinding? = DataBindingUtil.bind(itemView)

    /**
     * Holds a closure that removes the observer registered by the last bind. It is null when
     * nothing is registered.
     */
    private var mRemoveVisibilityObserver: (() -> Unit)? = null

    override fun <T : TellaTroItem> bind(itemViewModel: T, mobileCallback: SelectionCallback) {
        // Runs before the type check, so the previous item's observer is detached even when the
        // new item is not a reminder.
        mRemoveVisibilityObserver?.invoke()
        mRemoveVisibilityObserver = null
        if (itemViewModel is ReminderItemViewModel) {
            mBinding?.viewModel = itemViewModel
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner

            // Throws if the view model has no lifecycle owner; each bind replaces the previous observer.
            val visibleData = itemViewModel.isItemVisible
            val visibilityObserver = Observer<Boolean> {
                updateReminderVisibility(it)
            }
            visibleData.observe(itemViewModel.lifecycleOwner!!, visibilityObserver)
            // Captures this LiveData and this observer so the next bind removes exactly this
            // registration.
            mRemoveVisibilityObserver = { visibleData.removeObserver(visibilityObserver) }
        }
    }
}
