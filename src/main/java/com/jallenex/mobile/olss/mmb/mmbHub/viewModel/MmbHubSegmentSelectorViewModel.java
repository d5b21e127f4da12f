/*
 * Holds the state of a pager of booking segments with left and right arrow buttons. The pager
 * adapter is stored in LiveData at construction, and updateArrowVisibility, onPageSelected and
 * setSegments all read its value, so it has to stay non-null. Changing the page through
 * setCurrentPage or onPageSelected recomputes the arrows. onPageSelected also passes the segment
 * at the new page to the change listener. The arrow click listeners are supplied by the caller and
 * exposed through getters for binding.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MmbHubSegmentSelectorViewModel extends BaseObservable {
    private static final String TAG = "MmbHubSegmentSelectorVM";
    public MutableLiveData<MmbHubSegmentSelectorPagerAdapter> mmbHubSegmentSelectorViewPagerAdapter = new MutableLiveData<MmbHubSegmentSelectorPagerAdapter>() {};
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    public MutableLiveData<Integer> offscreenPageLimit = new MutableLiveData<Integer>() {};
    public MutableLiveData<List<BookingSegment>> segments = new MutableLiveData<List<BookingSegment>>() {};
    public ObservableField<Boolean> ibLeftVisible = new ObservableField<>();
    public ObservableField<Boolean> ibRightVisible = new ObservableField<>();
    /**
     * Called on every page selection with no null check, so the caller has to supply a listener if
     * onPageSelected can run.
     */
    private final BookingSegmentChangeListener onBookingSegmentChangeListener;
    private View.OnClickListener onLeftBtnClickedListener;
    private View.OnClickListener onRightBtnClickedListener;

    public MmbHubSegmentSelectorViewModel(
            @NonNull MmbHubSegmentSelectorPagerAdapter pagerAdapter,
            int currentPage,
            int viewPagerOffScreenCount,
            View.OnClickListener onLeftBtnClickedListener,
            View.OnClickListener onRightBtnClickedListener,
            BookingSegmentChangeListener onBookingSegmentChangeListener
    ) {
        // The adapter has to be set before updateArrowVisibility runs below, because that method
        // reads its count.
        this.mmbHubSegmentSelectorViewPagerAdapter.setValue(pagerAdapter);
        this.onLeftBtnClickedListener = onLeftBtnClickedListener;
        this.onRightBtnClickedListener = onRightBtnClickedListener;
        this.onBookingSegmentChangeListener = onBookingSegmentChangeListener;
        offscreenPageLimit.setValue(viewPagerOffScreenCount);
        this.currentPage.setValue(currentPage);
        updateArrowVisibility(currentPage);
    }

    public ObservableField<Boolean> getIbLeftVisible() {
        return ibLeftVisible;
    }

    public ObservableField<Boolean> getIbRightVisible() {
        return ibRightVisible;
    }

    public MutableLiveData<Integer> getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public View.OnClickListener getOnLeftBtnClickedListener() {
        return this.onLeftBtnClickedListener;
    }

    public View.OnClickListener getOnRightBtnClickedListener() {
        return this.onRightBtnClickedListener;
    }

    /**
     * Unlike setCurrentPage, this does not write currentPage. It updates the arrows and notifies
     * the listener with the adapter's segment at that index.
     */
    public void onPageSelected(int newSelectedPage) {
        Logger.d(TAG, "newSelectedPage: " + newSelectedPage);
        updateArrowVisibility(newSelectedPage);
        onBookingSegmentChangeListener.onBookingSegmentChanged(mmbHubSegmentSelectorViewPagerAdapter.getValue().getBookingSegment(newSelectedPage));
    }

    /**
     * Left is hidden only on page 0, and right is hidden on any page at or past count - 1. For
     * example, with 3 pages, page 1 shows both arrows and page 2 hides right. With 0 pages, count
     * - 1 is -1, so right is hidden on every page.
     */
    public final void updateArrowVisibility(int currentPage) {
        boolean isCurrentPageTheFirstPage = currentPage == 0;
        boolean isCurrentPageTheLastPage = currentPage >= mmbHubSegmentSelectorViewPagerAdapter.getValue().getCount() - 1;
        this.ibLeftVisible.set(!isCurrentPageTheFirstPage);
        this.ibRightVisible.set(!isCurrentPageTheLastPage);
    }

    /**
     * Updates the LiveData page and the arrows but does not call the segment change listener.
     */
    public void setCurrentPage(int selectedPage) {
        this.currentPage.setValue(selectedPage);
        updateArrowVisibility(selectedPage);
    }

    /**
     * Passes the list straight to the adapter. The segments LiveData is not updated here, and the
     * arrows are not recomputed for a new count.
     */
    public void setSegments(List<BookingSegment> segments, boolean forceNotify) {
        mmbHubSegmentSelectorViewPagerAdapter.getValue().setBookingSegments(segments, forceNotify);
    }

    public interface BookingSegmentChangeListener {
        void onBookingSegmentChanged(BookingSegment selectedBookingSegment);
    }
}
