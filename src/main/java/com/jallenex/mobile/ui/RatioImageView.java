/*
 * Image view whose height follows its drawable's aspect ratio, scaled to the width the base
 * measure produced; without a drawable the base size stands.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            // Example: a 400x200 drawable gives 0.5, so a measured width of 1080 yields height
            // 540; the int cast truncates toward zero.
            double sy = 1.0f * drawable.getIntrinsicHeight() / width;
            int mw = getMeasuredWidth();
            int h = (int) (sy * mw);
            setMeasuredDimension(mw, h);
        }
    }
}
