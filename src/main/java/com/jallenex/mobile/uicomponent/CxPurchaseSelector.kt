/*
 * A LinearLayout that inflates a data-bound layout and steps a quantity index up and down when its
 * plus and minus icons are clicked. The index lives in an ObservableField on the binding, where -1
 * means nothing is selected and 0 up to the size of countStrList minus one are valid picks. Each
 * accepted click writes the new index and then notifies the CxPurchaseCallback with onAdd, onMinus
 * or onDelete. The companion adapters expose the same field as a two-way "index" binding, so
 * clicks and XML bindings read and write one shared value.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.jallenex.mobile.uicomponent.databinding.CxPurchaseSelectorBinding
import kotlin.jvm.JvmStatic

class CxPurchaseSelector @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Nullable, so every access uses safe calls. Its index field is the single state shared by the
     * click handlers and the binding adapters.
     */
    private var mBinding: CxPurchaseSelectorBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.cx_purchase_selector, this, true)
        // This ObservableField object must not be replaced later: the listeners capture it once
        // and the adapters call set on it.
        mBinding?.index = ObservableField(-1)

        if (attrs != null) {
            val styleableAttrs = R.styleable.CxPurchaseSelector
            val attributes = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0)
            mBinding?.description = attributes.getString(R.styleable.CxPurchaseSelector_description)
            mBinding?.defCount = attributes.getString(R.styleable.CxPurchaseSelector_defCount)
            mBinding?.currency = attributes.getString(R.styleable.CxPurchaseSelector_currency)
            // Defaults to -1, so a layout without an index attribute starts in the unselected
            // state.
            mBinding?.index?.set(attributes.getInt(R.styleable.CxPurchaseSelector_index, -1))
            // Unknown values fall through to the else branch, which clears the icon just as
            // ISSUE_NONE does.
            setIssueType(attributes.getInt(R.styleable.CxPurchaseSelector_issueType, ISSUE_NONE))
            attributes.recycle()
        }

        // Captured once here. Both click handlers act on this object even if the binding's index
        // property is reassigned later.
        val index = mBinding?.index
        mBinding?.ivMinus?.setOnClickListener {
            val base = index
            val i = base?.get()
            // If the field or its value is missing, the result is forced to -1, so the handler can
            // only fire onDelete. Example: index 0 gives -1, which is accepted and calls onDelete.
            // Index -1 gives -2, which is rejected.
            val current = if ((base != null) && (i != null)) i - 1 else -1
            // Accepts the range from -1 up to the list size minus one. A null countStrList counts
            // as size 0, so stepping down from 0 to -1 is still allowed.
            if (current >= -1 && current < (mBinding?.countStrList?.size ?: 0)) {
                base?.set(current)
                // Non-negative results report the new index. Dropping to -1 reports a deletion
                // instead of an onMinus call.
                if (current >= 0) {
                    mBinding?.purchaseCallback?.onMinus(current)
                } else {
                    mBinding?.purchaseCallback?.onDelete()
                }
            }
        }

        mBinding?.ivAdd?.setOnClickListener {
            val base = index
            val i = base?.get()
            // Example with three entries: index -1 becomes 0 and calls onAdd(0), while index 2
            // would become 3 and is ignored.
            val current = if ((base != null) && (i != null)) i + 1 else 0
            // With a null or empty list the upper bound is 0, so adding is never accepted.
            if (current >= -1 && current < (mBinding?.countStrList?.size ?: 0)) {
                base?.set(current)
                mBinding?.purchaseCallback?.onAdd(current)
            }
        }
    }

    /**
     * Returns -1 when the binding or its value is null, the same value as "unselected".
     */
    fun getCurrentIndex(): Int = mBinding?.index?.get() ?: -1

    fun setCountStrList(countStrList: List<String>) {
        mBinding?.countStrList = countStrList
    }

    fun setDefCount(defCount: String) {
        mBinding?.defCount = defCount
    }

    fun setCurrency(currency: String) {
        mBinding?.currency = currency
    }

    fun setDescription(description: String) {
        mBinding?.description = description
    }

    fun setPurchaseCallback(purchaseCallback: CxPurchaseCallback?) {
        mBinding?.purchaseCallback = purchaseCallback
    }

    fun setPriceStrList(priceStrList: List<String>) {
        mBinding?.priceStrList = priceStrList
    }

    fun setIssueType(issueType: Int) {
        when (issueType) {
            ISSUE_NONE -> {
                mBinding?.ivIcon?.setBackgroundResource(0)
            }
            ISSUE_WARNING -> {
                mBinding?.ivIcon?.setBackgroundResource(R.drawable.icon_general_alert)
            }
            ISSUE_ERROR -> {
                mBinding?.ivIcon?.setBackgroundResource(R.drawable.icon_general_error)
            }
            ISSUE_NOTIFY -> {
                mBinding?.ivIcon?.setBackgroundResource(R.drawable.icon_general_information_black)
            }
            else -> {
                mBinding?.ivIcon?.setBackgroundResource(0)
            }
        }
    }

    interface CxPurchaseCallback {

        fun onAdd(index: Int)

        fun onMinus(index: Int)

        fun onDelete()
    }

    companion object {

        /**
         * These values match the ints read from the issueType XML attribute in init.
         */
        const val ISSUE_NONE = 0

        const val ISSUE_WARNING = 1

        const val ISSUE_ERROR = 2

        const val ISSUE_NOTIFY = 3

        /**
         * Two-way binding adapters for the "index" attribute.
         */
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["index"])
        fun setIndex(selector: CxPurchaseSelector, index: Int) {
            // Writing to the shared field fires any callbacks registered by setOnIndexChanged.
            selector.mBinding?.index?.set(index)
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "index", event = "onIndexChanged")
        fun getIndex(selector: CxPurchaseSelector): Int {
            return selector.getCurrentIndex()
        }

        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["onIndexChanged"])
        fun setOnIndexChanged(selector: CxPurchaseSelector, listener: InverseBindingListener) {
            // Each call adds another callback, and none are removed. Every change to the field,
            // including one made by a click, calls listener.onChange, so data binding then reads
            // the value back through getIndex.
            selector.mBinding?.index?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    listener.onChange()
                }
            })
        }
    }
}
