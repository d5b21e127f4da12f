/*
 * Feeds passenger card fragments to a view pager, and every card shares the same check-in flag and
 * journey id. Each position maps back to a passenger through the modulo. setSegmentPaxs replaces
 * the list and both values together, then rebuilds all pages.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.MmbHubSegmentPaxCardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns Integer.MAX_VALUE whenever the list holds more than one passenger. Positions then
 * wrap around through the modulo.
 */
public class MmbHubSegmentPaxPagerAdapter extends FragmentStatePagerAdapter {

    private List<BookingSegmentPassenger> segmentPaxs = new ArrayList<>();
    private boolean isCanCheckIn;
    private String currentJourneyId;

    public MmbHubSegmentPaxPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // With 0 or 1 passengers the real size is returned, so a single card does not scroll.
        return segmentPaxs.size() <= 1 ? segmentPaxs.size() : Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE, so each card is recreated after a data change and picks up the new flag
        // and journey id.
        return -2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Example: with 3 passengers, position 7 gives index 1, and the card receives that wrapped
        // index as its passenger index.
        int id = position % segmentPaxs.size();
        return MmbHubSegmentPaxCardFragment.newInstance(
            segmentPaxs.get(id).getIdentifier(),
            id,
            isCanCheckIn,
            currentJourneyId
        );
    }

    public List<BookingSegmentPassenger> getSegmentPaxs() {
        return segmentPaxs;
    }

    public BookingSegmentPassenger getSegmentPax(int index) {
        int id = index % segmentPaxs.size();
        return segmentPaxs.get(id);
    }

    public void setSegmentPaxs(
        @NonNull List<BookingSegmentPassenger> segmentPaxs,
        boolean isCanCheckIn,
        String currentJourneyId
    ) {
        // All three values are assigned before the notify call, so the rebuilt fragments see a
        // consistent state.
        this.segmentPaxs = segmentPaxs;
        this.isCanCheckIn = isCanCheckIn;
        this.currentJourneyId = currentJourneyId;
        notifyDataSetChanged();
    }
}
