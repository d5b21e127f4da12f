/*
 * Binds a TermsItemViewModel to its layout and renders the terms content as HTML, with link taps
 * forwarded through a TermsHyperlinkCallback. The item's expand LiveData switches the title
 * between one line at a fixed 40 dp height and wrapped multiple lines. observeTitleState keeps the
 * last source and observer, so each bind removes the previous registration before adding a new
 * one.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.databinding.PaymentLayoutTermsItemBinding
import com.jallenex.mobile.payment.viewModel.TermsItemViewModel
import com.jallenex.mobile.uicomponent.utility.BasicHtmlHandler
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class TermsViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {

    companion object {
        private fun TermsViewHolder.updateTitleLines(isExpanded: Boolean) {
            mBinding?.ctvTermsTitle?.run {
                // Uses new MATCH_PARENT x WRAP_CONTENT params when the title row has none.
                val layoutParams = mBinding?.llTermsTitle?.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (isExpanded) {
                    this.isSingleLine = false
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    mBinding?.llTermsTitle?.layoutParams = layoutParams
                } else {
                    this.isSingleLine = true
                    // Converts 40 dp to pixels, for example 120 px at density 3.
                    layoutParams.height = CommonUtils.dp2px(context, 40f)
                    mBinding?.llTermsTitle?.layoutParams = layoutParams
                }
            }
        }
    }

    private val mBinding: PaymentLayoutTermsItemBinding? = DataBindingUtil.bind(itemView)

    private var expandSource: LiveData<Boolean>? = null
    private var expandObserver: Observer<Boolean>? = null

    override fun <T: TellaTroItem> bind(itemViewModel: T, mobileCallback: com.jallenex.mobile.payment.activity.SelectionCallback) {
        if (itemViewModel is TermsItemViewModel) {
            mBinding?.viewModel = itemViewModel
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner

            mBinding?.ctvTermsContent?.run {
                // Null terms or null content render as an empty string.
                BasicHtmlHandler(this, itemViewModel.termsAndConditions.value?.content ?: "").initializeWithForceLinkSetting(false, TermsHyperlinkCallback(itemViewModel))
            }
            observeTitleState(itemViewModel)
        }
    }

    fun observeTitleState(itemViewModel: TermsItemViewModel) {
        // Detaches the observer added by the previous bind from its own source, which may belong
        // to another item.
        expandObserver?.let { expandSource?.removeObserver(it) }
        val observer = Observer<Boolean> {
            updateTitleLines(it)
        }
        // Uses the lifecycle owner set on the binding in bind. The !! throws if the binding or
        // that owner is null.
        itemViewModel.isExpand.observe(mBinding?.lifecycleOwner!!, observer)
        expandSource = itemViewModel.isExpand
        expandObserver = observer
    }
}
