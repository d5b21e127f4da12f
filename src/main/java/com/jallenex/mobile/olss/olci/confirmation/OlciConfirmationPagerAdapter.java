/*
 * Pages through a list of booking segments, one OlciConfirmationFragment per segment, all built up
 * front in the constructor with the segment id and its index. getItem hands back those prebuilt
 * fragments rather than new ones. Each page title comes from a localized Mustache template filled
 * with the origin and destination airport short names.
 */
package com.jallenex.mobile.olss.olci.confirmation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.utils.LocationLookup;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import app.travel.model.MetadataAirportDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localization.LocalizedStrings;

public class OlciConfirmationPagerAdapter extends FragmentStatePagerAdapter {

    private final List<OlciConfirmationFragment> fragmentList;
    private final List<BookingSegment> segments;

    public OlciConfirmationPagerAdapter(FragmentManager fm, List<BookingSegment> segments) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 and no fragments are built.
        this.segments = segments == null ? new ArrayList<>() : segments;
        fragmentList = new ArrayList<>();
        for (int i = 0; i < this.segments.size(); i++) {
            String bookingSegmentID = this.segments.get(i).getSegmentId();
            fragmentList.add(OlciConfirmationFragment.newInstance(bookingSegmentID, i));
        }
    }

    @Override
    public int getCount() {
        return segments == null ? 0 : segments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
        // drops the pages and calls getItem again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BookingSegment segment = segments.get(position);
        // Airports are looked up by code in the city map; a code with no entry gives an empty
        // name, so an unknown origin yields a title with a blank origin and the real destination.
        MetadataAirportDetailModel originAirport = LocationLookup.getCityMap().get(segment.getOdPair().getOrigin().getCode());
        MetadataAirportDetailModel destinationAirport = LocationLookup.getCityMap().get(segment.getOdPair().getDestination().getCode());
        String originAirportName = originAirport == null ? "" : originAirport.getAirport().getShortName();
        String destinationAirportName = destinationAirport == null ? "" : destinationAirport.getAirport().getShortName();
        // defaultValue("") makes any template variable without a value render as empty text.
        Template template = Mustache.compiler().defaultValue("").compile(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.originToDestination"));
        Map<String, Object> title = new HashMap<>();
        title.put("origin", originAirportName);
        title.put("destination", destinationAirportName);
        return template.execute(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance built for this index each time it is asked for.
        return fragmentList.get(position);
    }

}
