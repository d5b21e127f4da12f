/*
 * Extends ViewPager so that page changes never animate and swiping can be switched off. Both
 * setCurrentItem overloads force smoothScroll to false, and while paging is disabled the touch
 * handlers return false without passing events to ViewPager.
 */
package com.jallenex.mobile.moreOffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

/**
 * custom view pager for more offer pages
 * mainly for override the setCurrentItem
 */
public class MoreOfferViewPager extends ViewPager {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Starts true; setPagingEnabled toggles it.
     */
    private boolean enabled;

    public MoreOfferViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger.t(TAG).d("onInterceptTouchEvent");
        if (this.enabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.t(TAG).d("onTouchEvent");

        // Runs before the enabled check, so a release counts as a click even when paging is off.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }

        if (this.enabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();

        return true;
    }

    @Override
    public void setCurrentItem(int item) {
        Logger.t(TAG).d("setCurrentItem item : " + item);

        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        Logger.t(TAG).d("setCurrentItem item smoothScroll");

        // The requested smoothScroll value is ignored.
        super.setCurrentItem(item, false);

    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
