/*
 * Text view whose typeface comes from TypefaceCache by name: the attribute constructors and
 * setTextAppearance read the name from the CustomTextView styleable and fall back to the light
 * font string resource when it is missing or empty, while setTypeface(String) loads whatever name
 * it is given.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.utils.TypefaceCache;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCustomTypeface(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomTypeface(context, attrs);
    }

    private void setCustomTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String typefaceName = a.getString(3);

        if (TextUtils.isEmpty(typefaceName)) {
            typefaceName = context.getString(cn.ixtafen.cxmobile.R.string.font_light);
        }

        setTypeface(TypefaceCache.loadTypeface(context, typefaceName));

        a.recycle();
    }

    @Override
    public void setTextAppearance(int resid) {
        super.setTextAppearance(resid);

        // After the base class applies the style, the font name is read from the same style
        // resource, so a style without the attribute sets the light font instead of keeping the
        // previous typeface.
        TypedArray a = getContext().obtainStyledAttributes(resid, R.styleable.CustomTextView);
        String typefaceName = a.getString(3);

        if (TextUtils.isEmpty(typefaceName)) {
            typefaceName = getContext().getString(cn.ixtafen.cxmobile.R.string.font_light);
        }

        setTypeface(TypefaceCache.loadTypeface(getContext(), typefaceName));

        a.recycle();
    }

    /**
     * No fallback name is applied here, unlike the constructor and setTextAppearance paths.
     */
    public void setTypeface(String typefaceName) {
        setTypeface(TypefaceCache.loadTypeface(getContext(), typefaceName));
    }
}
