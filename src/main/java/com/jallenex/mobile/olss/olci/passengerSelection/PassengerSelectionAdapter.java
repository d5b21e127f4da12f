/*
 * Builds a flat list of rows for the passenger selection screen and tells the host whether the
 * current selection may go ahead. initialize runs in a fixed order. It strips bus and train
 * segments from the session and adds header and segment rows. It then groups the first remaining
 * segment's passengers into available, not available and checked-in sections, and finally
 * validates the selection. Every row is a PassengerItemModel whose layout type is also its
 * RecyclerView view type, so creating and binding rows switch on the same four constants. Tapping
 * a row re-runs validateSelection, which reports a status code through the CxMobileCallback.
 * buildSelectedPassengers turns the final selection into a map keyed by passenger id and refreshes
 * the manager's pick list.
 */
package com.jallenex.mobile.olss.olci.passengerSelection;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.InfantPassengerInfo;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.databinding.BaseTileContentBinding;
import com.jallenex.mobile.olss.databinding.ItemPassengerSelectionBinding;
import com.jallenex.mobile.olss.databinding.OlciPassengerSegmentBinding;
import com.jallenex.mobile.olss.databinding.PassengerSelectionItemBinding;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.google.gson.Gson;

import booking.session.BookingSession;
import callback.CxMobileCallback;
import localization.LocalizedStrings;
import app.checkin.PassengerItemModel;
import app.valviza.OlciRequestHelper;
import app.valviza.payload.SegmentListPayload;
import app.session.PassengerBookingManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * mItemDataList is the only source for item count, view types and binding, and each initialize
 * call rebuilds it from scratch.
 */
