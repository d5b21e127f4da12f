/*
 * Feeds a RecyclerView the rows of a check-in confirmation screen for one segment. loadViewTypes,
 * run from the constructor, reads the booking segment and CPR segment from the
 * PassengerBookingManager singleton and fills viewTypeList in a fixed order: flight info, optional
 * departure-time notice, optional exclusive-service row, one row per non-infant picked passenger,
 * then remark and report-time rows for the first flight, and finally the press banner.
 * getItemViewType returns those list entries, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder builds a fresh view model for each bind from the cached segments and the two
 * position maps. Passenger rows attach click listeners that hand off to the seat callback, the
 * press reader route, and the single-token and ZendeBex screens.
 */
package com.jallenex.mobile.olss.olci.confirmation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bookingui.CheckInRemarkModel;
import app.bookingui.FlightSummaryModel;
import app.bookingui.PassengerStatusModel;
import app.bookingui.ReportTimeModel;
import app.error2.OlssHtmlLinkHandler;
import app.session.PassengerBookingManager;
import callbacks.OnConfirmationResultListener;
import com.bumptech.glide.Glide;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.ZendeBexPassengerBinding;
import com.jallenex.mobile.olss.databinding.BannerBaseBinding;
import com.jallenex.mobile.olss.databinding.DepartureTimeItemBinding;
import com.jallenex.mobile.olss.databinding.FlightItemBinding;
import com.jallenex.mobile.olss.databinding.LoungeFeatureBinding;
import com.jallenex.mobile.olss.databinding.ReportTimeItemBinding;
import com.jallenex.mobile.olss.databinding.SimpleViewModelBinding;
import com.jallenex.mobile.olss.helper.ImagePathResolver;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity;
import com.jallenex.mobile.olss.olci.exbd.EntryIntent;
import com.jallenex.mobile.olss.olci.exbd.FlightTokenCreateSuccessActivity;
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity;
import com.jallenex.mobile.olss.olci.viewModels.BoardingGuideViewModel;
import com.jallenex.mobile.olss.olci.viewModels.ConfirmationNoticeViewModel;
import com.jallenex.mobile.olss.utils.SingleTokenData;
import com.jallenex.mobile.olss.utils.SingleTokenHelper;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import localization.LocalizedStrings;
import ui.bottomsheet.CommonBottomSheetListItem;
import navigation.BookingDetailRoute;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public class OlciConfirmationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes stored in viewTypeList and dispatched on in both switch statements, so each
     * value must stay distinct and have a case in each switch.
     */
    private static final int VIEW_TYPE_FLIGHT_BOOKING_INFO = 1;
    private static final int VIEW_TYPE_PASSENGER_INFO = 2;
    private static final int VIEW_TYPE_MBP_REMARK = 3;
    private static final int VIEW_TYPE_PRESS_BANNER = 4;
    private static final int VIEW_TYPE_REPORT_TIME_MSG = 5;
    private static final int VIEW_TYPE_NEW_EXCLUSIVE_SERVICE = 7;
    private static final int VIEW_TYPE_DEPARTURE_TIME_NOTICE = 8;
    private final LayoutInflater inflater;
    /**
     * One entry per adapter position, in on-screen order; its size is the item count and each
     * entry is that position's view type.
     */
    private ArrayList<Integer> viewTypeList;
    /**
     * Index of this flight; 0 adds the remark and report-time rows, and the value is also passed
     * to the seat selection callback.
     */
    private final int flightPosition;
    // item position -> index among the listed passengers
    private final HashMap<Integer, Integer> passengerMapping;
    // item position -> passenger id
    private final HashMap<Integer, String> passengerIdMapping;
    private final Context context;
    private final String mSegmentId;
    /**
     * Holds the model created by the most recent remark-row bind; it stays null until that row has
     * been bound once.
     */
    private CheckInRemarkModel remarkViewModel;
    /**
     * Both segments are looked up in loadViewTypes and may be null when the manager finds none;
     * the bind cases pass them on to their view models as they are.
     */
    private BookingSegment mTargetSegment;
    private CprSegment mTargetCprSegment;
    /**
     * Read when the remark row is bound; setDownloadSuccess changes it and rebinds that row.
     */
    private boolean isDownloadSuccess;
    private final OnConfirmationResultListener selectSeatCallback;

    /**
     * loadViewTypes runs last because it reads mSegmentId and flightPosition and writes into
     * passengerMapping and passengerIdMapping, all of which must already be set.
     */
    public OlciConfirmationAdapter(Context context, String segmentId, int flightPosition, boolean isDownloadSuccess, OnConfirmationResultListener selectSeatCallback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mSegmentId = segmentId;
        this.flightPosition = flightPosition;
        this.isDownloadSuccess = isDownloadSuccess;
        this.selectSeatCallback = selectSeatCallback;
        viewTypeList = new ArrayList<>();
        passengerMapping = new HashMap<>();
        this.passengerIdMapping = new HashMap<>();
        loadViewTypes();
    }

    /**
     * Ignores all three link arguments and closes the page; it serves as the link callback for the
     * report-time message.
     */
    private void onAdditionalMsgAction(String pageName, String callback, String param) {
        closeConfirmationPage();
    }

    private static final String INF_CODE = "INF";

    /**
     * Each holder keeps its generated binding so the bind step can set a view model and reach
     * child views without lookups.
     */
    public class FlightViewHolder extends RecyclerView.ViewHolder {

        public FlightViewHolder(FlightItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        FlightItemBinding binding;

    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {

        public PassengerViewHolder(ZendeBexPassengerBinding passengerBinding) {
            super(passengerBinding.getRoot());
            binding = passengerBinding;
        }

        ZendeBexPassengerBinding binding;

    }

    public class RemarkViewHolder extends RecyclerView.ViewHolder {

        public RemarkViewHolder(@NotNull SimpleViewModelBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        SimpleViewModelBinding binding;

    }

    public class PressBannerViewHolder extends RecyclerView.ViewHolder {

        public PressBannerViewHolder(BannerBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        BannerBaseBinding binding;

    }

    public class ReportTimeViewHolder extends RecyclerView.ViewHolder {

        public ReportTimeViewHolder(ReportTimeItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        ReportTimeItemBinding binding;

    }

    public class ExclusiveServiceViewHolder extends RecyclerView.ViewHolder {
        public ExclusiveServiceViewHolder(LoungeFeatureBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        LoungeFeatureBinding binding;
    }

    public class DepartureTimeViewHolder extends RecyclerView.ViewHolder {
        public DepartureTimeViewHolder(DepartureTimeItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        DepartureTimeItemBinding binding;
    }

    /**
     * True only when the booking segment has a non-empty flight date and the CPR segment has a
     * non-empty advise time; a null at any step yields false, and the result decides whether the
     * departure-time notice row is added.
     */
    public final boolean hasFlightDateAndDepartureTime() {
        return mTargetSegment != null
                && mTargetSegment.getTransportInfo() != null
                && !TextUtils.isEmpty(mTargetSegment.getTransportInfo().getFlightDate())
                && mTargetCprSegment != null
                && mTargetCprSegment.getDepartureTime() != null
                && !TextUtils.isEmpty(mTargetCprSegment.getDepartureTime().getAdviseTime());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates the layout paired with that view type, with attachToParent false
        // because RecyclerView attaches the view itself.
        switch (viewType) {
            case VIEW_TYPE_FLIGHT_BOOKING_INFO:
                FlightItemBinding flightBinding = DataBindingUtil.inflate(inflater, R.layout.item_olci_confirmation_flight, parent, false);
                return new FlightViewHolder(flightBinding);
            case VIEW_TYPE_PASSENGER_INFO:
                ZendeBexPassengerBinding passengerBinding = DataBindingUtil.inflate(inflater, R.layout.item_olci_confirmation_passenger_info, parent, false);
                return new PassengerViewHolder(passengerBinding);
            case VIEW_TYPE_MBP_REMARK:
                SimpleViewModelBinding remarkBinding = DataBindingUtil.inflate(inflater, R.layout.item_olci_confirmation_remark, parent, false);
                return new RemarkViewHolder(remarkBinding);
            case VIEW_TYPE_PRESS_BANNER:
                BannerBaseBinding bannerBaseBinding = DataBindingUtil.inflate(inflater, R.layout.press_reader_banner, parent, false);
                return new PressBannerViewHolder(bannerBaseBinding);
            case VIEW_TYPE_REPORT_TIME_MSG:
                ReportTimeItemBinding reportTimeBinding = DataBindingUtil.inflate(inflater, R.layout.item_olci_confirmation_report_time_msg, parent, false);
                return new ReportTimeViewHolder(reportTimeBinding);
            case VIEW_TYPE_NEW_EXCLUSIVE_SERVICE:
                LoungeFeatureBinding myExclusiveServiceBanner = DataBindingUtil.inflate(inflater, R.layout.layout_olci_confirmation_new_exclusive_service, parent, false);
                return new ExclusiveServiceViewHolder(myExclusiveServiceBanner);
            case VIEW_TYPE_DEPARTURE_TIME_NOTICE:
                DepartureTimeItemBinding departureTimeBinding =
                        DataBindingUtil.inflate(
                                inflater, R.layout.item_olci_confirmation_departure_time_notice, parent, false);
                return new DepartureTimeViewHolder(departureTimeBinding);
            default:
                return null;
        }
    }

    /**
     * Sends true, the passenger id recorded for this adapter position and this adapter's
     * flightPosition to the seat selection callback.
     */
    public final void onSeatClick(final int position, View view) {
        selectSeatCallback.onSelectSeat(true, passengerIdMapping.get(position), flightPosition);
    }

    public final void bindSeatClick(final int position, PassengerStatusModel passengerStatusModel, PassengerViewHolder passengerHolder) {
        // The listener is attached only when the seat is tappable at bind time; otherwise any
        // listener set by an earlier bind is cleared.
        if (passengerStatusModel.isSeatTappable.get()) {
            passengerHolder.binding.llSeat.setOnClickListener(view -> onSeatClick(position, view));
        } else {
            passengerHolder.binding.llSeat.setOnClickListener(null);
        }
    }

    public final void onMbpClick(View view) {
        String errorMsg = "Empty popup";
        String btnName = LocalizedStrings.getLocalizedString("common.ok");
        new CustomErrorDialog(context).createBuilder()
                .setContent(errorMsg, context).setPositiveText(btnName).show();
    }

    /**
     * Tracks the tap first, then finds the passenger's booking segment in the current journey and
     * routes to the press reader with both.
     */
    public final void onPressReaderClick(PassengerStatusModel passengerStatusModel, View view) {
        TealiumHelper.trackPageEvent("APP/OLCI/OLCI_CONFIRMATION", "OLCI_CONFIRMATION_PAGE::PRESSREADER_BTN");
        BookingSegmentPassenger bookingSegmentPassenger = passengerStatusModel.getBookingSegmentPassenger();
        BookingSegment bookingSegment = PassengerBookingManager.getInstance().findBookingSegment(PassengerBookingManager.getInstance().getJourneyId3(), bookingSegmentPassenger.getSegmentId());
        Router.get(BookingDetailRoute.class).launchPressReader(context, bookingSegmentPassenger, bookingSegment);
    }

    /**
     * Attaches the press reader listener only when the model reports that the press reader can be
     * shown.
     */
    public final void bindPressReaderClick(PassengerStatusModel passengerStatusModel, PassengerViewHolder passengerHolder) {
        if (passengerStatusModel.canShowPressReader()) {
            passengerHolder.binding.tvPressReader.setOnClickListener(view -> onPressReaderClick(passengerStatusModel, view));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each case builds a new view model on every bind from the cached segment fields, so a
        // rebind reflects whatever those models compute at that moment.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_FLIGHT_BOOKING_INFO:
                FlightViewHolder flightHolder = (FlightViewHolder) holder;
                FlightSummaryModel flightSummaryModel = new FlightSummaryModel(mTargetSegment);
                flightHolder.binding.setViewModel(flightSummaryModel);
                break;
            case VIEW_TYPE_PASSENGER_INFO:
                PassengerViewHolder passengerHolder = (PassengerViewHolder) holder;
                // Passenger id and list index both come from the maps keyed by adapter position
                // that loadViewTypes filled for passenger rows.
                PassengerStatusModel passengerStatusModel = new PassengerStatusModel(context, mSegmentId, passengerIdMapping.get(position), passengerMapping.get(position));
                passengerHolder.binding.setViewModel(passengerStatusModel);
                // passenger names are personal data, so they are masked for the UI tracker
                LanvoTroTracker.INSTANCE.getUITracker().maskView(passengerHolder.binding.tvPassengerName);
                LanvoTroTracker.INSTANCE.getUITracker().maskView(passengerHolder.binding.tvInfant);
                // Click wiring happens after the view model is set, because each bind method reads
                // flags from that model to decide whether to attach a listener.
                bindMbpClick(passengerStatusModel, passengerHolder);
                bindSeatClick(position, passengerStatusModel, passengerHolder);
                bindPressReaderClick(passengerStatusModel, passengerHolder);

                // Single-token and ZendeBex handlers are wired only when one of those tabs is
                // visible and a display booking model exists; with no booking model neither tab
                // gets a listener.
                if (passengerStatusModel.isFlightTokenTabVisible.get() || passengerStatusModel.isZendeBexTabVisible.get()) {
                    MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
                    BookingSegmentPassenger bookingSegmentPassenger = passengerStatusModel.getBookingSegmentPassenger();
                    if (mmbBookingModel != null) {
                        // Records the booking, journey, segment and passenger of this row in the
                        // helper singleton before the tab listeners are attached.
                        SingleTokenHelper.INSTANCE.setStoredData(
                                new SingleTokenData(mmbBookingModel,
                                        PassengerBookingManager.getInstance().getJourneyId3(),
                                        bookingSegmentPassenger.getSegmentId(),
                                        bookingSegmentPassenger.getPassengerId()));

                        // The passenger's did is resolved from the CPR journeys by passenger id
                        // and handed to both click handlers.
                        String passengerDid = SingleTokenHelper.INSTANCE.getPassengerDid(mmbBookingModel.getCprJourneys(), bookingSegmentPassenger.getPassengerId());

                        bindSingleTokenClick(passengerStatusModel, mmbBookingModel, passengerHolder, bookingSegmentPassenger, passengerDid);
                        bindZendeBexTabClick(passengerStatusModel, mmbBookingModel, passengerHolder, passengerDid, bookingSegmentPassenger);
                    }
                }
                break;
            case VIEW_TYPE_MBP_REMARK:
                RemarkViewHolder remarkHolder = (RemarkViewHolder) holder;
                // The field is replaced on each bind, so updateRemarkViewModel always acts on the
                // model of the latest remark bind.
                remarkViewModel = new CheckInRemarkModel(mTargetSegment, isDownloadSuccess);
                remarkHolder.binding.setViewModel(remarkViewModel);
                break;
            case VIEW_TYPE_PRESS_BANNER:
                PressBannerViewHolder pressBannerHolder = (PressBannerViewHolder) holder;
                // The three keys name app config entries that the resolver uses for the image
                // width folder, the image location and the path format.
                ImagePathResolver.ImagePathProperties imProp = new ImagePathResolver.ImagePathProperties();
                imProp.appConfigAndroidFolderKey = "appConfig.appConfig.promotionBannerImageAndroidWidth";
                imProp.appConfigImageLocationKey = "appConfig.appConfig.promotionBannerImagePath";
                imProp.appConfigImagePathFormatKey = "appConfig.appConfig.promotionBannerAndroidImagePathFormat";
                ImagePathResolver imagePathResolver = new ImagePathResolver(context);
                imagePathResolver.setProperties(imProp);
                // The banner text comes from a localized string whose links are handled by the
                // default link callback.
                OlssHtmlLinkHandler htmlLinkHandler = new OlssHtmlLinkHandler(pressBannerHolder.binding.ctvBannerContent, LocalizedStrings.getLocalizedString("common.pressReaderBannerContent"));
                htmlLinkHandler.attachDefaultCallback();
                String imageName = LocalizedStrings.getLocalizedString("common.pressReaderBannerImage");
                pressBannerHolder.binding.sdvBannerImage.setImageURI(imagePathResolver.constructImagePath(imageName));
                break;
            case VIEW_TYPE_REPORT_TIME_MSG:
                ReportTimeViewHolder reportTimeHolder = (ReportTimeViewHolder) holder;
                ReportTimeModel timeModel = new ReportTimeModel(mTargetSegment);
                reportTimeHolder.binding.setViewModel(timeModel);
                // Links in the report-time message route to onAdditionalMsgAction, which finishes
                // the confirmation activity.
                new OlssHtmlLinkHandler(reportTimeHolder.binding.additionalMsg, timeModel.getReportTimeMsg(), (pageName, callback, param) -> OlciConfirmationAdapter.this.onAdditionalMsgAction(pageName, callback, param)).attachDefaultCallback();
                break;
            case VIEW_TYPE_NEW_EXCLUSIVE_SERVICE:
                ExclusiveServiceViewHolder exclusiveHolder = (ExclusiveServiceViewHolder) holder;
                // This view model receives the binding itself along with the context and the
                // booking segment.
                BoardingGuideViewModel boardingGuideViewModel = new BoardingGuideViewModel(
                        context, exclusiveHolder.binding,
                        mTargetSegment);
                exclusiveHolder.binding.setViewModel(boardingGuideViewModel);
                break;
            case VIEW_TYPE_DEPARTURE_TIME_NOTICE:
                DepartureTimeViewHolder departureTimeHolder =
                        (DepartureTimeViewHolder) holder;
                ConfirmationNoticeViewModel confirmationNoticeViewModel =
                        new ConfirmationNoticeViewModel(mTargetCprSegment, mTargetSegment);
                departureTimeHolder.binding.setViewModel(confirmationNoticeViewModel);
                // The red dot drawable is loaded through Glide, scoped to the image view it is
                // shown in.
                Glide.with(departureTimeHolder.binding.redDotImageView)
                        .asDrawable()
                        .load(R.drawable.red_dot)
                        .into(departureTimeHolder.binding.redDotImageView);
                break;
            default:
                break;
        }
    }

    /**
     * The cast requires the adapter's context to be an OlciConfirmationActivity; any other context
     * throws ClassCastException.
     */
    public final void closeConfirmationPage() {
        ((OlciConfirmationActivity) context).finish();
    }

    /**
     * The dialog listener is attached only when MBP is not available, so tapping MBP on an
     * unavailable row opens the popup.
     */
    public final void bindMbpClick(PassengerStatusModel passengerStatusModel, PassengerViewHolder passengerHolder) {
        if (!passengerStatusModel.isMbpAvailable.get()) {
            passengerHolder.binding.tvMbp.setOnClickListener(this::onMbpClick);
        }
    }

    /**
     * Does nothing when the helper has no eligible-passenger pair. The entry page is enabled when
     * the eligible list is non-empty; for example an empty list gives isEnabled false plus the
     * localized error text, while a list of two gives isEnabled true with an empty message.
     */
    public final void onZendeBexClick(String diD, MmbBookingModel mmbBookingModel, BookingSegmentPassenger bookingSegmentPassenger, View view) {
        Pair<Boolean, List<CommonBottomSheetListItem>> eligiblePassengers = SingleTokenHelper.INSTANCE.getEligiblePassengers();
        if (eligiblePassengers == null) return;
        boolean isEnabled = !eligiblePassengers.getSecond().isEmpty();
        String message = isEnabled ? "" : LocalizedStrings.getLocalizedString("singleToken.zendebex.landingPage.error.message");
        ZendeBexEntryPageActivity.Companion.startForSingleToken(context, isEnabled, message, diD, mmbBookingModel.getBookingReference(),
                bookingSegmentPassenger.getPassengerId());
    }

    /**
     * The error message and UCI are computed before branching. When a token already exists the
     * success screen opens with the passenger's names; otherwise the entry page opens, enabled
     * only when the passenger has no single-token error.
     */
    public final void onSingleTokenClick(MmbBookingModel mmbBookingModel,
                                    BookingSegmentPassenger bookingSegmentPassenger,
                                    PassengerStatusModel passengerStatusModel,
                                    String passengerDid, View view) {
        SingleTokenHelper singleTokenHelper = SingleTokenHelper.INSTANCE;
        String message = singleTokenHelper.getErrorMessages(mmbBookingModel.getCprJourneys(), PassengerBookingManager.getInstance().getJourneyId3(), bookingSegmentPassenger.getPassengerId());
        String passengerUci = singleTokenHelper.getPassengerUci(mmbBookingModel.getCprJourneys(), bookingSegmentPassenger.getPassengerId());

        if (passengerStatusModel.singleTokenAvailable.get()) {
            FlightTokenCreateSuccessActivity.Companion.start(context, "staffConfirmationPage", bookingSegmentPassenger.getFamilyName(), bookingSegmentPassenger.getGivenName(), true);
        } else {
            FlightTokenEntryPageActivity.Companion.start(context, EntryIntent.CONFIRMATION, !passengerStatusModel.passengerHasSingleTokenError.get(),
                    message, PassengerBookingManager.getInstance().getJourneyId3(), passengerDid, passengerUci, bookingSegmentPassenger.getPassengerId());
        }
    }

    /**
     * Attaches the single-token listener only when the flight token tab is visible and a booking
     * model is present.
     */
    public final void bindSingleTokenClick(PassengerStatusModel passengerStatusModel,
                                      MmbBookingModel mmbBookingModel,
                                      PassengerViewHolder passengerHolder,
                                      BookingSegmentPassenger bookingSegmentPassenger,
                                      String passengerDid) {
        if (passengerStatusModel.isFlightTokenTabVisible.get() && (mmbBookingModel != null)) {
            passengerHolder.binding.rlSingleToken.setOnClickListener(view ->
                    onSingleTokenClick(mmbBookingModel, bookingSegmentPassenger,
                            passengerStatusModel, passengerDid, view));
        }
    }

    /**
     * Attaches the ZendeBex listener only when the ZendeBex tab is visible and a booking model is
     * present.
     */
    public final void bindZendeBexTabClick(PassengerStatusModel passengerStatusModel,
                                     MmbBookingModel mmbBookingModel,
                                     PassengerViewHolder passengerHolder,
                                     String passengerDid,
                                     BookingSegmentPassenger bookingSegmentPassenger) {
        if (passengerStatusModel.isZendeBexTabVisible.get() && (mmbBookingModel != null)) {
            passengerHolder.binding.clZendeBexTab.setOnClickListener(view ->
                    onZendeBexClick(passengerDid, mmbBookingModel, bookingSegmentPassenger, view));
        }
    }

    /**
     * Stores the flag and rebinds the remark row, which builds a new CheckInRemarkModel carrying
     * the new value.
     */
    public void setDownloadSuccess(boolean downloadSuccess) {
        isDownloadSuccess = downloadSuccess;
        // Refreshes the remark row, when the list has one.
        int remarkPosition = viewTypeList.indexOf(VIEW_TYPE_MBP_REMARK);
        if (remarkPosition >= 0) {
            notifyItemChanged(remarkPosition);
        }
    }

    /**
     * Does nothing until the remark row has been bound at least once, because the model is only
     * created in onBindViewHolder.
     */
    public void updateRemarkViewModel(BookingSegment bookingSegment, boolean isDownloadSuccess) {
        if (remarkViewModel != null) {
            remarkViewModel.updateRemark(bookingSegment, isDownloadSuccess);

        }
    }

    @Override
    public int getItemCount() {
        return viewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    /**
     * Builds a new row list and re-reads both segments from the manager. For example, with a
     * departure notice, no exclusive-service row, and picked passengers adult A, infant B and
     * adult C, the rows are flight at 0, notice at 1, A at 2 and C at 3; the maps then hold 2 to
     * index 0 and 3 to index 1.
     */
    public void loadViewTypes() {
        viewTypeList = new ArrayList<>();
        viewTypeList.add(VIEW_TYPE_FLIGHT_BOOKING_INFO);
        // Both segment lookups use the manager's current journey id together with this adapter's
        // segment id.
        String journeyId3 = PassengerBookingManager.getInstance().getJourneyId3();
        mTargetSegment = PassengerBookingManager.getInstance().findBookingSegment(journeyId3, mSegmentId);
        mTargetCprSegment = PassengerBookingManager.getInstance().findCprSegment(journeyId3, mSegmentId);

        if (hasFlightDateAndDepartureTime()) {
            viewTypeList.add(VIEW_TYPE_DEPARTURE_TIME_NOTICE);
        }

        if (mTargetSegment != null) {
            // The exclusive-service row is added when the segment has wifi, is spa-reservation
            // eligible, or departs from HKG.
            if (BoardingGuideViewModel.Companion.isWifiAvailable(mTargetSegment)
                    || mTargetSegment.getSpaReservationEligible()
                    || isHongKongOrigin(mTargetSegment)) {
                viewTypeList.add(VIEW_TYPE_NEW_EXCLUSIVE_SERVICE);
            }
        }
        int j = 0;
        // infants get no passenger row of their own
        for (String key : PassengerBookingManager.getInstance().getPickPassengers().keySet()) {
            // A picked passenger with no CPR passenger segment on this segment also gets no row,
            // and j does not advance for them.
            CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(PassengerBookingManager.getInstance().getJourneyId3(), mSegmentId, key);
            if (cprPassengerSegment != null) {
                if (!INF_CODE.equals(cprPassengerSegment.getPassengerType())) {
                    viewTypeList.add(VIEW_TYPE_PASSENGER_INFO);
                    // size minus one is the position of the row just added, so both maps are keyed
                    // by adapter position.
                    passengerMapping.put(viewTypeList.size() - 1, j);
                    passengerIdMapping.put(viewTypeList.size() - 1, key);
                    j++;
                }
            }
        }

        // Only the first flight gets the remark row; staff bookings also get the report-time row
        // after it.
        if (flightPosition == 0) {
            viewTypeList.add(VIEW_TYPE_MBP_REMARK);

            if (PassengerBookingManager.getInstance().isStaffBooking()) {
                viewTypeList.add(VIEW_TYPE_REPORT_TIME_MSG);
            }
        }

        // The banner is added only when the localized toggle equals TRUE exactly, case-sensitive
        // and null-safe through TextUtils.equals, and the booking is not a staff booking.
        if (TextUtils.equals(
                LocalizedStrings.getLocalizedString("olci.confirmationPage.pressreader.toggle"),
                "TRUE")
                && !PassengerBookingManager.getInstance().isStaffBooking()) {
            viewTypeList.add(VIEW_TYPE_PRESS_BANNER);
        }
    }

    /**
     * True only when every link down to the origin code is non-null and the code equals HKG
     * ignoring case, so hkg also matches; a null segment gives false.
     */
    public final boolean isHongKongOrigin(BookingSegment bookingSegment) {
        if (bookingSegment != null
                && bookingSegment.getOdPair() != null
                && bookingSegment.getOdPair().getOrigin() != null
                && bookingSegment.getOdPair().getOrigin().getCode() != null
                && bookingSegment.getOdPair().getOrigin().getCode().equalsIgnoreCase("HKG")
        ) {
            return true;
        }
        return false;
    }
}
