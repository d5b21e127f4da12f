/*
 * Gives a ViewPager one journey fragment per BookingSession, and every page gets the same staff,
 * segment key and select-passenger flags. Page titles join the departing and arrival cities with a
 * localized word. FragmentPagerAdapter keeps the fragments it creates, so getItem runs only when a
 * page's fragment is first needed.
 */
package com.jallenex.mobile.olss.olci.passengerSelection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import booking.session.BookingSession;
import localization.LocalizedStrings;

import java.util.List;

public class SegmentPagerAdapter extends FragmentPagerAdapter {

    private final List<BookingSession> mPageDatas;
    private final String segmentCompoundKey;
    private final boolean mIsSelectPax;
    private final FragmentManager fm;
    private final boolean mIsStaffCheckIn;

    public SegmentPagerAdapter(FragmentManager supportFragmentManager, List<BookingSession> pageDatas, boolean isStaffCheckIn, String segmentCompoundKey, boolean isSelectPax) {
        super(supportFragmentManager);
        this.fm = supportFragmentManager;
        this.mIsStaffCheckIn = isStaffCheckIn;
        this.mPageDatas = pageDatas;
        this.segmentCompoundKey = segmentCompoundKey;
        this.mIsSelectPax = isSelectPax;
    }

    @Override
    public int getCount() {
        return mPageDatas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Yields the departing city, the localized "to" word and the arrival city, separated by
        // single spaces.
        return String.format("%s %s %s", mPageDatas.get(position).getDepartingCity(), LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.to"), mPageDatas.get(position).getArrivalCity());
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from this page's session each time it is called.
        return OlciPassengerSelectionJourneyFragment.newInstance(mPageDatas.get(position), mIsStaffCheckIn, segmentCompoundKey, mIsSelectPax);
    }
}
