/*
 * Supplies a pager with one seat-preference fragment per booking passenger. The fragments are all
 * built in the constructor, in list order, and all share the same MibeNiaViewModel. A page title
 * is built from the passenger at the same index: a "P" number and the display name, plus, when an
 * infant name exists, a second line drawn at a smaller size.
 */
package com.jallenex.mobile.olss.olci.seatMap.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.mmb.passenger.BookingPassenger;
import app.mibenia.MibeNiaViewModel;
import com.jallenex.mobile.olss.olci.seatMap.fragment.OlciMibeNiaFragment;

import java.util.ArrayList;
import java.util.List;

public class PassengerPagerAdapter extends FragmentStatePagerAdapter {

    private final List<OlciMibeNiaFragment> fragmentList;
    private final List<BookingPassenger> passengers;

    public PassengerPagerAdapter(FragmentManager fm, List<BookingPassenger> passengerList,
                                 MibeNiaViewModel mibeNiaViewModel) {
        super(fm);
        // passengers and fragmentList share indexes, so page i's title and fragment describe the
        // same passenger.
        this.passengers = passengerList;
        fragmentList = new ArrayList<>();
        for (BookingPassenger passenger : passengerList) {
            fragmentList.add(OlciMibeNiaFragment.newInstance(passenger,mibeNiaViewModel));
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BookingPassenger passenger = passengers.get(position);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Positions are zero-based, so position 0 for display name "Lee" gives "P1 Lee".
        String name = String.format("%s %s","P"+(position+1),passenger.getDisplayName());
        sb.append(name);
        boolean hasInfant = !TextUtils.isEmpty(passenger.getInfantName());
        if (hasInfant) {
            final SpannableString spannableString = new SpannableString("\n"+"+ "+passenger.getInfantName());
            final AbsoluteSizeSpan sizeSpan10 = new AbsoluteSizeSpan(10, true);
            sb.append(spannableString);
            // The span starts where the name ends and covers the newline plus the infant text, at
            // 10 dip because the second constructor argument is true. For example, "P1 Lee" is 6
            // characters and "\n+ Kim" is 6 more, so the span covers indexes 6 to 12.
            sb.setSpan(sizeSpan10, name.length(), name.length() + spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor rather than creating a new fragment.
        return fragmentList.get(position);
    }

}
