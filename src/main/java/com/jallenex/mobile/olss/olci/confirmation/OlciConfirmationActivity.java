/*
 * Shows the outcome of online check-in for the current journey, with one pager page per segment,
 * optional segment tabs, status alert bars, a banner and a call-to-action button whose label and
 * action follow the page in view. Work starts in onCreate, which either calls loadSegments
 * directly or, for staff bookings whose intent asks for it, first refreshes the booking from the
 * server. loadSegments reads segments and picked passengers from the PassengerBookingManager
 * singleton, builds the views, tries to download mobile boarding passes and, for staff bookings,
 * may fetch regrade signals and schedule a delayed single-token bottom sheet. The download result,
 * the flights already downloaded and the regrade signals are held in fields that updateCtaButton
 * reads whenever the page or the data changes.
 */
package com.jallenex.mobile.olss.olci.confirmation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.peltabex.api.BookingApi;
import app.peltabex.api.OlciBookingApi;
import app.boardingpass.BoardingPassResponse;
import app.boardingpass.FlightModel2;
import app.boardingpass.MbpPassengerModel;
import app.bookingui.ConfirmationCtaModel;
import app.bookingui.ReadyToFlyBanner;
import app.bookingui.TripListViewModel;
import app.booking3.AppUtils;
import app.booking3.PageViewTrackingModel;
import model.CtaModel;
import listeners.CtaClickListener;
import listeners.CustomErrorDialogCallback;
import app.log2.LoggerKt;
import app.api3.ErrorResponse;
import app.api3.NetworkCallback;
import app.api3.ResultCallback;
import app.mmb.passenger.BookingPassenger;
import navigation.BookingDetailRoute;
import navigation.BookingRouter;
import app.session.PassengerBookingManager;
import app.booking2.FlightStorage;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GetMbpRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpGetDataRequestModelV2;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeEntrySignalSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeEntrySignalsResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradePassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBex;
import com.jallenex.mobile.olss.databinding.OlciBookingConfirmationBinding;
import com.jallenex.mobile.olss.databinding.OdCityBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.SegmentKeys;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.helper.TealiumTracker;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.olss.olci.exbd.staff.StaffSingleTokenBottomSheetFragment;
import com.jallenex.mobile.olss.olci.mbp.BoardingPassesDetailsActivity;
import com.jallenex.mobile.olss.rating.InFlowRatingHandler;
import com.jallenex.mobile.olss.rating.RatingStabilityA;
import com.jallenex.mobile.olss.rating.RatingStabilityB;
import com.jallenex.mobile.olss.rating.ValidationAlertBar;
import com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel;
import com.jallenex.mobile.olss.utils.LocationLookup;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.olss.utils.SingleTokenData;
import com.jallenex.mobile.olss.utils.SingleTokenHelper;
import app.callback.SuccessCallback;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import kotlin.Pair;

