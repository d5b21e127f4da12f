/*
 * Describes a divider row that is hidden by default. It carries a plain flag saying whether a gap
 * above it is needed, read and written through the getter and setter. The flag is not LiveData, so
 * changing it notifies no observer, and a view must read it again to see the new value.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.R

class DividerItemViewModel : AndroidViewModel, TellaTroItem {
    override val isItemVisible = MutableLiveData(false)
    override val isItemSelected = MutableLiveData(false)
    private var itemPosition = -1
    /**
     * A plain Boolean that starts false and is changed only through setTopGapNeedToShow.
     */
    private var isTopGapNeedToShow = false
    var lifecycleOwner: LifecycleOwner? = null
        private set

    /**
     * Delegates to the one-argument constructor, so the application reaches AndroidViewModel
     * before the owner is stored.
     */
    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
        this.lifecycleOwner = lifecycleOwner
    }

    constructor(application: Application) : super(application)

    fun getTopGapNeedToShow(): Boolean {
        return isTopGapNeedToShow
    }

    fun setTopGapNeedToShow(topGapNeedToShow: Boolean) {
        isTopGapNeedToShow = topGapNeedToShow
    }

    override fun getLayoutID(): Int {
        return layoutID
    }

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    companion object {
        @androidx.annotation.LayoutRes
        val layoutID = R.layout.payment_layout_divider_item
    }
}
