/*
 * Gives a view pager one page fragment per booking segment. Each page is built from the segment's
 * identifier and the booking-wide on-hold flag. The list and the flag are replaced together, and
 * then every page is rebuilt.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.MmbHubSegmentSelectorPageFragment;

import java.util.ArrayList;
import java.util.List;

public class MmbHubSegmentSelectorPagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    private List<BookingSegment> bookingSegments = new ArrayList<>();

    /**
     * Shared by all pages and changed only through setBookingSegments.
     */
    private boolean isOnHold;

    public MmbHubSegmentSelectorPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return bookingSegments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page after setBookingSegments.
        return -2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions outside the list return null instead of throwing.
        if (bookingSegments.size() > position && position >= 0) {
            return MmbHubSegmentSelectorPageFragment.newInstance(
                bookingSegments.get(position).getIdentifier(),
                isOnHold
            );
        } else {
            return null;
        }
    }

    public BookingSegment getBookingSegment(int position) {
        // Same bounds check as getItem; an index such as -1 or the list size gives null, so
        // callers must handle that.
        if (bookingSegments.size() > position && position >= 0) {
            return bookingSegments.get(position);
        } else {
            return null;
        }
    }

    public void setBookingSegments(@NonNull List<BookingSegment> bookingSegments, boolean isOnHold) {
        this.bookingSegments = bookingSegments;
        this.isOnHold = isOnHold;
        notifyDataSetChanged();
    }
}
