/*
 * Wires a ViewPager's adapter, current page, offscreen page limit and page-change callbacks to
 * data-binding layout attributes. bindViewPager runs on each binding pass. It wraps whatever
 * callbacks were bound into one listener from createPageChangeListener, swaps that for the
 * listener stored on the view last time, then pushes the page and the limit. The three nested
 * single-method interfaces let a layout bind each callback on its own, and the inverse listener
 * lets a two-way bound current page follow swipes.
 */
package com.jallenex.mobile.olss.bindingAdapters;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.R;

/**
 * Binding adapters for {@link ViewPager} related
 */
@BindingMethods({
        // Maps android:adapter straight to ViewPager.setAdapter, so no adapter method is needed
        // for it.
        @BindingMethod(attribute = "android:adapter", type = ViewPager.class, method ="setAdapter")
})
public final class ViewPagerBindingAdapters {

    // With requireAll false, any attribute the layout omits arrives as its default: 0 for the two
    // ints and null for the listeners. A layout without app:currentItem therefore still sets page
    // 0 on every pass.
    @BindingAdapter(value = { "app:currentItem", "app:offscreenPageLimit",
                              "android:onPageScrolled", "android:onPageSelected", "android:onPageScrollStateChanged",
                              "android:currentPageAttrChanged" }, requireAll = false)
    public static void bindViewPager(@NonNull ViewPager pager,
                                     int currentItem, int offscreenPageLimit,
                                     PageScrollListener scrolled,
                                     PageSelectedListener selected,
                                     PageScrollStateListener scrollStateChanged,
                                     InverseBindingListener currentPageAttrChanged) {
        ViewPager.OnPageChangeListener newPageListener;
        // When no callback is bound, null is tracked instead of an empty listener, so the previous
        // listener is removed and nothing is added.
        if (scrolled == null && selected == null && scrollStateChanged == null && currentPageAttrChanged == null) {
            newPageListener = null;
        } else {
            newPageListener = createPageChangeListener(scrolled, selected, scrollStateChanged, currentPageAttrChanged);
        }
        // trackListener stores the new listener in the view's tag under page_change_listener and
        // returns the one stored on the previous pass. Removing that one keeps repeated bindings
        // from stacking duplicate listeners.
        ViewPager.OnPageChangeListener oldPageListener = ListenerUtil.trackListener(pager, newPageListener, R.id.page_change_listener);
        if (oldPageListener != null) {
            pager.removeOnPageChangeListener(oldPageListener);
        }
        if (newPageListener != null) {
            pager.addOnPageChangeListener(newPageListener);
        }

        // Runs after the listener swap, so a page change made here reaches the new listener and,
        // through it, the inverse binding listener.
        pager.setCurrentItem(currentItem);
        pager.setOffscreenPageLimit(offscreenPageLimit);
    }

    public static ViewPager.OnPageChangeListener createPageChangeListener(
            final PageScrollListener scrolled,
            final PageSelectedListener selected,
            final PageScrollStateListener scrollStateChanged,
            final InverseBindingListener currentPageAttrChanged) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (scrolled != null) {
                    scrolled.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (selected != null) {
                    selected.onPageSelected(position);
                }
                // Fires after the plain selected callback, so two-way binding re-reads the current
                // item whenever a page is selected, whether by swipe or by setCurrentItem.
                if (currentPageAttrChanged != null) {
                    currentPageAttrChanged.onChange();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (scrollStateChanged != null) {
                    scrollStateChanged.onPageScrollStateChanged(state);
                }
            }
        };
    }

    /**
     * Interface to provide 'onPageScrolled' listener callback
     */
    public interface PageScrollListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    /**
     * Interface to provide 'onPageSelected' listener callback
     */
    public interface PageSelectedListener {

        void onPageSelected(int position);
    }

    /**
     * Interface to provide 'onPageScrollStateChanged' listener callback
     */
    public interface PageScrollStateListener {

        void onPageScrollStateChanged(int state);
    }
}
