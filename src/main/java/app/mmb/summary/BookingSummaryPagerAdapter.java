/*
 * Feeds a two-tab pager of upcoming and past bookings. Each position creates a new tab fragment
 * for that index and takes its title from localized strings. Position 0 is upcoming and 1 is past;
 * any other title position returns an empty string.
 */
package app.mmb.summary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.mmb.bookingSummary.fragments.BookingSummaryTabItemFragment;
import localization.LocalizedStrings;

public class BookingSummaryPagerAdapter extends FragmentStatePagerAdapter {
    public static final int UPCOMING = 0;
    public static final int PAST = 1;

    public BookingSummaryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case UPCOMING:
                return LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.upcomingBooking");
            case PAST:
                return LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.pastBooking");
            default:
                return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed on unchanged, so the fragment receives UPCOMING or PAST.
        return BookingSummaryTabItemFragment.newInstance(position);
    }
}
