/*
 * Describes a header row that shows one label text and is visible by default. Its position and
 * lifecycle owner are only stored, and its layout id comes from the companion object.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.R

class HeaderLabelItemViewModel : AndroidViewModel, TellaTroItem {
    override val isItemVisible = MutableLiveData(true)
    override val isItemSelected = MutableLiveData(false)
    private var itemPosition = -1
    /**
     * Starts as an empty string until a caller sets the header text.
     */
    val label = MutableLiveData("")
    var lifecycleOwner: LifecycleOwner? = null
        private set

    @Suppress("unused")
    constructor(application: Application) : super(application)
    /**
     * Calls the one-argument constructor first, so the base class gets the application before the
     * owner is kept.
     */
    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun getLayoutID(): Int {
        return layoutID
    }

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    companion object {
        @androidx.annotation.LayoutRes
        val layoutID = R.layout.payment_layout_header_label_item
    }
}
