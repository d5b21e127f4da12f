/*
 * Builds a flat list of view models for a cancel-check-in confirmation screen and shows it in a
 * RecyclerView with three row layouts. The constructor reads a passenger-index map from
 * preferences and fills the list once: a title row, one row per journey segment, a second title
 * row, then one row per passenger left after filterInfants. Each view model carries its own view
 * type, which getItemViewType returns and onCreateViewHolder uses to pick the binding, so the type
 * set while building the list decides the holder cast in onBindViewHolder. The last segment row
 * and the last passenger row each get a last-item flag.
 */
package com.jallenex.mobile.olss.olci.cancelCheckIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.flighttime.CancelConfirmationViewModel;
import app.session.PassengerBookingManager;
import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger;
import com.jallenex.mobile.olss.databinding.CancelConfirmationItemTitleBinding;
import com.jallenex.mobile.olss.databinding.OlciCancelConfirmationItemBinding;
import com.jallenex.mobile.olss.databinding.PassengerItemBinding;
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils;

import localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jmrtd.e_2;

public class CancelCheckInAdapter extends RecyclerView.Adapter{

    /**
     * Rows in display order; only initItems assigns it and nothing later adds or removes rows, so
     * positions stay fixed for the adapter's lifetime.
     */
    private List<CancelConfirmationViewModel> mData;
    /**
     * Both header rows use code 1, so the segment header and the passenger header share the same
     * title layout and holder.
     */
    private static final int LAYOUT_TYPE_TITLE = 1;
    private static final int LAYOUT_TYPE_SEGMENT = 2;
    private static final int LAYOUT_TYPE_PASSENGER = 3;
    private final CprJourney mJourneyDataModel;

    /**
     * Maps a passenger id to a saved index; it may be null, in which case no passenger row gets an
     * index set.
     */
    private final Map<String,Integer> olciCancelPassengerIndexMap;

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        CancelConfirmationItemTitleBinding binding;

        public TitleViewHolder(CancelConfirmationItemTitleBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public class SegmentViewHolder extends RecyclerView.ViewHolder {

        OlciCancelConfirmationItemBinding binding;

        public SegmentViewHolder(OlciCancelConfirmationItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        PassengerItemBinding binding;

        public PassengerViewHolder(PassengerItemBinding b) {
            super(b.getRoot());
            binding = b;
            // Both name views go to the tracker's maskView when the holder is built, before any
            // data is bound, so a recycled passenger row keeps them masked whatever it later
            // shows.
            LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.tvPaxName);
            LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.tvInfantName);
        }
    }



    public CancelCheckInAdapter(CprJourney journeyDataModel,Context context) {
        mJourneyDataModel = journeyDataModel;
        // The map must be read before initItems runs, because addPassengerItems looks each
        // passenger up in it.
        olciCancelPassengerIndexMap = OlciPreferenceUtils.getCancelCheckInIndexMap(context);
        initItems();
    }

    private void initItems() {
        mData = new ArrayList<>();

        // Segments go first, so the list reads segment title, segments, passenger title,
        // passengers; a journey with 2 segments and 3 passengers gives 1 + 2 + 1 + 3 = 7 rows.
        addSegmentItems();
        addPassengerItems();
    }

    private void addPassengerItems() {
        CancelConfirmationViewModel passenger = new CancelConfirmationViewModel();
        passenger.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciCancelCheckInConfirm.passengers"));
        passenger.setViewType(LAYOUT_TYPE_TITLE);
        passenger.isMaskingPaxName.set(true);
        passenger.isMaskingInfantName.set(true);
        mData.add(passenger);
        // Rows and the last-item check below both use this filtered list, so its size, not the
        // journey's full passenger count, sets how many passenger rows appear.
        List<CprPassenger> passengers = PassengerBookingManager.getInstance().filterInfants(mJourneyDataModel.getPassengers());

        Integer index = null;
        for (int i = 0; i < passengers.size(); i++) {
            CancelConfirmationViewModel p = new CancelConfirmationViewModel();
            p.setPassenger(passengers.get(i));
            p.setViewType(LAYOUT_TYPE_PASSENGER);
            p.isMaskingPaxName.set(true);
            p.isMaskingInfantName.set(true);
            // A null map, or a passenger id with no entry, leaves the view model's passenger index
            // at whatever default it has.
            if(olciCancelPassengerIndexMap!=null){
                index = olciCancelPassengerIndexMap.get(passengers.get(i).getPassengerId());
                if(index != null){
                    p.setPassengerIndex(index);
                }
            }

            String prefixName = PassengerBookingManager.getInstance().getPassengerDisplayName(mJourneyDataModel.getJourneyId(), passengers.get(i));
            p.passengerName.set(prefixName);

            String infantName = PassengerBookingManager.getInstance().getInfantDisplayName(passengers.get(i).getPassengerId(), mJourneyDataModel.getJourneyId());
            if(!infantName.isEmpty())
            {
                passenger.infantName.set(infantName);
                passenger.isShowInfantName.set(true);
            }

            // Only the final filtered passenger gets the flag; with one passenger, that single row
            // is both first and last.
            if(i == passengers.size() - 1){
                p.isPassengerListLastItem.set(true);
            }
            mData.add(p);
        }
    }

