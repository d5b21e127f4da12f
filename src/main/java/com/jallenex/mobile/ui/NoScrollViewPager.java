/*
 * ViewPager whose touch handling is switched by the noScroll flag, which starts true. While it is
 * true, touch, intercept and click calls go to the base pager and a finger lift also triggers
 * performClick; while false, each returns false, so the pager neither consumes nor intercepts
 * touches and ignores clicks. Paging through setCurrentItem is unaffected.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // A lift ends the gesture, so it is reported as a click before the base pager handles
            // the event.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean performClick() {
        if (noScroll) {
            return super.performClick();
        } else {
            return false;
        }
    }
}
