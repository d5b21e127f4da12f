/*
 * Shows one tab of the member's booking summary, either upcoming trips (listType 0) or past trips
 * (listType 1), as a RecyclerView of mixed view models. Booking data arrives through EventBus
 * events for retrieve-summary requests. Each event stores the booking list, rebuilds the item list
 * for the tab and passes it to the adapter. The fragment shares its booking list, a
 * cache-or-success flag and UI state with the host BookingSummaryActivity, and it binds a reminder
 * banner to the activity's isOptedInComms field. Event handling depends on the view existing, so
 * registration happens at the end of onCreateView and is undone in onDestroyView. A bottom sheet
 * on the reminder sends an opt-in request and reports the result back to the activity.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.UpdateMemberCommsPrefResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.UpdateMemberCommsPrefRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DisruptionRebookInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.BookingSummaryBinding2;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.bookingSummary.activities.BookingSummaryActivity;
import com.jallenex.mobile.olss.mmb.bookingSummary.activities.MmbAddBookingActivity;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PlainTextViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PullToRefreshViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SegmentItemViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.TextViewModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.activity.FlightRearrangeActivity;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.SwipeRefreshStyler;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment;
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.olss.utils.OlssHelper;

import app.flighttime.FlightTimeData;
import app.valviza.remarkbar.RemarkBarController;
import app.mmb.summary.BookingSummaryListAdapter;
import app.mmb.util.FlightDateUtils;
import app.error2.DateFormatHandler;
import app.login.SessionStore;
import app.booking2.MmbMemberSummaryPrefs;
import app.peltabex.api.MemberCommsApi;
import app.api3.ErrorResponse;
import app.api3.NetworkCallback;
import booking.action.RetrieveBookingAction;
import localization.LocalizedStrings;
import model.CtaModel;
import listeners.CtaClickListener;
import listeners.CxMobileCallback;
import androidx.recyclerview.widget.DividerItemDecoration;
import responsemodel.SuccessResponse;
import responsemodel.ResultResponse;
import responsemodel.ExtraResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * One pager tab of the booking summary. It acts as the swipe-refresh listener for its own layout,
 * and as the CxMobileCallback that each booking view model calls through onAction.
 */
@Deprecated
public class BookingSummaryTabItemFragment extends TLBaseFragment implements SwipeRefreshLayout.OnRefreshListener, CxMobileCallback {

    public static final int FAILED = 11;
    /**
     * Argument key for the tab type; newInstance writes it and onCreateView reads it.
     */
    private static final String LIST_TYPE = "listType";
    private static final String TAG = "BookingSummaryTabItemFragment";
    /**
     * Lottie asset played on the bottom-sheet CTA while the opt-in request is in flight.
     */
    private static final String SUBSCRIBE_NOW_CTA_ANIMATION = "lottieAnimation/cta_loading.json";
    private NestedScrollView nestedScrollView;
    private RemarkBarController remarkBarHandler;
    private RecyclerView.LayoutManager layoutManager;
    private BookingSummaryBinding2 binding;
    /**
     * 0 is the upcoming tab and 1 is the past tab; any other value makes getItemTypesForTab return
     * no item types, so the list stays empty.
     */
    private int listType = 0;
    /**
     * First set from the raw list in applyBookingsResult, then recomputed for this tab only by
     * updateHasBookings during each list build. Later list items such as the banner and
     * pull-to-refresh read it.
     */
    private boolean hasBookings;
    /**
     * True only between onCreateView and onDestroyView. It controls whether results are pushed to
     * the activity and whether setUserVisibleHint may touch the adapter.
     */
    private boolean isViewCreated;
    private MmbHubHelper mmbDataHelper;
    /**
     * Never reset, so the automatic scroll to a disruption alert happens at most once per fragment
     * instance.
     */
    private boolean hasScrolledForDisruption;
    /**
     * Sticky: markDisruptedBooking only ever sets it to true.
     */
    private boolean hasDisruptedBooking;
    /**
     * Mirrors the last value given to setUserVisibleHint; it gates the full-screen failure state
     * and the refresh in onResume.
     */
    private boolean isPageVisibleToUser;
    private RecyclerView recyclerView;
    private BookingSummaryActivity bookingSummaryActivity;
    private RelativeLayout memberPrefReminder;
    private Context mContext;
    private DividerItemDecoration itemDecoration;
    private BookingSummaryListAdapter adapter;
    /**
     * Starts empty, so the first list build shows the no-bookings text until data arrives.
     */
    private List<MmbBookingModel> bookings = new ArrayList<>();
    /**
     * Held so that onDestroyView can remove the same instance that onCreateView added.
     */
    private Observable.OnPropertyChangedCallback visibilityCallback;


    /**
     * The tab type goes into the arguments Bundle rather than a field, so it is read again in
     * onCreateView whenever the view is recreated.
     */
    public static BookingSummaryTabItemFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt(LIST_TYPE, listType);
        BookingSummaryTabItemFragment fragment = new BookingSummaryTabItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only when the payload is a List; anything else, including null, leaves the current
     * bookings untouched. The cast is unchecked, so the elements are assumed to be
     * MmbBookingModel. While the view exists, the list is also handed to the activity so the other
     * tab can reuse it in setUserVisibleHint. hasBookings here covers every booking regardless of
     * tab.
     */
    private void applyBookingsResult(Object data) {
        if (data instanceof List) {
            bookings = (List<MmbBookingModel>) data;
            if (isViewCreated) {
                bookingSummaryActivity.setHasCacheOrSuccessResponse(true);
                bookingSummaryActivity.setBookingSummaryList(bookings);
            }
            hasBookings = !bookings.isEmpty();
        }
    }

