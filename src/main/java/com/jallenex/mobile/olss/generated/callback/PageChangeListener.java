/*
 * Forwards each page selection from ViewPagerBindingAdapters to PageChangeCallback.pageChanged,
 * tagging it with the source id fixed at construction so one callback can serve several pagers.
 */
package com.jallenex.mobile.olss.generated.callback;

import com.jallenex.mobile.olss.bindingAdapters.ViewPagerBindingAdapters;

public final class PageChangeListener implements ViewPagerBindingAdapters.PageSelectedListener {
    final PageChangeCallback mListener;
    final int mSourceId;
    public PageChangeListener(PageChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onPageSelected(int position) {
        mListener.pageChanged(mSourceId, position);
    }

    public interface PageChangeCallback {
        void pageChanged(int sourceId, int position);
    }
}
