/*
 * Pages through a list of bookings, one CurrentBookingStatusFragment per booking, and gives each
 * page an id taken from the booking's hash code. FragmentPagerAdapter ends each fragment's tag
 * with that id. getItemPosition uses this to find a fragment's booking again after the list
 * changes, and destroyItem tells the hosting CustomViewPager when a page's view goes away.
 */
package com.jallenex.mobile.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jallenex.mobile.fragment.CurrentBookingStatusFragment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.ui.CustomViewPager;

import java.util.List;

public class BookingPagerAdapter extends FragmentPagerAdapter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after the
     * next notifyDataSetChanged.
     */
    private List<MmbBookingModel> displayBookingList;

    public BookingPagerAdapter(FragmentManager fm, List<MmbBookingModel> displayBookingList) {
        super(fm);
        this.displayBookingList = displayBookingList;
    }

    @Override
    public int getCount() {
        return displayBookingList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        final String tag = ((Fragment) object).getTag();
        for (int i = 0; i < displayBookingList.size(); i++) {
            // Compares the end of the tag with each booking's hash code. A fragment whose booking
            // is no longer in the list gets POSITION_NONE, and the pager then drops it.
            if (tag.endsWith(String.valueOf(displayBookingList.get(i).hashCode()))) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // The container must be a CustomViewPager; any other ViewGroup throws ClassCastException
        // here.
        CustomViewPager pager = (CustomViewPager) container;
        if (fragment != null && fragment.getView() != null) {
            pager.onPageViewDestroyed(fragment.getView());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return getBookingFragment(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the booking's hash code, so it stays the same between calls for the same
        // booking.
        return displayBookingList.get(position).hashCode();
    }

    /**
     * Builds a new fragment on every call. FragmentPagerAdapter calls getItem only when no
     * fragment tagged with this position's id exists yet.
     */
    public final CurrentBookingStatusFragment getBookingFragment(int position) {
        return CurrentBookingStatusFragment.newInstance(displayBookingList.get(position));
    }

}
