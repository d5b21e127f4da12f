/*
 * Backs a text label row in the payment list: label, background drawable and text colour are
 * LiveData for the layout, and bottomPadding is derived from visibility and the compact flag. The
 * secondary constructor adds a lifecycle owner and a link listener, and notifyLinkClicked forwards
 * link clicks to that listener. As a TellaTroItem it supplies its layout and list position.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.uicomponent.R as UiR
import app.payment.card.TellaTroItem

class PaymentLabelItemViewModel(application: Application) : AndroidViewModel(application), TellaTroItem {

    /**
     * Starts hidden, so bottomPadding starts at the zero margin until this becomes true.
     */
    override val isItemVisible = MutableLiveData(false)
    override val isItemSelected = MutableLiveData(false)
    /**
     * Returns the same LiveData instance as isItemSelected.
     */
    override val isItemAvailable: MutableLiveData<Boolean> get() = isItemSelected
    
    val label = MutableLiveData("")
    val backgroundColor = MutableLiveData(ContextCompat.getDrawable(application, R.color.payment_grey_bg))
    val textColor = MutableLiveData(ContextCompat.getColor(application, UiR.color.text_field_text_color))

    val useCompactBottomPadding = MutableLiveData(false)
    val bottomPadding = MediatorLiveData<Int>()

    companion object {
        private val layoutID: Int = R.layout.payment_layout_label_item
        val layoutResource: Int get() = layoutID
    }

    var lifecycleOwner: LifecycleOwner? = null
        private  set
    interface PaymentLabelItemListener {
        fun notifyLinkClicked(url: String, dataMobileUse: String?, highlightText: String)
    }
    private var paymentLabelItemListener : PaymentLabelItemListener? = null


    /**
     * Delegates to the primary constructor, so the init block has already wired bottomPadding
     * before the owner and listener are stored.
     */
    constructor(
        application: Application,
        owner: LifecycleOwner,
        listener: PaymentLabelItemListener?
    ):this(application) {
        lifecycleOwner = owner
        paymentLabelItemListener = listener
    }

    override fun getLayoutID(): Int
        = layoutResource

    private var itemPosition = -1

    init {
        val resources = application.resources
        val marginZero = resources.getDimensionPixelSize(R.dimen.payment_margin_0)
        val margin12 = resources.getDimensionPixelSize(R.dimen.payment_margin_12)
        val margin16 = resources.getDimensionPixelSize(R.dimen.payment_margin_16)

        // Hidden items get no padding; visible ones use the compact or the regular margin
        val updatePadding = {
            val visible = isItemVisible.value == true
            val compact = useCompactBottomPadding.value == true
            val paddingValue = when {
                !visible -> marginZero
                compact -> margin12
                else -> margin16
            }
            bottomPadding.value = paddingValue
        }

        // A change in either source recomputes from both current values, e.g. visible and compact
        // gives payment_margin_12, and visible but not compact gives payment_margin_16.
        bottomPadding.addSource(isItemVisible) { updatePadding() }
        bottomPadding.addSource(useCompactBottomPadding) { updatePadding() }

        // Sets a value at once, because MediatorLiveData only runs its source callbacks while
        // bottomPadding has an active observer.
        updatePadding()
    }

    fun notifyLinkClicked(url: String, dataMobileUse: String?, highlightText: String) {
        // Does nothing when the item was built with the primary constructor or with a null
        // listener.
        paymentLabelItemListener?.notifyLinkClicked(url, dataMobileUse, highlightText)
    }
    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
