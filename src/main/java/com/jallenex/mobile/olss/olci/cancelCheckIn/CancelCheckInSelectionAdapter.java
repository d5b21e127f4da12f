/*
 * Builds the passenger list for cancelling check-in and enforces which combinations of passengers
 * may be cancelled together. On construction it fills one flat item list: a header title, one row
 * per listed flight segment, a titled group of cancellable passengers, then a titled group of
 * passengers who cannot be cancelled. The layout type stored on each item drives view creation and
 * binding. Each passenger row stands for one passenger across all segments, grouped by position in
 * the first segment's passenger list. Every selection toggle re-runs validation, which may show an
 * error dialog and always reports a state code to the callback; the caller reads the final choice
 * through getSelectedPassengerIds or getPassengerSegmentIndexes.
 */
package com.jallenex.mobile.olss.olci.cancelCheckIn;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.ItemPassengerSelectionBinding;
import com.jallenex.mobile.olss.databinding.OlciPassengerSegmentBinding;
import com.jallenex.mobile.olss.databinding.BaseTileContentBinding;
import com.jallenex.mobile.olss.helper.MmbBookingHelper;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;

import app.session.PassengerBookingManager;

import app.checkin.PassengerItemModel;

import localization.LocalizedStrings;

import callback.CxMobileCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for selecting passengers to cancel check-in in OLCI flow.
 */