    private void addSegmentItems() {
        CancelConfirmationViewModel segmentHeader = new CancelConfirmationViewModel();

        // Staff bookings get the standby wording in the header, every other booking gets the
        // check-in wording.
        if(PassengerBookingManager.getInstance().isStaffBooking()){
            segmentHeader.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciCancelCheckInConfirm.cancelStandbyForPassengers"));
        }else{
            segmentHeader.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciCancelCheckInConfirm.cancelCheckinForPassengers"));
        }

        segmentHeader.setViewType(LAYOUT_TYPE_TITLE);
        mData.add(segmentHeader);

        // An empty segment list adds just the header row, and no row gets the segment last-item
        // flag.
        for (int i = 0; i < mJourneyDataModel.getSegments().size(); i++) {
            CancelConfirmationViewModel segment = new CancelConfirmationViewModel();
            segment.setSegment(mJourneyDataModel.getSegments().get(i));
            segment.setViewType(LAYOUT_TYPE_SEGMENT);
            if(i == mJourneyDataModel.getSegments().size() - 1){
                segment.isSegmentListLastItem.set(true);
            }
            mData.add(segment);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the code stored when the list was built, so a row's holder type never changes
        // after construction.
        return mData.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CancelConfirmationViewModel item = mData.get(position);

        // Each cast relies on onCreateViewHolder having built the matching holder for the same
        // view-type code.
        switch (getItemViewType(position)) {
            case LAYOUT_TYPE_TITLE :
                ((TitleViewHolder) holder).binding.setViewModel(item);
                break;
            case LAYOUT_TYPE_SEGMENT :
                ((SegmentViewHolder) holder).binding.setViewModel(item);
                break;
            case LAYOUT_TYPE_PASSENGER :
                ((PassengerViewHolder) holder).binding.setViewModel(item);
                // The infant name is looked up again at bind time and written to this row's own
                // view model; an empty name leaves the row's infant fields as they were.
                String infantName = PassengerBookingManager.getInstance().getInfantDisplayName(item.getPassenger().getPassengerId(), mJourneyDataModel.getJourneyId());
                if(!infantName.isEmpty())
                {
                    item.infantName.set(infantName);
                    item.isShowInfantName.set(true);
                }

                break;
            default:
                e_2.a("Unknown viewType: ", getItemViewType(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType){
            case LAYOUT_TYPE_TITLE:
                // Inflated with attachToParent false because RecyclerView attaches item views
                // itself.
                CancelConfirmationItemTitleBinding titleBinding = CancelConfirmationItemTitleBinding.inflate(inflater, parent, false);
                viewHolder = new TitleViewHolder(titleBinding);
                break;
            case LAYOUT_TYPE_SEGMENT:
                OlciCancelConfirmationItemBinding segmentBinding = OlciCancelConfirmationItemBinding.inflate(inflater, parent, false);
                viewHolder =  new SegmentViewHolder(segmentBinding);
                break;
            case LAYOUT_TYPE_PASSENGER:
                PassengerItemBinding passengerItemBinding = PassengerItemBinding.inflate(inflater,parent,false);
                viewHolder = new PassengerViewHolder(passengerItemBinding);
                break;
            default:
                e_2.a("Unknown viewType: ", viewType);
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

}