public class PassengerSelectionAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * removeBusAndTrainSegments edits this session's segment list, so the caller's session is
     * changed as well.
     */
    private final BookingSession mRawPageData;
    /**
     * Set only after filtering; index 0 is the segment whose passengers are listed.
     */
    private List<BookingSegment> mSegmentList;
    private List<PassengerItemModel> mItemDataList;
    private StaffCheckInCompletedListener mStaffCheckInCompletedListener;
    private final CxMobileCallback cxMobileCallback;

    private final static int LAYOUT_TYPE_RLOC = 0;
    private final static int LAYOUT_TYPE_TITLE = 1;
    private final static int LAYOUT_TYPE_SEGMENT = 2;
    private final static int LAYOUT_TYPE_PASSENGER = 3;

    private final static String PASSENGER_TYPE_ADULT = "ADT";
    private final static String PASSENGER_TYPE_CHILD  = "CHD";
    private final static String PASSENGER_TYPE_INFANT_WITH_SEAT = "INS";

    /**
     * Read once from the manager at construction, so this adapter does not see a later change in
     * the manager.
     */
    private final boolean isStaffBooking;

    /**
     * Rows are built right away, so the callback gets status events, and error dialogs may appear,
     * while the constructor is still running.
     */
    public PassengerSelectionAdapter(Context context, BookingSession rawPageData, CxMobileCallback callback) {
        this.mContext = context;
        this.mRawPageData = rawPageData;
        this.cxMobileCallback = callback;
        this.isStaffBooking = PassengerBookingManager.getInstance().isStaffBooking();

        initialize();
    }

    /**
     * Filled by countPassengers. The per-type totals cover only rows that can still check in.
     * paxSelectedCount covers selected rows of any passenger type, including codes other than ADT,
     * CHD and INS.
     */
    public static class PassengerSelectionCounts {
        int adultCount;
        int adultSelectedCount;
        int childCount;
        int childSelectedCount;
        int insCount;
        int insSelectedCount;
        int paxSelectedCount;
    }

    public interface StaffCheckInCompletedListener  {
        void onStaffCheckInCompleted();
    }

    /**
     * Each call throws away the previous rows. The order matters: buildPassengerList reads the
     * mSegmentList that removeBusAndTrainSegments sets, and validateSelection counts the rows
     * built before it.
     */
    public final void initialize(){
        mItemDataList = new ArrayList<>();

        removeBusAndTrainSegments();
        buildHeaderItems();
        buildPassengerList();
        validateSelection();

        notifyDataSetChanged();
    }

    /**
     * Checks run in order and stop at the first match, so at most one dialog appears per call.
     * Status 1 is sent when nothing is selected and after any error dialog; status 2 is sent only
     * when every check passes. Example: 2 of 2 adults and 0 of 1 children selected makes
     * hasUnselectedChildren true, so the adult dialog shows and status 1 is sent.
     */
    public void validateSelection() {

        PassengerSelectionCounts counts = countPassengers();

        if (counts.paxSelectedCount == 0) {
            onSelectionValid();
            return;
        }

        if(hasChildWithoutAdult(counts)){
            showAccompanyingAdultError();
            onSelectionValid();
            return;
        }

        if(hasUnselectedChildren(counts)) {
            showAccompanyingAdultError();
            onSelectionValid();
            return;
        }

        if(hasInfantWithoutAdult(counts)) {
            showAccompanyingInfantError();
            onSelectionValid();
            return;
        }

        if(hasUnselectedInfants(counts)) {
            showAccompanyingInfantError();
            onSelectionValid();
            return;
        }

        onSelectionInvalid();
    }

    /**
     * True when every adult is selected but some INS passenger is not, e.g. 1 of 1 adult and 0 of
     * 1 INS. With no adults at all (0 == 0), any unselected INS also makes it true.
     */
    public final boolean hasUnselectedInfants(PassengerSelectionCounts c) {
        return c.adultCount == c.adultSelectedCount &&
                c.insCount != c.insSelectedCount;
    }

    /**
     * True when every adult is selected but some child is not, e.g. 2 of 2 adults and 1 of 2
     * children.
     */
    public final boolean hasUnselectedChildren(PassengerSelectionCounts c) {
        return c.adultCount == c.adultSelectedCount &&
               c.childCount != c.childSelectedCount;
    }

    /**
     * A selected INS with no selected adult, however many adults exist.
     */
    public final boolean hasInfantWithoutAdult(PassengerSelectionCounts c) {
        return c.insSelectedCount != 0 && c.adultSelectedCount == 0;
    }

    /**
     * A selected child with no selected adult, however many adults exist.
     */
    public final boolean hasChildWithoutAdult(PassengerSelectionCounts c) {
        return c.childSelectedCount != 0 && c.adultSelectedCount == 0;
    }

    /**
     * Skips header and segment rows, rows that cannot check in, and passengers already checked in,
     * so the totals describe only the choices still open.
     */
    public final PassengerSelectionCounts countPassengers() {

        PassengerSelectionCounts c = new PassengerSelectionCounts();

        for (PassengerItemModel item : mItemDataList) {
            if (item.getLayoutType() == LAYOUT_TYPE_PASSENGER) {

                BookingSegmentPassenger passenger = item.getPassengersModel();

                if (item.canCheckIn && !passenger.getIsCheckedIn()) {

                    countPassenger(c, passenger, item);

                    if(item.isSelected.get()){
                        c.paxSelectedCount++;
                    }
                }
            }
        }

        return c;
    }

    /**
     * A type other than ADT, CHD or INS matches no case and adds nothing here.
     */
    public final void countPassenger(PassengerSelectionCounts c, BookingSegmentPassenger p, PassengerItemModel i) {
        switch (p.getPassengerType()) {
            case PASSENGER_TYPE_ADULT:
                c.adultCount++;
                if (i.isSelected.get()) {
                    c.adultSelectedCount++;
                }
                break;
            case PASSENGER_TYPE_CHILD:
                c.childCount++;
                    if (i.isSelected.get()) {
                    c.childSelectedCount++;
                }
                break;
            case PASSENGER_TYPE_INFANT_WITH_SEAT:
                c.insCount++;
                if (i.isSelected.get()) {
                    c.insSelectedCount++;
                }
                break;
        }
    }

    /**
     * Only the status code differs between this method and onSelectionInvalid: 1 here, 2 there,
     * with the same null, empty string, -1 and false.
     */
    public final void onSelectionValid() {
         cxMobileCallback.onStatusChanged(1, null, "", -1, false);
    }

    public final void onSelectionInvalid() {
        cxMobileCallback.onStatusChanged(2, null, "", -1, false);
    }

    /**
     * Title, body and button text all come from localized keys, and each call builds a new dialog.
     */
    private void showAccompanyingAdultError() {

        new CustomErrorDialog(mContext).createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.headerSelectAccompanyingAdult"))
                .setContent(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.clientSideErrors.errorSelectChildOnly"),mContext )
                .setPositiveText(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.serverSideErrors.ok"))
                .show();
    }

    /**
     * Same as the adult dialog but with the INS keys.
     */
    private void showAccompanyingInfantError() {
        new CustomErrorDialog(mContext).createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.headerSelectAccompanyingAdultINS"))
                .setContent(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.clientSideErrors.errorSelectINSOnly"),mContext )
                .setPositiveText(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.serverSideErrors.ok"))
                .show();
    }

    /**
     * Matches are gathered first and removed afterwards, so the list is not changed while it is
     * being iterated. Only the exact codes BUS and TRN match, and a null code matches neither.
     */
    public final void removeBusAndTrainSegments() {
        List<BookingSegment> busAndTrainSegments = new ArrayList<BookingSegment>();
        for (BookingSegment segment : mRawPageData.getSegmentList()) {
            if (TextUtils.equals(segment.getTransportInfo().getTransportCode(), "BUS")
                    || TextUtils.equals(segment.getTransportInfo().getTransportCode(), "TRN")) {
                busAndTrainSegments.add(segment);
            }
        }

        mRawPageData.getSegmentList().removeAll(busAndTrainSegments);
        // Read back after the removal so that it reflects the filtered list.
        mSegmentList = mRawPageData.getSegmentList();
    }

    /**
     * For staff bookings the reference row comes first, then the title row, then one row per
     * segment that can check in. Only the last segment row is flagged; with three eligible
     * segments, index 2 is flagged. The segment rows are also serialised with Gson and saved
     * through OlciRequestHelper, even when there are none.
     */
    public final void buildHeaderItems(){

        if(isStaffBooking){
            PassengerItemModel rloc = new PassengerItemModel();
            rloc.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.staffReferenceNumber"));
            rloc.setRloc(PassengerBookingManager.getInstance().getBookingReference());
            rloc.setLayoutType(LAYOUT_TYPE_RLOC);
            mItemDataList.add(rloc);
        }

        PassengerItemModel youMayCheckInFor = new PassengerItemModel();
        youMayCheckInFor.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.youMayCheckInFor"));
        youMayCheckInFor.setLayoutType(LAYOUT_TYPE_TITLE);
        mItemDataList.add(youMayCheckInFor);

        List<PassengerItemModel> checkInSegmentList = new ArrayList<>();
        List<BookingSegment> canCheckInSegList = new ArrayList<>();
        for (BookingSegment segment : mSegmentList) {
            if (segment.getCanCheckIn())
                canCheckInSegList.add(segment);
        }

        // index <= size - 1 is the same bound as index < size, and with an empty list the body
        // never runs.
        for (int index = 0; index <= canCheckInSegList.size() - 1; index++) {
            BookingSegment segment = canCheckInSegList.get(index);
            PassengerItemModel segmentItem = new PassengerItemModel();
            segmentItem.transportIcon.set(PassengerBookingManager.getInstance().getTransportIconRes(segment.getTransportInfo().getTransportCode()));
            segmentItem.setSegmentModel(segment);
            segmentItem.setLayoutType(LAYOUT_TYPE_SEGMENT);
            if(index == (canCheckInSegList.size() - 1)) {
                segmentItem.isSegmentListLastItem.set(true);
            }
            mItemDataList.add(segmentItem);

            checkInSegmentList.add(segmentItem);
        }

        SegmentListPayload payload = new SegmentListPayload();
        payload.setSegments(checkInSegmentList);
        OlciRequestHelper.saveFlightSegmentJson(mContext, new Gson().toJson(payload));
    }

    /**
     * Sections are added in order: available, not available, then checked in. Each gets a header
     * and appears only when non-empty, and the last row of each section is flagged.
     */
    public final void buildPassengerList(){
        List<PassengerItemModel> availableForCheckInPassengers = new ArrayList<>();
        List<PassengerItemModel> notAvailableForCheckInPassengers = new ArrayList<>();
        List<PassengerItemModel> checkedInPassengers = new ArrayList<>();
        collectPassengerItems(availableForCheckInPassengers, notAvailableForCheckInPassengers, checkedInPassengers);

        //select passenger if more than one
        if(availableForCheckInPassengers.size() == 1){
            // A single available passenger stays selected from addEligiblePassenger but gets no
            // checkbox and cannot be toggled, so that choice is fixed.
            availableForCheckInPassengers.get(0).isCheckboxVisible.set(false);
            availableForCheckInPassengers.get(0).isSelectable.set(false);
        }

        if(!availableForCheckInPassengers.isEmpty()){
            String subTitle = "";
            boolean isShowTileContent = false;
            //add header
            if(mSegmentList.get(0).getCarrierConnectInfo() != null){
                isShowTileContent = true;
                subTitle = mSegmentList.get(0).getCarrierConnectInfo().getSelectPax().getOlciForAllPax();
            }
            PassengerItemModel availableForCheckIn = createHeaderItem(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.availableForCheckIn"), subTitle, isShowTileContent);
            mItemDataList.add(availableForCheckIn);

            availableForCheckInPassengers.get(availableForCheckInPassengers.size() - 1).isPassengerListLastItem.set(true);
            mItemDataList.addAll(availableForCheckInPassengers);

            // Status 3 means at least one passenger is available; status 4 below means none is.
            cxMobileCallback.onStatusChanged(3, null, "", -1, false);

        } else{
            cxMobileCallback.onStatusChanged(4, null, "", -1, false);
        }

        if(!notAvailableForCheckInPassengers.isEmpty()){
            // Not-available rows always show the special-requests text under their header.
            PassengerItemModel notAvailableForCheckIn = createHeaderItem(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.notAvailableForCheckIn"), LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.specialRequests"), true);
            mItemDataList.add(notAvailableForCheckIn);

            notAvailableForCheckInPassengers.get(notAvailableForCheckInPassengers.size() - 1).isPassengerListLastItem.set(true);

            mItemDataList.addAll(notAvailableForCheckInPassengers);
        }

        if(!checkedInPassengers.isEmpty()){

            // Staff bookings use a different header key; the rows below are the same.
            if(isStaffBooking){
                PassengerItemModel checkedIn = createHeaderItem(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.checkedInPassengersStaff"), "", false);
                mItemDataList.add(checkedIn);
            }else {
                PassengerItemModel checkedIn = createHeaderItem(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.checkedInPassengers"), "", false);
                mItemDataList.add(checkedIn);
            }

            checkedInPassengers.get(checkedInPassengers.size() - 1).isPassengerListLastItem.set(true);

            mItemDataList.addAll(checkedInPassengers);
        }
    }

    /**
     * The title is always set. The content and tile flag are set only when isShow is true, so
     * forAllPax is ignored otherwise.
     */
    private PassengerItemModel createHeaderItem(String title, String forAllPax, boolean isShow) {

        PassengerItemModel header = new PassengerItemModel();
        header.setLayoutType(LAYOUT_TYPE_TITLE);
        if(isShow){
            header.setTitle(title);
            header.setContent(forAllPax);
            header.isShowTileContent.set(true);
        }else{
            header.setTitle(title);
        }

        return header;
    }

    /**
     * Only the first segment's passengers are listed; with no segments or no passengers, all three
     * lists stay empty.
     */
    public final void collectPassengerItems(List<PassengerItemModel> availableForCheckIn, List<PassengerItemModel> notAvailableForCheckIn, List<PassengerItemModel> checkedInPassengers) {
        if (mSegmentList != null && !mSegmentList.isEmpty()) {
            BookingSegment segment = mSegmentList.get(0);

            if(segment.getSegmentPassengers() != null && !segment.getSegmentPassengers().isEmpty()){
                List<BookingSegmentPassenger> passengerList = segment.getSegmentPassengers();
                categorizePassengers(availableForCheckIn, notAvailableForCheckIn, checkedInPassengers, passengerList, segment);

            }
        }
    }

    /**
     * Each passenger goes into exactly one list, by priority: checked in, then standby (shown in
     * the checked-in section without a checkbox), then not eligible, then eligible. When the
     * manager has no matching CPR segment, canCheckIn and isStandBy keep the model's defaults.
     * Both the sort index and the model index record the position in the source list.
     */
    public static void categorizePassengers(List<PassengerItemModel> availableForCheckIn, List<PassengerItemModel> notAvailableForCheckIn, List<PassengerItemModel> checkedInPassengers, List<BookingSegmentPassenger> passengerList, BookingSegment segment) {
        for (int i = 0; i < passengerList.size(); i++) {
            BookingSegmentPassenger passenger = passengerList.get(i);
            PassengerItemModel passengerItem = new PassengerItemModel();
            CprPassengerSegment canCheckInSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(segment.getJourneyId(), segment.getSegmentId(), passenger.getPassengerId());
            if(canCheckInSegment != null){
                passengerItem.canCheckIn = canCheckInSegment.getCanCheckIn();
                passengerItem.isStandBy = canCheckInSegment.getCheckInStandBy();
            }
            passengerItem.setLayoutType(LAYOUT_TYPE_PASSENGER);
            passengerItem.setPassengersModel(passenger);
            passengerItem.setSortIndex(i);
            passengerItem.setPassengersModelIndex(i);
            //checked in passenger
            if(passenger.getIsCheckedIn()){
                passengerItem.setAllowCheckIn(true);
                checkedInPassengers.add(passengerItem);
            }
            //stand by passenger
            else if(passengerItem.isStandBy){
                passengerItem.isCheckboxVisible.set(false);
                passengerItem.setAllowCheckIn(true);
                checkedInPassengers.add(passengerItem);
            }
            //in eligible passenger
            else if(!passengerItem.canCheckIn){
                markIneligible(notAvailableForCheckIn, segment, passengerItem, passenger);
            }
            //eligible passenger
            else{
                addEligiblePassenger(availableForCheckIn, segment, passengerItem, passenger);
            }
        }
    }

    /**
     * Every branch hides the checkbox and disallows check-in; only the reason text differs.
     * Bookings flagged by getIsMiceBooking get a fixed remark, others get the manager's message
     * when it is non-empty, and otherwise no reason is set, which keeps the notice hidden.
     */
    public static void markIneligible(List<PassengerItemModel> notAvailableForCheckIn, BookingSegment segment, PassengerItemModel passengerItem, BookingSegmentPassenger passenger) {
        passengerItem.isCheckboxVisible.set(false);
        if(PassengerBookingManager.getInstance().getDisplayBookingModel().getIsMiceBooking()){
            passengerItem.setAllowCheckIn(false);
            passengerItem.errorReason = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.olciIneligibleRemarkMice");
            notAvailableForCheckIn.add(passengerItem);
        } else {
            String generalErrorMessage = PassengerBookingManager.getInstance().getPassengerErrorMessage(segment.getJourneyId(), passenger.getPassengerId());
            if(!TextUtils.isEmpty(generalErrorMessage)){
                passengerItem.setAllowCheckIn(false);
                passengerItem.errorReason = generalErrorMessage;
                notAvailableForCheckIn.add(passengerItem);
            } else {
                passengerItem.setAllowCheckIn(false);
                notAvailableForCheckIn.add(passengerItem);
            }
        }
    }

    /**
     * A primary passenger is inserted at index 0, so a later primary goes ahead of an earlier one.
     * A non-primary passenger cannot be selected when the segment has carrier connect info, and
     * stays selected because isSelected is already true.
     */
    public static void addEligiblePassenger(List<PassengerItemModel> availableForCheckIn, BookingSegment segment, PassengerItemModel passengerItem, BookingSegmentPassenger passenger) {
        passengerItem.setAllowCheckIn(true);
        //Default highlight the passenger in available for olci
        passengerItem.isSelected.set(true);
        passengerItem.isCheckboxVisible.set(true);
        //For primary passenger, list in top position
        if(passenger.getIsPrimaryPassenger()){
            availableForCheckIn.add(0, passengerItem);
            passengerItem.isSelectable.set(true);
        }else{
            availableForCheckIn.add(passengerItem);
            CarrierConnectInfo carrierConnectInfo = segment.getCarrierConnectInfo();
            if(carrierConnectInfo != null){
                passengerItem.isSelectable.set(false);
            }else{
                passengerItem.isSelectable.set(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mItemDataList == null){
            return 0;
        }
        return mItemDataList.size();
    }

    /**
     * Each row's stored layout type is returned as its view type, so onCreateViewHolder and
     * onBindViewHolder must handle the same constants.
     */
    @Override
    public int getItemViewType(int position) {
        return mItemDataList.get(position).getLayoutType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on onCreateViewHolder having built the holder for this same type.
        final PassengerItemModel itemDataModel = mItemDataList.get(position);

        switch (getItemViewType(position)) {
            case LAYOUT_TYPE_RLOC:
                RlocViewHolder rlocViewHolder = (RlocViewHolder) holder;
                rlocViewHolder.binding.setViewModel(itemDataModel);
                break;
            case LAYOUT_TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.binding.setViewModel(itemDataModel);
                break;
            case LAYOUT_TYPE_SEGMENT:
                SegmentViewHolder segmentViewHolder = (SegmentViewHolder) holder;
                segmentViewHolder.binding.setViewModel(itemDataModel);
                break;
            case LAYOUT_TYPE_PASSENGER:
                PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
                bindPassengerViewHolder(passengerViewHolder, itemDataModel);
                break;
            default:
                break;
        }
    }

    /**
     * Views are recycled, so the background, notice and click listener are reset on every bind.
     */
    public final void bindPassengerViewHolder(PassengerViewHolder passengerViewHolder, PassengerItemModel itemDataModel) {
        ItemPassengerSelectionBinding binding = passengerViewHolder.binding;

        BookingSegmentPassenger passenger = itemDataModel.getPassengersModel();
        if(!itemDataModel.canCheckIn){
            // A grey background marks rows that cannot check in, and white restores other rows.
            binding.rlOlciPaxSelectionInfo.setBackgroundColor(mContext.getResources().getColor(R.color.tab_indicator_background));
        }else{
            binding.rlOlciPaxSelectionInfo.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        updateCheckInNotice(itemDataModel, binding);

        // Both name views are masked in the UI tracker on each bind, since the view may be reused
        // for another passenger.
        LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.tvPaxName);
        LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.tvInfantName);

        binding.setViewModel(itemDataModel);

        // Order matters here. The listener is cleared first, then bindStaffStatus may add its own,
        // and for a selectable row the toggle listener below replaces it.
        binding.getRoot().setOnClickListener(null);

        bindStaffStatus(itemDataModel, passenger, binding);

        if(itemDataModel.isSelectable.get()){
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips isSelected and re-runs validateSelection, which may show a
                    // dialog and always sends a status code.
                    boolean isSelected = itemDataModel.isSelected.get();
                    if(isSelected){
                        itemDataModel.isSelected.set(false);
                    }else{
                        itemDataModel.isSelected.set(true);
                    }

                    validateSelection ();
                }
            });
        }

        // isShowInfantName is only ever turned on here, never off.
        if(passenger.getInfants() != null && passenger.getInfants().size() > 0){
            itemDataModel.isShowInfantName.set(true);
        }
    }

    /**
     * errorReason is shown as HTML. A suppressed notice or an empty reason hides the view, which
     * clears anything left from a recycled row.
     */
    public static void updateCheckInNotice(PassengerItemModel itemDataModel, ItemPassengerSelectionBinding binding) {

        if (!itemDataModel.isNoticeSuppressed()) {

            if (!TextUtils.isEmpty(itemDataModel.errorReason)) {
                binding.tvNotAllowCheckInNotice.setVisibility(View.VISIBLE);
                binding.tvNotAllowCheckInNotice.setText(Html.fromHtml(itemDataModel.errorReason));
            } else {
                binding.tvNotAllowCheckInNotice.setVisibility(View.GONE);
            }

        } else {
            binding.tvNotAllowCheckInNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for any type other than the four constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case LAYOUT_TYPE_RLOC:
                PassengerSelectionItemBinding rlocBinding = PassengerSelectionItemBinding.inflate(layoutInflater, parent, false);
                return new RlocViewHolder(rlocBinding);
            case LAYOUT_TYPE_TITLE:
                BaseTileContentBinding titleBinding = BaseTileContentBinding.inflate(layoutInflater, parent, false);
                return new TitleViewHolder(titleBinding);
            case LAYOUT_TYPE_SEGMENT:
                OlciPassengerSegmentBinding segmentBinding = OlciPassengerSegmentBinding.inflate(layoutInflater, parent, false);
                return new SegmentViewHolder(segmentBinding);
            case LAYOUT_TYPE_PASSENGER:
                ItemPassengerSelectionBinding passengerBinding = ItemPassengerSelectionBinding.inflate(layoutInflater, parent, false);
                return new PassengerViewHolder(passengerBinding);
        }

        return null;
    }

    /**
     * The manager's pick map is cleared first. Then each selected row that can check in adds an
     * empty list for the passenger, plus one for its first infant only. The LinkedHashMap keeps
     * rows in screen order. The passenger index is 1-based on the source list position, so
     * position 2 gives P3. A repeated passenger id replaces the earlier entry.
     */
    public Map<String, InfantPassengerInfo> buildSelectedPassengers() {

        Map<String, InfantPassengerInfo> selectPaxMap = new LinkedHashMap<>();

        PassengerBookingManager.getInstance().getPickPassengers().clear();

        for (PassengerItemModel item : mItemDataList) {
            if (item.getLayoutType() == LAYOUT_TYPE_PASSENGER) {
                BookingSegmentPassenger passenger = item.getPassengersModel();

                if (item.canCheckIn && item.isSelected.get()) {

                    PassengerBookingManager.getInstance().getPickPassengers().put(passenger.getPassengerId(), new ArrayList<>());

                    InfantPassengerInfo selectedPax = new InfantPassengerInfo();
                    selectedPax.setSortIndex(item.getSortIndex());
                    selectedPax.setPassengerIndex("P" + (item.getPassengersModelIndex() + 1));
                    selectedPax.setUniqueCustomerId(passenger.getPassengerId());

                    if (passenger.getInfants() != null && passenger.getInfants().size() > 0) {
                        BookingSegmentInfant infant = passenger.getInfants().get(0);
                        selectedPax.setInfantId(infant.getPassengerId());
                        PassengerBookingManager.getInstance().getPickPassengers().put(infant.getPassengerId(), new ArrayList<>());
                    }

                    selectPaxMap.put(passenger.getPassengerId(), selectedPax);
                }
            }
        }

        return selectPaxMap;
    }

    public List<PassengerItemModel> getItems() {
        return mItemDataList;
    }

    /**
     * Static accessor used by the staff click listener, which checks for null before calling it.
     */
    public static StaffCheckInCompletedListener getStaffCheckInListener(PassengerSelectionAdapter passengerSelectionAdapter) {
        return passengerSelectionAdapter.mStaffCheckInCompletedListener;
    }

    public void setStaffCheckInCompletedListener(StaffCheckInCompletedListener mStaffCheckInCompletedListener) {
        this.mStaffCheckInCompletedListener = mStaffCheckInCompletedListener;
    }

    /**
     * Only staff bookings with a checked-in or standby passenger get a label and a listener that
     * calls the staff listener. The label is the localized text in brackets after a leading space.
     * Every other row has its label cleared to an empty string.
     */
    public final void bindStaffStatus(PassengerItemModel itemDataModel, BookingSegmentPassenger passenger, ItemPassengerSelectionBinding binding) {
        if(isStaffBooking && (passenger.getIsCheckedIn() || itemDataModel.isStandBy) ){
            itemDataModel.inPaxSelectionPage = true;
            if(itemDataModel.isStandBy){
                String standBy = " (" + LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.standBy") + ")";
                itemDataModel.staffCheckInStatus = standBy;
            }else{
                String checkedIn = " (" + LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.checkedIn") + ")";
                itemDataModel.staffCheckInStatus = checkedIn;
            }

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getStaffCheckInListener(PassengerSelectionAdapter.this) != null){
                        getStaffCheckInListener(PassengerSelectionAdapter.this).onStaffCheckInCompleted();
                    }
                }
            });
        }else{
            itemDataModel.staffCheckInStatus = "";
        }
    }

    // Provide a reference to the views for each data item
    public class SegmentViewHolder extends RecyclerView.ViewHolder {
        OlciPassengerSegmentBinding binding;

        public SegmentViewHolder(OlciPassengerSegmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder   {
        BaseTileContentBinding binding;

        public TitleViewHolder(BaseTileContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder   {
        /**
         * Kept so that binding can set the view model without looking up views again.
         */
        ItemPassengerSelectionBinding binding;

        public PassengerViewHolder(ItemPassengerSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class RlocViewHolder extends RecyclerView.ViewHolder   {
        PassengerSelectionItemBinding binding;

        public RlocViewHolder(PassengerSelectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
