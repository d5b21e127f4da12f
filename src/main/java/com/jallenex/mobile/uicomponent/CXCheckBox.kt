/*
 * A checkbox that swaps its button drawable between a normal and an error selector by an integer
 * state. Each constructor first loads both default selectors, and the XML constructors then let
 * styled attributes replace either one and apply the initial checkboxState. The setters only store
 * drawables, so setCheckboxState must be called afterward to show a change.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

class CXCheckBox : AppCompatCheckBox {

    private lateinit var mNormalButtonDrawable: Drawable


    private lateinit var mErrorButtonDrawable: Drawable

    /**
     * Defaults must be stored before setCheckboxState runs, since reading an unset lateinit
     * drawable would throw; an attribute left out of XML gives null, which the setters ignore,
     * keeping the default.
     */
    private fun initAttribute(context: Context, attributeSet: AttributeSet) {
        val drawableNormal = ContextCompat.getDrawable(context, R.drawable.bg_general_checkbox_selector)!!
        setCxCheckBoxNormalButtonDrawable(drawableNormal)

        val drawableError = ContextCompat.getDrawable(context, R.drawable.bg_error_checkbox_selector)!!
        setCxCheckBoxErrorButtonDrawable(drawableError)

        val a = context.obtainStyledAttributes(attributeSet, R.styleable.CXCheckBox)

        try {

            setCxCheckBoxNormalButtonDrawable(a.getDrawable(R.styleable.CXCheckBox_normalButtonDrawable))

            setCxCheckBoxErrorButtonDrawable(a.getDrawable(R.styleable.CXCheckBox_errorButtonDrawable))

            setCheckboxState(a.getInteger(R.styleable.CXCheckBox_checkboxState, CXCHECKBOX_STATE_NORMAL))

        } finally {
            // recycle in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }


    /**
     * Only CXCHECKBOX_STATE_ERROR (1) selects the error drawable; 0 and any other value, such as
     * 5, fall back to the normal one.
     */
    fun setCheckboxState(state: Int) {

        when (state) {

            CXCHECKBOX_STATE_NORMAL -> {
                buttonDrawable = mNormalButtonDrawable
            }

            CXCHECKBOX_STATE_ERROR -> {
                buttonDrawable = mErrorButtonDrawable
            }

            else -> {
                buttonDrawable = mNormalButtonDrawable
            }
        }

    }

    fun setCxCheckBoxErrorButtonDrawable(errorButtonDrawable: Drawable?) {
        if (errorButtonDrawable != null) {
            mErrorButtonDrawable = errorButtonDrawable
        }
    }

    fun setCxCheckBoxNormalButtonDrawable(normalButtonDrawable: Drawable?) {
        if (normalButtonDrawable != null) {
            mNormalButtonDrawable = normalButtonDrawable
        }
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttribute(context, attributeSet)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAttribute(context, attributeSet)
    }


    /**
     * This constructor never calls setCheckboxState, so the button stays as AppCompatCheckBox set
     * it until a caller sets a state.
     */
    constructor(context: Context) : super(context) {
        setCxCheckBoxNormalButtonDrawable(ContextCompat.getDrawable(context, R.drawable.bg_general_checkbox_selector)!!)
        setCxCheckBoxErrorButtonDrawable(ContextCompat.getDrawable(context, R.drawable.bg_error_checkbox_selector)!!)
    }


    companion object {

        const val CXCHECKBOX_STATE_ERROR: Int = 1
        const val CXCHECKBOX_STATE_NORMAL: Int = 0

    }

}
