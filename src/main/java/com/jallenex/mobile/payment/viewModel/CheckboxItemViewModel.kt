/*
 * Holds the state of one checkbox row as LiveData, and a click flips isChecked. When the
 * lifecycle-owner constructor is used, isShowErrorState is recomputed whenever isChecked or
 * isValidationFailed changes. It is true only while validation has failed and the box is
 * unchecked. The layout id comes from the companion object.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.R

class CheckboxItemViewModel : AndroidViewModel, TellaTroItem {
    override val isItemVisible = MutableLiveData(true)
    override val isItemSelected = MutableLiveData(false)
    private var itemPosition = -1
    val isChecked = MutableLiveData(false)
    val isValidationFailed = MutableLiveData(false)
    /**
     * Gets sources only in the two-argument constructor, so with the one-argument constructor it
     * never receives a value.
     */
    val isShowErrorState = MediatorLiveData<Boolean>()
    var lifecycleOwner: LifecycleOwner? = null
        private set

    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
        this.lifecycleOwner = lifecycleOwner
        // Both sources run the same check so either change refreshes the flag: failed validation
        // with the box unchecked gives true, and checking the box then turns it false.
        isShowErrorState.addSource(isChecked) {
            isShowErrorState.value = shouldShowError()
        }

        isShowErrorState.addSource(isValidationFailed) {
            isShowErrorState.value = shouldShowError()
        }
    }

    constructor(application: Application) : super(application)

    /**
     * A null isChecked counts as unchecked, and a null isValidationFailed counts as not failed.
     */
    fun shouldShowError() = isChecked.value != true && isValidationFailed.value == true

    fun onCheckboxClick(v: View) {
        // A null value counts as unchecked, so the first click sets true.
        isChecked.value = isChecked.value != true
    }

    override fun getLayoutID(): Int {
        return layoutID
    }

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    companion object {
        @androidx.annotation.LayoutRes
        val layoutID = R.layout.payment_layout_checkbox_item
    }
}
