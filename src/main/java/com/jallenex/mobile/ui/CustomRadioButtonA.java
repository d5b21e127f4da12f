/*
 * Radio button that loads its typeface through TypefaceCache from a name in its layout attributes,
 * falling back to the regular font string resource when the name is missing or empty; the
 * context-only constructor skips this.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.utils.TypefaceCache;

public class CustomRadioButtonA extends AppCompatRadioButton {

    public CustomRadioButtonA(Context context) {
        super(context);
    }

    public CustomRadioButtonA(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCustomTypeface(context, attrs);
    }

    public CustomRadioButtonA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomTypeface(context, attrs);
    }

    public final void setCustomTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String typefaceName = a.getString(3);

        // TextUtils.isEmpty covers both a missing attribute (null) and an empty value, so either
        // one yields the font_regular name.
        if (TextUtils.isEmpty(typefaceName)) {
            typefaceName = context.getString(cn.ixtafen.cxmobile.R.string.font_regular);
        }

        setTypeface(TypefaceCache.loadTypeface(context, typefaceName));

        a.recycle();
    }

}
