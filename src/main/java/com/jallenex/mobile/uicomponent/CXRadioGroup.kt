/*
 * Keeps CXCtaRadioButton children in single selection, wiring click handlers as buttons are added
 * directly or one level down in a nested LinearLayout. A click on an unchecked button clears all
 * buttons, checks it, stores its id and reports that id to the one listener.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.forEach

class CXRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var onCheckChangedListener: OnCheckChangedListener? = null
    private var childIsChecked: Boolean = false
    /**
     * -1 until the first click; only clicks change it, and clearCheck leaves it as it was.
     */
    var checkedRadioButtonId = 0
        private set

    init {
        orientation = VERTICAL
        checkedRadioButtonId = -1
    }

    /**
     * ViewGroup routes its other addView overloads, and XML inflation, through this one; any click
     * listener already on a button is replaced.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {

        when(child) {
            is CXCtaRadioButton -> {
                child.setOnClickListener {
                    onRadioChildClicked(child, it)
                }
            }
            is LinearLayout -> {
                // Only direct children are wired; buttons added to the nested layout later, or
                // nested deeper, get no handling.
                child.forEach { ctaRadioButton ->
                    (ctaRadioButton as? CXCtaRadioButton)?.let { radioButton ->
                        radioButton.setOnClickListener {
                            onCtaRadioButtonClicked(radioButton)
                        }
                    }
                }
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Neither resets checkedRadioButtonId nor calls the listener.
     */
    fun clearCheck() {
        forEach {
            when (it) {
                is CXCtaRadioButton -> {
                    (it).unCheckRadioButton(false)
                }
                is LinearLayout -> {
                    it.forEach { ctaRadioButton ->
                        if(ctaRadioButton is CXCtaRadioButton) {
                            ctaRadioButton.unCheckRadioButton(false)
                        }
                    }
                }
            }
        }
    }

    private fun onRadioChildClicked(
        choice: CXCtaRadioButton,
        event: View
    ) {
        childIsChecked = choice.isChecked
        // Clicking the checked button again does nothing, so a choice can't be unchecked this way.
        if (!childIsChecked) {
            clearCheck()
            choice.setStateCheck(isChecked = choice.isChecked)
            checkedRadioButtonId = choice.id
            onCheckChangedListener?.onCheckChanged(this, checkedRadioButtonId)
        }
    }
    private fun onCtaRadioButtonClicked(
        choice: CXCtaRadioButton
    ) {
        childIsChecked = choice.isChecked
        if (!childIsChecked) {
            clearCheck()
            choice.setStateCheck(isChecked = choice.isChecked)
            checkedRadioButtonId = choice.id
            onCheckChangedListener?.onCheckChanged(this, checkedRadioButtonId)
        }
    }

    fun setOnCheckChangedListener(onCheckChangedListener: OnCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener
    }


    fun interface OnCheckChangedListener {
        fun onCheckChanged(cxRadioGroup: CXRadioGroup, checkedId: Int)
    }
}
