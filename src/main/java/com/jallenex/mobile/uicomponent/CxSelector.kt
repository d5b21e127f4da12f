/*
 * A LinearLayout whose plus and minus icons step a data-bound index through positions 0 up to the
 * size of countStrList minus one, with no unselected state. The index is an ObservableField on the
 * binding, shared by the click handlers and the companion's two-way "index" adapters. Each
 * accepted step writes the field and then calls onAdd or onMinus on the CxPurchaseCallback.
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
import com.jallenex.mobile.uicomponent.databinding.CxSelectorBinding
import kotlin.jvm.JvmStatic

class CxSelector @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var mBinding: CxSelectorBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.cx_selector, this, true)
        // Starts at -1 when no attributes are given, but the XML default below is 0.
        mBinding?.index = ObservableField(-1)

        if (attrs != null) {
            val styleableAttrs = R.styleable.CxSelector
            val attributes = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0)
            mBinding?.description = attributes.getString(R.styleable.CxSelector_selectorDescription)
            // Example: a layout without selectorIndex starts at position 0.
            mBinding?.index?.set(attributes.getInt(R.styleable.CxSelector_selectorIndex, 0))
            attributes.recycle()
        }

        // This field object is captured once, so it must stay the one the adapters write to.
        val index = mBinding?.index
        mBinding?.ivMinus?.setOnClickListener {
            val base = index
            val i = base?.get()
            // A missing field or value yields 0 in both handlers.
            val current = if ((base != null) && (i != null)) i - 1 else 0
            // The lower bound is 0, so minus at index 0 gives -1 and is ignored. With a null list
            // the size is 0 and no click is accepted.
            if (current >= 0 && current < (mBinding?.countStrList?.size ?: 0)) {
                base?.set(current)
                mBinding?.purchaseCallback?.onMinus(current)
            }
        }

        mBinding?.ivAdd?.setOnClickListener {
            val base = index
            val i = base?.get()
            val current = if ((base != null) && (i != null)) i + 1 else 0
            // Example with two entries: index 1 would become 2, fails the bound and leaves the
            // index unchanged.
            if (current >= 0 && current < (mBinding?.countStrList?.size ?: 0)) {
                base?.set(current)
                mBinding?.purchaseCallback?.onAdd(current)
            }
        }
    }

    /**
     * Yields -1 when the binding or its value is null.
     */
    fun getIndex(): Int = mBinding?.index?.get() ?: -1

    fun setCountStrList(countStrList: List<String>) {
        mBinding?.countStrList = countStrList
    }

    fun setDescription(description: String) {
        mBinding?.description = description
    }

    fun setPurchaseCallback(purchaseCallback: CxPurchaseCallback) {
        mBinding?.purchaseCallback = purchaseCallback
    }

    interface CxPurchaseCallback {

        fun onAdd(index: Int)

        fun onMinus(index: Int)
    }

    companion object {
        /**
         * Two-way binding adapters for the "index" attribute.
         */
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["index"])
        fun setIndex(selector: CxSelector, index: Int) {
            selector.mBinding?.index?.set(index)
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "index", event = "onIndexChanged")
        fun getIndex(selector: CxSelector): Int {
            // Delegates to the instance method of the same name, which returns -1 when no value is
            // set.
            return selector.getIndex()
        }

        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["onIndexChanged"])
        fun setOnIndexChanged(selector: CxSelector, listener: InverseBindingListener) {
            // Each call adds another callback. Every change to the field, including one from a
            // click, prompts data binding to read back through getIndex.
            selector.mBinding?.index?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    listener.onChange()
                }
            })
        }

    }
}
