package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height wraps its pages: the tallest page, or, when the height follows the
 * selected page, the page currently shown (so the pager grows and shrinks as the user pages).
 */
public class CustomViewPager extends ViewPager {

    private boolean isPagerHeightFollowSelectedPage;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (isPagerHeightFollowSelectedPage) {
                    requestLayout();
                }
            }
        });
    }

    public void setIsPagerHeightFollowSelectedPage(boolean followSelectedPage) {
        this.isPagerHeightFollowSelectedPage = followSelectedPage;
        requestLayout();
    }

    /** A page's view went away (its fragment was destroyed): measure again without it. */
    public void onPageViewDestroyed(@NonNull View pageView) {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int childWidthSpec = widthMeasureSpec;
        View selected = isPagerHeightFollowSelectedPage ? findSelectedPage() : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || (selected != null && child != selected)) {
                continue;
            }
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The page laid out for the current item, or null before the first layout. */
    private View findSelectedPage() {
        int target = getCurrentItem() * (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin());
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0 && !((LayoutParams) child.getLayoutParams()).isDecor) {
                int distance = Math.abs(child.getLeft() - getPaddingLeft() - target);
                if (distance < bestDistance) {
                    best = child;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }
}
