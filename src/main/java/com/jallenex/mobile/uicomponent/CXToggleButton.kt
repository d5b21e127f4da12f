/*
 * Turns a checkbox into a toggle whose check-mark drawable is picked at construction. A default
 * selector is used unless isLrpStyle selects the alternate selector, and any buttonBackground
 * drawable from XML overrides both. The chosen drawable is kept in mButtonBackground and can later
 * be swapped through setCxCheckBoxBackground.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

internal class CXToggleButton : AppCompatCheckBox {
    private var mButtonBackground: Drawable? = null

    constructor(context: Context) : super(context) {
        initAttribute(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttribute(context, attrs)
    }

    private fun initAttribute(context: Context, attrs: AttributeSet?) {
        mButtonBackground = ContextCompat.getDrawable(context, R.drawable.bg_general_toggle_selector)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXToggleButton)
        // isLrpStyle defaults to false, so only an explicit true swaps in the alternate selector.
        if (typedArray.getBoolean(R.styleable.CXToggleButton_isLrpStyle, false)) {
            mButtonBackground = ContextCompat.getDrawable(context, R.drawable.lrp_toggle_selector)
        }
        val customBackgroundDrawable = typedArray.getDrawable(R.styleable.CXToggleButton_buttonBackground)
        // A non-null buttonBackground wins over both selectors because it is applied last.
        if (customBackgroundDrawable != null) {
            mButtonBackground = customBackgroundDrawable
        }
        setButtonDrawable(android.R.color.transparent)
        setButtonDrawable(mButtonBackground)
        typedArray.recycle()
    }

    /**
     * Replaces whatever initAttribute chose, keeping the same transparent-then-drawable order of
     * calls.
     */
    fun setCxCheckBoxBackground(mButtonBackground: Drawable) {
        this.mButtonBackground = mButtonBackground
        setButtonDrawable(android.R.color.transparent)
        setButtonDrawable(this.mButtonBackground)
    }

}
