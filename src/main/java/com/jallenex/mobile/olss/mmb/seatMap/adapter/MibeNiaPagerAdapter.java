/*
 * A view pager with one page per passenger in the view model, titled with that passenger's display
 * name. All page fragments are built at construction. Each page gets three seat-preference
 * options, with the passenger's stored preference already selected. getCount reads the passenger
 * list live, but getItem reads the prebuilt page list. Call createPages again if the passenger
 * list changes.
 */
package com.jallenex.mobile.olss.mmb.seatMap.adapter;

import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentSeat;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel;
import com.jallenex.mobile.olss.mmb.seatMap.fragments.MmbMibeNiaFragment;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel;

import java.util.ArrayList;
import java.util.List;

import localization.LocalizedStrings;

public class MibeNiaPagerAdapter extends FragmentStatePagerAdapter {

    private final MibeNiaViewModel mMibeNiaViewModel;
    /**
     * Holds one fragment per passenger, indexed the same way as getPassengersList().
     */
    private List<Fragment> mPage;

    public MibeNiaPagerAdapter(FragmentManager fm, MibeNiaViewModel viewModel) {
        super(fm);
        mMibeNiaViewModel = viewModel;
        // Pages are built right away, so the view model must already hold its passenger list when
        // this adapter is created.
        createPages();
    }

    @Override
    public int getCount() {
        return mMibeNiaViewModel.getPassengersList().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BookingSegmentPassenger moPassenger = mMibeNiaViewModel.getPassengersList().get(position);
        SpannableStringBuilder mo = new SpannableStringBuilder();
        mo.append(moPassenger.getDisplayName());
        return mo;
    }

    @Override
    public Fragment getItem(int position) {
        return mPage.get(position);
    }

    /**
     * Builds three options: no preference with code "", aisle with "A", and window with "W".
     * Exactly one of them is selected, based on dprSeatPref.
     */
    public final List<MibeNiaCodeListModel> buildMibeNiaOptions(String dprSeatPref) {
        List<MibeNiaCodeListModel> mibeNiaCodeList = new ArrayList<>();
        MibeNiaCodeListModel aisleSeatPref = new MibeNiaCodeListModel();
        aisleSeatPref.setName(LocalizedStrings.getLocalizedString("mmb.seat.Aisle"));
        aisleSeatPref.setMibeNiaCode("A");
        MibeNiaCodeListModel windowSeatPref = new MibeNiaCodeListModel();
        windowSeatPref.setName(LocalizedStrings.getLocalizedString("mmb.seat.window"));
        windowSeatPref.setMibeNiaCode("W");
        MibeNiaCodeListModel na = new MibeNiaCodeListModel();
        na.setName(LocalizedStrings.getLocalizedString("mmb.seat.np"));
        na.setMibeNiaCode("");
        // Any value other than "A" or "W", including null, becomes "". This lets the string
        // switch, which would throw on null, fall to the default case. Example: "X" becomes "", so
        // the no-preference option is selected.
        if (dprSeatPref == null || !dprSeatPref.equals("A") && !dprSeatPref.equals("W") ) {
            dprSeatPref = "";
        }
        switch (dprSeatPref) {
            case "A":
                aisleSeatPref.setSelected(true);
                break;
            case "W":
                windowSeatPref.setSelected(true);
                break;
            default:
                na.setSelected(true);
        }
        // The list order is no preference, aisle, then window, and this is the row order the list
        // adapter shows.
        mibeNiaCodeList.add(na);
        mibeNiaCodeList.add(aisleSeatPref);
        mibeNiaCodeList.add(windowSeatPref);
        // Only the last option, window, has its divider turned off.
        mibeNiaCodeList.get(mibeNiaCodeList.size() - 1).showDivider = false;
        return mibeNiaCodeList;
    }

    public final void createPages() {
        mPage = new ArrayList<>();
        for (int i = 0; i < mMibeNiaViewModel.getPassengersList().size(); i++) {
            BookingSegmentPassenger moPassenger = mMibeNiaViewModel.getPassengersList().get(i);
            BookingSegmentSeat oSeat = moPassenger.getSeat();
            // Each passenger's getSeat() must be non-null here. The fragment receives the shared
            // view model, the passenger index and a fresh option list.
            mPage.add(MmbMibeNiaFragment.newInstance(mMibeNiaViewModel, i, buildMibeNiaOptions(oSeat.getSeatPref())));
        }
    }
}