public class CancelCheckInSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * View type of passenger rows. Only items with this type are counted, toggled or returned as
    * selections, and it must differ from the title and segment types because getItemViewType
    * returns it as-is.
    */
   private static final int LAYOUT_TYPE_PASSENGER = 3;
   /**
    * Passenger type codes compared with getPassengerType; a passenger with any other code is left
    * out of every count in countPassenger.
    */
   private static final String PASSENGER_TYPE_ADULT = "ADT";
   private static final String PASSENGER_TYPE_CHILD = "CHD";
   private static final String PASSENGER_TYPE_INFANT_WITH_SEAT = "INS";
   /**
    * Booking whose segments and passengers feed every list and every inhibit, checked-in and
    * stand-by lookup.
    */
   private final MmbBookingModel mOlciBookingData;
   /**
    * Flat list of all rows in display order, built once in the constructor; positions in this list
    * are the adapter positions.
    */
   private List<PassengerItemModel> mData;
    private final Context mContext;
    private static final int LAYOUT_TYPE_TITLE = 1;
    private static final int LAYOUT_TYPE_SEGMENT = 2;

    /**
     * Receives integer state codes: 1 from every validation that fails or finds nothing selected,
     * 2 when validation passes, and 3 or 4 while the list is built, depending on whether any
     * passenger can be cancelled.
     */
    private final CxMobileCallback cxMobileCallback;
    /**
     * When true, every bound passenger row is forced selected and not toggleable, and the
     * cancellable group's title gets the carrier subtitle.
     */
    private final boolean mIsCarrierConnect;
    public CancelCheckInSelectionAdapter(MmbBookingModel mOlciBookingData,
                                         Context mContext,
                                         CxMobileCallback cxMobileCallback,
                                         boolean mIsCarrierConnect) {
      this.mOlciBookingData = mOlciBookingData;
       this.mContext = mContext;
        this.cxMobileCallback = cxMobileCallback;
       this.mIsCarrierConnect = mIsCarrierConnect;
        // The list must exist before validation, which walks mData. The first check runs on the
        // preselected state, so it can already send a failing code or show a dialog.
        initAdapterData();
        validateSelection();
    }

    /**
     * Runs the checks in a fixed order and stops at the first match, so at most one dialog appears
     * per call. Example with two adults and one child, all cancellable: selecting only the child
     * hits the child-without-adult check; selecting both adults but not the child hits the
     * child-left-behind check; selecting all three passes and sends code 2.
     */
    private void validateSelection() {
        PassengerCount count = countSelectedPassengers();

        // An empty selection shows no dialog but still sends code 1.
        if (count.noPassengerSelected()) {
            notifySelectionValid();

            return;
        }

        if (count.hasChildSelectedNoAdult()) {
            showNoAdultWithChildError();
            notifySelectionValid();

            return;
        }

        if (count.hasInfantSelectedNoAdult()) {
            showNoAdultWithInsError();
            notifySelectionValid();

            return;
        }

        // Reached only with at least one adult selected, because every case with no adult selected
        // has already returned above.
        if (count.isChildUnselectedWithAllAdults()) {
            showNoAdultWithChildError();
            notifySelectionValid();

            return;
        }

        // The same rule for infants with seats is checked only after the child rules, so a
        // selection failing both shows the child message.
        if (count.isInfantUnselectedWithAllAdults()) {
            showNoAdultWithInsError();
            notifySelectionValid();

            return;
        }

        // Only reached when every check above has passed.
        cxMobileCallback.onStateChanged(2, null, "", -1, false);
    }

    /**
     * Static entry point that the row click listener calls to re-run the private validation after
     * a toggle.
     */
    public static void revalidateSelection(CancelCheckInSelectionAdapter adapter) {
        adapter.validateSelection();
    }

    /**
     * Initializes the adapter's data with the header, segment and passenger items.
     */
    private void initAdapterData() {
        // The order of the two calls fixes the display order: header and segment rows above the
        // passenger groups.
        mData = new ArrayList<>();
        buildHeaderAndSegmentItems();
        buildItemList();
    }


    /**
     * Tallies one passenger into the array for its type. Slot 0 counts every passenger of that
     * type and slot 1 those whose isSelected is true; for example, a selected adult moves
     * adultCount from {0, 0} to {1, 1}. Arrays are used so the caller's counters are updated in
     * place.
     */
    public final void countPassenger(PassengerItemModel dataModel, BookingSegmentPassenger passengerData, int []childCount, int [] adultCount, int [] insCount){
        // Holds the row's isSelected state.
        boolean isSelectable = dataModel.isSelected.get();
        String passengerType = passengerData.getPassengerType();
        if (PASSENGER_TYPE_CHILD.equals(passengerType)) {
            childCount[0]++;
            if (isSelectable) {childCount[1]++;}
        } else if (PASSENGER_TYPE_ADULT.equals(passengerType)) {
            adultCount[0]++;
            if (isSelectable) {adultCount[1]++;}
        } else if (PASSENGER_TYPE_INFANT_WITH_SEAT.equals(passengerType)) {
            insCount[0]++;
            if (isSelectable) {insCount[1]++;}
        }
    }

    /**
     * Returns the total number of items in the RecyclerView.
     *
     * @return the total item count
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the view type of the item at the specified position.
     * This is necessary for the RecyclerView to create the correct ViewHolder type.
     *
     * @param position the position of the item
     * @return the view type of the item
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getLayoutType();
    }

    /**
     * Appends the IDs of all infants attached to the passenger, in list order; a null or empty
     * infant list adds nothing.
     */
    public final void addInfantIds(BookingSegmentPassenger segmentPassenger, List<String> selectedPassengerIds) {
        if (segmentPassenger.getInfants() != null && !segmentPassenger.getInfants().isEmpty()) {
            for (BookingSegmentInfant infant : segmentPassenger.getInfants()) {
                selectedPassengerIds.add(infant.getPassengerId());
            }
        }
    }

    /**
     * Counts over passenger rows only. It skips any row whose record is inhibited from cancelling,
     * or is neither checked in nor on stand-by for the current journey. Each row carries the first
     * segment's record, so the status lookups use that segment's ID.
     */
    public final PassengerCount countSelectedPassengers() {
        int[] childCount = {0, 0};
        int[] adultCount = {0, 0};
        int[] insCount = {0, 0};
        // Journey ID used for every status lookup in this pass.
        String journeyId = PassengerBookingManager.getInstance().getJourneyId3();

        for (PassengerItemModel itemModel : mData) {
            if (itemModel.getLayoutType() != LAYOUT_TYPE_PASSENGER) {
                continue;
            }

            BookingSegmentPassenger passengerData = itemModel.getPassengersModel();
            if (!isCancellablePassenger(passengerData, journeyId)) {
                continue;
            }

            countPassenger(itemModel, passengerData, childCount, adultCount, insCount);
        }
        // Slot 0 of each array is the total and slot 1 the selected count, matching the
        // constructor's order of totals first.
        return new PassengerCount(childCount[0], adultCount[0], insCount[0], childCount[1], adultCount[1], insCount[1]);
    }



    /**
     * Builds a title row. The subtitle is stored and the content area turned on only when
     * isSubTitleShow is true; otherwise only the title is set.
     */
    public final PassengerItemModel createTitleItem(String title, String subtitle, boolean isSubTitleShow) {
        PassengerItemModel dataModel = new PassengerItemModel();
        dataModel.setLayoutType(LAYOUT_TYPE_TITLE);
        if (isSubTitleShow) {
            dataModel.setTitle(title);
            dataModel.setContent(subtitle);
            dataModel.isShowTileContent.set(true);
        } else {
            dataModel.setTitle(title);
        }

        return dataModel;
    }

    /**
     * Creates a PassengerItemModel for the given passenger.
     *
     * @param passengerData the passenger data
     * @param position      the position of the passenger in the segment
     * @return the created PassengerItemModel
     */
    public final PassengerItemModel createPassengerItem(BookingSegmentPassenger passengerData, int position) {
        PassengerItemModel dataModel = new PassengerItemModel();
        dataModel.setLayoutType(LAYOUT_TYPE_PASSENGER);
        dataModel.setPassengersModel(passengerData);
        // The stored index is the passenger's position in the first segment, later returned by
        // getPassengerSegmentIndexes.
        dataModel.setPassengersModelIndex(position);

        return dataModel;
    }

    /**
     * Scans one passenger's records across segments. allowCancel becomes true if any record is not
     * inhibited, and notCanceled if any record is checked in or on stand-by; the two flags may
     * come from different segments. The loop stops once both are true, since neither can turn back
     * to false. An empty list yields both false.
     */
    public final SegmentCancelState checkPassengerStates(List<BookingSegmentPassenger> passengers) {
        boolean allowCancel = false;
        boolean notCanceled = false;
        String journeyId = PassengerBookingManager.getInstance().getJourneyId3();

        for (BookingSegmentPassenger passenger : passengers) {
            boolean isInhibit = MmbBookingHelper.INSTANCE.isInhibitCancelCheckIn(
                    mOlciBookingData, journeyId, passenger.getSegmentId(), passenger.getPassengerId());
            boolean isCheckedIn = MmbBookingHelper.INSTANCE.isCheckedIn(
                    mOlciBookingData, journeyId, passenger.getSegmentId(), passenger.getPassengerId());
            boolean isStandBy = MmbBookingHelper.INSTANCE.isCheckInStandBy(
                    mOlciBookingData, journeyId, passenger.getSegmentId(), passenger.getPassengerId());

            if (!isInhibit) {
                allowCancel = true;
            }

            if (isCheckedIn || isStandBy) {
                notCanceled = true;
            }

            if (allowCancel && notCanceled) {
                break;
            }
        }

        return new SegmentCancelState(allowCancel, notCanceled);
    }


    /**
     * Sends state code 1. Every validation path that does not pass ends here, including the
     * no-selection case.
     */
    public final void notifySelectionValid() {
        cxMobileCallback.onStateChanged(1, null, "", -1, false);
    }



    /**
     * Returns a map of selected passenger IDs and their corresponding indexes.
     * Only passengers that are not inhibited from cancel check-in and are selected are included.
     *
     * @return a map where the key is the passenger ID and the value is the passenger's index
     */
    public Map<String, Integer> getPassengerSegmentIndexes() {
        // Unlike the counting pass, this checks only the inhibit flag and the selection, not
        // checked-in or stand-by status.
        String journeyId = PassengerBookingManager.getInstance().getJourneyId3();
        Map<String, Integer> passengerMap = new HashMap<>();

        for (PassengerItemModel itemModel : mData) {
            if (itemModel.getLayoutType() != LAYOUT_TYPE_PASSENGER) {
                continue;
            }

            BookingSegmentPassenger passenger = itemModel.getPassengersModel();
            if (MmbBookingHelper.INSTANCE.isInhibitCancelCheckIn(
                    mOlciBookingData, journeyId, passenger.getSegmentId(), passenger.getPassengerId())) {
                continue;
            }

            if (itemModel.isSelected.get()) {
                // If two rows share a passenger ID, the later row's index replaces the earlier
                // one.
                passengerMap.put(passenger.getPassengerId(), itemModel.getPassengersModelIndex());
            }
        }

        return passengerMap;
    }

    /**
     * Returns the list of selected passenger IDs for cancellation, including their infants.
     *
     * @return a list of selected passenger IDs
     */
    public List<String> getSelectedPassengerIds() {
        List<String> selectedPassengerIds = new ArrayList<>();
        String journeyId = PassengerBookingManager.getInstance().getJourneyId3();

        for (PassengerItemModel itemModel : mData) {
            if (itemModel.getLayoutType() != LAYOUT_TYPE_PASSENGER) {
                continue;
            }

            BookingSegmentPassenger passenger = itemModel.getPassengersModel();
            if (!isSelectedPassenger(passenger, journeyId, itemModel)) {
                continue;
            }

            // Infant IDs follow their passenger directly, so the list can hold more IDs than there
            // are selected rows.
            selectedPassengerIds.add(passenger.getPassengerId());
            addInfantIds(passenger, selectedPassengerIds);
        }

        return selectedPassengerIds;
    }




    /**
     * Binds the view model to the ViewHolder based on the viewType.
     *
     * @param holder   the ViewHolder
     * @param position the position of the item
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item at this position holds both the layout type and the observable fields the
        // binding reads.
        PassengerItemModel dataModel = mData.get(position);
        switch (getItemViewType(position)) {
            case LAYOUT_TYPE_TITLE:
                ((TitleViewHolder) holder).binding.setViewModel(dataModel);
                break;
            case LAYOUT_TYPE_SEGMENT:
                ((SegmentViewHolder) holder).binding.setViewModel(dataModel);
                break;
            case LAYOUT_TYPE_PASSENGER:
                PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
                ItemPassengerSelectionBinding binding = passengerViewHolder.binding;
                binding.setViewModel(dataModel);
                BookingSegmentPassenger passengerData =  bindPassengerLabel(dataModel);
                binding.setViewModel(dataModel);
                // Carrier-connect rows ignore the selection state built earlier: each bound row is
                // shown checked and locked.
                if (mIsCarrierConnect) {
                    dataModel.isCheckboxVisible.set(true);
                    dataModel.isSelectable.set(false);
                    dataModel.isSelected.set(true);
                } else {
                    // Views are recycled, so a non-selectable row must drop any listener left by a
                    // selectable row previously bound to the same view.
                    if (dataModel.isSelectable.get()) {
                        setItemClickListener(binding, dataModel);
                    } else {
                        binding.getRoot().setOnClickListener(null);
                    }
                }

                // The infant name area is shown when the passenger has at least one infant.
                if (passengerData.getInfants() != null && passengerData.getInfants().size() > 0) {
                    dataModel.isShowInfantName.set(true);
                }
                break;
            default:
                AndroidRuntimeException androidRuntimeException =
                        new AndroidRuntimeException("Unknown viewType: " + getItemViewType(position));
                break;
        }
    }

    /**
     * Creates the appropriate ViewHolder based on the viewType.
     *
     * @param parent   the parent ViewGroup
     * @param viewType the type of the view
     * @return the created ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own binding class and holder; the holder keeps the binding so
        // onBindViewHolder can set the view model.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LAYOUT_TYPE_TITLE:
                BaseTileContentBinding titleBinding =
                        BaseTileContentBinding.inflate(inflater, parent, false);
                return new TitleViewHolder(titleBinding);
            case LAYOUT_TYPE_SEGMENT:
                OlciPassengerSegmentBinding segmentBinding =
                        OlciPassengerSegmentBinding.inflate(inflater, parent, false);
                return new SegmentViewHolder(segmentBinding);
            case LAYOUT_TYPE_PASSENGER:
                ItemPassengerSelectionBinding itemPassengerSelectionBinding =
                        ItemPassengerSelectionBinding.inflate(inflater, parent, false);
                return new PassengerViewHolder(itemPassengerSelectionBinding);
            default:
                AndroidRuntimeException androidRuntimeException =
                        new AndroidRuntimeException("Unknown viewType: " + viewType);
        }

        return null;
    }



    /**
     * Result of checkPassengerStates for one passenger across all segments.
     */
    public static class SegmentCancelState {
        /**
         * True when at least one record is not inhibited from cancelling check-in.
         */
        final boolean allowCancel;
        /**
         * True when at least one record is checked in or on stand-by.
         */
        final boolean notCanceled;

        public SegmentCancelState(boolean allowCancel, boolean notCanceled) {
            this.allowCancel = allowCancel;
            this.notCanceled = notCanceled;
        }
    }

    /**
     * ViewHolder for passenger views.
     */
    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        ItemPassengerSelectionBinding binding;

        public PassengerViewHolder(ItemPassengerSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The passenger and infant name views are passed to the UI tracker's maskView once,
            // when the holder is created, so every row bound to this holder is covered.
            LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.tvPaxName);
            LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.tvInfantName);
        }
    }

    /**
     * Groups the passengers of every segment by their index in the first segment.
     */
    public final List<List<BookingSegmentPassenger>> groupPassengersBySegment() {
        // Example: two segments with three passengers each give three lists of two records, in
        // segment order. This requires at least one segment, and every segment must have at least
        // as many passengers as the first, or get throws.
        List<List<BookingSegmentPassenger>> passengersBySegment = new ArrayList<>();
        BookingSegment firstSegment = mOlciBookingData.getSegments().get(0);
        for (int i = 0; i < firstSegment.getSegmentPassengers().size(); i++) {
            passengersBySegment.add(new ArrayList<>());
        }

        for (BookingSegment outerSegment : mOlciBookingData.getSegments()) {
            for (int i = 0; i < firstSegment.getSegmentPassengers().size(); i++) {
                passengersBySegment.get(i).add(outerSegment.getSegmentPassengers().get(i));
            }
        }
        return passengersBySegment;
    }

    /**
     * The cancellable group gets a title and sends state code 3; when that group is empty, no
     * title is added and code 4 is sent instead. The cannot-cancel group is added only when it is
     * non-empty, with its own title and description.
     */
    public final void buildItemList() {
        List<PassengerItemModel> canCancelList = new ArrayList<>();
        List<PassengerItemModel> cannotCancelList = new ArrayList<>();

        splitPassengersByCancelability(canCancelList, cannotCancelList);

        if (!canCancelList.isEmpty()) {
            // A single cancellable passenger is locked with its checkbox hidden, but it keeps the
            // isSelected value set earlier, so it is still returned as selected.
            if (canCancelList.size() == 1) {
                canCancelList.get(0).isSelectable.set(false);
                canCancelList.get(0).isCheckboxVisible.set(false);
            }
            String title = LocalizedStrings.getLocalizedString(
                    PassengerBookingManager.getInstance().isStaffBooking() ? "olci.frmOlciSelectPassengers.passengerToCancelStandby" : "olci.frmOlciSelectPassengers.flightsToCancelCheckIn");
            String subtitle = "";
            boolean isSubTitleVisible = false;
            if (mIsCarrierConnect) {
                // The carrier-connect subtitle is taken from the first segment's carrier-connect
                // info.
                subtitle = mOlciBookingData.getSegments().get(0).getCarrierConnectInfo().getSelectPax().getOlciForAllPax();
                isSubTitleVisible = true;
            }

            mData.add(createTitleItem(title, subtitle, isSubTitleVisible));

            // Only the final row of each group gets the last-item flag.
            canCancelList.get(canCancelList.size() - 1).isPassengerListLastItem.set(true);
            mData.addAll(canCancelList);

            cxMobileCallback.onStateChanged(3, null, "", -1, false);

        } else {
            cxMobileCallback.onStateChanged(4, null, "", -1, false);
        }

        if (!cannotCancelList.isEmpty()) {
            String title = LocalizedStrings.getLocalizedString("olci.frmOlciCancelCheckInConfirm.formTitle");
            String subtitle = LocalizedStrings.getLocalizedString("olci.frmOlciCancelCheckInConfirm.formDescription");

            mData.add(createTitleItem(title, subtitle, true));
            cannotCancelList.get(cannotCancelList.size() - 1).isPassengerListLastItem.set(true);
            mData.addAll(cannotCancelList);
        }
    }

    /**
     * Does nothing when the booking has no segments, leaving both lists empty. Otherwise each
     * passenger position becomes one row built from the first segment's record. Rows that are
     * allowed and have a checked-in or stand-by record go to canCancelList, preselected. Rows with
     * no uninhibited record go to cannotCancelList. Rows that are allowed but have nothing to
     * cancel are added to neither list.
     */
    public final void splitPassengersByCancelability(List<PassengerItemModel> canCancelList, List<PassengerItemModel> cannotCancelList) {
        if (mOlciBookingData.getSegments() == null || mOlciBookingData.getSegments().isEmpty()) {
            return;
        }

        List<List<BookingSegmentPassenger>> passengersBySegment = groupPassengersBySegment();
        for (int i = 0; i < passengersBySegment.size(); i++) {
            SegmentCancelState state = checkPassengerStates(passengersBySegment.get(i));
            PassengerItemModel itemModel =
                    createPassengerItem(
                            passengersBySegment.get(i).get(0), i);

            if (state.allowCancel) {
                if (state.notCanceled) {
                    itemModel.isSelectable.set(true);
                    itemModel.isSelected.set(true);
                    itemModel.isCheckboxVisible.set(true);
                    canCancelList.add(itemModel);
                }
            } else {
                cannotCancelList.add(itemModel);
            }
        }


    }


    /**
     * Adds the top title, worded for staff or regular bookings, then one row per listed segment. A
     * segment is listed when it is non-null and allows cancelling check-in; for a staff booking,
     * every segment is listed.
     */
    public final void buildHeaderAndSegmentItems() {
        // Create and add the title and the Segment List
        PassengerItemModel titleDataModel = new PassengerItemModel();
        String passengerTitle = LocalizedStrings.getLocalizedString(
                PassengerBookingManager.getInstance().isStaffBooking() ? "olci.frmOlciSelectPassengers.removeSeatReservationForSinglePaxStandby" :"olci.frmOlciSelectPassengers.removeSeatReservationTitle");
        titleDataModel.setTitle(passengerTitle);
        titleDataModel.setLayoutType(LAYOUT_TYPE_TITLE);
        mData.add(titleDataModel);
        List<BookingSegment> bookingSegments = mOlciBookingData.getSegments();
        List<BookingSegment> selectedSegments = new ArrayList<>();

        for (BookingSegment segment : bookingSegments) {
            if (segment != null && segment.getCanCancelCheckIn() || MmbBookingHelper.INSTANCE.isStaffBooking(mOlciBookingData)) {
                selectedSegments.add(segment);
            }
        }

        // An empty selection gives -1, so no segment row is added and no row is flagged as last.
        int lastSegmentIndex = selectedSegments.size() - 1;
        for (int i = 0; i <= lastSegmentIndex; i++) {
            BookingSegment segment = selectedSegments.get(i);
            PassengerItemModel itemModel = new PassengerItemModel();
            // The icon is looked up from the segment's transport code.
            itemModel.transportIcon.set(
                    FlightSegmentUtils.getGreenTransportIcon(
                            segment.getTransportInfo().getTransportCode()));
            itemModel.setSegmentModel(segment);
            itemModel.setLayoutType(LAYOUT_TYPE_SEGMENT);
            if (i == lastSegmentIndex) {
                itemModel.isSegmentListLastItem.set(true);
            }
            mData.add(itemModel);
        }
    }



    /**
     * ViewHolder for title views.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        BaseTileContentBinding binding;

        public TitleViewHolder(BaseTileContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * ViewHolder for segment views.
     */
    public class SegmentViewHolder extends RecyclerView.ViewHolder {
        OlciPassengerSegmentBinding binding;

        public SegmentViewHolder(OlciPassengerSegmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The status test used by countSelectedPassengers: not inhibited, and either checked in or on
     * stand-by, all for the current journey and this record's segment.
     */
    public final boolean isCancellablePassenger(
            BookingSegmentPassenger passenger,
            String journeyId) {

        boolean isInhibit =
                MmbBookingHelper.INSTANCE.isInhibitCancelCheckIn(
                        mOlciBookingData,
                        journeyId,
                        passenger.getSegmentId(),
                        passenger.getPassengerId()
                );
        boolean isCheckedIn =
                MmbBookingHelper.INSTANCE.isCheckedIn(
                        mOlciBookingData,
                        journeyId,
                        passenger.getSegmentId(),
                        passenger.getPassengerId()
                );
        boolean isStandBy =
                MmbBookingHelper.INSTANCE.isCheckInStandBy(
                        mOlciBookingData,
                        journeyId,
                        passenger.getSegmentId(),
                        passenger.getPassengerId()
                );

        return !isInhibit && (isCheckedIn || isStandBy);
    }


    /**
     * Used by getSelectedPassengerIds. The row must be selected and the passenger not inhibited;
     * checked-in state is not tested here.
     */
    public final boolean isSelectedPassenger(
            BookingSegmentPassenger passenger,
            String journeyId,
            PassengerItemModel itemModel
    ) {
        return !MmbBookingHelper.INSTANCE.isInhibitCancelCheckIn(
                mOlciBookingData,
                journeyId,
                passenger.getSegmentId(),
                passenger.getPassengerId()
        ) && itemModel.isSelected.get();
    }

    /**
     * Sets the row's status suffix and returns the row's passenger record to the caller. Only
     * staff bookings with a checked-in or stand-by record get a suffix, written as a space plus
     * the localized text in parentheses; every other row gets an empty label.
     */
    @NonNull
    public final BookingSegmentPassenger bindPassengerLabel(PassengerItemModel dataModel) {
        BookingSegmentPassenger passengerData = dataModel.getPassengersModel();
        boolean isStaffBooking = MmbBookingHelper.INSTANCE.isStaffBooking(mOlciBookingData);
        boolean isCheckedIn = MmbBookingHelper.INSTANCE.isCheckedIn(mOlciBookingData, PassengerBookingManager.getInstance().getJourneyId3(), passengerData.getSegmentId(), passengerData.getPassengerId());
        boolean isStandBy = MmbBookingHelper.INSTANCE.isCheckInStandBy(mOlciBookingData,PassengerBookingManager.getInstance().getJourneyId3(),passengerData.getSegmentId(),passengerData.getPassengerId());
        if (isStaffBooking && (isCheckedIn || isStandBy)) {
            String checkInText = "";
            String standByText = "";
            if (isCheckedIn) {
                String checkInString = LocalizedStrings
                        .getLocalizedString("olci.frmOlciSelectPassengers.checkedIn");
                checkInText = " (" + checkInString + ")";
            }
            if (isStandBy) {
                String stanString = LocalizedStrings
                        .getLocalizedString("olci.frmOlciSelectPassengers.standBy");
                standByText = " (" + stanString + ")";
            }
            // The stand-by label takes precedence over the checked-in label
            dataModel.setPassengerLabel(isStandBy ? standByText : checkInText);
        } else {
            dataModel.setPassengerLabel("");
        }
        return passengerData;
    }

    /**
     * Toggles the row's selection on each tap, then validates the whole list again, which may show
     * a dialog and sends a state code.
     */
    public final void setItemClickListener(ItemPassengerSelectionBinding binding,
                                      PassengerItemModel itemDataModel) {

        View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDataModel.isSelected.get()) {
                    itemDataModel.isSelected.set(false);
                } else {
                    itemDataModel.isSelected.set(true);
                }
                revalidateSelection(CancelCheckInSelectionAdapter.this);
            }
        });
    }



    /**
     * Shows the child-without-adult message with an OK button; the infant version below differs
     * only in its message key.
     */
    public final void showNoAdultWithChildError() {
        new CustomErrorDialog(this.mContext)
                .createBuilder()
                .setContent(
                        LocalizedStrings
                                .getLocalizedString("olci.frmOlciSelectPassengers.serverSideErrors.errorNoSelectAdultWithChild"),
                        this.mContext)
                .setPositiveText(
                        LocalizedStrings
                                .getLocalizedString("olci.frmOlciSelectPassengers.serverSideErrors.ok"))
                .show();
    }

    public final void showNoAdultWithInsError() {
        new CustomErrorDialog(this.mContext)
                .createBuilder()
                .setContent(
                        LocalizedStrings
                                .getLocalizedString(
                                        "olci.frmOlciSelectPassengers.serverSideErrors.errorNoSelectAdultWithINS"),
                        this.mContext).setPositiveText(
                        LocalizedStrings
                                .getLocalizedString("olci.frmOlciSelectPassengers.serverSideErrors.ok"))
                .show();
    }


    /**
     * Totals and selected counts per passenger type, taken from countSelectedPassengers;
     * validateSelection reads the predicates in a fixed order.
     */
    public static class PassengerCount {
        final int childCount;
        final int adultCount;
        final int insCount;
        final int childSelectedCount;
        final int adultSelectedCount;
        final int insSelectedCount;
        public PassengerCount(int childCount, int adultCount,
                              int insCount, int childSelectedCount,
                              int adultSelectedCount, int insSelectedCount) {
            this.childCount = childCount;
            this.adultCount = adultCount;
            this.insCount = insCount;
            this.childSelectedCount = childSelectedCount;
            this.adultSelectedCount = adultSelectedCount;
            this.insSelectedCount = insSelectedCount;

        }

        /**
         * True when every adult is selected but at least one child is not; for example, adults 2
         * of 2 and children 0 of 1 gives true.
         */
        public boolean isChildUnselectedWithAllAdults() {
            return adultCount == adultSelectedCount && childCount != childSelectedCount;
        }

        /**
         * The same test for infants with seats: adults 1 of 1 and infants 0 of 1 gives true.
         */
        public boolean isInfantUnselectedWithAllAdults() {
            return adultCount == adultSelectedCount && insCount != insSelectedCount;
        }

        /**
         * For example, children 1 of 1 selected with adults 0 of 2 selected gives true.
         */
        public boolean hasChildSelectedNoAdult() {
            return childSelectedCount != 0 && adultSelectedCount == 0;
        }

        public boolean hasInfantSelectedNoAdult() {
            return insSelectedCount != 0 && adultSelectedCount == 0;
        }

        public boolean noPassengerSelected() {
            return adultSelectedCount == 0
                    && childSelectedCount == 0 && insSelectedCount == 0;
        }
    }
}
