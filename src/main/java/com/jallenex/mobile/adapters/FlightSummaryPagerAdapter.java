/*
 * Pages flight search results by date, with one tab for each entry in the date list and each page
 * built from the search result cached for that index. Pages without a cached result show an empty
 * result page. Once results arrive, the caller fills or swaps the cache map and calls
 * refreshPages. Because getItemPosition reports POSITION_NONE and getItemId changes with the
 * cached object, the pager then replaces those pages. instantiateItem and destroyItem keep a
 * position-to-fragment index so callers can reach live pages.
 */
package com.jallenex.mobile.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.dataModel.flightstatus.FlightDateListObject;
import com.jallenex.mobile.fragment.FlightSummaryCardFragment;
import com.jallenex.mobile.fragment.FlightSummaryResultPageFragment;
import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FlightSummaryPagerAdapter extends FragmentPagerAdapter {

    private final String TAG = FlightSummaryPagerAdapter.class.getSimpleName();
    private FragmentManager fm;
    private ArrayList<FlightDateListObject> dateMap;
    private HashMap<Integer, SearchFlightModel> flightCacheMap;           /** cached search results by page index */
    private SearchFlightStatusParamModel searchParamModel;

    /**
     * The cache map is held by reference, not copied, so entries the caller puts into it later are
     * visible to getItem.
     */
    public FlightSummaryPagerAdapter(FragmentManager fm, int pageNum, ArrayList<FlightDateListObject> dateMap, HashMap<Integer, SearchFlightModel> cacheMap, SearchFlightStatusParamModel param) {
        super(fm);
        this.fm = fm;
        this.dateMap = dateMap;
        this.flightCacheMap = cacheMap;
        this.searchParamModel = param;
    }

    @Override
    public Fragment getItem(int i) {
        // With no map, or no entry for this index, the page is an empty result page that is
        // replaced later.
        if (flightCacheMap == null || !flightCacheMap.containsKey(i)) {
            return new FlightSummaryResultPageFragment();
        }

        SearchFlightModel flightModel = flightCacheMap.get(i);
        // Null when the date string does not parse; it is passed on to the fragment as is.
        Date date = this.getDate(i);

        // A search not by city that found exactly one flight gets a single flight card. Anything
        // else gets the list page: a by-city search, or zero or several flights. Example: a
        // flight-number search that returned one flight at index 2 opens a card dated getDate(2).
        if (!searchParamModel.isByCity() && flightModel.getFlights() != null && flightModel.getFlights().size() == 1) {
            return FlightSummaryCardFragment.newInstance(flightModel.getFlights().get(0), searchParamModel, date, flightModel.getLastUpdateTime());
        } else {
            return FlightSummaryResultPageFragment.newInstance(flightModel, searchParamModel, date, dateMap.get(i).getDateInTabLayout());
        }
    }

    @Override
    public int getCount() {
        if (dateMap != null) {
            return dateMap.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (dateMap != null) {
            return dateMap.get(position).getDateInTabLayout();
        } else {
            return super.getPageTitle(position);
        }
    }

    /**
     * Every page counts as changed on notifyDataSetChanged, so the pager drops each one and asks
     * for it again.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }

    /**
     * Ties each page's id to its cached result, so a page whose cache entry changed is built again
     * through getItem instead of re-attaching the earlier fragment.
     */
    @Override
    public long getItemId(int position) {
        SearchFlightModel flightModel = flightCacheMap != null ? flightCacheMap.get(position) : null;
        if (flightModel == null) {
            return position;
        }
        // The identity hash goes in the upper 32 bits and the position in the lower 32. For
        // example, hash 0x1F at position 3 gives 0x1F00000003, and a different cached object at
        // the same position gives a different id.
        return ((long) System.identityHashCode(flightModel) << 32) | position;
    }

    public void clearCache() {
        if (flightCacheMap != null) {
            // This is the caller's own map instance, so clearing it empties it for the caller too.
            // After this, getItem treats every page as uncached until setFlightCacheMap supplies a
            // new map.
            flightCacheMap.clear();
            flightCacheMap = null;
        }
    }

    public void setFlightCacheMap(HashMap<Integer, SearchFlightModel> map) {
        flightCacheMap = map;
    }

    public final Date getDate(int index) {
        // Parses the tab's API date with the default date-value pattern. On failure it logs the
        // error and returns null.
        DateFormat outputDateFormat = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null);
        Date listDate = null;
        try {
            listDate = outputDateFormat.parse(dateMap.get(index).getDateInApiCall());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).e(e.toString());
        }

        return listDate;
    }

    /** Pages the pager currently holds, by position (kept by instantiateItem / destroyItem). */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed first so getFragment returns null for this position once the pager lets go of
        // the fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The fragment the pager holds at this position, or null when it is not created yet. */
    public Fragment getFragment(int position) {
        return registeredFragments.get(position);
    }

    /** Rebuilds the pages (getItemPosition gives POSITION_NONE) after the cache map changed. */
    public void refreshPages() {
        notifyDataSetChanged();
    }
}
