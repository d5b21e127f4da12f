/*
 * A button that, when inflated from XML, looks up a font name in the customFont attribute of the
 * CustomTextView styleable and applies the typeface FontCache returns; the code-only constructor
 * keeps the default typeface.
 */
package com.jallenex.mobile.tl.uicomponent.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.utility.FontCache;

public class CustomButton extends AppCompatButton {

  public CustomButton(Context context) {
    super(context);
  }

  public CustomButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomFont(context, attrs);
  }

  public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomFont(context, attrs);
  }

  private void applyCustomFont(Context context, AttributeSet attrs) {
    TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
    // getString yields null when the attribute is unset, and that null goes to FontCache
    // unchanged.
    String fontName = attributeArray.getString(R.styleable.CustomTextView_customFont);
    Typeface customFont = FontCache.getFont(context, fontName);
    setTypeface(customFont);
    // Recycled after the font is applied, because the name has been read out of the array by then.
    attributeArray.recycle();
  }
}
