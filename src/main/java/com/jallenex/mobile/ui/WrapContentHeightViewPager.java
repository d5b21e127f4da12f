/*
 * ViewPager whose height is the tallest attached page. On each measure, if the BasePagerAdapter
 * reports a highest item index of 0 or more and pages are attached, every child is measured with
 * unbounded height and the maximum becomes an exact height for the base measure; otherwise the
 * given spec is used unchanged.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.adapters.BasePagerAdapter;

public class WrapContentHeightViewPager extends ViewPager {
    private int highestItemIndex = -1;
    private int measureHeight = 0;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        highestItemIndex =  ((BasePagerAdapter)getAdapter()).getHighestItemIndex();
        if (highestItemIndex >= 0 && measureHeight >= 0 && getChildCount() > 0) {
            // A child's index need not match its adapter position, so every attached child is
            // measured and the tallest height is used.
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, view.getMeasuredHeight());
            }
            // Example: attached pages of 300 and 420 px give an exact height of 420.
            measureHeight = tallest;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This overload resets the cached values for the new adapter.
     */
    public void setAdapter(BasePagerAdapter adapter) {
        super.setAdapter(adapter);
        highestItemIndex = -1;
        measureHeight = 0;
    }

}