    /**
     * Copies the reference and the on-hold, redemption and companion flags straight from the
     * booking model.
     */
    private void bindBookingDetails(MmbBookingModel booking,
            com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel viewModel) {
        viewModel.bookingReference.set(booking.getBookingReference());
        viewModel.isOnHold.set(booking.getIsOnHold());
        viewModel.isRedemptionBooking.set(booking.getIsRedemption());
        viewModel.isCompanionBooking.set(booking.getIsCompanionBooking());
    }

    /**
     * Uses only the first non-null segment that FlightSegmentUtils.isBusStatus rejects, then stops
     * looking. That segment's flight date is split on "-" and the first piece is kept, so "A-B"
     * gives "A" and a date without a hyphen is kept whole. If every segment is rejected,
     * flightDate keeps whatever value it already had.
     */
    private void bindFlightDate(MmbBookingModel booking,
            com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel viewModel) {
        for (BookingSegment segment : booking.getSegments()) {
            if (segment != null && !FlightSegmentUtils.isBusStatus(segment.getStatus())) {
                String[] flightDate = segment.getTransportInfo().getFlightDate()
                        .split("-");
                if (flightDate.length > 0) viewModel.flightDate.set(flightDate[0]);
                break;
            }
        }
        // An empty date string still splits into one empty piece, so in that case the date is
        // hidden here.
        viewModel.showFlightDate.set(!TextUtils.isEmpty(viewModel.flightDate.get()));
    }

    /**
     * The general alert follows the booking's disruption flag, and the UN alert follows the
     * segment scan in buildSegmentState.
     */
    public final void bindDisruptionAlerts(MmbBookingModel booking,
            com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel viewModel,
            BookingSegmentsState segmentsState) {
        viewModel.showDisruptionAlert.set(booking.getIsDisrupted());
        viewModel.showUnCancelledAlert.set(segmentsState.isHasCancelledByUNSegment);
    }

