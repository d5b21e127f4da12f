/*
 * Shows or hides reminder tooltips and, when one is shown, makes room for it and scrolls it into
 * view. A visible reminder resizes the scrollSpace spacer in the same root to the root's bottom
 * plus the tooltip's measured height. On the next animation frame it collapses the app bar, and
 * one frame after that it smooth-scrolls the nested scroll view to the tooltip's bottom. Hiding
 * either reminder also hides the shared spacer.
 */
package com.jallenex.mobile.olss.bindingAdapters

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.olss.R
import com.google.android.material.appbar.AppBarLayout

object ReminderBindings {
    @JvmStatic
    @BindingAdapter("app:emailAddressReminder")
    fun bindEmailAddressReminder(view: View, visible: Boolean) {
        val scrollSpace: View = view.rootView.findViewById(R.id.scrollSpace)
        if (visible) {
            view.visibility = View.VISIBLE
            return alignScrollSpace(view, scrollSpace)
        }
        view.visibility = View.GONE
        scrollSpace.visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter("app:phoneNumberReminder")
    fun bindPhoneNumberReminder(view: View, visible: Boolean) {
        val scrollSpace: View = view.rootView.findViewById(R.id.scrollSpace)
        if (visible) {
            view.visibility = View.VISIBLE
            return alignScrollSpace(view, scrollSpace)
        }
        view.visibility = View.GONE
        scrollSpace.visibility = View.GONE
    }

    fun alignScrollSpace(tooltip: View, scrollSpace: View) {
        val dm = tooltip.rootView
        val nsScroll: NestedScrollView = dm.findViewById(R.id.nsvContent)
        val binding: AppBarLayout = dm.findViewById(R.id.appBar)

        scrollSpace.apply {
            val params = layoutParams
            // For a root whose bottom is 1920 and a tooltip measured at 200, the spacer becomes
            // 2120 tall. The height is also set as the minimum height.
            params.height = dm.bottom + tooltip.measuredHeight
            layoutParams = params
            minimumHeight = params.height
            visibility = View.VISIBLE
        }

        binding.postOnAnimation {
            collapseAndScrollToBottom(binding, nsScroll, tooltip)
        }
    }

    private fun collapseAndScrollToBottom(binding: AppBarLayout, nsView: NestedScrollView, tooltip: View) {
        binding.setExpanded(false, true)
        // Posting again waits a frame, so the scroll starts after the collapse has begun.
        nsView.postOnAnimation {
            scrollToBottom(nsView, tooltip)
        }
    }

    private fun scrollToBottom(nsView: NestedScrollView, tooltip: View) {
        nsView.smoothScrollTo(0, tooltip.bottom)
    }
}
