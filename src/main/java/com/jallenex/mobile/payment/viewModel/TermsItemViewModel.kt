/*
 * Holds one terms and conditions row in a list: the terms data, an expand flag, and first and last
 * flags. A click toggles isExpand and reports the stored position to the ItemSelectionListener,
 * and link clicks go to the same listener. With the one-argument constructor there is no listener,
 * so clicks only change local state. setVisibilityForOption reads termsAndConditions, so it needs
 * that value set first or the row stays visible.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import listener.ItemSelectionListener
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.service.dataModel.TermsAndConditions
import com.jallenex.mobile.payment.service.helper.PaymentOptionType

class TermsItemViewModel : AndroidViewModel, TellaTroItem {
    val termsAndConditions = MutableLiveData<TermsAndConditions>()
    val isExpand = MutableLiveData(false)
    override val isItemVisible = MutableLiveData(true)
    override val isItemSelected = MutableLiveData(false)
    /**
     * Stays -1 until setItemPosition is called, so a click before that reports -1.
     */
    private var itemPosition = -1
    val isFirstItem = MutableLiveData(false)
    val isLastItem = MutableLiveData(false)
    private var termsItemListener: ItemSelectionListener? = null
    var lifecycleOwner: LifecycleOwner? = null
        private set

    constructor(
        application: Application,
        lifecycleOwner: LifecycleOwner,
        listener: ItemSelectionListener
    ) : this(application) {
        this.lifecycleOwner = lifecycleOwner
        termsItemListener = listener
    }

    // Terms without a payment method, or for NONE, are shown for every option
    fun setVisibilityForOption(option: PaymentOptionType) {
        // If termsAndConditions has no value, the ?. call yields null and the row shows. If
        // termsForMethod is one payment option and a different option is passed, the else branch
        // hides the row.
        isItemVisible.value = when (termsAndConditions.value?.termsForMethod) {
            null,
            PaymentOptionType.NONE,
            option -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun getItemPosition(): Int {
        return itemPosition
    }

    override fun getLayoutID(): Int {
        return layoutID
    }

    fun onLinkClick(url: String, dataMobileUse: String?, highlightText: String) {
        // Without a listener, a link click does nothing.
        if (termsItemListener != null) {
            termsItemListener!!.onLinkClicked(url, dataMobileUse, highlightText)
        }
    }

    fun onClick(v: View) {
        // The toggle happens before the listener call, so the listener sees the new expand state;
        // a null value counts as collapsed, so the first click expands.
        isExpand.value = isExpand.value != true
        if (termsItemListener != null) {
            termsItemListener!!.onTermsItemSelected(getItemPosition())
        }
    }

    override fun setItemPosition(position: Int) {
        this.itemPosition = position
    }

    /**
     * Leaves the listener and lifecycle owner null, so clicks only toggle isExpand.
     */
    constructor(application: Application) : super(application)
    companion object {
        @androidx.annotation.LayoutRes
        val layoutID = R.layout.payment_layout_terms_item
    }
}
