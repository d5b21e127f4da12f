/*
 * Builds one meal-selection page for each passenger of a booking segment and serves those pages to
 * a view pager. Each page title is the passenger's name, followed by a smaller second line naming
 * the first infant when there is one. The fragment list is filled once in the constructor, so
 * getCount and getItem follow the passenger list as it was at construction. Instead of the state
 * adapter's own teardown, destroyItem only hides a page's fragment and instantiateItem shows it
 * again, each in its own committed transaction on the same fragment manager.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.adapters;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.mmb.mealSelection.fragments.MealSelectionSegmentFragment;

import java.util.ArrayList;
import java.util.List;

public class MealSelectionPagerAdapter extends FragmentStatePagerAdapter {
    private final BookingSegment dbBookingSegment;
    private List<MealSelectionSegmentFragment> selectionFragmentList;
    private final FragmentManager fm;
    private final boolean isEnterFromInfant;

    public MealSelectionPagerAdapter(FragmentManager fm, BookingSegment dbBookingSegment, boolean isEnterFromInfant) {
        super(fm);
        this.fm = fm;
        this.dbBookingSegment = dbBookingSegment;
        this.isEnterFromInfant = isEnterFromInfant;
        populateFragments();
    }

    /**
     * A null segment or a null passenger list leaves the list empty, so getCount returns 0. Each
     * fragment gets the whole segment plus its passenger index.
     */
    private void populateFragments() {
        selectionFragmentList = new ArrayList<>();
        if (dbBookingSegment != null && dbBookingSegment.getSegmentPassengers() != null) {
            for (int i = 0; i < dbBookingSegment.getSegmentPassengers().size(); i++)
                selectionFragmentList.add(MealSelectionSegmentFragment.newInstance(dbBookingSegment, i, isEnterFromInfant));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the fragment passed in, which is the one actually attached for this position.
        Fragment fragment = (Fragment) object;
        fm.beginTransaction()
                .hide(fragment)
                .commit();
    }


    @Override
    public int getCount() {
        return selectionFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        String strTemp = String.format("%s", dbBookingSegment.getSegmentPassengers().get(position).getDisplayName());
        str.append(strTemp);
        if (dbBookingSegment.getSegmentPassengers().get(position).getInfants().size() > 0) {
            SpannableString tempSpannableString = new SpannableString("\n+ " + dbBookingSegment.getSegmentPassengers().get(position).getInfants().get(0).getDisplayName());
            AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(10, true);
            str.append(tempSpannableString);
            // The span covers only the appended infant line, in dip units. For a name "Ann" (3
            // chars) and infant "Bo", the appended "\n+ Bo" is 5 chars, so characters 3 to 8 are
            // drawn at 10dip.
            str.setSpan(spanSize, strTemp.length(), strTemp.length() + tempSpannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super creates or restores the fragment through getItem. The show call undoes the hide
        // done by destroyItem when the page left the pager.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction()
                .show(fragment)
                .commit();
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return selectionFragmentList.get(position);

    }
}