    /**
     * Builds the opt-in bottom sheet from localized strings. The sheet has a left header item
     * acting as cancel and a single CTA that runs handleCommsPrefCta with the tapped button and
     * the sheet.
     */
    private void showMemberPrefReminder(ViewGroup container) {
        String bottomSheetCancelTitle = LocalizedStrings
                .getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.cancel");
        String bottomSheetCtaTitle = LocalizedStrings
                .getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.cta");
        CXBottomSheetHeaderItem headerItem = new CXBottomSheetHeaderItem(requireActivity(),
                bottomSheetCancelTitle);
        // A raw List is used because the builder takes a group of header items; only the cancel
        // item is supplied.
        List headerItems = Collections.singletonList(headerItem);
        CXBottomSheetFragment fragment = new CXBottomSheet.CXBottomSheetFragmentBuilder(bookingSummaryActivity)
                .setShowCloseButton(false).setLeftHeaderItemsGroup(headerItems).setCta(
                        (view, frag) -> handleCommsPrefCta(view, frag),
                        bottomSheetCtaTitle,
                        "STANDARD", -1)
                .build();

        // The container supplies layout params, but the view is not attached to it; the sheet
        // hosts the view through setView.
        View bottomSheetView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_member_preference_reminder, container, false);
        CustomTextView title = bottomSheetView.findViewById(R.id.bottomSheetTitle);
        CustomTextView contents = bottomSheetView.findViewById(R.id.bottomSheetDescription);
        title.setText(
                LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.title"));
        contents.setText(LocalizedStrings
                .getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.description"));
        fragment.setView(bottomSheetView);
        // The CTA title doubles as the fragment-manager tag for the sheet.
        fragment.show(bookingSummaryActivity.getSupportFragmentManager(), bottomSheetCtaTitle);
        // The cancel item only dismisses the sheet; no preference is changed.
        headerItem.setOnClickListener(v -> {
            fragment.dismiss();
        });
    }

    /**
     * Builds the row model for the segment at segmentIndex. A null segment yields a blank
     * SegmentItemViewModel, so the segment list keeps one entry per index.
     */
    private SegmentItemViewModel createSegmentViewModel(MmbBookingModel booking,
            int segmentIndex) {
        BookingSegment segment = booking.getSegments().get(segmentIndex);
        SegmentItemViewModel viewModel = new SegmentItemViewModel(getActivity());

        if (segment == null) {
            return viewModel;
        }

        // Segment UI
        boolean isCancelled = FlightSegmentUtils.isUnknownWithCode(segment.getStatus(),
                segment.getPnrStatus());
        // isCancelled comes from FlightSegmentUtils.isUnknownWithCode. It selects the tag text
        // here and also drives isCancelledByUn, the shield icon and the transport icon below.
        viewModel.newFlightText.set(isCancelled
                ? LocalizedStrings.getLocalizedString("general.frmHome.statusCancelled")
                : LocalizedStrings.getLocalizedString("mmb.common.disruptionNewFlightTag"));
        viewModel.arrivalCity.set(segment.getOdPair().getDestinationCity());
        viewModel.arrivalPort.set(segment.getOdPair().getDestination().getCode());
        viewModel.departureCity.set(segment.getOdPair().getOriginCity());
        viewModel.departurePort.set(segment.getOdPair().getOrigin().getCode());
        viewModel.flightDate.set(segment.getTransportInfo().getDisplayFlightDateShort());
        // Marketing carrier and number are joined with no separator; for example "AB" and "123"
        // give "AB123".
        viewModel.flightNumber
                .set(segment.getMarketCompany() + segment.getMarketSegmentNo());
        viewModel.isFlown.set(FlightSegmentUtils.isBusStatus(segment.getStatus()));
        viewModel.isFlownOrCancelled.set(FlightSegmentUtils.isBusOrUnknown(segment.getStatus()));
        viewModel.isCancelledByUn.set(isCancelled);
        // Marks the booking's own first segment index. This can differ from the index
        // bindDefaultSegment picks when disruption cancellations are present.
        viewModel.isDefaultSegment.set(booking.getFirstSegmentIndex() == segmentIndex);
        viewModel.isMultipleSegments.set(booking.getSegments().size() > 1);
        viewModel.segmentCompoundKey = segment.getIdentifier();
        viewModel.compoundKey = booking.getCompoundKey();
        viewModel.bookingToken = booking.getBookingToken();

        // Disruption
        DisruptionRebookInfo disruptionRebookInfo = segment
                .getRebookInfo();
        viewModel.rebookInfo.set(disruptionRebookInfo);
        viewModel.headerShieldIcon
                .set(FlightSegmentUtils.getStatusIcon(isCancelled));
        viewModel.transportIcon
                .set(FlightSegmentUtils.getTransportIcon(segment.getTransportInfo().getTransportCode(),
                        viewModel.isCancelledByUn.get()));
        // True only when the booking is no longer disrupted and its rebook info exists and reports
        // the protection as accepted; null rebook info gives false.
        viewModel.isPostAcceptSegments
                .set(!booking.getIsDisrupted() && disruptionRebookInfo != null
                        && disruptionRebookInfo.isProtectAccepted());
        // This must be set before bindSegmentTimes, because the time colour reads it.
        viewModel.isAcceptedSegment.set(
                segment.getIsProtectedFromDisruption() && booking.getIsDisrupted());
        // Localized value "TravelBubble" selects labels taken directly from the segment's own
        // flags; any other value selects the date-window checks in the else branch.
        bindSegmentTimes(viewModel, FlightSegmentUtils.buildFlightTimeInfo(segment));
        if (LocalizedStrings.getLocalizedString("mmb.memberbooking.customlabel.usage")
                .equals("TravelBubble")) {
            viewModel.isTravelBubble.set(segment.isTravelBubble());
            viewModel.isNonTravelBubble.set(segment.isNonTravelBubble());
            // In this branch the label appears only if one of the two segment flags is set. When
            // both are false, the label text still falls back to the non-travel-bubble key.
            viewModel.canShowTravelBubble
                    .set(
                            segment.isTravelBubble() || segment.isNonTravelBubble());
            viewModel.travelBubbleLabel
                    .set(LocalizedStrings
                            .getLocalizedString(
                                    segment.isTravelBubble()
                                            ? "mmb.memberbooking.travelbubbleflight"
                                            : "mmb.memberbooking.nontravelbubbleflight"));
        } else {
            // The window checks key on a route string of origin and destination codes, e.g. "AAA"
            // and "BBB" give "AAA-BBB". The label is shown when the arrival time falls inside the
            // custom window.
            viewModel.canShowTravelBubble
                    .set(
                            FlightDateUtils.INSTANCE.checkArrivalWithinCustomWindow(
                                    segment.getOdPair().getOrigin()
                                            .getCode() + "-" + segment
                                                    .getOdPair()
                                                    .getDestination()
                                                    .getCode(),
                                    segment.getTransportInfo()
                                            .getFlightArrivalDateTime()));
            // The operating carrier and number, not the marketing pair, are passed here. Exactly
            // one of the two flags ends up true in this branch.
            if (FlightDateUtils.INSTANCE.checkFlightInCustomWindow(
                    segment.getOdPair().getOrigin().getCode() + "-" + segment
                            .getOdPair()
                            .getDestination()
                            .getCode(),
                    segment.getTransportInfo()
                            .getFlightArrivalDateTime(),
                    segment.getOperateCompany() + segment.getOperateSegmentNo())) {
                viewModel.isNonTravelBubble.set(false);
                viewModel.isTravelBubble.set(true);
            } else {
                viewModel.isTravelBubble.set(false);
                viewModel.isNonTravelBubble.set(true);
            }
            viewModel.travelBubbleLabel
                    .set(LocalizedStrings
                            .getLocalizedString(viewModel.isTravelBubble.get()
                                    ? "mmb.memberbooking.customlabel.greenlabel"
                                    : "mmb.memberbooking.customlabel.greylabel"));
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inherited tagging flag is cleared before the base onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // The host must be a BookingSummaryActivity; any other host fails this cast with a
        // ClassCastException.
        bookingSummaryActivity = (BookingSummaryActivity) getActivity();
        // The adapter, helper, layout manager and divider are created once per fragment instance
        // and reused whenever the view is recreated.
        adapter = new BookingSummaryListAdapter();
        mmbDataHelper = new MmbHubHelper(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_booking_summary_booking_list));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // A missing Bundle or key leaves listType at 0, the upcoming tab.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_booking_summary_booking, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(LIST_TYPE)) {
                listType = bundle.getInt(LIST_TYPE);
            }
        }

