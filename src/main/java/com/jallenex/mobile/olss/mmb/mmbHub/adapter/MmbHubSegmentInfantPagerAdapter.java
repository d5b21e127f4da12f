/*
 * Supplies one infant card fragment per infant in the list to a view pager. Only each infant's
 * identifier is passed, so the fragment looks the infant up itself. Replacing the list rebuilds
 * every page.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.MmbHubSegmentInfantCardFragment;

import java.util.ArrayList;
import java.util.List;

public class MmbHubSegmentInfantPagerAdapter extends FragmentStatePagerAdapter {

    private List<BookingSegmentInfant> segmentPaxs = new ArrayList<>();

    public MmbHubSegmentInfantPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return segmentPaxs.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every existing page is treated as gone and rebuilt
        // after notifyDataSetChanged.
        return -2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With no infants, a placeholder card gets an empty key and the no-infant flag.
        if (segmentPaxs.isEmpty()) {
            return MmbHubSegmentInfantCardFragment.newInstance("", false);
        }

        // The modulo keeps the position inside the list; with 3 infants, position 4 maps to index
        // 1.
        int id = position % segmentPaxs.size();
        return MmbHubSegmentInfantCardFragment.newInstance(segmentPaxs.get(id).getIdentifier(), true);
    }

    public BookingSegmentInfant getSegmentPax(int index) {
        // Maps wrapped pager indexes back to list entries in the same way getItem does.
        int id = index % segmentPaxs.size();
        return segmentPaxs.get(id);
    }

    public List<BookingSegmentInfant> getSegmentPaxs() {
        return segmentPaxs;
    }

    public void setSegmentPaxs(@NonNull List<BookingSegmentInfant> segmentPaxs) {
        this.segmentPaxs = segmentPaxs;
        notifyDataSetChanged();
    }
}
