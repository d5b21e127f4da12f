/*
 * A pager of the user's bookings. onCreate registers with EventBus and creates MmbHubHelper.
 * onCreateView loads the bookings, builds the adapter and opens on the first disrupted booking, or
 * else the first unflown one. Update events reload the list and notify the adapter, and onDestroy
 * unregisters. displayBookings and mFirstDisruptedBookingPos are shared between these steps.
 */
package com.jallenex.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.adapters.BookingPagerAdapter;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.ui.CustomViewPager;
import com.jallenex.mobile.ui.ParallaxPageTransformer;

import app.compose.SegmentUpdateKeys;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurrentBookingStatusViewFragment extends Fragment {

    private static final String TAG = "CurrentBookingStatusViewFragment";
    private MmbHubHelper mmbDataHelper;
    private CustomViewPager mCurrentStatusViewPager;
    private BookingPagerAdapter mCurrentBookingStatusAdapter;
    private List<MmbBookingModel> displayBookings;
    private int mFirstDisruptedBookingPos = 0;

    /**
     * Default constructor.
     */
    public CurrentBookingStatusViewFragment() {
    }

    /**
     * Starts from the last index of displayBookings and moves down to the lowest unflown index.
     * Flags flown, unflown, unflown give 1; three flown bookings give 2; an empty list gives -1.
     * It is called with displayBookings itself, so the two sizes agree.
     */
    public final int findFirstUnflownIndex(List<MmbBookingModel> bookings) {
        // If all flown, always display the last
        int result = displayBookings.size() - 1;
        for (int i = 0; i < bookings.size(); i++) {
            MmbBookingModel booking = bookings.get(i);
            if (!booking.getIsFlown() && i < result) {
                result = i;
            }
        }
        return result;
    }

    /**
     * As a side effect, stores the first disrupted index in mFirstDisruptedBookingPos, so call it
     * before reading that field. The field is left unchanged when nothing is disrupted.
     */
    public final boolean hasDisruptedBooking(List<MmbBookingModel> bookings) {
        for (int i = 0; i < bookings.size(); i++) {
            MmbBookingModel booking = bookings.get(i);
            if (booking.getIsDisrupted()) {
                mFirstDisruptedBookingPos = i;
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onBookingsUpdateEventReceived(SegmentUpdateKeys segmentUpdateKeys) {
        // This relies on mmbDataHelper, which onCreate creates. An event can arrive before the
        // view exists, which is why the adapter is null-checked.
        displayBookings = this.mmbDataHelper.getAllBookings();
        if (mCurrentBookingStatusAdapter != null) {
            mCurrentBookingStatusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events are received for
        // the whole fragment lifetime, not just while a view exists.
        EventBus.getDefault().register(this);
        mmbDataHelper = new MmbHubHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_booking_status_view, container, false);

        displayBookings = mmbDataHelper.getAllBookings();
        mCurrentBookingStatusAdapter = new BookingPagerAdapter(getChildFragmentManager(), displayBookings);
        mCurrentStatusViewPager = view.findViewById(R.id.vpCurrentStatusBanner);
        mCurrentStatusViewPager.setIsPagerHeightFollowSelectedPage(true);
        mCurrentStatusViewPager.setAdapter(mCurrentBookingStatusAdapter);
        int index;
        // find first disrupted
        if (hasDisruptedBooking(displayBookings)) {
            index = mFirstDisruptedBookingPos;
        } else {
            index = findFirstUnflownIndex(displayBookings);
        }
        // An index of -1 comes from an empty booking list, and the pager is then left at its
        // default page.
        if (index >= 0) {
            mCurrentStatusViewPager.setCurrentItem(index);
        }
        mCurrentStatusViewPager.setPageTransformer(true, new ParallaxPageTransformer(getContext()));
        // Keeps up to three pages on each side of the current one alive.
        mCurrentStatusViewPager.setOffscreenPageLimit(3);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