        binding.smartTips.setSmartTips(
                LocalizedStrings
                        .getLocalizedString("mmb.frmMmbFlightDetails.manageHotelBookingMsg"));
        // The hotel smart-tip bar is hidden on the past tab.
        if (listType == 1) {
            binding.smartTips.rlSmartTipsBar.setVisibility(View.GONE);
        }
        // The first build uses whatever bookings the fragment holds now, which on first creation
        // is the empty initial list.
        adapter.setData(buildItemList(getItemTypesForTab()));
        // Kept for colour lookups in bindSegmentTimes and for starting the rearrangement screen in
        // onAction.
        mContext = getContext();
        nestedScrollView = binding.nestedScrollView;
        memberPrefReminder = binding.rlMemberPrefReminder;
        // The container is passed through so the bottom-sheet layout can take its layout params.
        memberPrefReminder.setOnClickListener(view -> {
            onMemberPrefReminderClick(container, view);
        });
        // The reminder is hidden while the member has opted into comms. The callback is added on
        // every view creation and removed in onDestroyView.
        visibilityCallback = createVisibilityCallback();
        bookingSummaryActivity.viewModel.isOptedInComms
                .addOnPropertyChangedCallback(visibilityCallback);
        recyclerView = binding.rvItemList;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the NestedScrollView does all the scrolling. The disruption
        // auto-scroll depends on this by scrolling that view to a child's offset.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        binding.srlBookingSummary.setOnRefreshListener(this);
        // Each new RecyclerView gets the shared decoration added once here.
        SwipeRefreshStyler.INSTANCE.applyRefreshColors(binding.srlBookingSummary);
        remarkBarHandler = ((BookingSummaryActivity) getActivity())
                .getRemarkBarHandler();
        recyclerView.addItemDecoration(itemDecoration);
        // Registration comes after the binding and remark bar are ready, because every subscriber
        // touches them. Events are therefore received only while the view exists.
        EventBus.getDefault().register(this);
        // Set last, so results that arrive during setup are not pushed to the activity.
        isViewCreated = true;
        return binding.getRoot();
    }

    /**
     * The sender is cast to ObservableBoolean because this callback is only registered on
     * isOptedInComms. It runs only on later changes, not at registration, so the reminder starts
     * with the layout's own visibility.
     */
    @NonNull
    private Observable.OnPropertyChangedCallback createVisibilityCallback() {
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean field = (ObservableBoolean) sender;
                memberPrefReminder.setVisibility(field.get() ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * Returns the item codes that buildItemList turns into rows. Code 0 (bookings) must come first
     * so that hasBookings is updated before codes 1 and 2, which read it. The code lists are
     * {0,1,2} for upcoming and {0,1,3} for past.
     */
    private int[] getItemTypesForTab() {
        switch (listType) {
            case 0:
                // bookings, pull to refresh, "can't find your booking" banner
                return new int[]{0, 1, 2};
            case 1:
                // bookings, pull to refresh, past booking remark
                return new int[]{0, 1, 3};

            default:
                return new int[]{};
        }
    }

    /**
     * Appends rows in the order of the codes. Codes with no case are skipped silently. A raw List
     * is used because the rows are different view-model types.
     */
    private List buildItemList(int[] requestedTypes) {
        List itemList = new ArrayList<>();

        for (int type : requestedTypes) {
            switch (type) {
                case 0:
                    addBookingItems(itemList);
                    break;
                case 1:
                    addPullToRefreshItem(itemList);
                    break;
                case 2:
                    addCantFindBookingItem(itemList);
                    break;
                case 3:
                    addPastBookingRemark(itemList);
                    break;
                case 4:
                    addEmptyStateItem(itemList);
                    break;
                case 5:
                    addRetrievalErrorItem(itemList);
                    break;
            }
        }

        return itemList;
    }

    /**
     * Bookings outside this tab are skipped. Each remaining booking gets its segment state, a
     * summary view model and its bindings in that order. The list size is read before the add, so
     * the first kept booking is index 0. updateHasBookings runs last, while the list still holds
     * only booking rows.
     */
    public final void addBookingItems(List itemList) {
        for (MmbBookingModel booking : bookings) {
            if (isOutsideListType(booking)) {
                continue;
            }

            BookingSegmentsState segmentsState = buildSegmentState(booking);
            BookingSummaryViewModel bookingViewModel = createBookingViewModel(booking, segmentsState, itemList.size());
            bindBookingViewModel(booking, bookingViewModel, segmentsState);
            itemList.add(bookingViewModel);
            markDisruptedBooking(booking);
        }
        updateHasBookings(itemList);
    }

    // Flown bookings are left out of the upcoming tab, unflown ones out of the past tab.
    private boolean isOutsideListType(MmbBookingModel booking) {
        return (listType == 0 && booking.getIsFlown())
                || (listType == 1 && !booking.getIsFlown());
    }

    /**
     * Creates one segment view model per index, null segments included. The scan also raises two
     * flags: whether any segment was cancelled by disruption, and whether any matches
     * isUnknownWithCode. For example, segments [cancelled by disruption, normal] give two models,
     * true and false.
     */
    public final BookingSegmentsState buildSegmentState(MmbBookingModel booking) {
        List<SegmentItemViewModel> viewModels = new ArrayList<>();
        boolean hasCancelledBySystem = false;
        boolean hasCancelledByUn = false;

        for (int i = 0; i < booking.getSegments().size(); i++) {
            viewModels.add(createSegmentViewModel(booking, i));
            BookingSegment segment = booking.getSegments().get(i);
            if (segment != null && segment.getIsCancelledByDisruption()) {
                hasCancelledBySystem = true;
            }
            if (segment != null && FlightSegmentUtils
                    .isUnknownWithCode(segment.getStatus(), segment.getPnrStatus())) {
                hasCancelledByUn = true;
            }
        }

        // The disruption-cancel flag is stored as isContainCancelledSegments and the UN flag as
        // isHasCancelledByUNSegment.
        return new BookingSegmentsState(viewModels, hasCancelledBySystem, hasCancelledByUn);
    }

    public final BookingSummaryViewModel createBookingViewModel(MmbBookingModel booking,
            BookingSegmentsState segmentsState, int itemCount) {
        // True only for the first booking row on the upcoming tab; on the past tab it is always
        // false.
        boolean isUpcomingFirstItem = listType == 0
                && itemCount == 0;

        BookingSummaryViewModel viewModel = new BookingSummaryViewModel(
                requireActivity(),
                isUpcomingFirstItem,
                segmentsState.segments,
                booking.getDeeplinks(),
                booking.getIsUNOnlyDisruption());
        // Actions raised by the booking row are routed to onAction below.
        viewModel.setCallback(this::onAction);
        return viewModel;
    }

    public final void bindBookingViewModel(MmbBookingModel booking,
            BookingSummaryViewModel viewModel, BookingSegmentsState segmentsState) {
        // The date is bound before the details, the default segment and the alerts; each binder
        // writes its own fields.
        bindFlightDate(booking, viewModel);
        bindBookingDetails(booking, viewModel);
        bindDefaultSegment(booking, viewModel, segmentsState);
        bindDisruptionAlerts(booking, viewModel, segmentsState);
    }

    /**
     * Starts from the booking's first segment index. If any segment was cancelled by disruption,
     * it switches to the first segment whose isFlown is false; for example isFlown [true, false,
     * false] gives 1. If every segment is flown, the booking's own index is kept.
     */
    public final void bindDefaultSegment(MmbBookingModel booking,
            com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel viewModel,
            BookingSegmentsState segmentsState) {
        int selectedIndex = booking.getFirstSegmentIndex();
        if (segmentsState.isContainCancelledSegments) {
            for (int i = 0; i < segmentsState.segments.size(); i++) {
                if (!segmentsState.segments.get(i).isFlown.get()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        viewModel.setDefaultSegmentIndex(selectedIndex);
    }

    /**
     * Copies the display times and raises the day-difference flags only when the matching
     * difference text is non-empty.
     */
    private void bindSegmentTimes(SegmentItemViewModel viewModel, FlightTimeData timeData) {
        viewModel.departureTime.set(timeData.getDisplayDepartureTime());
        viewModel.arrivalTime.set(timeData.getDisplayArrivalTime());

        if (!TextUtils.isEmpty(timeData.getDisplayDepartureTimeDiff())) {
            viewModel.isDepartureDayDifferent.set(true);
            viewModel.dayDiffDeparture.set(timeData.getDisplayDepartureTimeDiff());
        } else {
            // The stale difference text is left as it was; only the flag hides it.
            viewModel.isDepartureDayDifferent.set(false);
        }

        if (!TextUtils.isEmpty(timeData.getDisplayArrivalTimeDiff())) {
            viewModel.isArrivalDayDifferent.set(true);
            viewModel.dayDiffArrival.set(timeData.getDisplayArrivalTimeDiff());
        } else {
            viewModel.isArrivalDayDifferent.set(false);
        }

        // Scheduled and actual times are green for accepted segments and brown otherwise, while
        // estimated times are red. Any other type leaves the previous color. isAcceptedSegment
        // must already be set before this runs, and the caller sets it first.
        switch (timeData.getFlightTimeDataType()) {
            case SCHEDULE:
            case ACTUAL:
                if (viewModel.isAcceptedSegment.get()) {
                    viewModel.timeTextColor
                            .set(ContextCompat.getColor(mContext,
                                    com.jallenex.mobile.uicomponent.R.color.cx_light_green));
                } else {
                    viewModel.timeTextColor
                            .set(ContextCompat.getColor(mContext, R.color.greyishBrown));
                }
                break;
            case ESTIMATE:
                viewModel.timeTextColor
                        .set(ContextCompat.getColor(mContext, R.color.CXErrorRed));
                break;
        }
    }

    /**
     * Once any booking in a build is disrupted the flag stays true, so later builds can still
     * trigger the one-time scroll.
     */
    private void markDisruptedBooking(MmbBookingModel booking) {
        if (!hasDisruptedBooking && booking.getIsDisrupted()) {
            hasDisruptedBooking = true;
        }
    }

    /**
     * Only action 16 is handled; every other actionType, and the bundle, index and refresh
     * arguments, are ignored here.
     */
    @Override
    public void onAction(int actionType, Object bundle,
            String compoundKey, int bookingIndex, boolean shouldRefreshBookings) {
        // 16: open flight rearrangement for the selected booking
        if (actionType == 16) {
            Intent intent = new Intent(mContext, FlightRearrangeActivity.class);
            intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY",
                    compoundKey);
            // Origin code 3 is passed to the rearrangement screen.
            intent.putExtra("KEY_DISRUPTION_FROM_FLAG", 3);
            // The booking is looked up through the helper by compound key. If none is found, the
            // reference extra is left out but the screen still opens.
            MmbBookingModel booking = mmbDataHelper.getBookingByCompoundKey(compoundKey);
            if (booking != null) {
                intent.putExtra("KEY_MMB_DISRUPTION_BOOKING_REFERENCE",
                        booking.getBookingReference());
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Reads hasBookings, so it must be built after the booking rows. Only the secondary button
     * opens the add-booking screen.
     */
    public final void addCantFindBookingItem(List itemList) {
        SummaryBannerViewModel summaryBannerViewModel = new SummaryBannerViewModel();
        summaryBannerViewModel.hasBookings.set(hasBookings);
        summaryBannerViewModel.content.set(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.cantFindYourBooking"));
        summaryBannerViewModel.cxButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View v, int position) {

            }

            @Override
            public void onSecondaryClick(View v, int position) {
                Intent intent = new Intent(getContext(), MmbAddBookingActivity.class);
                startActivity(intent);
            }
        }, LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.addBookingCtaButton"));

        itemList.add(summaryBannerViewModel);
    }

    public final void addRetrievalErrorItem(List itemList) {
        // The retry button calls onRetryClick, which starts a background refresh.
        itemList.add(new ActionPanelViewModel(
                LocalizedStrings.getLocalizedString("mmb.common.mmbErrorPopupTitle"),
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.retrievalFailed"),
                LocalizedStrings.getLocalizedString("common.tryAgain"),
                this::onRetryClick));
    }

    /**
     * Any listType other than 0 gets the past-booking text.
     */
    public final void addNoBookingsItem(List itemList) {
        String message = listType == 0
                ? LocalizedStrings.getLocalizedString(
                "mmb.frmMmbBookingSummary.noUpcomingBooking")
                : LocalizedStrings.getLocalizedString(
                        "mmb.frmMmbBookingSummary.noPastBooking");

        itemList.add(new TextViewModel(message));
    }

    /**
     * The message is chosen the same way as in addNoBookingsItem, again keyed only on listType 0.
     */
    public final void addEmptyStateItem(List itemList) {
        String message = "";
        if (listType == 0) {
            message = LocalizedStrings.getLocalizedString(
                    "mmb.frmMmbBookingSummary.noUpcomingBooking");
        } else {
            message = LocalizedStrings
                    .getLocalizedString("mmb.frmMmbBookingSummary.noPastBooking");

        }

        itemList.add(new TextViewModel(message));
    }

    /**
     * Called while the list holds only this tab's booking rows, so an empty list means this tab
     * has none. Adding the text row leaves the list non-empty afterwards.
     */
    public final void updateHasBookings(List itemList) {
        if (!itemList.isEmpty()) {
            hasBookings = true;
        } else {
            hasBookings = false;
            addNoBookingsItem(itemList);
        }
    }

    public final void addPullToRefreshItem(List itemList) {
        PullToRefreshViewModel pullToRefreshViewModel = new PullToRefreshViewModel();
        // The helper's timestamp is turned into a string and formatted with the long last-update
        // template.
        pullToRefreshViewModel.lastUpdateTimestamp.set(DateFormatHandler.formatOperationalUpdateTimestamp(String.valueOf(mmbDataHelper.getLastUpdateTimestamp()),
                "common.lastUpdateTimestampLong"));
        // The pull-to-refresh hint is shown only on the upcoming tab when it has no bookings.
        pullToRefreshViewModel.showPullToRefresh
                .set(listType == 0 && !hasBookings);
        itemList.add(pullToRefreshViewModel);
    }

    /**
     * Static because it reads no fragment state; it adds one plain text row with the past-booking
     * remark.
     */
    public static void addPastBookingRemark(List itemList) {
        PlainTextViewModel textViewModel = new PlainTextViewModel();
        textViewModel.content
                .set(LocalizedStrings
                        .getLocalizedString("mmb.frmMmbBookingSummary.pastBookingRemarks"));
        itemList.add(textViewModel);
    }

    /**
     * POSTING delivers on the poster's thread. Only retrieve-summary requests count. An automatic
     * retrieve also shows the refreshing remark, and every such request moves the activity to its
     * loading state.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataLoading(ResultResponse result) {
        if (RetrieveBookingAction.isRetrieveSummary(result.getRequestDataModel())) {
            if (result.getRequestDataModel().getActionType()
                    .equals("ACTION_AUTO_RETRIEVE_SUMMARY")) {
                remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
            }
            bookingSummaryActivity.updateUiState(BookingSummaryActivity.UI_LOADING, null);
        }
    }

    /**
     * A failed retrieve may still carry booking data, which is applied first. The spinner and
     * remark are then cleared.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataFail(responsemodel.ErrorResponse errorResponse) {
        if (RetrieveBookingAction.isRetrieveSummary(errorResponse.getRequestDataModel())) {
            applyBookingsResult(errorResponse.getDataModel());
            binding.srlBookingSummary.setRefreshing(false);
            remarkBarHandler.dismissRemark();
            // The retry remark appears only for a non-zero error type on a request that was not
            // automatic. Silent auto-refresh failures show nothing.
            if (errorResponse.getErrorType() != 0
                    && !errorResponse.getRequestDataModel().getActionType()
                            .equals("ACTION_AUTO_RETRIEVE_SUMMARY")) {
                remarkBarHandler
                        .showRemarkWithListener(RemarkBarController.MMB_REFRESH_FAILED, noBookingsRemarkBarCallback);
            }
            // The full failure state replaces the list only when there are no bookings and this
            // tab is the one on screen.
            if (!hasBookings && isPageVisibleToUser) {
                bookingSummaryActivity.updateUiState(BookingSummaryActivity.UI_FAILED,
                        errorResponse);
            }

        }
    }

    /**
     * Retry from the failure remark dismisses it, starts a refresh and shows the refreshing remark
     * in place.
     */
    private final RemarkBarController.RemarkBarListener noBookingsRemarkBarCallback = new RemarkBarController.RemarkBarListener() {
        @Override
        public void onRemarkAction() {
            remarkBarHandler.dismissRemark();
            refreshBookings(false);
            remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
        }

        @Override
        public void onMessageBarClick() {

        }

        @Override
        public void onRemarkClosed() {

        }
    };

    /**
     * Cached data is applied and the list rebuilt without touching the spinner or remark, since a
     * network result may still follow.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCacheDataReady(SuccessResponse response) {
        if (RetrieveBookingAction.isRetrieveSummary(response.getRequestDataModel())) {
            applyBookingsResult(response.getDataModel());
            adapter.setData(buildItemList(getItemTypesForTab()));
            bookingSummaryActivity
                    .updateUiState(BookingSummaryActivity.UI_SUMMARY, null);
        }
    }

    /**
     * Delete-all events and results for other requests are ignored. Otherwise the result is
     * applied, refresh indicators are cleared and the list is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataSuccess(ExtraResponse successResponse) {
        if (OlssHelper.INSTANCE.isDeleteAllDataEvent(successResponse)) {
            return;
        }
        if (!RetrieveBookingAction.isRetrieveSummary(successResponse.getRequestDataModel())) {
            return;
        }
        applyBookingsResult(successResponse.getDataModel());
        binding.srlBookingSummary.setRefreshing(false);
        remarkBarHandler.dismissRemark();
        List itemList = buildItemList(getItemTypesForTab());
        adapter.setData(itemList);
        // The scroll runs only when a disrupted booking exists, this tab has bookings and no
        // scroll has happened yet.
        if (hasDisruptedBooking && hasBookings && !hasScrolledForDisruption) {
            // Waits for the next layout pass so the new rows have positions, then removes itself
            // so it runs only once.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    float y = recyclerView.getY();

                    // The item index is used as a child index. For example, a RecyclerView at y
                    // 300 with the alert row at 450 scrolls the outer view to 750. With no alert,
                    // row 0 is used.
                    y += recyclerView.getChildAt(indexOfDisruptionAlert(itemList)).getY();
                    nestedScrollView.scrollTo(0, (int) y);
                    hasScrolledForDisruption = true;
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        bookingSummaryActivity
                .updateUiState(BookingSummaryActivity.UI_SUMMARY, null);
    }

    /**
     * Returns the position of the first booking row showing a disruption alert, or 0 when there is
     * none.
     */
    private int indexOfDisruptionAlert(List itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof BookingSummaryViewModel) {
                if (((BookingSummaryViewModel) itemList.get(i)).showDisruptionAlert.get()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first, so results arriving after this are no longer pushed to the activity.
        isViewCreated = false;
        EventBus.getDefault().unregister(this);
        bookingSummaryActivity.viewModel.isOptedInComms
                .removeOnPropertyChangedCallback(visibilityCallback);
        // Dropped with the view; subscribers are already unregistered, so nothing touches it
        // afterwards.
        binding = null;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        this.isPageVisibleToUser = visible;

        // When this tab becomes visible with an empty list while the activity already holds data,
        // it borrows the activity's list instead of fetching. If that list is also empty and the
        // fragment is resumed, it asks for a refresh with true.
        if (isViewCreated && isPageVisibleToUser
                && bookingSummaryActivity.getHasCacheOrSuccessResponse() && OlssHelper.INSTANCE
                        .isListNullOrEmpty(bookings)) {
            bookings = bookingSummaryActivity.getBookingSummaryList();
            if (!OlssHelper.INSTANCE.isListNullOrEmpty(bookings)) {
                adapter.setData(buildItemList(getItemTypesForTab()));
            } else if (isResumed()) {
                refreshBookings(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab refreshes on resume, passing true as the first flag.
        if (isPageVisibleToUser) {
            mmbDataHelper.refreshBookingsInBackground(true, false);
        }
    }

    /**
     * The retry row refreshes with false as the first flag.
     */
    public final void onRetryClick(View view) {
        mmbDataHelper.refreshBookingsInBackground(false, false);
    }

    public final void onMemberPrefReminderClick(ViewGroup container, View view) {
        showMemberPrefReminder(container);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared again in onDataFail or onDataSuccess.
        binding.srlBookingSummary.setRefreshing(true);
        refreshBookings(false);
    }

    /**
     * Passes its flag as the helper's first argument; the second is always false.
     */
    public void refreshBookings(boolean refreshBookings) {
        mmbDataHelper.refreshBookingsInBackground(refreshBookings, false);
    }

    /**
     * An inner class, so it can reach the activity, requireActivity and the extractErrorMessage
     * helper. It handles the result of the opt-in request.
     */
    public class UpdateCommsPrefCallback
            implements NetworkCallback.ResultListener<UpdateMemberCommsPrefResponseModel> {

        private final CXCtaButton ctaButton;
        private final CXBottomSheetFragment fragment;

        public UpdateCommsPrefCallback(CXCtaButton button, CXBottomSheetFragment fragment) {
            this.ctaButton = button;
            this.fragment = fragment;
        }

        /**
         * Both outcomes stop the animation and close the sheet. The opted-in flag is set to the
         * outcome, which fires visibilityCallback and hides the reminder on success. A message is
         * then shown when one exists.
         */
        private void handleCommsPrefResult(StatusMessageType status, ErrorResponse errorResponse) {
            CXCtaButton.setShowAnimation(ctaButton, false);
            fragment.dismiss();
            boolean success = status == StatusMessageType.SUCCESS;
            bookingSummaryActivity.viewModel.isOptedInComms.set(success);

            String message = success
                    ? LocalizedStrings
                            .getLocalizedString("mmb.frmBookingSummary.otpinReminder.updateSuccess")
                    : BookingSummaryTabItemFragment.extractErrorMessage(errorResponse);
            if (message != null) {
                OlssHelper.INSTANCE.showStatusMessage(requireActivity(), message, status);
            }
        }

        @Override
        public void onSuccess(@NonNull Response<UpdateMemberCommsPrefResponseModel> response) {
            handleCommsPrefResult(StatusMessageType.SUCCESS, null);
        }

        @Override
        public void onError(@NonNull ApiServiceFailure error) {
            // A null error model makes extractErrorMessage return the generic message.
            ErrorResponse errorResponse = error.getCoreRetrofitErrorModel();
            handleCommsPrefResult(StatusMessageType.ERROR, errorResponse);
        }

        @Override
        public void hideLoading() {

        }
    }

    /**
     * Starts the button animation, then sends a request that sets the comms preference to true for
     * the session's member ID. The request uses API version "v1" and the stored booking token.
     */
    private void updateMemberCommsPref(CXCtaButton button, CXBottomSheetFragment fragment) {
        CXCtaButton.setAnimationAsset(button, SUBSCRIBE_NOW_CTA_ANIMATION);
        CXCtaButton.setShowAnimation(button, true);
        UpdateMemberCommsPrefRequestModel requestModel = new UpdateMemberCommsPrefRequestModel();
        requestModel.setMemberId(SessionStore.getMemberId(requireActivity()));
        requestModel.setCommsPreference(true);
        MemberCommsApi.updateMemberCommsPref(requireActivity(), "v1",
                MmbMemberSummaryPrefs.INSTANCE.getBookingToken(requireActivity()), requestModel,
                new UpdateCommsPrefCallback(button, fragment));
    }

    /**
     * The request is sent only once ServiceCallHelper reports that its service call has finished.
     * The tapped view is assumed to be the sheet's CXCtaButton.
     */
    private void handleCommsPrefCta(View view, CXBottomSheetFragment fragment) {
        ServiceCallHelper.callService(requireActivity(), new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                updateMemberCommsPref((CXCtaButton) view, fragment);
            }
        });
    }

    /**
     * Holds the segment models and the two flags computed by buildSegmentState, passed to the
     * binders of one booking.
     */
    public static class BookingSegmentsState {
        final List<SegmentItemViewModel> segments;
        final boolean isContainCancelledSegments;
        final boolean isHasCancelledByUNSegment;

        public BookingSegmentsState(List<SegmentItemViewModel> segments,
                boolean isContainCancelledSegments,
                boolean isHasCancelledByUNSegment) {
            this.segments = segments;
            this.isContainCancelledSegments = isContainCancelledSegments;
            this.isHasCancelledByUNSegment = isHasCancelledByUNSegment;
        }
    }

    /**
     * Null input gives the generic server error text. Otherwise the message of the first error
     * item is returned. A missing or empty list, or a null first item, gives an empty string; for
     * example, errors [item with message "X", ...] gives "X".
     */
    public static String extractErrorMessage(ErrorResponse errorResponse) {
        if (errorResponse == null) {
            return LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage");
        }
        List<ErrorResponse.ErrorItem> errors = errorResponse.getErrors();
        if (errors != null && !errors.isEmpty()) {
            ErrorResponse.ErrorItem item = errors.get(0);
            if (item != null) {
                return item.getMessage();
            }
        }

        return "";
    }

}
