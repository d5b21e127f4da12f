/*
 * Edit text that applies a typeface named in its layout attributes, loaded through TypefaceCache;
 * only the constructors given attributes do this.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.utils.TypefaceCache;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomTypeface(context, attrs);
    }

    /**
     * Passes the string at index 3 of the CustomTextView styleable to TypefaceCache as is, with no
     * fallback name, then recycles the TypedArray.
     */
    public final void setCustomTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String typefaceName = a.getString(3);

        setTypeface(TypefaceCache.loadTypeface(context, typefaceName));

        a.recycle();
    }

}
