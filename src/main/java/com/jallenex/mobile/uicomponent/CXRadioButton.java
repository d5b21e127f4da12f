/*
 * Radio button that applies a button drawable, text colour, size, padding and font from XML
 * attributes, with fallbacks for those not given. Once styled, it switches its font to bold when
 * checked and back to regular when unchecked. The public setters store the new value and apply it
 * at once.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.jallenex.mobile.uicomponent.utility.FontCache;

import resources.ResourceDrawables;

public class CXRadioButton extends AppCompatRadioButton {
    private static final int CX_RADIO_PADDING = 16;
    private static final int CX_RADIO_TEXT_SIZE = 16;

    private Drawable mRadioDrawable;
    private int mRadioTextSize;
    private int mRadioTextColor;
    private int mInnerPadding;
    private String mRadioTextFont;

    /**
     * Only the constructors given an AttributeSet run initAttribute; this one keeps the platform
     * look and adds no font-switching listener.
     */
    public CXRadioButton(Context context) {
        super(context);
    }

    public CXRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
    }

    public CXRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Defaults are set first so that any attribute present in the typed array overrides them;
        // the array is recycled once it has been read.
        setAttrsDefaultValue(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXRadioButton);

        setButtonStyle(typedArray);
        setTextStyle(context, typedArray);
        typedArray.recycle();

        // A checked-change listener set later through setOnCheckedChangeListener replaces this one
        // and stops the switch between bold and regular.
        this.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRadioTextFont(getContext().getString(R.string.font_bold));
            } else {
                setRadioTextFont(getContext().getString(R.string.font_regular));
            }
        });
    }

    private void setAttrsDefaultValue(Context context) {
        mRadioDrawable = ResourceDrawables.getDrawable(context, R.drawable.bg_general_radio_btn_selector);
        mRadioTextSize = CX_RADIO_TEXT_SIZE;
        mRadioTextColor = ContextCompat.getColor(context, R.color.cx_dark_grey);
        mInnerPadding = CX_RADIO_PADDING;
    }

    private void setButtonStyle(TypedArray typedArray) {
        Drawable drawable = typedArray.getDrawable(R.styleable.CXRadioButton_radioDrawable);
        // A missing radioDrawable attribute keeps the selector drawable chosen in the defaults.
        if (drawable != null) {
            mRadioDrawable = drawable;
        }
        setButtonDrawable(mRadioDrawable);
    }

    private void setTextStyle(Context context, TypedArray typedArray) {
        // The XML value arrives already in pixels; the fallback converts 16 dp, for example to 32
        // px at density 2.0.
        mInnerPadding = typedArray.getDimensionPixelSize(R.styleable.CXRadioButton_innerPadding, dp2px(context, CX_RADIO_PADDING));
        mRadioTextFont = typedArray.getString(R.styleable.CXRadioButton_radioTextFont);
        // An absent or empty radioTextFont attribute falls back to the regular font name.
        mRadioTextFont = TextUtils.isEmpty(mRadioTextFont) ? getContext().getString(R.string.font_regular) : mRadioTextFont;
        mRadioTextColor = typedArray.getColor(R.styleable.CXRadioButton_radioTextColor, ContextCompat.getColor(context, R.color.cx_dark_grey));

        setPadding(mInnerPadding, 0, 0, 0);
        // Text size is not read from XML; the value 16 is applied in sp, which is the unit of the
        // single-argument setTextSize.
        setTextSize(mRadioTextSize);
        setTextColor(mRadioTextColor);
        setTypeface(FontCache.getFont(getContext(), mRadioTextFont));
    }

    /*****************************************************************
     ********************* Public Function **************************
     *****************************************************************/
    public void setRadioDrawable(Drawable radioDrawable) {
        this.mRadioDrawable = radioDrawable;
        this.setButtonDrawable(mRadioDrawable);
    }

    public void setInnerPadding(int innerPadding) {
        this.mInnerPadding = innerPadding;
        // Unlike the XML attribute, this argument is taken as dp and converted, so 8 gives 16 px
        // at density 2.0.
        this.setPadding(dp2px(getContext(), mInnerPadding), 0, 0, 0);
    }

    public void setRadioTextColor(int radioTextColor) {
        this.mRadioTextColor = radioTextColor;
        this.setTextColor(mRadioTextColor);
    }

    public void setRadioTextSize(int radioTextSize) {
        this.mRadioTextSize = radioTextSize;
        this.setTextSize(mRadioTextSize);
    }

    public void setRadioTextFont(String radioTextFont) {
        this.mRadioTextFont = radioTextFont;
        Typeface radioFont = FontCache.getFont(getContext(), radioTextFont);
        this.setTypeface(radioFont);
    }
    /*****************************************************************
     ********************* Util Function **************************
     *****************************************************************/

    public static int dp2px(Context context, float dpVal) {
        // The cast truncates the result: 15 dp at density 1.5 is 22.5, which gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spVal) {
        // Adding 0.5 before truncating rounds the result, so 15 sp at scale 1.5 gives 23 px.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