import localization.LocalizedStrings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OlciConfirmationActivity extends OLSSBaseActivity {
    public final static String TAG = OlciConfirmationActivity.class.getSimpleName();

    /**
     * Supplies the flight items that setupSegmentTabs binds to each tab, and the LiveData that
     * makes the tab bar visible.
     */
    private TripListViewModel mActivityViewModel;
    private OlciBookingConfirmationBinding mBinding;
    private Context context;
    /**
     * Filled by loadSegments from the current journey; pager positions index into this list.
     * reloadSegmentsData changes it in place, so the adapter built on this same list sees the new
     * contents.
     */
    private List<BookingSegment> mSegments;
    /**
     * Taken from PassengerBookingManager in loadSegments and null before that. Each list can hold
     * entries for several segments, which is why callers filter by getSegmentId before using an
     * entry.
     */
    private LinkedHashMap<String, ArrayList<BookingPassenger>> mPickPassengers;//key is passengerId
    /**
     * Set from every successful download response, even an empty one. When the list of flights is
     * empty, hasMultipleMbpItems counts nothing and returns false.
     */
    private BoardingPassResponse mMbpApiResponseModel = null;
    /**
     * Comes from the manager, or from the intent extra when the manager has none. In this class it
     * is only read for the banner's last-update timestamp.
     */
    private MmbBookingModel mOlssAcceptanceModel;
    private CtaModel ctaButtonViewModel;
    /**
     * Written only when the regrade-signal call returns a body. While it is null,
     * getRegradeStatusMessage returns null and the button keeps its normal label.
     */
    private OnloadRegradeEntrySignalsResponse mOnloadRegradeEntrySignalsResponse;
    private OlciConfirmationPagerAdapter adapter;
    /**
     * Passed into each new ConfirmationCtaModel, so the button text can tell a completed download
     * apart from a pending one.
     */
    private boolean isDownloadMbpSuccess;
    private boolean mIsOcci;
    private boolean mIsCarrierConnect;

    public ObservableBoolean isMaskingTabLayout = new ObservableBoolean(true);
    private static final String UNDER_LINE_TEXT = "_";

    /**
     * Bar background for the check-in result alert: the success colour when true, otherwise the
     * validation-bar colour.
     */
    public static int getValidationBarBgColor(boolean success) {
        if (success) {
            return R.color.cx_green_secondary;
        } else {
            return R.color.booking_panel_validation_bar_bg;
        }
    }

    public static int getCheckedInBgColor(boolean success) {
        if (success) {
            return R.color.olci_checked_in_bg;
        } else {
            return R.color.error_icon_bg;
        }
    }

    public static int getStatusIcon(boolean success) {
        if (success) {
            return R.drawable.icn_notification_tick;
        } else {
            return R.drawable.error_icon;
        }
    }

    /**
     * All three inputs may be null; a null passenger object counts as false for its own condition.
     * Example: the operating carrier passes AppUtils.isCxOrKa and the segment passenger is not
     * checked in, but the CPR acceptance says the seat can change, so the result is true. With a
     * null segment the result is false at once.
     */
    public static boolean canSelectSeat(BookingSegment segment, CprPassenger cprPassenger, BookingSegmentPassenger segmentPassenger) {
        if (segment == null) return false;
        boolean checkedIn = segmentPassenger != null && segmentPassenger.getIsCheckedIn();
        boolean isCanChangeSeat = cprPassenger != null && cprPassenger.getAccept() != null && cprPassenger.getAccept().getCanChangeSeat();
        return AppUtils.isCxOrKa(segment.getOperateCompany()) && (checkedIn || isCanChangeSeat);
    }

    public static int getStatusTextColor(boolean success) {
        if (success) {
            return R.color.white;
        } else {
            return com.jallenex.mobile.uicomponent.R.color.cx_dark_grey;
        }
    }

    //CXTabLayout
    private CXTabLayout mCxTabLayout;
    private ViewPager viewPager;
    /**
     * getSingleTokenCountdownMillis multiplies a number of seconds by this to get the handler
     * delay.
     */
    private static final int ONE_SECOND_TO_MILLIS = 1000;
    /**
     * Fallback countdown in seconds, used when the localized countdown is not a number, giving 5 ×
     * 1000 = 5000 ms.
     */
    private static final int STAFF_BOOKING_BOTTOM_SHEET_POPUP_COUNT_DOWN = 5;
    private boolean showStaffBottomSheet;
    // Intent extra holding the single token refresh status code.
    public static final String KEY_STAFF_BOOKING_REFRESH_DATA = "KEY_STAFF_BOOKING_REFRESH_DATA";
    private static final int STAFF_BOOKING_DELAYED_MESSAGE = 1;
    /**
     * Set to null in onDestroy, so code that runs later checks for null before posting to it.
     */
    private Handler mStaffBottomSheetHandler = new StaffBottomSheetHandler(this);
    // Single token status code used to refresh booking data.
    // Value 0: Initial state, Value 1: Data refresh required and initiate refresh, Value 2: Refresh in process/completed.
    public int requireRefreshDataAfterSingleTokenStatusCode = 0;
    // Values of requireRefreshDataAfterSingleTokenStatusCode
    public static final int CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_UNKNOWN = 0;
    /**
     * onCreate and onResume raise the code from this value to 2 just before starting a refresh, so
     * each request for a refresh starts only one.
     */
    public static final int CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_IN_PROCESS = 1;

    // Error details reported for tracking
    private String errorCode = "HttpErrorResponse";
    /**
     * Replaced with getFailureMessage() every time showSuccessAlert runs, whether or not check-in
     * succeeded; reportCheckInResult sends it with failed-check-in events.
     */
    private String errorDescription = "";

    /**
     * With one segment, setupSegmentTabs returns before it links the tabs or sets the tab bar
     * visible.
     */
    public static final int TAB_BAR_VISIBLE_MINIMUM = 2;//show customized tab layout when there are at least 2 segments

    //Flights (carrier + flight number) whose boarding passes were downloaded
    private final ArrayList<String> alreadyDownloadedMbpFlightList = new ArrayList<>();
    /**
     * Sent as "seatMapEntryPoint" so the seat selection screen knows it was opened from here.
     */
    private static int TYPE_FROM_OLCI_CONFIRMATION = 2;
    /**
     * An onload check-in status equal to this marks a standby passenger in both status-message
     * paths.
     */
    private static String CHECK_IN_STATUS_CST = "CST";

    public ValidationAlertBarViewModel successAlertViewModel;
    public ValidationAlertBarViewModel seatChangeAlertViewModel;

    private ValidationAlertBar vabSuccess;
    private ValidationAlertBar vabSeatChange;

    /**
     * A new dialog is created for each download; hideLoading and onDestroy dismiss whichever one
     * is current.
     */
    private Dialog downloadMbpDialog;

    private ConfirmationCtaModel ctaContentViewModel;

    private ReadyToFlyBanner olciConfirmationBannerViewModel;


    /**
     * The page and screen names depend on mIsOcci, which onCreate reads from the "occiEligible"
     * intent extra.
     */
    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Check in",
                mIsOcci ? "frmOlciConfirmationForOcci"
                        : "frmOlciConfirmation",
                mIsOcci ? "OCCI Check in Confirmation" : "OLCI Check in Confirmation");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(OlciConfirmationActivity.this, R.layout.activity_olci_confirmation);
        mActivityViewModel = ViewModelProviders.of(this).get(TripListViewModel.class);
        mBinding.setViewModel(mActivityViewModel);
        mBinding.setLifecycleOwner(this);
        context = OlciConfirmationActivity.this;
        // The manager's acceptance model comes first; the serialized extra is read only when the
        // manager has none.
        mOlssAcceptanceModel = PassengerBookingManager.getInstance().getAcceptanceBookingModel();
        if (mOlssAcceptanceModel == null) {
            mOlssAcceptanceModel = (MmbBookingModel) getIntent().getSerializableExtra("olciAcceptanceModel");
        }
        mIsOcci = getIntent().getBooleanExtra("occiEligible", false);
        mIsCarrierConnect = getIntent().getBooleanExtra("carrierConnectEligible", false);

        bindViews();
        // ctaButtonViewModel stays null until initView runs, so it is checked for null; the
        // regrade button exists as soon as the layout is bound, so it is toggled in every case.
        addOnNetworkStatusChangedListener(new com.jallenex.mobile.basePresentation.BaseActivity.OnNetworkStatusChangedListener() { @Override public void onNetworkStatusChanged(boolean isOnline) {
            if (ctaButtonViewModel != null)
                ctaButtonViewModel.isEnabled.set(isOnline);
            CXCtaButton.setDisable(mBinding.ctaViewUpgradePosition, !isOnline);
        }});
        // The rating dialog view model is shared through the InFlowRatingHandler singleton. The
        // prompt count is raised before the eligibility check, so this visit is counted when
        // deciding whether to show the dialog.
        mBinding.setRatingDialogViewModel(InFlowRatingHandler.INSTANCE.getRatingDialogViewModel());
        InFlowRatingHandler.INSTANCE.bindEditText(mBinding.rating.etDialogComment);
        InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().setLastUserAction("Online Check In");
        InFlowRatingHandler.INSTANCE.incrementPromptCount(this);
        InFlowRatingHandler.INSTANCE.showRatingDialogIfEligible(this, LocalizedStrings.getLocalizedString("rating.label.checkinFlowSurveyName"));
        MmbBookingModel bookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        if (bookingModel != null) {
            InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().setRloc(bookingModel.getBookingReference());
        }
        mBinding.rating.ratingDialog.startAnimation(AnimationUtils.loadAnimation(this, com.jallenex.mobile.uicomponent.R.anim.rating_dialog_fade_in));
        // The manager's picked-passenger map is taken to be non-null here. Travel documents are
        // saved for every picked entry before any segment loading starts.
        @SuppressWarnings("ConstantConditions") Iterator it = PassengerBookingManager.getInstance().getPickPassengers().entrySet().iterator();
        // Save travel doc details of each picked passenger
        while (it.hasNext()) {
            BookingPassenger bookingPassenger;
            @SuppressWarnings("unchecked")
            Map.Entry<String, ArrayList<BookingPassenger>> entry = (Map.Entry<String, ArrayList<BookingPassenger>>) it.next();
            ArrayList<BookingPassenger> bookingPassengers = entry.getValue();
            for (BookingPassenger pickPassenger : bookingPassengers) {
                bookingPassenger = pickPassenger;
                saveSolleBex(bookingPassenger);

            }
        }

        // Example: a staff intent carrying 1 raises the code to 2 and calls loadSegments only
        // after the booking refresh succeeds; a carried 0 or 2, or a non-staff booking, loads at
        // once from the cached data.
        if (PassengerBookingManager.getInstance().isStaffBooking()) {
            Intent intent = getIntent();
            requireRefreshDataAfterSingleTokenStatusCode = (intent != null) ? intent.getIntExtra(KEY_STAFF_BOOKING_REFRESH_DATA, CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_UNKNOWN) : CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_UNKNOWN;
            if (requireRefreshDataAfterSingleTokenStatusCode == CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_IN_PROCESS) {
                requireRefreshDataAfterSingleTokenStatusCode++;
                refreshMmbBooking(OlciConfirmationActivity.this::loadSegments);
            } else {
                loadSegments();
            }

        } else {
            loadSegments();
        }

        // Tracks success or failure using the picked passengers that are loaded by this point.
        reportCheckInResult();
    }

    @Override
    public void onDestroy() {
        // The download dialog is dismissed before the activity is torn down, so its window is
        // released while the activity still exists.
        if (downloadMbpDialog != null) {
            downloadMbpDialog.dismiss();
        }
        super.onDestroy();
        // Removing every message stops a pending bottom-sheet message from firing after
        // destruction. Nulling the handler makes onResume and showStaffBottomSheetIfNeeded skip
        // it.
        if (mStaffBottomSheetHandler != null) {
            mStaffBottomSheetHandler.removeCallbacksAndMessages(null);
            mStaffBottomSheetHandler = null;
            showStaffBottomSheet = false;
        }
        // The rating view model belongs to a singleton that outlives this activity, so it is
        // cleared here.
        mBinding.getRatingDialogViewModel().clear();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls, including
        // isRegradeEntryFromBaggageNotice, read the new extras.
        setIntent(intent);
        if (PassengerBookingManager.getInstance().isStaffBooking()) {
            // Only staff bookings take the new status code; when it is 1, the onResume that
            // follows starts the refresh.
            requireRefreshDataAfterSingleTokenStatusCode = getIntent() != null ? getIntent().getIntExtra(KEY_STAFF_BOOKING_REFRESH_DATA, CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_UNKNOWN) : CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_UNKNOWN;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler sets showStaffBottomSheet when its delay ran out while the app was in the
        // background. The message is posted at the front of the queue, so the sheet comes up as
        // soon as the user returns.
        if (showStaffBottomSheet && mStaffBottomSheetHandler != null) {
            Message delayedMsg = Message.obtain();
            delayedMsg.what = STAFF_BOOKING_DELAYED_MESSAGE;
            mStaffBottomSheetHandler.sendMessageAtFrontOfQueue(delayedMsg);
        }

        // Unlike onCreate, this path reloads through reloadSegmentsData, which updates the
        // existing pages instead of rebuilding the screen.
        if (requireRefreshDataAfterSingleTokenStatusCode == CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_IN_PROCESS) {
            requireRefreshDataAfterSingleTokenStatusCode++;
            refreshMmbBooking(OlciConfirmationActivity.this::reloadSegmentsData);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the app is still in the foreground, another screen is covering this one, so the
        // pending sheet is cancelled. When the app went to the background, the message stays
        // queued, and the handler then sets the flag that onResume acts on.
        boolean isForeground = LocationLookup.INSTANCE.isAppInForeground(this);
        if (isForeground) {
            showStaffBottomSheet = false;
            mStaffBottomSheetHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results clear the downloaded-flight list, so downloadMbpAndJump checks every
        // segment again. Request code 23 is the one openBoardingPassPage passes when it opens the
        // regrade screen, and that result reloads only after a fresh booking fetch; code 13
        // reloads from the data already cached.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            alreadyDownloadedMbpFlightList.clear();
            loadSegments();
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            alreadyDownloadedMbpFlightList.clear();
            refreshMmbBooking(OlciConfirmationActivity.this::loadSegments);
        }
    }

    /**
     * Binding views as global variable before using it
     */
    private void bindViews() {
        viewPager = mBinding.vpOlciConfirmation;
    }

    /**
     * A new adapter and CTA model are built on each call, because loadSegments runs again after
     * some results. The button starts disabled, and the updateCtaButton calls that follow enable
     * it from the network state.
     */
    private void initView() {
        adapter = new OlciConfirmationPagerAdapter(getSupportFragmentManager(), mSegments);
        viewPager.setAdapter(adapter);
        setupSegmentTabs();
        // Read once here, so the click handler keeps this value until the next initView.
        final boolean isBoardingGuideAvailable = PassengerBookingManager.getInstance().isBoardingGuideAvailable();
        String ctaLabel = LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.continue");
        ctaButtonViewModel = new CtaModel(new CtaClickListener() {

            @Override
            public void onSecondaryClick(View view, int position) {
                //do nothing
            }

            @Override
            public void onPrimaryClick(View view, int position) {
                handleBoardingPassClick(isBoardingGuideAvailable);
            }
        }, ctaLabel);
        ctaButtonViewModel.isEnabled.set(false);
        mBinding.setCtaModel(ctaButtonViewModel);
        // This second button always opens the regrade screen, whatever the main button does.
        mBinding.ctaViewUpgradePosition.setOnclickListener(this::onCtaClick);
    }

    /**
     * One custom tab view is inflated per flight item and bound to that item's view model.
     * getTabAt can return null when there are more flight items than pager pages, and such items
     * are skipped.
     */
    private void setupSegmentTabs() {
        mCxTabLayout = mBinding.segmentTab;
        final List<FlightSegmentViewModel> tabBarItemViewModels = mActivityViewModel.getFlightItems();
        int tabSize = tabBarItemViewModels.size();
        if (tabSize < TAB_BAR_VISIBLE_MINIMUM) {
            return;
        }
        mCxTabLayout.setupWithViewPager(viewPager);
        mActivityViewModel.getTabBarVisible().setValue(Boolean.TRUE);
        for (int tabIndex = 0; tabIndex < tabSize; tabIndex++) {
            OdCityBinding tabBarBinding = DataBindingUtil.bind(LayoutInflater.from(OlciConfirmationActivity.this).inflate(R.layout.layout_segment_info_tab_bar, mCxTabLayout, false));
            if (tabBarBinding != null) {
                tabBarBinding.setViewModel(tabBarItemViewModels.get(tabIndex));
                tabBarBinding.setLifecycleOwner(OlciConfirmationActivity.this);
                TabLayout.Tab tab = mCxTabLayout.getTabAt(tabIndex);
                if (tab != null) {
                    tab.setCustomView(tabBarBinding.getRoot());
                }
            }
        }
        // The listener is only added below, so the first tab's selected styling is set here by
        // hand; otherwise page 0 would show as unselected.
        if (viewPager.getCurrentItem() == 0 && !tabBarItemViewModels.isEmpty()) {
            tabBarItemViewModels.get(0).getSelectedTabTitleColor().setValue(R.color.notifiTab);
            tabBarItemViewModels.get(0).isTabSelected().setValue(Boolean.TRUE);
        }

        // Selecting a tab restyles it and rebuilds the button for that segment. With fewer than
        // two segments this listener is never added.
        mCxTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                int position = tab.getPosition();
                final FlightSegmentViewModel selectedFlight = tabBarItemViewModels.get(position);
                if (selectedFlight != null) {
                    selectedFlight.getSelectedTabTitleColor().setValue(R.color.notifiTab);
                    selectedFlight.isTabSelected().setValue(Boolean.TRUE);
                }
                updateCtaButton(position);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                int position = tab.getPosition();
                final FlightSegmentViewModel unselectedFlight = tabBarItemViewModels.get(position);
                if (unselectedFlight != null) {
                    unselectedFlight.getSelectedTabTitleColor().setValue(com.jallenex.mobile.uicomponent.R.color.cx_dark_grey);
                    unselectedFlight.isTabSelected().setValue(Boolean.FALSE);
                }
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                // do nothing
            }
        });
    }

    /**
     * A missing booking reference becomes "", which gives a compound key with empty parts; the
     * route flag asks the hub to go home if it is relaunched.
     */
    public void openMmbHub() {
        MmbBookingModel bookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        String bookingReference = (bookingModel != null) ? bookingModel.getBookingReference() : null;
        if (bookingReference == null) {
            bookingReference = "";
        }
        MmbHubHelper mMmbHubHelper = new MmbHubHelper(context);
        String compoundKey = mMmbHubHelper.buildCompoundKey(bookingReference, "");
        Router.get(BookingRouter.class).openMmbHubWithParams(context, "MMB_HUB_OPEN_BY_OLCI_CONFIRMATION_PAGE_IF_RELAUNCH_RETURN_HOME", compoundKey, null, "", null, false);
    }

    /**
     * Opens the onload regrade screen for the segment in view, not a boarding pass. It uses
     * request code 23 so that onActivityResult refreshes the booking when the screen returns OK.
     */
    public final void openBoardingPassPage() {
        int selectedPosition = viewPager.getCurrentItem();
        BookingSegment bookingSegment = mSegments.get(selectedPosition);
        Bundle bundle = new Bundle();
        bundle.putString("journeyId", PassengerBookingManager.getInstance().getJourneyId3());
        bundle.putString("selected_booking_segment_id", bookingSegment.getSegmentId());
        Router.get(BookingDetailRoute.class).openOnloadRegrade(this, bundle, 23);
    }

    public void openAdditionalContent() {
        Intent intent = new Intent(this, OlciConfirmationAdditionalContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the boarding guide summary for the manager's booking reference.
     */
    public final void openManageBookingPage() {
        String bookingReference = PassengerBookingManager.getInstance().getBookingReference();
        Router.get(BookingDetailRoute.class).openBoardingGuideSummary(context, bookingReference);
    }

    public final String getCheckInTitle() {
        return TealiumTracker.buildAppKey("Check in",
                mIsOcci ? "OCCI Check in Confirmation" : "OLCI Check in Confirmation");
    }

    /**
     * Success counts standby as well as checked-in passengers. On failure, errorCode holds the
     * code of the last failing passenger error that getPassengerErrorMessage read, or its starting
     * value.
     */
    public final void reportCheckInResult() {
        boolean success = isCheckInComplete();
        TealiumTracker.trackConversion(getCheckInTitle(), success ? "APP::OLCI_CONFIRMATION::SUCCESS" : "APP::OLCI_CONFIRMATION::FAIL");
        if (!success) {
            TealiumTracker.INSTANCE.trackErrorEvent(TealiumTracker.INSTANCE.buildErrorCode(true, errorCode), errorDescription);
        }
    }

    /**
     * Uses the standby-or-checked-in rule for every booking, while showSuccessAlert uses the
     * stricter all-checked-in rule for non-staff bookings.
     */
    public final boolean isCheckInComplete() {
        return isAllStandByOrCheckedIn();
    }

    /**
     * Counts non-null passengers across all flights. Example: two flights with one passenger each
     * give 2, so true; one flight with one passenger gives false.
     */
    public final boolean hasMultipleMbpItems() {
        if (mMbpApiResponseModel == null) return false;
        int count = 0;
        for (FlightModel2 flight : mMbpApiResponseModel.getFlights()) {
            for (MbpPassengerModel mbpPassengerModel : flight.getPassengers()) {
                if (mbpPassengerModel != null) count++;
            }
        }
        return count > 1;
    }

    public final boolean isOnloadRegradeEnabled() {
        // The toggle is a localized string and must equal "TRUE" exactly, including case.
        return TextUtils.equals("TRUE", LocalizedStrings.getLocalizedString("olci.onloadRegrade.toggle"));
    }

    /**
     * Returns false unless the booking is a staff booking, the toggle is on and the position is in
     * range. It is true once any picked passenger on this segment has CPR segment data that
     * CheckInStatusUtils.isCacCheckIn accepts.
     */
    public final boolean hasRegradeAvailable(int segmentPosition) {
        if (!PassengerBookingManager.getInstance().isStaffBooking() || !isOnloadRegradeEnabled() || mSegments == null || mPickPassengers == null || segmentPosition < 0 || segmentPosition >= mSegments.size()) {
            return false;
        }

        String segmentId = mSegments.get(segmentPosition).getSegmentId();
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger passenger : passengers) {
                if (!TextUtils.equals(segmentId, passenger.getSegmentId())) {
                    continue;
                }

                CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(), segmentId, passenger.getPassengerId());
                if (cprPassengerSegment == null) {
                    continue;
                }

                if (CheckInStatusUtils.isCacCheckIn(cprPassengerSegment.getOnloadCheckInStatus(),
                        cprPassengerSegment.isRegradeAvailable())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Does nothing until initView has made the button model, and for positions outside the segment
     * list. It stores a new ConfirmationCtaModel that handleBoardingPassClick reads later, so a
     * click needs this to have run for the current page first.
     */
    public final void updateCtaButton(int position) {
        if (ctaButtonViewModel == null || mSegments == null || mSegments.isEmpty() || position < 0 || position >= mSegments.size()) {
            return;
        }
        ctaContentViewModel = new ConfirmationCtaModel(mSegments.get(position), isDownloadMbpSuccess, hasMultipleMbpItems());
        ctaButtonViewModel.isEnabled.set(isNetworkConnected());
        CXCtaButton.setDisable(mBinding.ctaViewUpgradePosition, !isNetworkConnected());
        // The regrade button shows only when the main button is a boarding-pass button and the
        // segment offers a regrade.
        mBinding.ctaViewUpgradePosition.setVisibility(ctaContentViewModel.isBoardingPassCta() && hasRegradeAvailable(position) ? View.VISIBLE : View.GONE);
        // A standby or upgrade message replaces the normal label; a click then opens the regrade
        // screen instead of following the CTA type.
        String segmentStatusMessage = getSegmentStatusMessage(position);
        if (segmentStatusMessage != null && !TextUtils.isEmpty(segmentStatusMessage)) {
            ctaButtonViewModel.setButtonLabel(segmentStatusMessage);
            return;
        }
        ctaButtonViewModel.setButtonLabel(ctaContentViewModel.getCtaText(hasMultipleMbpItems()));
    }

    /**
     * Matches the page's segment to a downloaded flight by a key of the form
     * reference_company_number, for example "REF_AB_123". When no flight matches, nothing opens;
     * when there are no segments, the first downloaded flight is used.
     */
    public final void openMbpDetails() {
        FlightModel2 mMbpData = null;
        if (!mSegments.isEmpty()) {
            int currentItem = viewPager.getCurrentItem();
            BookingSegment bookingSegment = mSegments.get(currentItem);
            String flightKey = PassengerBookingManager.getInstance().getBookingReference() + UNDER_LINE_TEXT + bookingSegment.getOperateCompany() + UNDER_LINE_TEXT + bookingSegment.getOperateSegmentNo();
            for (FlightModel2 flightItem : mMbpApiResponseModel.getFlights()) {
                if (TextUtils.equals(flightKey, flightItem.getFlightKey())) {
                    mMbpData = flightItem;
                    break;
                }
            }
        } else {
            mMbpData = mMbpApiResponseModel.getFlights().get(0);
        }
        if (mMbpData != null) BoardingPassesDetailsActivity.Companion.start(
                this, mMbpData);
    }

    /**
     * A non-empty status message for the page in view sends the click to the regrade screen, and
     * no CTA type is read. Otherwise the type chosen by ConfirmationCtaModel decides the action,
     * and when a boarding guide is available the done, download and view-pass actions all open the
     * manage booking page instead.
     */
    public final void handleBoardingPassClick(boolean isBoardingGuideAvailable) {
        boolean noStatusMessage = TextUtils.isEmpty(getSegmentStatusMessage(viewPager.getCurrentItem()));
        String label = "OLCI_CONFIRMATION_PAGE::VIEW_BOARDING_PASS_BTN";
        if (!noStatusMessage) {
            openBoardingPassPage();
            TealiumHelper.trackPageEvent("APP/OLCI/OLCI_CONFIRMATION", "OLCI_CONFIRMATION_PAGE::VIEW_BOARDING_PASS_BTN");
            return;
        }
        // ctaContentViewModel is set by updateCtaButton, which has to have passed its guards for
        // the current page before a click arrives.
        final int type = ctaContentViewModel.getCtaType();
        final Runnable doneRunnable = isBoardingGuideAvailable
                ? OlciConfirmationActivity.this::openManageBookingPage
                : OlciConfirmationActivity.this::openMmbHub;
        final Runnable openBoardingPassRunnable = isBoardingGuideAvailable
                ? OlciConfirmationActivity.this::openManageBookingPage
                : OlciConfirmationActivity.this::openMbpDetails;
        final Runnable downloadMbpRunnable = isBoardingGuideAvailable
                ? OlciConfirmationActivity.this::openManageBookingPage
                : OlciConfirmationActivity.this::openMbpPage;
        // type is the CTA type reported by ConfirmationCtaModel
        switch (type) {
            // Types 1, 2 and 6 finish the flow; type 6 is tracked as a back tap and the others as
            // a done tap.
            case 1:
            case 2:
            case 6:
                label = (type == 6) ? "OLCI_CONFIRMATION_PAGE::BACK_BTN"
                        : "OLCI_CONFIRMATION_PAGE::DONE_BTN";
                doneRunnable.run();
                break;
            case 5:
                downloadMbpRunnable.run();
                break;
            // Type 7 opens the hub even when a boarding guide is available.
            case 7:
                OlciConfirmationActivity.this.openMmbHub();
                label = "OLCI_CONFIRMATION_PAGE::BACK_BTN";
                break;
            default:
                openBoardingPassRunnable.run();
                break;
        }
        TealiumHelper.trackPageEvent("APP/OLCI/OLCI_CONFIRMATION", label);
    }

    /**
     * An empty or missing body returns early without changing the download result. Otherwise the
     * flights are prepared and given CPR identifiers before being saved to FlightStorage, and
     * everything that follows waits for the save callback.
     */
    public final void handleMbpResponse(@NonNull Response<BoardingPassResponse> mbpResponse, boolean shouldNavigateToBoardingPass) {
        mMbpApiResponseModel = mbpResponse.body();
        if (mMbpApiResponseModel == null || mMbpApiResponseModel.getFlights().isEmpty()) {
            return;
        }
        mMbpApiResponseModel.prepareFlights();
        PassengerBookingManager.getInstance().applyCprIdentifiers(mMbpApiResponseModel.getFlights());
        FlightStorage.Companion.getInstance(context).saveFlights(mMbpApiResponseModel.getFlights(), new ResultCallback() {
            @Override
            public void onSuccess() {
                setMbpDownloadSuccess(true);
                final BookingSegment currentSegment = mSegments.get(viewPager.getCurrentItem());
                // The key is company plus flight number with no separator, e.g. "AB" and "123"
                // give "AB123", the same form downloadMbpAndJump builds, so this segment is
                // skipped on the next automatic download. Only the page in view is recorded.
                final String flightKey = currentSegment.getOperateCompany() + currentSegment.getOperateSegmentNo();
                alreadyDownloadedMbpFlightList.add(flightKey);
                String bookingToken = mMbpApiResponseModel.bookingToken;
                // A non-empty token from the response replaces the manager's booking token and is
                // saved with the booking reference for later lookups.
                if (!TextUtils.isEmpty(bookingToken)) {
                    PassengerBookingManager.getInstance().setBookingToken(bookingToken);
                    new MmbHubHelper(context).saveBookingIdentifiers(PassengerBookingManager.getInstance().getBookingReference(), bookingToken);
                }
                if (shouldNavigateToBoardingPass) {
                    openMbpDetails();
                }
            }

            @Override
            public void onError(Exception ex) {
                // A failed save shows the retry popup and tracks the failure, but leaves
                // isDownloadMbpSuccess as it was.
                showAutoDownloadPopupDialog();
                TealiumTracker.INSTANCE.trackDownloadFailure(getCheckInTitle(), false, "HttpErrorResponse", LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.autoDownloadPopupMsg"));

            }
        });
    }

    /**
     * Only the fragment for the page in view is told the result. The button is then rebuilt, and
     * the result picks the follow-up: a failure offers a retry, a success may warn about
     * passengers whose boarding passes are inhibited.
     */
    public final void setMbpDownloadSuccess(boolean isSuccess) {
        isDownloadMbpSuccess = isSuccess;
        if (adapter.getCount() > 0) {
            OlciConfirmationFragment confirmationFragment = (OlciConfirmationFragment) adapter.getItem(viewPager.getCurrentItem());
            confirmationFragment.setDownloadSuccess(isSuccess);
            confirmationFragment.setSegmentDownloadResult(mSegments.get(viewPager.getCurrentItem()), isSuccess);

        }
        updateCtaButton(viewPager.getCurrentItem());
        if (!isSuccess) {
            showAutoDownloadPopupDialog();
        } else {
            showPartialPaxPopupIfNeeded();
        }
    }

    /**
     * Shows the popup only when at least one picked passenger has an inhibited boarding pass.
     */
    public final void showPartialPaxPopupIfNeeded() {
        if (getIneligiblePassengerNames().isEmpty()) return;
        showPartialPaxPopup();
    }

    /**
     * EventBus calls this on the posting thread; the event fades out the rating dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void dismissRatingNotify(RatingStabilityA event) {
        InFlowRatingHandler.INSTANCE.animateDialogFade(mBinding.rating.ratingDialog);
    }

    /**
     * Same as above, but for the thank-you dialog that follows a rating.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void dismissRatingTYNotify(RatingStabilityB event) {
        InFlowRatingHandler.INSTANCE.animateDialogFade(mBinding.rating.rlThankYouDialog);
    }

    /**
     * The tap is tracked before the eligibility check, so taps where the seat cannot be chosen are
     * still counted. The bundle carries every picked passenger id, so the seat map can show the
     * whole party and not just the tapped passenger.
     */
    public void openSeatMap(final String paxId, int position) {
        TealiumHelper.trackPageEvent("APP/OLCI/OLCI_CONFIRMATION", "OLCI_CONFIRMATION_PAGE::SEAT_BTN");
        BookingSegment bookingSegment = mSegments.get(position);
        CprPassenger cprPassenger = PassengerBookingManager.getInstance().findCprPassenger(bookingSegment.getJourneyId(), paxId);
        BookingSegmentPassenger segmentPassenger = PassengerBookingManager.getInstance().findSegmentPassenger(bookingSegment.getSegmentId(), paxId);
        if (!canSelectSeat(bookingSegment, cprPassenger, segmentPassenger)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("selected_booking_segment_id", bookingSegment.getSegmentId());
        if (cprPassenger != null) {
            bundle.putString("selected_booking_segment_pax_id", cprPassenger.getPassengerId());
        }
        ArrayList<String> passengerIds = new ArrayList<>(mPickPassengers.keySet());
        bundle.putStringArrayList("booking_segment_passenger_ids", passengerIds);
        bundle.putInt("seatMapEntryPoint", TYPE_FROM_OLCI_CONFIRMATION);
        bundle.putSerializable("seat_list_model", buildSeatListModel(position, passengerIds));
        bundle.putBoolean("occiEligible", mIsOcci);
        bundle.putBoolean("carrierConnectEligible", mIsCarrierConnect);
        Router.get(BookingDetailRoute.class).openSeatSelection(context, bundle);
    }

    /**
     * Builds one entry per passenger id, in the given order. An entry with no CPR passenger has no
     * passenger id, and one with no CPR segment has no seat. The JSON of the model is logged at
     * debug level.
     */
    public final MmbHubSeatListModel buildSeatListModel(int position, ArrayList<String> passengerIds) {
        BookingSegment bookingSegment = mSegments.get(position);
        List<MmbHubPassengerSeatModel> passengers = new ArrayList<>();
        for (String paxId : passengerIds) {
            CprPassenger cprPassenger = PassengerBookingManager.getInstance().findCprPassenger(bookingSegment.getJourneyId(), paxId);
            CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(bookingSegment.getJourneyId(), bookingSegment.getSegmentId(), paxId);
            BookingSegmentPassenger segmentPassenger = PassengerBookingManager.getInstance().findSegmentPassenger(bookingSegment.getSegmentId(), paxId);
            MmbHubPassengerSeatModel item = new MmbHubPassengerSeatModel();
            if (cprPassenger != null) {
                item.setPassengerID(cprPassenger.getCprUniqueCustomerId());
            }
            if (cprPassengerSegment != null) {
                item.setSeatLocation(cprPassengerSegment.getSeatNumber());
            }
            item.setSeatMapSelectionAllowed(canSelectSeat(bookingSegment, cprPassenger, segmentPassenger));
            item.setMessage("");
            passengers.add(item);
        }
        MmbHubSeatListModel mSeatListModel = new MmbHubSeatListModel();
        mSeatListModel.setPassengers(passengers);
        LoggerKt.logDebug("mSeatListModel", new Gson().toJson(mSeatListModel));
        return mSeatListModel;
    }

    /**
     * showSuccessAlert must run first, because the icon it returns decides the header title.
     */
    public final void initViews() {
        vabSuccess = mBinding.vabSuccess;
        vabSeatChange = mBinding.vabSeatChange;
        int statusIcon = showSuccessAlert();
        showSeatChangeAlert();
        showCabinPreferenceWarning();
        setupHeaderNavigation();
        setHeaderTitle(statusIcon);
    }

    /**
     * The warning bar stays hidden when the manager reports no cabin-class preference message.
     */
    public final void showCabinPreferenceWarning() {
        String cabinPreferenceErrorMessage = PassengerBookingManager.getInstance().getCabinClassPreferenceErrorMessage();
        ValidationAlertBarViewModel cabinPreferenceWarningViewModel = new ValidationAlertBarViewModel(this);
        applyAlertStyle(cabinPreferenceWarningViewModel, cabinPreferenceErrorMessage);
        mBinding.vabCabinPreferenceWarning.setValidationAlertBarViewModel(cabinPreferenceWarningViewModel);
    }
    /**
     * Shared notice styling for the cabin warning and seat-change bars; a null or empty message
     * hides the bar.
     */
    public final void applyAlertStyle(@NonNull ValidationAlertBarViewModel viewModel, String message) {
        viewModel.iconBgColor.set(ContextCompat.getColor(this, R.color.notice_icon_bg));
        viewModel.bgColor.set(ContextCompat.getColor(this, R.color.white));
        viewModel.errorIcon.set(ContextCompat.getDrawable(this, R.drawable.icon_notices_mark_yellow));
        viewModel.message.set(message);
        viewModel.isVisible.set(!OlssHelper.isNullOrEmpty(message));
    }

    /**
     * Staff bookings count standby as success and use the standby message; other bookings need
     * every picked passenger checked in. Either way, errorDescription is refreshed, and on failure
     * the first passenger error becomes the bar text.
     */
    public final int showSuccessAlert() {
        successAlertViewModel = new ValidationAlertBarViewModel(this);
        int statusIcon;
        int statusBg;
        int bgColorRes;
        String message;
        int textColorRes;

        boolean isStaffBooking = PassengerBookingManager.getInstance().isStaffBooking();
        if (isStaffBooking) {
            boolean isSuccess = isAllStandByOrCheckedIn();
            statusIcon = getStatusIcon(isSuccess);
            statusBg = getCheckedInBgColor(isSuccess);
            bgColorRes = getValidationBarBgColor(isSuccess);
            errorDescription = getFailureMessage();
            message = isSuccess ? LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.standBySuccessMsg")
                    : errorDescription;
            textColorRes = getStatusTextColor(isSuccess);

        } else {
            boolean isSuccess = isAllCheckedIn();
            statusIcon = getStatusIcon(isSuccess);
            statusBg = getCheckedInBgColor(isSuccess);
            bgColorRes = getValidationBarBgColor(isSuccess);
            errorDescription = getFailureMessage();
            message = isSuccess ? LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.checkInAllPaxSuccessMsg")
                    : errorDescription;
            textColorRes = getStatusTextColor(isSuccess);
        }
        applySuccessAlert(statusIcon, statusBg, message, bgColorRes, textColorRes);
        vabSuccess.setValidationAlertBarViewModel(successAlertViewModel);
        return statusIcon;
    }

    public final void applySuccessAlert(int statusIcon, int statusBg, String message, int bgColor, int statusTextColorRes) {
        successAlertViewModel.errorIcon.set(ContextCompat.getDrawable(this, statusIcon));
        successAlertViewModel.iconBgColor.set(ContextCompat.getColor(this, statusBg));
        successAlertViewModel.message.set(message);
        successAlertViewModel.bgColor.set(ContextCompat.getColor(this, bgColor));
        successAlertViewModel.textColor.set(ContextCompat.getColor(this, statusTextColorRes));
        successAlertViewModel.isVisible.set(true);
    }

    /**
     * @return failure message String
     */
    public final String getFailureMessage() {
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger passenger : passengers) {
                String errorMsg = getPassengerErrorMessage(passenger);
                if (errorMsg != null) {
                    return errorMsg;
                }
            }
        }
        return LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.checkInPartialPaxFailMsg");
    }

    /**
     * Needs mPickPassengers to be set. A picked entry with no CPR segment in the current journey
     * counts as not checked in; an empty map gives true.
     */
    public boolean isAllCheckedIn() {
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger passenger : passengers) {
                CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        passenger.getSegmentId(),
                        passenger.getPassengerId());
                if (cprPassengerSegment == null || !cprPassengerSegment.getCheckedIn()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Like isAllCheckedIn, but a standby passenger also counts. A null map gives false, an empty
     * one true.
     */
    public final boolean isAllStandByOrCheckedIn() {
        if (mPickPassengers == null) {
            return false;
        }
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger passenger : passengers) {
                CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        passenger.getSegmentId(),
                        passenger.getPassengerId());
                if (cprPassengerSegment == null || (!cprPassengerSegment.getCheckInStandBy() && !cprPassengerSegment.getCheckedIn())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null for checked-in passengers, for passengers with no CPR segment and for
     * passengers without errors. Only the first error is used; a null first error gives the
     * generic partial-failure text and leaves errorCode unchanged.
     */
    public final String getPassengerErrorMessage(BookingPassenger passenger) {
        CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                PassengerBookingManager.getInstance().getJourneyId3(),
                passenger.getSegmentId(),
                passenger.getPassengerId());
        if (cprPassengerSegment != null && !cprPassengerSegment.getCheckedIn()) {
            List<OlssError> errors = cprPassengerSegment.getErrors();
            if (errors != null && !errors.isEmpty()) {
                OlssError olssError = errors.get(0);
                errorCode = olssError != null ? olssError.getCode() : errorCode;
                return olssError == null ? LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.checkInPartialPaxFailMsg") : olssError.getMessage();
            }
        }
        return null;
    }

    /**
     * Stores the travel document of the passenger
     *
     * @param bookingPassenger input booking passenger
     */
    public final void saveSolleBex(BookingPassenger bookingPassenger) {
        String carrierConnectUniqueCustomerId = bookingPassenger.getCprProductIdentifierDID();
        SolleBex solleBex = bookingPassenger.getSolleBex();
        if (carrierConnectUniqueCustomerId == null || solleBex == null) return;
        SingleTokenHelper.INSTANCE.putSolleBex(carrierConnectUniqueCustomerId, solleBex);
    }

    /**
     * A passenger appears once per segment, so names are deduplicated by their formatted form; two
     * people with the same formatted name show up once. Only passengers whose CPR record inhibits
     * the boarding pass are listed.
     */
    public List<String> getIneligiblePassengerNames() {
        List<String> names = new ArrayList<>();
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger selected : passengers) {
                String name = AppUtils.formatName(selected.getTitle(), selected.getGivenName(), selected.getFamilyName());
                CprPassenger cpr = PassengerBookingManager.getInstance().findCprPassenger(
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        selected.getPassengerId());
                if (cpr == null || !cpr.getInhibitBP() || names.contains(name)) continue;
                names.add(name);
            }
        }
        return names;
    }

    /**
     * An empty message from getSeatReassignMessage hides the bar.
     */
    public final void showSeatChangeAlert() {
        String message = getSeatReassignMessage();
        seatChangeAlertViewModel = new ValidationAlertBarViewModel(this);
        applyAlertStyle(seatChangeAlertViewModel, message);
        vabSeatChange.setValidationAlertBarViewModel(seatChangeAlertViewModel);
    }

    /**
     * Flights are joined with localized connectors: the last-place connector goes after the
     * second-to-last flight, and the plain connector goes after every other flight but the last.
     * Mustache fills missing keys with "". No reassigned flights gives "", which hides the alert.
     */
    public String getSeatReassignMessage() {
        List<String> flights = new ArrayList<>();
        collectReassignedFlights(flights);
        if (!flights.isEmpty()) {
            String messageTemplate = LocalizedStrings.getLocalizedString(flights.size() == 1 ? "olci.frmOlciConfirmation.checkInSeatReassignMsg" : "olci.frmOlciConfirmation.checkInSeatsReassignMsg");
            StringBuilder joinFlights = new StringBuilder();
            // Example with flights A, B and C: "A", the plain connector, "B", the last-place
            // connector, "C". With two flights only the last-place connector is used.
            for (int i = 0; i < flights.size(); i++) {
                joinFlights.append(flights.get(i));
                if (i < flights.size() - 1) {
                    if (i == flights.size() - 2) {
                        joinFlights.append(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.connectorLastPlaceholder"));
                    } else {
                        joinFlights.append(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.connectorPlaceholder"));
                    }
                }
            }
            Template template = Mustache.compiler().defaultValue("").compile(messageTemplate);
            Map<String, Object> context = new HashMap<>();
            context.put("flightNumber", joinFlights.toString());
            return template.execute(context);
        }
        return "";
    }

    /**
     * Collects the flights where a picked passenger's seat differs from the original seat
     **/
    public final void collectReassignedFlights(List<String> flights) {
        for (BookingSegment segment : mSegments) {
            for (BookingSegmentPassenger segmentPassenger : segment.getSegmentPassengers()) {
                CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        segment.getSegmentId(),
                        segmentPassenger.getPassengerId());
                if (cprPassengerSegment == null) continue;
                if (!mPickPassengers.containsKey(cprPassengerSegment.getPassengerId())) continue;
                if (!TextUtils.isEmpty(cprPassengerSegment.getOriginalSeatNumber()) &&
                        !TextUtils.equals(cprPassengerSegment.getOriginalSeatNumber(), cprPassengerSegment.getSeatNumber())) {
                    String segmentKey = SegmentKeys.getSegmentKey(segment);
                    if (!flights.contains(segmentKey)) {
                        flights.add(segmentKey);
                    }
                }
            }
        }
    }

    /**
     * Retry runs the download again without opening a pass afterwards; OK just closes the dialog.
     */
    public final void showAutoDownloadPopupDialog() {
        new CustomErrorDialog(this).createBuilder()
                .setPositiveText(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.retry"))
                .setNegativeText(LocalizedStrings.getLocalizedString("common.ok"))
                .setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.autoDownloadPopupTitle"))
                .setContent(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.autoDownloadPopupMsg"), this)
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View view) {
                        OlciConfirmationActivity.this.downloadMbpAndJump(false);
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                })
                .show();
    }

    /**
     * Carrier-connect bookings, and bookings where a picked passenger already has a boarding pass
     * code, fetch existing pass data; the others ask for passes to be issued.
     */
    public final void fetchMbp(String bookingToken, NetworkCallback.ResultListener<BoardingPassResponse> listener) {
        if (mIsCarrierConnect || hasBoardingPassAvailable()) {
            OlciBookingApi.getMbpData(
                    this,
                    bookingToken,
                    buildMbpDataRequest(),
                    listener);
        } else {
            OlciBookingApi.requestMobileBoardingPass(
                    this,
                    bookingToken,
                    buildMbpRequestModel(),
                    listener);
        }
    }

    /**
     * Collects every non-empty product identifier, keeping repeats, and the first non-empty unique
     * customer id across all picked entries.
     */
    private MobileBoardingPassRequestModel buildMbpRequestModel() {
        MobileBoardingPassRequestModel mMbpReqModel = new MobileBoardingPassRequestModel();
        List<String> productIdentifierDIDList = new ArrayList<>();
        String cprUniqueCustomerId = "";
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger bookingPassenger : passengers) {
                if (!TextUtils.isEmpty(bookingPassenger.getCprProductIdentifierDID())) {
                    productIdentifierDIDList.add(bookingPassenger.getCprProductIdentifierDID());
                }
                if (TextUtils.isEmpty(cprUniqueCustomerId) && !TextUtils.isEmpty(bookingPassenger.getCprUniqueCustomerId())) {
                    cprUniqueCustomerId = bookingPassenger.getCprUniqueCustomerId();
                }
            }
        }
        mMbpReqModel.setProductIdentifierDIDs(productIdentifierDIDList);
        mMbpReqModel.setJourneyId(PassengerBookingManager.getInstance().getJourneyId3());
        mMbpReqModel.setCprUniqueCustomerId(cprUniqueCustomerId);
        return mMbpReqModel;
    }

    /**
     * The carrier-connect flag picks which part of the request is filled: the passenger list, or
     * per-pass requests.
     */
    private MbpGetDataRequestModelV2 buildMbpDataRequest() {
        MbpGetDataRequestModelV2 requestModel = new MbpGetDataRequestModelV2();
        requestModel.setCarrierConnect(mIsCarrierConnect);
        if (mIsCarrierConnect) {
            setCarrierConnectPassengers(requestModel);
        } else {
            setBoardingPassRequests(requestModel);
        }
        return requestModel;
    }

    /**
     * True at the first picked entry whose CPR segment has a non-empty boarding pass code.
     */
    private boolean hasBoardingPassAvailable() {
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger bookingPassenger : passengers) {
                CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        bookingPassenger.getSegmentId(),
                        bookingPassenger.getPassengerId());
                if (cprPassengerSegment == null || OlssHelper.isNullOrEmpty(cprPassengerSegment.getCprBoardingPassCode())) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the unique customer id of every picked entry without filtering, so a passenger listed
     * under several segments appears once per entry.
     */
    public final void setCarrierConnectPassengers(MbpGetDataRequestModelV2 requestModel) {
        OlssMbpPassengerRequestModel carrierConnectPassengers = new OlssMbpPassengerRequestModel();
        carrierConnectPassengers.setJourneyId(PassengerBookingManager.getInstance().getJourneyId3());
        List<String> passengers = new ArrayList<>();
        for (ArrayList<BookingPassenger> list : mPickPassengers.values()) {
            for (BookingPassenger bookingPassenger : list) {
                passengers.add(bookingPassenger.getCprUniqueCustomerId());
            }
        }
        carrierConnectPassengers.setPassengersUniqueCustomerId(passengers);
        requestModel.setCarrierConnectPassengerInfo(carrierConnectPassengers);
    }

    /**
     * Builds one request per picked entry that has a boarding pass code. The booking reference is
     * read from the display booking model, which is expected to be present here.
     */
    public final void setBoardingPassRequests(MbpGetDataRequestModelV2 requestModel) {
        List<GetMbpRequestModel> mbpRequests = new ArrayList<>();
        for (ArrayList<BookingPassenger> list : mPickPassengers.values()) {
            for (BookingPassenger bookingPassenger : list) {
                CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        bookingPassenger.getSegmentId(),
                        bookingPassenger.getPassengerId());
                if (cprPassengerSegment == null || OlssHelper.isNullOrEmpty(cprPassengerSegment.getCprBoardingPassCode()))
                    continue;
                GetMbpRequestModel getMbpRequestModel = PassengerBookingManager.getInstance().createMbpRequest(
                        cprPassengerSegment.getCprBoardingPassCode(),
                        PassengerBookingManager.getInstance().getJourneyId3(),
                        PassengerBookingManager.getInstance().getDisplayBookingModel().getBookingReference(),
                        bookingPassenger.getCprUniqueCustomerId());
                mbpRequests.add(getMbpRequestModel);
            }
        }
        requestModel.setBoardingPassRequests(mbpRequests);
    }

    /**
     * Lists the ineligible names one per line. The check-in time text defaults to the 60-minute
     * string and switches to the 75-minute one when the current origin code appears in the
     * localized country list. Mustache fills the passengers and minutes fields, and the dialog has
     * only an OK button.
     */
    public final void showPartialPaxPopup() {
        String messageTemplate = LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.partialPaxIneligiblePopupMsg");
        StringBuilder passengers = new StringBuilder();
        for (String pax : getIneligiblePassengerNames()) {
            passengers.append(pax).append('\n');
        }
        String minute = LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.60minCheckInTime");
        BookingSegment currentSegment = mSegments.get(viewPager.getCurrentItem());
        String VOD = currentSegment.getOdPair().getOrigin().getCode();
        if (!OlssHelper.isNullOrEmpty(VOD)
                && !OlssHelper.isNullOrEmpty(LocalizedStrings.findValueMatching("olci.frmOlciConfirmation.checkinTime75Countries", VOD))) {
            minute = LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.75minCheckInTime");
        }
        Template template = Mustache.compiler().defaultValue("").compile(messageTemplate);
        Map<String, Object> context = new HashMap<>();
        context.put("passengers", passengers.toString());
        context.put("minutes", minute);
        String message = template.execute(context);
        new CustomErrorDialog(this).createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.partialPaxIneligiblePopupTitle"))
                .setContent(message, this)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
                .show();
    }

    /**
     * Only staff bookings with the regrade toggle on can count as entries from the baggage notice,
     * based on the "olciConfirmationEntrySource" extra.
     */
    public final boolean isRegradeEntryFromBaggageNotice() {
        if (!PassengerBookingManager.getInstance().isStaffBooking() || !isOnloadRegradeEnabled()) {
            return false;
        }
        Intent intent = getIntent();
        String entrySource = intent == null ? null : intent.getStringExtra("olciConfirmationEntrySource");
        return TextUtils.equals("baggageNotice", entrySource);
    }

    /**
     * Returns null unless the booking is a staff booking, the toggle is on and the position is
     * valid. Entries from the baggage notice use the server's regrade signals; other entries work
     * the flags out from cached CPR data.
     */
    public final String getSegmentStatusMessage(int segmentPosition) {
        if (!PassengerBookingManager.getInstance().isStaffBooking() || !isOnloadRegradeEnabled() || mSegments == null || mPickPassengers == null || segmentPosition < 0 || segmentPosition >= mSegments.size()) {
            return null;
        }
        if (isRegradeEntryFromBaggageNotice()) {
            return getRegradeStatusMessage(segmentPosition);
        }
        return getLegacyStatusMessage(segmentPosition);
    }

    /**
     * Looks only at picked passengers on this segment that have CPR data. Standby means a CST
     * onload status, and upgrade comes from CheckInStatusUtils.isNotCacCheckIn.
     */
    public final String getLegacyStatusMessage(int segmentPosition) {
        String segmentId = mSegments.get(segmentPosition).getSegmentId();
        boolean hasStandByPassenger = false;
        boolean hasUpgradePassenger = false;
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger passenger : passengers) {
                if (!TextUtils.equals(segmentId, passenger.getSegmentId())) {
                    continue;
                }
                CprPassengerSegment segment = PassengerBookingManager.getInstance().findCprPassengerSegment(
                        PassengerBookingManager.getInstance().getJourneyId3(), segmentId, passenger.getPassengerId());
                if (segment == null) {
                    continue;
                }
                hasStandByPassenger = hasStandByPassenger || TextUtils.equals(CHECK_IN_STATUS_CST,
                        segment.getOnloadCheckInStatus());
                hasUpgradePassenger = hasUpgradePassenger || CheckInStatusUtils.isNotCacCheckIn(
                        segment.getOnloadCheckInStatus(), segment.isRegradeAvailable());
            }
        }
        return getStandbyUpgradeMessage(hasStandByPassenger, hasUpgradePassenger);
    }

    /**
     * Returns null until the signals arrive, or when they list no segments. A signal counts for
     * this segment only when a picked passenger on the segment has the same product identifier.
     */
    public final String getRegradeStatusMessage(int segmentPosition) {
        if (mOnloadRegradeEntrySignalsResponse == null) {
            return null;
        }
        List<OnloadRegradeEntrySignalSegment> signalSegments =
                mOnloadRegradeEntrySignalsResponse.getPassengerSegments();
        if (signalSegments == null || signalSegments.isEmpty()) {
            return null;
        }
        String segmentId = mSegments.get(segmentPosition).getSegmentId();
        boolean hasStandByPassenger = false;
        boolean hasUpgradePassenger = false;
        for (OnloadRegradeEntrySignalSegment signalSegment : signalSegments) {
            if (!isSegmentPassengerMatch(signalSegment, segmentId)) {
                continue;
            }
            hasStandByPassenger = hasStandByPassenger || TextUtils.equals(CHECK_IN_STATUS_CST,
                    signalSegment.getCheckInStatus());
            hasUpgradePassenger = hasUpgradePassenger || signalSegment.getRegradeAvailable();
        }
        return getStandbyUpgradeMessage(hasStandByPassenger, hasUpgradePassenger);
    }

    /**
     * Example: standby true and upgrade false give the standby-position text; both false give
     * null, so the button keeps its CTA label.
     */
    public final String getStandbyUpgradeMessage(boolean hasStandBy, boolean hasUpgrade) {
        if (hasStandBy && hasUpgrade) {
            return LocalizedStrings.getLocalizedString(
                    "olci.confirmation.standbyUpgrade.viewStandbyAndUpgradePosition");
        }
        if (hasStandBy) {
            return LocalizedStrings.getLocalizedString("olci.confirmation.standbyUpgrade.viewStandbyPosition");
        }
        if (hasUpgrade) {
            return LocalizedStrings.getLocalizedString("olci.confirmation.standbyUpgrade.viewUpgradePosition");
        }
        return null;
    }

    /**
     * Matches on both the segment id and the product identifier, because the signal itself carries
     * no segment id.
     */
    public final boolean isSegmentPassengerMatch(OnloadRegradeEntrySignalSegment signalSegment, String segmentId) {
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger pickPassenger : passengers) {
                if (TextUtils.equals(segmentId, pickPassenger.getSegmentId())
                        && TextUtils.equals(signalSegment.getProductIdentifierDID(),
                        pickPassenger.getCprProductIdentifierDID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picked entries without a product identifier or a unique customer id are left out of the
     * request. An error leaves the stored signals as they were, so the button label does not
     * change; the loading indicator is hidden through the hideLoading callback.
     */
    public final void requestOnloadRegrade() {
        if (mPickPassengers == null) {
            return;
        }
        String journeyId = PassengerBookingManager.getInstance().getJourneyId3();
        final MmbBookingModel displayModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        String bookingToken = displayModel != null ?
                displayModel.getBookingToken() : "";
        OnloadRegradeRequestBody requestBody = new OnloadRegradeRequestBody();
        requestBody.setJourneyId(journeyId);
        ArrayList<OnloadRegradePassengerSegment> segments = new ArrayList<>();
        for (ArrayList<BookingPassenger> passengers : mPickPassengers.values()) {
            for (BookingPassenger passenger : passengers) {
                if (TextUtils.isEmpty(passenger.getCprProductIdentifierDID())
                        || TextUtils.isEmpty(passenger.getCprUniqueCustomerId())) {
                    continue;
                }
                OnloadRegradePassengerSegment segment = new OnloadRegradePassengerSegment();
                segment.setProductIdentifierDID(passenger.getCprProductIdentifierDID());
                segment.setUniqueCustomerId(passenger.getCprUniqueCustomerId());
                segments.add(segment);
            }
        }
        requestBody.setPassengerSegments(segments);
        showLoading();
        OlciBookingApi.fetchOnloadRegradeEntrySignals(
                context,
                bookingToken,
                requestBody,
                new NetworkCallback.ResultListener<OnloadRegradeEntrySignalsResponse>() {
                    @Override
                    public void onSuccess(@NonNull Response<OnloadRegradeEntrySignalsResponse> response) {
                        // The button is rebuilt only when a body arrives, so the new status
                        // message shows on the page in view.
                        if (response.body() != null) {
                            mOnloadRegradeEntrySignalsResponse = response.body();
                            updateCtaButton(viewPager.getCurrentItem());
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure serviceFailure) {
                    }

                    @Override
                    public void hideLoading() {
                        OlciConfirmationActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Compares against the tick drawable that showSuccessAlert returns on success; any other icon
     * gives the action-required title.
     */
    public final void setHeaderTitle(int statusIcon) {
        mBinding.headerOlciBookingConfirmation.setTitleText(mBinding.headerOlciBookingConfirmation, statusIcon == R.drawable.icn_notification_tick ? LocalizedStrings.getLocalizedString(
                "olci.frmOlciConfirmation.formHeader")
                : LocalizedStrings.getLocalizedString(
                        "olci.frmOlciConfirmation.ActionRequired"));
    }

    /**
     * The only header item is a close button that returns to the booking hub.
     */
    public final void setupHeaderNavigation() {
        List items = new ArrayList<>();
        View closeItem = new CXNavigationBarItem(OlciConfirmationActivity.this, false, R.drawable.icon_tabbar_close, "");
        closeItem.setOnClickListener(OlciConfirmationActivity.this::onBackToMmbClick);
        items.add(closeItem);
        mBinding.headerOlciBookingConfirmation.setLeftItemsGroup(items);
    }

    /**
     * With several segments, the banner uses the first segment whose destination code is "HKG",
     * and an empty BookingSegment when none matches. With one segment, it uses that segment. A
     * missing acceptance model gives a timestamp of 0.
     */
    public final void bindBanner() {
        List<BookingSegment> segmentList = mSegments;
        boolean isDualSegment = mSegments.size() > 1;//if the booking has 2 or more segments, then it is dual segment
        BookingSegment selectedSegment = null;
        if (isDualSegment)  {
            for (BookingSegment segment : segmentList) {
                if (TextUtils.equals("HKG", segment.getOdPair().getDestination().getCode())) {
                    selectedSegment = segment;
                    break;
                }
            }
        } else {
            if (!segmentList.isEmpty()) {
                selectedSegment = mSegments.get(mSegments.size() - 1);
            }
        }
        long lastUpdateTimestamp = mOlssAcceptanceModel != null ? mOlssAcceptanceModel.getLastUpdateTimestamp() : 0;
        olciConfirmationBannerViewModel = new ReadyToFlyBanner(selectedSegment == null ? new BookingSegment() : selectedSegment, lastUpdateTimestamp, isDualSegment);
        mBinding.setBannerViewModel(olciConfirmationBannerViewModel);
    }

    /**
     * Reloads the segments of the current journey and refreshes the pages
     */
    public final void reloadSegmentsData() {
        mSegments.clear();
        mSegments.addAll(PassengerBookingManager.getInstance().getSegmentsByJourney(PassengerBookingManager.getInstance().getJourneyId3()));
        adapter.notifyDataSetChanged();
        updateCtaButton(viewPager.getCurrentItem());
    }

    /**
     * Finishes the activity when the journey has no segments. The order matters: the picked
     * passengers must be set before the alerts and download check read them, initView must create
     * the button model before updateCtaButton(0), and the regrade request and bottom sheet need
     * the pager in place.
     */
    private void loadSegments() {
        mSegments = PassengerBookingManager.getInstance().getSegmentsByJourney(PassengerBookingManager.getInstance().getJourneyId3());
        if (mSegments == null || mSegments.isEmpty()) {
            finish();
            return;
        }
        mPickPassengers = PassengerBookingManager.getInstance().getPickPassengers();
        mBinding.setIsSuccessful(isAllCheckedIn());
        initView();
        initViews();
        updateCtaButton(0);
        downloadMbpAndJump(false);
        if (isRegradeEntryFromBaggageNotice()) {
            requestOnloadRegrade();
        }
        // segment list is ready
        bindBanner();
        showStaffBottomSheetIfNeeded();
    }

    /**
     * Same download as the automatic one, but opens the pass details once the flights are saved.
     */
    public final void openMbpPage() {
        downloadMbpAndJump(true);
    }

    /**
     * Stops at the first segment that still needs a download. With no acceptance model it returns
     * without a popup. When nothing needs downloading, no page opens even if navigation was asked
     * for; only the partial-passenger popup may show.
     */
    public final void downloadMbpAndJump(boolean shouldNavigateToBoardingPass) {
        boolean needRequestMbp = false;
        for (BookingSegment segment : mSegments) {
            final MmbBookingModel bookingModel = PassengerBookingManager.getInstance().getAcceptanceBookingModel();
            if (bookingModel == null) {
                return;
            }
            String segmentKey = segment.getOperateCompany() + segment.getOperateSegmentNo();
            needRequestMbp = hasDownloadableMbp(segment, bookingModel, segmentKey, needRequestMbp);
            if (needRequestMbp) {
                break;
            }
        }
        if (!needRequestMbp) {
            showPartialPaxPopupIfNeeded();
            return;
        }
        // Creating a new dialog here replaces the field, which is why the hideLoading callback
        // below dismisses it through the field.
        downloadMbpDialog = createLoadingDialog(OlciConfirmationActivity.this, LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.autoDownloadLoadingMsg"));
        downloadMbpDialog.show();
        final MmbBookingModel displayModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        fetchMbp(
                displayModel != null ? displayModel.getBookingToken() : "",
                new NetworkCallback.ResultListener<BoardingPassResponse>() {
                    @Override
                    public void onSuccess(@NonNull Response<BoardingPassResponse> response) {
                        handleMbpResponse(response, shouldNavigateToBoardingPass);
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure serviceFailure) {
                        // Marking the download as failed also shows the retry popup. The first
                        // server error code and message, when present, are tracked as the failure
                        // reason.
                        setMbpDownloadSuccess(false);
                        ErrorResponse errorResponse = serviceFailure.getCoreRetrofitErrorModel();
                        if (errorResponse != null) {
                            if (errorResponse.getErrors() != null &&
                                    !errorResponse.getErrors().isEmpty()) {
                                TealiumTracker.INSTANCE.trackDownloadFailure(getCheckInTitle(), true, errorResponse.getErrors().get(0).getCode(), errorResponse.getErrors().get(0).getMessage());
                            }
                        }
                    }

                    // The loading dialog is dismissed, so its window is released before the next
                    // download creates a new one.
                    @Override
                    public void hideLoading() {
                        OlciConfirmationActivity.this.hideLoading();
                        if (downloadMbpDialog != null && downloadMbpDialog.isShowing())
                            downloadMbpDialog.dismiss();
                    }
                });
    }

    /**
     * Returns true at once when needRequestMbp is already true. Otherwise it is true when a picked
     * passenger in the current journey is checked in on this segment, has no inhibited boarding
     * pass, has a pass available and the segment key is not yet downloaded. Example: those
     * conditions hold and "AB123" is not in the list, so true.
     */
    public final boolean hasDownloadableMbp(BookingSegment segment, @NonNull MmbBookingModel bookingModel, String segmentKey, boolean needRequestMbp) {
        for (CprJourney journey : bookingModel.getCprJourneys()) {
            if (!journey.getJourneyId().equals(PassengerBookingManager.getInstance().getJourneyId3())) {
                continue;
            }
            for (CprPassenger cprPassenger : journey.getPassengers()) {
                if (!mPickPassengers.containsKey(cprPassenger.getPassengerId())) {
                    continue;
                }
                final CprPassengerSegment cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(journey.getJourneyId(), segment.getSegmentId(), cprPassenger.getPassengerId());
                if (cprPassengerSegment == null) {
                    continue;
                }
                if (cprPassengerSegment.getCheckedIn() &&
                        !cprPassenger.getInhibitBP() &&
                        cprPassenger.isMbpIsAvailable() &&
                        !alreadyDownloadedMbpFlightList.contains(segmentKey)) {
                    needRequestMbp = true;
                    break;
                }
            }
        }
        return needRequestMbp;
    }

    /**
     * Skips the sheet when everyone on the current segment is standby, or when a single-token
     * refresh is pending or done (status code not 0). Single-token data is stored before
     * eligibility is counted, and a sheet is scheduled only when either count is above zero.
     */
    public final void showStaffBottomSheetIfNeeded() {
        if (mSegments == null || mSegments.isEmpty() || viewPager == null) return;
        if (!PassengerBookingManager.getInstance().isStaffBooking()) return;
        boolean isAllStandBy = PassengerBookingManager.getInstance().isAllStandBy(mSegments.get(viewPager.getCurrentItem()).getSegmentId());
        if (isAllStandBy || requireRefreshDataAfterSingleTokenStatusCode != CONFIRMATION_PAGE_SINGLE_TOKEN_STATUS_UNKNOWN) {
            return;
        }
        sendSingleTokenRequest();
        Pair<Integer, Integer> singleTokenCountPair = SingleTokenHelper.INSTANCE.countSingleTokenEligibility();
        if (singleTokenCountPair == null ||
                (singleTokenCountPair.getFirst() <= 0 && singleTokenCountPair.getSecond() <= 0)) {
            return;
        }

        Message delayedMsg = Message.obtain();
        delayedMsg.what = STAFF_BOOKING_DELAYED_MESSAGE;
        if (mStaffBottomSheetHandler != null) {
            mStaffBottomSheetHandler.sendMessageDelayed(delayedMsg, getSingleTokenCountdownMillis());
        }
    }
    /**
     * Holds the activity weakly, so a queued message does not keep a closed screen alive, and
     * ignores messages once the activity is gone or finishing.
     */
    public static class StaffBottomSheetHandler extends Handler {

        private final WeakReference<Activity> mActivity;

        public StaffBottomSheetHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull final Message msg) {
            Activity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case STAFF_BOOKING_DELAYED_MESSAGE:
                    // In the background, only a flag is set, and onResume reposts the message when
                    // the user returns.
                    boolean isForeground = LocationLookup.INSTANCE.isAppInForeground(mActivity.get());
                    if (!isForeground) {
                        ((OlciConfirmationActivity) activity).showStaffBottomSheet = true;
                        break;
                    }
                    ((OlciConfirmationActivity) activity).showStaffBottomSheet = false;
                    ((OlciConfirmationActivity) activity).sendSingleTokenRequest();
                    StaffSingleTokenBottomSheetFragment.Companion
                            .createBottomSheet(activity, LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.bottomSheet.title"), null)
                            .show(
                                    ((AppCompatActivity) activity).getSupportFragmentManager(), TAG);

                    break;
            }
        }
    }

    /**
     * Example: a localized value of "10" gives 10000 ms; a non-numeric value gives 5000 ms.
     */
    public final int getSingleTokenCountdownMillis() {
        String countdownSeconds = LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.singleToken.bottomSheet.countdown");
        int countMillis;
        try {
            countMillis = Integer.parseInt(countdownSeconds);
        } catch (NumberFormatException ex) {
            countMillis = STAFF_BOOKING_BOTTOM_SHEET_POPUP_COUNT_DOWN;
        }
        return countMillis * ONE_SECOND_TO_MILLIS;
    }

    /**
     * Hands SingleTokenHelper a SingleTokenData for the current acceptance model, journey and page
     * in view; does nothing before segments and the pager exist.
     */
    public void sendSingleTokenRequest() {

        if (mSegments == null || mSegments.isEmpty() || viewPager == null) return;
        SingleTokenHelper.INSTANCE.setStoredData(new SingleTokenData(PassengerBookingManager.getInstance().getAcceptanceBookingModel(), PassengerBookingManager.getInstance().getJourneyId3(), mSegments.get(viewPager.getCurrentItem()).getSegmentId()));
    }

    /**
     * Calls the booking API to get the latest booking information
     */
    public void refreshMmbBooking(SuccessCallback mSuccessCallback) {

        showLoading();
        BookingApi.retrieveBooking(
                context,
                PassengerBookingManager.getInstance().getBookingToken(),
                null,
                "v4",
                new NetworkCallback.ResultListener<MmbBookingModel>() {
                    @Override
                    public void onSuccess(@NonNull Response<MmbBookingModel> response) {
                        MmbBookingModel olssBookingModel = response.body();
                        PassengerBookingManager.getInstance().setAcceptanceBookingModel(olssBookingModel);
                        if (mSuccessCallback != null) {
                            mSuccessCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure serviceFailure) {
                        showRefreshErrorDialog();
                    }

                    @Override
                    public void hideLoading() {
                        OlciConfirmationActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Retry refreshes and then fully reloads through loadSegments, whichever loader the first
     * attempt used; OK goes to the booking hub.
     */
    public final void showRefreshErrorDialog() {
        new CustomErrorDialog(context)
                .createBuilder()
                .setTitle("")
                .setContent(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.refreshErrorMsg"), this)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.retry"))
                .setNegativeText(LocalizedStrings.getLocalizedString("common.ok"))
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View view) {
                        refreshMmbBooking(() -> loadSegments());
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        openMmbHub();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Click handler for the regrade button set up in initView.
     */
    private void onCtaClick(View v) {
        openBoardingPassPage();
    }

    public final void onBackToMmbClick(View v) {
        openMmbHub();
    }

    /**
     * The context is cast to Activity, so callers must pass one.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        final TLLoadingDialogHelper loadingDialog = new TLLoadingDialogHelper((Activity) context);
        loadingDialog.resetLoadingDialog();
        loadingDialog.setTitle(message);
        return loadingDialog.getLoadingDialog();
    }

}
