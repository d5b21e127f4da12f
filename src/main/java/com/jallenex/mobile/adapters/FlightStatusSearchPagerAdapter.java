/*
 * Supplies the two tabs of the flight status search, by city and by flight number, to a pager.
 * getItem and getPageTitle both fall back to the by-city choice for any index other than 0 or 1,
 * so a page and its title stay matched. The titles are entries 0 and 1 of one localized selector
 * list.
 */
package com.jallenex.mobile.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jallenex.mobile.fragment.FlightStatusSearchByCityFragment;
import com.jallenex.mobile.fragment.FlightStatusSearchByFlightNumberFragment;
import com.jallenex.mobile.handlers.MessageHandler;

public class FlightStatusSearchPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    public static final int BY_CITY = 0;
    public static final int BY_FLIGHT_NUMBER = 1;

    public FlightStatusSearchPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case BY_CITY:
                return FlightStatusSearchByCityFragment.getInstance();
            case BY_FLIGHT_NUMBER:
                return FlightStatusSearchByFlightNumberFragment.getInstance();
            default:
                return FlightStatusSearchByCityFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        // Fixed at two, so BY_CITY and BY_FLIGHT_NUMBER are the only positions the pager asks for.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return MessageHandler.getMessageAt("flightstatus.frmFlightStatusSearch.searchBySelector", 0);
            case 1:
                return MessageHandler.getMessageAt("flightstatus.frmFlightStatusSearch.searchBySelector", 1);
            default:
                return MessageHandler.getMessageAt("flightstatus.frmFlightStatusSearch.searchBySelector", 0);
        }
    }
}
