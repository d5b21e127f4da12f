/*
 * A ViewPager whose swipe paging can be switched on or off with one flag. While the flag is false,
 * onTouchEvent, onInterceptTouchEvent and performClick return false without calling ViewPager.
 * While it is true, which is the default, all three defer to ViewPager. scrollTo and
 * setCurrentItem only forward to the base class, so code can still change pages whatever the flag
 * holds.
 */
package com.jallenex.mobile.olss.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts as true, so a new pager swipes like a plain ViewPager until setNoScroll(false) is
     * called.
     */
    private boolean noScroll = true;
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.noScroll) {
            return false;
        } else {
            // Reports a click when the finger lifts, before ViewPager handles the event.
            // performClick checks the flag again, but this branch is only reached when the flag is
            // true.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent event) {
        if (!this.noScroll) {
            // Returning false means the pager never takes over the gesture for a swipe, so child
            // views keep receiving it.
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean performClick() {
        if (!this.noScroll) {
            return false;
        }
        return super.performClick();
    }
}
