/*
 * Runs the manage-booking hub screen. It builds a page view model around three pager adapters for
 * segments, passengers and infants, binds that model to the inflated layout, and reacts to
 * EventBus results of booking retrieval by refreshing segments, the swipe-refresh spinner and the
 * shared dataStatus field. dataStatus is the same instance the segment info card view model reads,
 * and each change to it updates tab clickability and the promotion banner state. Hub menu actions
 * arrive in handleAction as integer codes and are routed to the check-in, boarding pass, cancel
 * check-in, change or cancel booking, rearrangement and banner reload paths; several of these
 * refetch the booking and update the PassengerBookingManager singleton before opening another
 * screen. Lifecycle order matters: onAttach sets the activity, onCreate registers for events and
 * reads arguments, onCreateView builds the view model, and onViewCreated takes the remark bar
 * handles from the activity.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import bohconfirmation.BohOrderConfirmationService;
import app.boh.BOHOrderConfirmationResponse;
import app.boh.CombinedBohOrderConfirmationRequest;
import booking.action.RetrieveBookingAction;
import app.booking4.BookingRefreshManager;
import navigation.BookingDetailRoute;
import navigation.BookingRouter;
import navigation.MmbOpenSource;
import app.booking2.BookingStorage;
import app.callback.SuccessCallback;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.InfantPassengerInfo;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.ATCEligibilityResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.ExclusiveRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.ExclusiveResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.RefundCapability;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrievePromotionBannerResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Deeplink;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;
import com.jallenex.mobile.olss.databinding.MmbHubBinding2;
import com.jallenex.mobile.olss.healthQuestionnaire.helper.HealthDeclarationSheetHelper;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.mmb.flightRearrangement.activity.FlightRearrangeActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentInfantPagerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentPaxPagerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter;
import com.jallenex.mobile.olss.mmb.mmbHub.dataModel.OnHoldBannerState;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPageViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPaymentViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.viewPager.MmbHubSegmentSelectorViewPager;
import com.jallenex.mobile.olss.olci.cancelCheckIn.OlciCancelCheckInActivity;
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity;
import com.jallenex.mobile.olss.rating.InFlowRatingHandler;
import com.jallenex.mobile.olss.utils.ApiRequestUtils;
import com.jallenex.mobile.olss.utils.LoadState;
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.olss.utils.TabLayoutUtils;
import com.jallenex.mobile.olss.utils.TrackingConstants;
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel;
import com.jallenex.mobile.shareUtils.hvDependence.helpers.BaseHandler;
import com.jallenex.mobile.shareUtils.hvDependence.helpers.TrackingHelper;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.SwipeRefreshStyler;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.orhanobut.logger.Logger;

import core.error.APIServiceFailedModel;

import app.error2.OlssErrorHandler;
import app.error2.OlssHtmlLinkHandler;

import app.flighttime.FlightTimeData;
import app.flighttime.FlightTimeDataType;

import navigation.AppRouter;

import localization.LocalizedStrings;

import app.log2.LoggerKt;

import app.payment.state.MealState;

import app.api3.NetworkCallback;

import app.valviza.OlciRequestHelper;

import app.peltabex.api.BookingApi;
import app.peltabex.api.OlciBookingApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mmb.passenger.BookingPassenger;

import app.stability.StabilityMarkerFirst;
import app.stability.StabilityMarkerSecond;

import app.compose.ComposeStabilityMarker;

import app.valviza.remarkbar.RemarkBarController;

import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;
import responsemodel.ResultResponse;
import responsemodel.SuccessResponse;

import retrofit2.Response;

import scroller.FixedSpeedScroller;

import app.session.PassengerBookingManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.Unit;

import listeners.CustomErrorDialogCallback;
import uicallback.CxMobileCallback;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;

public class MmbHubFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, CxMobileCallback, MmbFlightViewModel.LoadingListener {

    /**
     * Joined with a one-based passenger position to form passenger indices, so the passenger at
     * list index 0 becomes "P1" and index 2 becomes "P3".
     */
    public static final String PASSENGER_PREFIX = "P";
    /**
     * Compared case-insensitively with the current passenger's type in updatePaxLayoutForMeal, so
     * infants never get the meal pre-order prompt.
     */
    public static final String PAX_TYPE_INF = "INF";
    /**
     * Meal type value that, together with meal pre-select eligibility, makes
     * updatePaxLayoutForMeal show the "pre-order available" label; any other selected type hides
     * it.
     */
    private static final String NO_REQUEST_MEAL_CODE = "NA";
    private static final String TAG = "MmbHubFragment";
    /**
     * Stored in mNoInternetType when handleBookingAction's service call starts loading;
     * onNetworkFailure overwrites it with -1.
     */
    private static final int NO_INTERNET_OLCI = 1000;
    /**
     * Holds the last action code handed to handleAction, set before routing, so it records the
     * code even for codes the switch does nothing with.
     */
    public int mActionForCallBack;
    /**
     * Meal pre-select result stored by onMppSuccess; it is read and then cleared by
     * showMealPreselectMessage after the next successful detail retrieval.
     */
    private       MealState                             mealPreselectSuccessEvent;
    /**
     * Starts empty and stays empty if the arguments lack the key. It is replaced by the compound
     * key of each booking delivered to onDataSuccess and is passed to the view model, refresh
     * calls, the rearrangement intent and the payment request.
     */
    private       String                                bookingCompoundKey              = "";
    /**
     * Initial segment from the arguments; onSegmentSelected replaces it with the identifier of
     * each newly selected segment.
     */
    private       String                                selectedSegmentCompoundKey;
    /**
     * Shared load state. It is set from the arguments, then by the EventBus handlers, and handed
     * to the segment info card view model in setupViews so both react to the same value. It stays
     * null if the arguments carry no data-success flag.
     */
    private       ObservableField<LoadState>            dataStatus                      = new ObservableField<>();
    private       MmbHubSegmentSelectorPagerAdapter     segmentSelectorAdapter;
    private       MmbHubSegmentPaxPagerAdapter          segmentPaxCardAdapter;
    private       MmbHubSegmentInfantPagerAdapter       segmentInfantCardAdapter;
    /**
     * Taken from the binding in setupSegmentSelectorScroller; the left and right segment click
     * handlers read it, so they work only after the view is created.
     */
    private       MmbHubSegmentSelectorViewPager        mmbHubSegmentSelectorViewPager;
    private       TLLoadingDialogHelper                 mLoadingDialogHelper;
    public        MmbHubPageViewModel                   mmbHubViewModel;
    private       MmbHubBinding2                        mBinding;
    private       MmbHubActivity                        mActivity;
    /**
     * Becomes true once the segment scroller is set up; triggerOcciAutoCheckIn does nothing until
     * then.
     */
    private       boolean                               isPageDataSetup                 = false;
    /**
     * Taken from the activity in onViewCreated and null before that; every error path checks it
     * before showing a remark.
     */
    private       RemarkBarController                   remarkBarHandler;
    /**
     * Retry listener from the activity, attached to failure remarks; showBohPaymentError and
     * onDataFail skip the remark while it is null.
     */
    private       RemarkBarController.RemarkBarListener retryCallback;
    /**
     * Computed after the OLCI passenger info call succeeds and passed on to the OLCI hub route.
     */
    private       boolean                               mIsCarrierConnect               = false;
    /**
     * Same observable instance given to the segment info card view model, so both see one network
     * flag.
     */
    public        ObservableBoolean                     isNetworkAvailable              = new ObservableBoolean(true);
    /**
     * Set from the arguments or the setter; cleared once triggerOcciAutoCheckIn actually fires
     * check-in.
     */
    private       boolean                               isNeedTriggerOcciAutoCheckIn;
    /**
     * Set when check-in was fired automatically; it suppresses the health declaration sheet and
     * flips the last flag passed to the OLCI hub route.
     */
    private       boolean                               isFromOcciDeeplink;
    /**
     * Set when auto check-in had to wait for contact details; onResume retries the trigger while
     * it is true.
     */
    private       boolean                               isNeedTriggerOcciAutoCheckInWhenResume;
    private       int                                   mNoInternetType;
    /**
     * Kept so onDestroyView can detach exactly the callback added in setupViews; dataStatus
     * outlives the view.
     */
    private       Observable.OnPropertyChangedCallback  dataStatusCallback;

    /**
     * Walks the segment's passengers in list order and keeps only those whose CPR passenger
     * segment is checked in or on standby. Each kept passenger, and its first infant if any, gets
     * an empty list in pickPassengers under its passenger id. An InfantPassengerInfo keyed by the
     * adult's id goes into passengerIndexMap. Positions count skipped and null entries, so with [A
     * not checked in, B checked in], B gets sort index 1 and index "P2". A repeated passenger id
     * overwrites the earlier entry in both maps.
     */
    public static void collectCheckedInPassengers(BookingSegment segment,
                                                  LinkedHashMap<String, ArrayList<BookingPassenger>> pickPassengers,
                                                  Map<String, InfantPassengerInfo> passengerIndexMap) {
        List<BookingSegmentPassenger> passengers = segment.getSegmentPassengers();
        for (int passengerIndex = 0; passengerIndex < passengers.size(); passengerIndex++) {
            BookingSegmentPassenger passenger = passengers.get(passengerIndex);
            if (passenger == null) {
                continue;
            }
            String segmentId = segment.getJourneyId();
            // The CPR record is looked up by the segment's journey id plus the passenger's own
            // segment and passenger ids.
            CprPassengerSegment cprSegment = PassengerBookingManager.getInstance()
                    .findCprPassengerSegment(segmentId, passenger.getSegmentId(), passenger.getPassengerId());
            boolean isCheckedInOrStandby = cprSegment.getCheckedIn() || cprSegment.getCheckInStandBy();
            if (!isCheckedInOrStandby) {
                continue;
            }
            // An empty list marks the passenger as picked; the caller clears this shared map
            // before calling, so only checked-in passengers remain in it.
            pickPassengers.put(passenger.getPassengerId(), new ArrayList<>());

            InfantPassengerInfo infantPassengerInfo = new InfantPassengerInfo();
            infantPassengerInfo.setSortIndex(passengerIndex);
            infantPassengerInfo.setPassengerIndex(PASSENGER_PREFIX + (passengerIndex + 1));
            infantPassengerInfo.setUniqueCustomerId(passenger.getPassengerId());
            if (passenger.getInfants() != null && !passenger.getInfants().isEmpty()) {
                // Only the first infant is carried into the maps; any further infants on the same
                // adult are ignored.
                BookingSegmentInfant passengerInfant = passenger.getInfants().get(0);
                if (passengerInfant != null) {
                    infantPassengerInfo.setInfantId(passengerInfant.getPassengerId());
                    pickPassengers.put(passengerInfant.getPassengerId(), new ArrayList<>());
                }
            }
            passengerIndexMap.put(passenger.getPassengerId(), infantPassengerInfo);
        }
    }

    /**
     * Packs the arguments under the same keys readArguments looks for, so a key renamed in one
     * place must be renamed in the other. isDataSuccess decides whether dataStatus starts as
     * SUCCESS or LOADING.
     */
    @NonNull
    public static MmbHubFragment newInstance(@NonNull String bookingCompoundKey,
                                             String selectedSegmentCompoundKey,
                                             boolean needTriggerAutoCheckInByOcci,
                                             boolean isDataSuccess,
                                             String source) {
        MmbHubFragment fragment = new MmbHubFragment();
        Bundle args = new Bundle();
        args.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey);
        args.putBoolean("needTriggerAutoCheckInByOcci", needTriggerAutoCheckInByOcci);
        args.putString("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", selectedSegmentCompoundKey);
        args.putBoolean("KEY_MMB_HUB_DATA_SUCCESS", isDataSuccess);
        args.putString("KEY_MMB_HUB_OPEN_BY", source);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    public final void readArguments(Bundle arguments) {
        if (arguments != null && arguments.containsKey("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY")) {
            bookingCompoundKey = arguments.getString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY");
        }
        if (arguments != null && arguments.containsKey("needTriggerAutoCheckInByOcci")) {
            isNeedTriggerOcciAutoCheckIn = arguments
                    .getBoolean("needTriggerAutoCheckInByOcci", false);
        }
        if (arguments != null && arguments.containsKey("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY")) {
            selectedSegmentCompoundKey = arguments.getString("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY");
        }
        if (arguments != null && arguments.containsKey("KEY_MMB_HUB_DATA_SUCCESS")) {
            // A true flag means the caller already has booking data, so the page starts in
            // SUCCESS; false starts it in LOADING until a retrieval event arrives.
            if (arguments.getBoolean("KEY_MMB_HUB_DATA_SUCCESS")) {
                dataStatus.set(LoadState.SUCCESS);
            } else {
                dataStatus.set(LoadState.LOADING);
            }
        }
    }

    /**
     * Raises the pax card's isErrorHideSingleToken flag; does nothing when no pax card view model
     * is present.
     */
    public void hideSingleTokenError() {
        MmbFlightViewModel mmbHubSegmentPaxCardViewModel = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get();
        if (mmbHubSegmentPaxCardViewModel != null) {
            mmbHubSegmentPaxCardViewModel.isErrorHideSingleToken = true;
        }
    }

    /**
     * Runs on every dataStatus change and keeps the promotion banner state in step with page
     * loading. FAILED turns a banner stuck in LOADING into SUCCESS. LOADING turns a banner in
     * ERROR back into LOADING, so a failed banner shows a spinner again during a page refresh.
     * Every other pairing, and a null state, leaves the banner untouched.
     */
    public final void updateLoadingStatus() {
        MmbFlightViewModel mmbHubSegmentPaxCardViewModel = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get();
        LoadState state = dataStatus.get();

        if (mmbHubViewModel == null) return;

        if (mmbHubViewModel.mmbHubSegmentPaxCardViewModel == null) return;

        if (mmbHubSegmentPaxCardViewModel == null) return;

        if (state == null) return;

        switch (state) {
            case FAILED:
                if (mmbHubSegmentPaxCardViewModel.getPromotionBannerState() == MmbFlightViewModel.PromotionBannerState.LOADING) {
                    mmbHubSegmentPaxCardViewModel.setPromotionBannerState(MmbFlightViewModel.PromotionBannerState.SUCCESS);
                }
                break;
            case LOADING:
                if (mmbHubSegmentPaxCardViewModel.getPromotionBannerState() == MmbFlightViewModel.PromotionBannerState.ERROR) {
                    mmbHubSegmentPaxCardViewModel.setPromotionBannerState(MmbFlightViewModel.PromotionBannerState.LOADING);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request body for the exclusive-segments call: the journey id comes from the
     * PassengerBookingManager singleton and the wifi entitlements from OlciRequestHelper.
     */
    public final ExclusiveRequestBody buildExclusiveRequestBody() {
        ExclusiveRequestBody requestBody = new ExclusiveRequestBody();
        requestBody.setJourneyId(PassengerBookingManager.getInstance().getJourneyId3());
        requestBody.setWifiEntitlement(OlciRequestHelper.buildWifiEntitlements());
        return requestBody;
    }

    /**
     * Tabs are clickable in every state except LOADING; a null dataStatus also counts as clickable
     * because LOADING.equals(null) is false.
     */
    public final void updateTabClickable() {
        if (mmbHubViewModel != null) {
            mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get()
                    .isTabClickable.set(!LoadState.LOADING.equals(dataStatus.get()));
        }
    }

    /**
     * Pager adapters use the child fragment manager so their pages belong to this fragment;
     * setupViews creates all three before building the page view model, which receives them.
     */
    public final void initInfantCardAdapter(FragmentManager fragmentManager) {
        segmentInfantCardAdapter = new MmbHubSegmentInfantPagerAdapter(fragmentManager);
    }

    public final void initPaxCardAdapter(FragmentManager fragmentManager) {
        segmentPaxCardAdapter = new MmbHubSegmentPaxPagerAdapter(fragmentManager);
    }

    @NonNull
    public final void initSegmentSelectorAdapter(FragmentManager fragmentManager) {
        segmentSelectorAdapter = new MmbHubSegmentSelectorPagerAdapter(fragmentManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MmbHubActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this); // Listen for data
        // Arguments are read before any view work so setupViews gets the booking key, the segment
        // key and the initial dataStatus.
        readArguments(getArguments());
        mLoadingDialogHelper = new TLLoadingDialogHelper(getActivity());
        mLoadingDialogHelper.resetLoadingDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is nulled again in onDestroyView, so code running after the view is gone
        // must not touch it.
        mBinding = (MmbHubBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_mmb_hub_v2, container, false);

        // Order matters: setupViews creates mmbHubViewModel, which observeOnHoldBanner and
        // handleOpenByAction read. setupSegmentSelectorScroller then sets isPageDataSetup, which
        // may start auto check-in at once.
        setupViews();
        observeOnHoldBanner();
        setupSegmentSelectorScroller();
        if (getArguments() != null) {
            handleOpenByAction(getArguments());
        }
        // Each new view gets a freshly reset rating dialog model from the shared handler, so a
        // dialog left over from an earlier view does not reappear.
        mBinding.setRatingDialogViewModel(InFlowRatingHandler.INSTANCE.resetRatingDialogViewModel());
        InFlowRatingHandler.INSTANCE.bindEditText(mBinding.rating.etDialogComment);
        mBinding.layoutSegInfo.cxRemarkPanelTravelBubbleContent
                .setRemarkPanelEventListener(new CXRemarkPanel.RemarkPanelEventListener() {
                    @Override
                    public void onHyperLinkClick(CXRemarkPanel cxRemarkPanel, String strUrl, String title,
                                                 String body) {
                        // Links tapped in the travel bubble remark panel open through the HTML
                        // link handler in bottom sheet mode instead of leaving the app.
                        OlssHtmlLinkHandler linkHandler =
                                new OlssHtmlLinkHandler(mActivity, strUrl, true);
                        linkHandler.setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION);
                        linkHandler.onUrlClicked(strUrl, title, body);
                    }
                });

        mBinding.layoutSegInfo.rlReadyToFly.setOnClickListener(this::onReadyToFlyClick);
        // Phone and email views are masked for the UI tracker so contact details are not captured.
        LanvoTroTracker.INSTANCE.getUITracker().maskView(mBinding.layoutPaxInfo.ctvContactInfoPhone);
        LanvoTroTracker.INSTANCE.getUITracker().maskView(mBinding.layoutPaxInfo.ctvContactInfoEmail);

        return mBinding.getRoot();
    }

    /**
     * Creates the adapters, builds the page view model with this fragment's handlers for segment
     * arrows, segment, passenger and infant selection, then binds the sub-layouts and starts
     * watching dataStatus. The page view model receives the adapters, so they must exist before it
     * is constructed.
     */
    public final void setupViews() {
        initSegmentSelectorAdapter(getChildFragmentManager());
        initPaxCardAdapter(getChildFragmentManager());
        initInfantCardAdapter(getChildFragmentManager());

        mmbHubViewModel = new MmbHubPageViewModel(mActivity, mBinding.llViewRoot, bookingCompoundKey,
                selectedSegmentCompoundKey, segmentSelectorAdapter, segmentPaxCardAdapter, segmentInfantCardAdapter,
                this::onLeftSegmentClick, this::onRightSegmentClick, this::onSegmentSelected,
                this::onPassengerSelected, this::onInfantSelected, this);
        // The info card view model gets this fragment's dataStatus and network flag before
        // initialize(), so it starts from the shared instances rather than its own.
        MmbHubPaymentViewModel segmentInfoCardViewModel = mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get();
        if (segmentInfoCardViewModel != null) {
            segmentInfoCardViewModel.dataStatus = dataStatus;
            segmentInfoCardViewModel.isNetworkAvailable = isNetworkAvailable;
            segmentInfoCardViewModel.initialize();
        }
        // The fragment is the pax card's LoadingListener, so the card's loading requests come back
        // to showLoading and hideLoading.
        mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().setLoadingListener(this);

        mBinding.srlBookingSwipeRefresh.setOnRefreshListener(this);
        SwipeRefreshStyler.INSTANCE.applyRefreshColors(mBinding.srlBookingSwipeRefresh);
        mBinding.setViewModel(mmbHubViewModel);
        mBinding.layoutSegInfo
                .setViewModel(mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get());
        if (mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get() != null) {
            mBinding.layoutPaxInfo.setViewModel(mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get());
            // Both passenger and infant pagers use a 48 px page margin and forward page changes to
            // the pax card view model's listeners.
            mBinding.layoutPaxInfo.vpPaxInfoCard.setPageMargin(48);
            mBinding.layoutPaxInfo.vpPaxInfoCard.setOnPageChangeListener(mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().getPaxPageListener());
            mBinding.layoutPaxInfo.vpInfantInfoCard.setPageMargin(48);
            mBinding.layoutPaxInfo.vpInfantInfoCard.setOnPageChangeListener(mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().getInfantPageListener());
            updatePaxLayoutForMeal(mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get());
        }
        // Applies the initial clickability once, since the callback below fires only on later
        // changes.
        updateTabClickable();
        dataStatusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only changes of dataStatus itself refresh tab clickability and the banner state.
                if (sender == dataStatus) {
                    updateTabClickable();
                    updateLoadingStatus();
                }
            }
        };
        dataStatus.addOnPropertyChangedCallback(dataStatusCallback);
        updateFlightTimeStrikeThrough();
    }

    /**
     * Shows the activity loading indicator; retrieveOrderForPayment hides it on an empty reply, a
     * service failure or when the payment route calls back.
     */
    public final void onCompletePaymentClick(View view) {
        mActivity.showLoadingIf(true);
        retrieveOrderForPayment(mActivity);
    }

    /**
     * Fades the passenger card out, binds the new passenger together with the current segment's
     * cancel-check-in flag and position, adjusts the meal layout, and fades back in. Only when the
     * passenger has infants is the infant pager refilled and the first infant bound; the fare
     * class is then synced for the new passenger.
     */
    public final void onPassengerSelected(BookingSegmentPassenger passenger, int selectedPaxPos) {
        animatePaxInfoOut();
        mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().bindPassenger(passenger, mmbHubViewModel.getCurrentSegment().getCanCancelCheckIn(), selectedPaxPos, mmbHubViewModel.getDisplayBookingModel());
        updatePaxLayoutForMeal(mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get());
        if (passenger.getInfants()!= null && passenger.getInfants().size() > 0) {
            segmentInfantCardAdapter.setSegmentPaxs(passenger.getInfants());
            mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get()
                    .bindInfant(passenger.getInfants().get(0));

        }
        mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().onPassengerChanged();
        mmbHubViewModel.syncFareClass();
        animatePaxInfoIn();
    }

    public final void onInfantSelected(BookingSegmentInfant infant) {
        mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().bindInfant(infant);
    }

    /**
     * Moves one page left only when a previous page exists; at item 0 the tap only logs.
     */
    public final void onLeftSegmentClick(View view) {
        int curItem = mmbHubSegmentSelectorViewPager.getCurrentItem();
        if (curItem - 1 >= 0) {
            mmbHubSegmentSelectorViewPager.arrowScroll(View.FOCUS_LEFT);
        }
        Logger.d(TAG, "left btn clicked curItem: " + curItem + " segmentSelectorViewPager.getAdapter().getCount() "
                + mmbHubSegmentSelectorViewPager.getAdapter().getCount());
    }

    /**
     * Moves right only while the current item is before the last page; with three segments, a tap
     * on item 2 only logs.
     */
    public final void onRightSegmentClick(View view) {
        int curItem = mmbHubSegmentSelectorViewPager.getCurrentItem();
        if (curItem < mmbHubSegmentSelectorViewPager.getAdapter().getCount() - 1) {
            mmbHubSegmentSelectorViewPager.arrowScroll(View.FOCUS_RIGHT);
        }

        Logger.d(TAG, "right btn clicked curItem: " + curItem + " segmentSelectorViewPager.getAdapter().getCount() "
                + mmbHubSegmentSelectorViewPager.getAdapter().getCount());
    }

    /**
     * Fades the segment info and passenger sections out and in around the switch, leaving the
     * selector itself still. The new segment's identifier is kept so later refreshes reselect it.
     */
    public final void onSegmentSelected(BookingSegment selectedSegment) {
        animateSegmentSectionsOut(false);
        mmbHubViewModel.selectSegment(selectedSegment);
        selectedSegmentCompoundKey = mmbHubViewModel.getCurrentSegment().getIdentifier();
        mmbHubViewModel.syncFareClass();
        animateSegmentSectionsIn(false);
        updateFlightTimeStrikeThrough();
    }

    public final void updateOnHoldBanner(OnHoldBannerState state) {
        // A null state is replaced by a default OnHoldBannerState so the visibility and button
        // binding below never see null.
        OnHoldBannerState resolvedState = state != null ? state : new OnHoldBannerState();
        View banner = mBinding.onHoldBanner.getRoot();
        CustomTextView ctvCompletePayment = mBinding.onHoldBanner.btnCompletePayment;

        banner.setVisibility(resolvedState.isVisible() ? View.VISIBLE : View.GONE);
        bindOnHoldButton(ctvCompletePayment, resolvedState);
    }

    /**
     * Opens the ready-to-fly link in an external ACTION_VIEW activity only when the info card
     * exists and the link is not empty.
     */
    public final void onReadyToFlyClick(View v) {
        if (mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get() != null) {
            if (!mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get().readyToFlyBannerLink.get().isEmpty()) {
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get().readyToFlyBannerLink.get()));
                startActivity(browserIntent);
            }
        }
    }

    /**
     * Refetches the displayed booking through BookingRefreshManager using its booking token, an
     * empty parameter map and a false flag; the result goes to the given callback.
     */
    public void fetchBookingDetail(ApiCallback<MmbBookingModel> callback) {
        String bookingToken = mmbHubViewModel.getDisplayBookingModel().getBookingToken();
        BookingRefreshManager.getInstance()
                .fetchBooking(getContext(), bookingToken, new androidx.collection.ArrayMap<>(), Boolean.FALSE, callback);
    }

    /**
     * Fetches promotion banners only when the view model, its pax card and a current passenger all
     * exist and that passenger has no banners. It runs in onViewCreated and after each successful
     * detail retrieval.
     */
    public final void checkPassengerBanners() {
        Optional.ofNullable(mmbHubViewModel)
                .flatMap(viewModel -> Optional.ofNullable(viewModel.mmbHubSegmentPaxCardViewModel.get()))
                .flatMap(paxCardViewModel -> Optional.ofNullable(paxCardViewModel.getCurrentPax()))
                .filter(passenger -> passenger.getBanners() == null || passenger.getBanners().isEmpty())
                .ifPresent(this::onPassengerBannersMissing);
    }

    public final void onPassengerBannersMissing(BookingSegmentPassenger passenger) {
        fetchPromotionBanners();
    }

    /**
     * Matches a CPR journey to the currently selected segment by journey id.
     */
    public final boolean isCurrentJourney(CprJourney journey) {
        return journey.getJourneyId().equals(mmbHubViewModel.getCurrentSegment().getJourneyId());
    }

    /**
     * Returns the first CPR journey whose id equals the current segment's journey id, or empty if
     * none matches.
     */
    public final Optional<CprJourney> findCurrentJourney(ArrayList<CprJourney> cprJourneys) {
        return cprJourneys.stream()
                .filter(this::isCurrentJourney)
                .findFirst();
    }

    /**
     * Strikes through the scheduled departure and arrival times while the info card shows an
     * ESTIMATE time. Setting the flag replaces the paint flags with strike-through plus
     * anti-alias; clearing keeps all other flags and removes only strike-through. Nothing changes
     * when the info card or its time data field is missing.
     */
    public final void updateFlightTimeStrikeThrough() {
        MmbHubPaymentViewModel mmbHubSegmentInfoCardViewModel = mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get();
        if (mmbHubSegmentInfoCardViewModel != null && mmbHubSegmentInfoCardViewModel.flightTimeData != null) {
            FlightTimeData flightTimeData = mmbHubSegmentInfoCardViewModel.flightTimeData.get();
            // Scheduled times are struck through when an estimated time is shown
            if (flightTimeData != null
                    && flightTimeData.getFlightTimeDataType() == FlightTimeDataType.ESTIMATE) {
                mBinding.layoutSegInfo.tvDepartureTimeSchedule.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mBinding.layoutSegInfo.tvArrivalTimeSchedule.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                mBinding.layoutSegInfo.tvDepartureTimeSchedule.getPaint().setFlags(mBinding.layoutSegInfo.tvDepartureTimeSchedule.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                mBinding.layoutSegInfo.tvArrivalTimeSchedule.getPaint().setFlags(mBinding.layoutSegInfo.tvArrivalTimeSchedule.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Resets OLCI passengers for the journey before storing the id on the current segment, so the
     * OLCI helper and the segment agree on the journey.
     */
    public final void updateJourneyId(String journeyId) {
        OlciRequestHelper.resetPassengers(mActivity, journeyId);
        mmbHubViewModel.getCurrentSegment().setJourneyId(journeyId);
    }

    public final void openOlciConfirmation() {
        Intent intent = new Intent(mActivity, OlciConfirmationActivity.class);

        // The entry source extra tells the confirmation screen it was opened from the hub.
        intent.putExtra("olciConfirmationEntrySource", "mmbHub");
        mActivity.startActivity(intent);
    }

    /**
     * Reached for action 46 after the check-in segment is validated. It stops with loading hidden
     * when the reply has no segments or the current segment has no passengers. Otherwise it
     * rebuilds the shared pickPassengers map from checked-in passengers only, stores the index map
     * in preferences, sets the display passenger info for the segment's journey, and fetches
     * exclusive segments, which opens the confirmation screen.
     */
    public final void handleSegmentResponse(Response<?> response) {
        MmbBookingModel updatedBookingModel = (MmbBookingModel) response.body();
        if (updatedBookingModel == null || updatedBookingModel.getSegments() == null
                || updatedBookingModel.getSegments().isEmpty()) {
            mActivity.hideLoading();
            return;
        }

        BookingSegment segment = mmbHubViewModel.getCurrentSegment();
        if (segment == null || segment.getSegmentPassengers().isEmpty()) {
            mActivity.hideLoading();
            return;
        }

        LinkedHashMap<String, ArrayList<BookingPassenger>> pickPassengers =
                PassengerBookingManager.getInstance().getPickPassengers();
        LinkedHashMap<String, InfantPassengerInfo> passengerIndexMap = new LinkedHashMap<>();
        // The singleton's map is cleared first so passengers picked by an earlier flow do not leak
        // into this one.
        pickPassengers.clear();
        collectCheckedInPassengers(segment, pickPassengers, passengerIndexMap);

        OlciPreferenceUtils.savePassengerIndexMap(mActivity, passengerIndexMap);
        PassengerBookingManager.getInstance().setDisplayPassengerInfo(
                PassengerBookingManager.getInstance().buildPassengerInfoForJourney(updatedBookingModel, segment.getJourneyId()));

        fetchExclusiveSegments();
    }

    /**
     * Asks for exclusive segments with the displayed booking's token, or "" when no booking is
     * displayed. Success and error both hide loading and open the confirmation screen; only a
     * non-null success body updates the stored exclusive segments.
     */
    public final void fetchExclusiveSegments() {
        MmbBookingModel displayModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        OlciBookingApi.getExclusive(mActivity, displayModel != null ? displayModel.getBookingToken() : "",
                buildExclusiveRequestBody(), new NetworkCallback.ResultListener<ExclusiveResponse>() {
                    @Override
                    public void onError(@NonNull ApiServiceFailure error) {
                        mActivity.hideLoading();
                        openOlciConfirmation();
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(@NonNull Response<ExclusiveResponse> response) {
                        mActivity.hideLoading();
                        ExclusiveResponse exclusiveResponse = response.body();
                        if (exclusiveResponse != null) {
                            PassengerBookingManager.getInstance().setExclusiveSegments(exclusiveResponse.getSegments());
                        }
                        openOlciConfirmation();
                    }
                });
    }

    /**
     * With a null booking it records a failure conversion and returns. Otherwise it opens the
     * first deeplink whose page is CHANGE_OPTIONS_PAGE and whose link is not empty, then stops
     * looking whether or not the browser opened. When it did open, the booking is force-refreshed
     * and the activity is set to clear its cache synchronously. The success conversion is recorded
     * only for the cancel path, where isChangeBooking is false.
     */
    public final void openChangeOptionsDeeplink(MmbBookingModel currentBooking, boolean isChangeBooking) {
        if (currentBooking == null) {
            TealiumHelper.trackConversion("APP/MANAGE-BOOKING/HUB",
                    "APP::FLIGHTS::MMB_HUB_CANCEL_BOOKING_EXTERNAL_WEB_BROWSER::FAIL");
            return;
        }

        for (Deeplink deeplink : currentBooking.getDeeplinks()) {
            if (TextUtils.equals("CHANGE_OPTIONS_PAGE", deeplink.getPage())
                    && !TextUtils.isEmpty(deeplink.getDeeplink())) {
                boolean isOpened = OlssHelper.INSTANCE.openInBrowser(mActivity, deeplink.getDeeplink());
                if (isOpened) {
                    new MmbHubHelper(mActivity).forceRefreshBooking(currentBooking.getCompoundKey());
                    mActivity.clearCacheMode = MmbHubActivity.ClearCacheMode.SYNC;
                    if (!isChangeBooking) {
                        TealiumHelper.trackConversion("APP/MANAGE-BOOKING/HUB", "APP::FLIGHTS::MMB_HUB_CANCEL_BOOKING_EXTERNAL_WEB_BROWSER::SUCCESS");
                    }
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void dismissRatingNotify(StabilityMarkerFirst message) {
        Animation dismissAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.rating_dialog_fade_out);
        mBinding.rating.ratingDialog.startAnimation(dismissAnimation);
        new Handler().postDelayed(() ->
                        InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().getDialogVisibility()
                                .set(View.GONE),
                TrackingConstants.RATING_DIALOG_DISMISS_DELAY.longValue());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void dismissRatingTYNotify(StabilityMarkerSecond message) {
        Animation dismissAnimation =
                AnimationUtils
                        .loadAnimation(getContext(), R.anim.rating_dialog_fade_out);
        mBinding.rating.rlThankYouDialog.startAnimation(dismissAnimation);
        new Handler().postDelayed(() ->
                        InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().getThankYouDialogVisibility()
                                .set(View.GONE),
                TrackingConstants.RATING_DIALOG_DISMISS_DELAY.longValue());
    }

    @Override
    public void showLoading() {
        mLoadingDialogHelper.showLoadingDialog(LocalizedStrings.getLocalizedString("common.loading"), "");
    }

    @Override
    public void hideLoading() {
        mLoadingDialogHelper.hideLoadingDialog();
    }

    @Override
    public void handleAction(int actionCode, Object object, String actionBtnTitle, int infantClicked, boolean isDually) {
        mActionForCallBack = actionCode;
        Intent intent;
        switch (actionCode) {
            case 14:
                handleBookingAction(actionCode);
                return;
            case 46:
                handleBookingAction(actionCode);
                return;
            case 44:
                handleChangeOrCancel(mmbHubViewModel.getDisplayBookingModel(), 44);
                return;
            case 47:
                handleChangeOrCancel(mmbHubViewModel.getDisplayBookingModel(), 47);
                return;
            case 13:
                handleBookingAction(actionCode);
                return;
            case 16:
                // Opens flight rearrangement with the booking key, the booking reference and a
                // disruption-from flag of 2.
                intent = new Intent(mActivity, FlightRearrangeActivity.class);
                intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey);
                intent.putExtra("KEY_DISRUPTION_FROM_FLAG", 2);
                intent.putExtra("KEY_MMB_DISRUPTION_BOOKING_REFERENCE", mmbHubViewModel.getDisplayBookingModel().getBookingReference());
                mActivity.startActivity(intent);
                return;
            case 12:
                TrackingHelper.trackClickEvent("MMB_HUB::CANCEL_CHECK_IN_BTN");
                handleBookingAction(actionCode);
                return;

            case 45:
                // Banner reload is skipped while no page view model exists.
                if (mmbHubViewModel != null) {
                    fetchPromotionBanners();
                }
                return;


        }
    }

    /**
     * Opens ATC refund only when both canCancel and canAtcRefund are true. It passes the booking
     * reference, the current passenger's family name or "" when none, and the reply's trace id.
     * Any other pairing falls back to the change options deeplink in cancel mode.
     */
    public final void handleCancelEligibility(boolean canCancel, boolean canAtcRefund,
                                              ATCEligibilityResponseModel model, MmbBookingModel currentBooking) {
        if (canCancel && canAtcRefund) {
            TealiumHelper.trackConversion("APP/MANAGE-BOOKING/HUB", "APP::FLIGHTS::MMB_HUB_CANCEL_BOOKING_TSP::SUCCESS");
            MmbFlightViewModel paxCardViewModel = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get();
            String familyName = paxCardViewModel != null && paxCardViewModel.getCurrentPax() != null
                    && !TextUtils.isEmpty(paxCardViewModel.getCurrentPax().getFamilyName())
                    ? paxCardViewModel.getCurrentPax().getFamilyName() : "";
            Router.get(AppRouter.class).openAtcRefund(requireContext(), currentBooking.getBookingReference(),
                    familyName, model.getTraceId());
            return;
        }
        openChangeOptionsDeeplink(currentBooking, false);
    }

    /**
     * Staff bookings get the staff cancel alert whatever the action. Code 44 runs the change flow.
     * Code 47 shows loading and asks for ATC eligibility; a missing refund capability or a failed
     * call both fall back to the change options deeplink.
     */
    public final void handleChangeOrCancel(MmbBookingModel currentBooking, int menuAction) {
        if (currentBooking.isStaffBooking()) {
            OlssErrorHandler.Companion.createInstance().showStaffCancelAlert(requireActivity(), null);
        } else {
            if (menuAction == 44) {
                TealiumHelper.trackPageEvent("APP/MANAGE-BOOKING/HUB", "MMB_HUB::CHANGE_BOOKING_BTN");
                    handleChangeBooking(currentBooking);
            } else if (menuAction == 47) {
                TealiumHelper.trackPageEvent("APP/MANAGE-BOOKING/HUB", "MMB_HUB::CANCEL_BOOKING_BTN");
                mActivity.showLoadingIf(true);

                // When the fragment is no longer attached it hides loading and stops, because the
                // eligibility handler later calls requireContext.
                if (!isAdded()) {
                    mActivity.hideLoading();
                    return;
                }

                mmbHubViewModel.checkAtcEligibility(getContext(), new NetworkCallback.ResultListener<ATCEligibilityResponseModel>() {
                    @Override
                    @SuppressLint("UseRequireInsteadOfGet")
                    public void onSuccess(@NonNull Response<ATCEligibilityResponseModel> response) {
                        mActivity.hideLoading();
                        ATCEligibilityResponseModel model = response.body();
                        RefundCapability capability = model != null ? model.getRefundCapability() : null;

                        if (capability == null) {
                            fallbackToDeeplink();
                            return;
                        }

                        boolean canCancel = capability.getCanCancel();
                        boolean canAtcRefund = capability.getCanAtcRefund();

                        handleCancelEligibility(canCancel, canAtcRefund, model, currentBooking);
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure error) {
                        mActivity.hideLoading();
                        openChangeOptionsDeeplink(currentBooking, false);
                    }

                    @Override
                    public void hideLoading() { }

                    // Named fallback used when the eligibility reply has no refund capability; it
                    // opens the deeplink in cancel mode.
                    public final void fallbackToDeeplink() {
                        openChangeOptionsDeeplink(currentBooking, false);
                    }
                });
            }
        }
    }

    /**
     * Opens flight rearrangement when the reaccommodation toggle is on and the booking is disrupted,
     * otherwise opens the change options deeplink.
     * @param currentBooking currentBooking
     */
    public final void handleChangeBooking(MmbBookingModel currentBooking) {
        // The toggle is on only when the localized value reads "TRUE" in any letter case; a
        // missing or other value turns it off.
        boolean isMMBFlightReaccommodationToggleOn =
                LocalizedStrings.getLocalizedString("mmb.hub.flightReaccommodation.toggle").equalsIgnoreCase("TRUE");
        if (null != currentBooking
                && isMMBFlightReaccommodationToggleOn
                && currentBooking.getIsDisrupted()) {
            // Goes through handleAction with code 16 so the rearrangement intent is built in one
            // place.
            handleAction(16,
                    null, "", -1, false);
        } else {
            openChangeOptionsDeeplink(currentBooking, true);
        }
    }

    /**
     * Reads the open-by source from the arguments and lets the page view model react. Surrounding
     * whitespace is trimmed, so " HOME_PAGE_JT_PRESSREADER " still matches. An unknown name falls
     * back to HOME_PAGE_JT_GENERAL, which has no case here, so nothing happens; a null value
     * returns early.
     */
    public void handleOpenByAction(Bundle arguments) {
        if (arguments.containsKey("KEY_MMB_HUB_OPEN_BY")) {
            String openByExtra = arguments.getString("KEY_MMB_HUB_OPEN_BY");
            if (openByExtra == null) {
                return;
            }

            MmbOpenSource mmbOpenSource = MmbOpenSource.HOME_PAGE_JT_GENERAL;
            try {
                mmbOpenSource = MmbOpenSource.valueOf(openByExtra.trim());
            } catch (IllegalArgumentException ignored) {
            }

            switch (mmbOpenSource) {
                case HOME_PAGE_JT_SEAT_SELECTION:
                    mmbHubViewModel.attachPaxCardView();
                    break;
                case HOME_PAGE_JT_BAGGAGE_ALLOWANCE:
                    mmbHubViewModel.disposePaxCard();
                    break;
                case HOME_PAGE_JT_PRESSREADER:
                    mmbHubViewModel.refreshPressReaderBanners();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        MmbHubActivity.isMealReminderNeedToShow = false;
        mmbHubViewModel.retrieveDetail(false, bookingCompoundKey);
    }

    public void showRefreshing() {
        // Shows the spinner; onDataSuccess and onDataFail stop it again.
        mBinding.srlBookingSwipeRefresh.setRefreshing(true);
    }

    /**
     * Shows the meal pre-order label only when the passenger is eligible for meal pre-select, has
     * the NA meal type and is not an infant. The row then wraps its content with 20 dp top and 10
     * dp bottom margins. Otherwise it gets a fixed 80 dp height, no margins and a hidden label. A
     * null eligibility value counts as not eligible.
     */
    public final void updatePaxLayoutForMeal(MmbFlightViewModel mmbHubSegmentPaxCardViewModel) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.layoutPaxInfo.linearLayout.getLayoutParams();
        if (mmbHubSegmentPaxCardViewModel.isMealPreSelectMealEligibility.get() != null && mmbHubSegmentPaxCardViewModel.isMealPreSelectMealEligibility.get() &&
                mmbHubSegmentPaxCardViewModel.mealSelectedMealType.get().equalsIgnoreCase(NO_REQUEST_MEAL_CODE) && !mmbHubSegmentPaxCardViewModel.getCurrentPax().getPassengerType().equalsIgnoreCase(PAX_TYPE_INF)) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = TabLayoutUtils.dpToPx(mActivity, 20);
            params.bottomMargin = TabLayoutUtils.dpToPx(mActivity, 10);
            mBinding.layoutPaxInfo.linearLayout.setLayoutParams(params);
            mBinding.layoutPaxInfo.ctvMealPreOrderAvailable.setVisibility(View.VISIBLE);
        } else {
            params.height = TabLayoutUtils.dpToPx(mActivity, 80);
            params.topMargin = 0;
            params.bottomMargin = 0;
            mBinding.layoutPaxInfo.linearLayout.setLayoutParams(params);
            mBinding.layoutPaxInfo.ctvMealPreOrderAvailable.setVisibility(View.GONE);
        }
    }

    /**
     * Refetches the booking, then dispatches on the action: 13 and 46 validate the check-in
     * segment, 14 starts the check-in flow and 12 opens cancel check-in. Only code 13 is tagged
     * CHECK-IN; 12, 14 and 46 are tagged GET-BOARDING-PASS. The fetch itself starts in
     * onServiceFinished after loading is shown.
     */
    public void handleBookingAction(int menuAction) {
        final String tagging = menuAction == 13
                ? "CHECK-IN"
                : "GET-BOARDING-PASS";
        ApiCallback<MmbBookingModel> callback = new ApiCallback<>(new ApiCallback.Listener() {
            @Override
            public void onSuccess(Response response) {
                // Code 46 keeps loading visible on success because its flow continues through more
                // calls that hide it later.
                if (menuAction != 46) {
                    mActivity.hideLoading();
                }
                MmbBookingModel updatedBookingModel = (MmbBookingModel) response.body();
                // Only the first returned error is shown, wrapped as a single-entry error model.
                if (updatedBookingModel.getErrors() != null && !updatedBookingModel.getErrors()
                        .isEmpty()) {
                    if (menuAction == 46) {
                        mActivity.hideLoading();
                    }
                    List<RetrofitErrorModel.ErrorModel> errorList = new ArrayList<>();
                    errorList.add(new RetrofitErrorModel.ErrorModel(updatedBookingModel.getErrors().get(0)));
                    RetrofitErrorModel error = new RetrofitErrorModel(errorList);
                    OlssErrorHandler.Companion.createInstance().showErrorDialog(mActivity, false, error, null);
                } else {
                    // The current segment's journey id and the shared booking model are updated
                    // first, so every branch below sees the refreshed data.
                    updateBookingModel(updatedBookingModel);
                    switch (menuAction) {
                        case 13:
                        case 46:
                            validateCheckInSegment(response, updatedBookingModel, menuAction, tagging);
                            break;
                        case 14:
                            startCheckInFlow(updatedBookingModel, tagging);
                            break;
                        case 12:
                            // For cancel check-in the refreshed journey info is merged again, and
                            // the cancel screen opens with the current segment's journey id.
                            MmbBookingModel cancelCheckInBooking = (MmbBookingModel) response.body();
                            mmbHubViewModel.mergeJourneyInfo(cancelCheckInBooking);
                            Intent intent = new Intent(mActivity, OlciCancelCheckInActivity.class);
                            intent.putExtra("journeyId", mmbHubViewModel.getCurrentSegment().getJourneyId());
                            mActivity.startActivity(intent);
                            mActivity.hideLoading();
                            break;


                    }

                }
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onRawResponse(Response response) {

            }

            @Override
            public void onError(RetrofitErrorModel error) {
                mActivity.hideLoading();
                OlssErrorHandler.Companion.createInstance().showErrorDialog(mActivity, false, error, null);
            }

            @Override
            public void onFailure(Throwable e) {
                mActivity.hideLoading();
                OlssErrorHandler.Companion.createInstance().showErrorDialog(mActivity, true, null, null);
            }
        });
        // In onLoadingStart mNoInternetType is set to NO_INTERNET_OLCI and the pax card's
        // no-internet entry point to 0; onNetworkFailure sets it to -1. The booking fetch runs
        // only from onServiceFinished.
        ServiceCallHelper.callService(mActivity, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onLoadingStart() {
                mNoInternetType = NO_INTERNET_OLCI;
                mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().noInterentEntryPoint = 0;
                TrackingHelper.trackViewBookingCTAError(tagging, "Technical error", LocalizedStrings.getLocalizedString("general.frmFullScreenError.noConnectionErrorMsg"));
            }

            @Override
            public void onNetworkFailure() {
                mNoInternetType = -1;
            }

            @Override
            public void onServiceFinished() {
                mActivity.showLoadingIf(true);
                fetchBookingDetail(callback);
            }
        });
    }

    /**
     * Used for code 14. When no passenger on the current segment is checked in, an error dialog is
     * shown; otherwise booking details open for the segment's journey and success is tracked.
     */
    public final void startCheckInFlow(MmbBookingModel updatedBookingModel, String taggingValue) {
        if (mmbHubViewModel.getCurrentSegment().getIsAllPaxNotCheckedIn()) {
            showAllNotCheckedInDialog(taggingValue);
        } else {
            openBookingDetails(mmbHubViewModel.getCurrentSegment().getJourneyId(), updatedBookingModel);
            TrackingHelper.trackViewBookingCTASuccess(taggingValue);
        }
    }

    /**
     * With OCCI eligibility and a segment, it marks every passenger and each first infant as
     * picked without a check-in filter, requests their OLCI passenger info and opens the OLCI hub
     * for the current segment. Without eligibility, or with a null segment, it opens journey
     * detail instead. Entries are added to the shared map without clearing it first.
     */
    private void checkInSegmentPassengers(BookingSegment segment) {
        if (PassengerBookingManager.getInstance().hasOcciEligible() && segment != null) {
            String segmentId = segment.getJourneyId();
            List<BookingSegmentPassenger> segmentPassengers = segment.getSegmentPassengers();
            Map<String, InfantPassengerInfo> passengerIndexMap =
                    new HashMap<>();
            for (BookingSegmentPassenger passenger : segmentPassengers) {
                InfantPassengerInfo passengerInfo = new InfantPassengerInfo();
                passengerInfo.setUniqueCustomerId(passenger.getPassengerId());
                PassengerBookingManager.getInstance()
                        .getPickPassengers().put(passenger.getPassengerId(), new ArrayList<>());

                if (passenger.getInfants() != null && !passenger.getInfants().isEmpty()) {
                    BookingSegmentInfant passengerInfant = passenger.getInfants().get(0);
                    if (passengerInfant != null) {
                        passengerInfo.setInfantId(passengerInfant.getPassengerId());
                        PassengerBookingManager.getInstance()
                                .getPickPassengers().put(passengerInfant.getPassengerId(),
                                new ArrayList<>());
                    }
                }
                passengerIndexMap.put(passengerInfo.getUniqueCustomerId(), passengerInfo);
            }
            mActivity.showLoadingIf(true);

            MmbBookingModel displayModel = PassengerBookingManager.getInstance()
                    .getDisplayBookingModel();
            // An empty token is sent when no booking is displayed.
            String token = displayModel != null ? displayModel.getBookingToken() : "";
            OlciBookingApi.getPassengerInfo(mActivity, token,
                    OlciRequestHelper.buildPassengerRequest(segmentId, passengerIndexMap),
                    new NetworkCallback.ResultListener<OlssPassengerInfo>() {
                        @Override
                        public void onSuccess(@NonNull Response<OlssPassengerInfo> response) {
                            mActivity.hideLoading();
                            OlssPassengerInfo passengerInfo = response.body();
                            // The reply's passenger info and booking token replace those held by
                            // the singleton before the hub route opens.
                            PassengerBookingManager.getInstance().setDisplayPassengerInfo(passengerInfo);
                            PassengerBookingManager.getInstance()
                                    .setBookingToken(passengerInfo.getBookingToken());
                            // True only when the displayed booking has a CPR journey matching the
                            // current segment and that journey carries carrier connect info; a
                            // null list, an empty list or no match gives false.
                            mIsCarrierConnect = Optional
                                    .ofNullable(PassengerBookingManager.getInstance().getDisplayBookingModel())
                                    .map(MmbBookingModel::getCprJourneys)
                                    .filter(cprJourneys -> !cprJourneys.isEmpty())
                                    .flatMap(this::findSameJourney)
                                    .map(CprJourney::getCarrierConnectInfo)
                                    .isPresent();
                            // The last flag is true unless check-in was started from the OCCI
                            // deeplink.
                            Router.get(BookingDetailRoute.class).openOlciHubWithSegment(
                                    mActivity,
                                    mmbHubViewModel.getCurrentSegment().getIdentifier(),
                                    mIsCarrierConnect,
                                    true,
                                    !isFromOcciDeeplink);
                        }

                        // Local copy of the journey match used inside this callback's Optional
                        // chain.
                        public final boolean isSameJourney(CprJourney cprJourney) {
                            return cprJourney.getJourneyId()
                                    .equals(mmbHubViewModel.getCurrentSegment().getJourneyId());
                        }

                        public final Optional<CprJourney> findSameJourney(ArrayList<CprJourney> cprJourneys) {
                            return cprJourneys.stream()
                                    .filter(this::isSameJourney).findFirst();
                        }

                        @Override
                        public void onError(@NonNull ApiServiceFailure error) {
                            // Failures are handed to the shared error handler before loading is
                            // hidden.
                            OlssErrorHandler.Companion.createInstance()
                                    .handleApiFailedErrors(mActivity, error, null);
                            mActivity.hideLoading();
                        }

                        @Override
                        public void hideLoading() {
                        }
                    });
        } else {
            Router.get(AppRouter.class).openJourneyDetail(
                    mActivity,
                    mmbHubViewModel.getCurrentSegment().getJourneyId(),
                    Boolean.FALSE,
                    mmbHubViewModel.getCurrentSegment().getIdentifier()
            );
        }
    }

    /**
     * Used for codes 13 and 46. With no CPR journeys it hides loading and starts a cached detail
     * retrieval instead. Otherwise it stores the reply as the acceptance booking and checks
     * whether any returned segment has the current segment's bridging id. A match continues to
     * handleCheckInAction; no match shows the segment-not-available dialog and tracks the error.
     */
    public final void validateCheckInSegment(
            Response response, MmbBookingModel updatedBookingModel, int menuAction, String taggingValue) {
        List<CprJourney> cprJourneys = updatedBookingModel.getCprJourneys();
        if (cprJourneys == null || cprJourneys.isEmpty()) {
            // If no journeys available, proceed with retrieval
            mActivity.hideLoading();
            retrieveBookingDetail(updatedBookingModel);
            return;
        }
        
        PassengerBookingManager.getInstance().setAcceptanceBookingModel(updatedBookingModel);
        boolean isCurrentSegmentAvailable = false;

        // Check if current segment exists in updated booking
        List<BookingSegment> segments = updatedBookingModel.getSegments();
        for (BookingSegment segment : segments) {
            boolean isSameSegment = segment.getBridgingID()
                    .equals(mmbHubViewModel.getCurrentSegment().getBridgingID());

            if (isSameSegment) {
                isCurrentSegmentAvailable = true;
            }
        }

        if (isCurrentSegmentAvailable) {
            handleCheckInAction(response, menuAction, taggingValue);
        } else {
            // Show segment not available error
            mActivity.hideLoading();
            OlssErrorHandler.Companion.createInstance().buildOkButtonDialog(mActivity,
                    LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.olciLoginErrorTitle"),
                    LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.olciCurrentSegmentNotAvailable"))
                    .show();
            com.jallenex.mobile.shareUtils.hvDependence.helpers.TrackingHelper.trackViewBookingCTAError(taggingValue, "Technical error", "mmb.frmMmbFlightDetails.olciCurrentSegmentNotAvailable");
        }
    }

    /**
     * For 13, a segment whose passengers are all checked in gets a dialog whose positive button
     * reloads the booking. Otherwise check-in runs, first behind the health declaration sheet when
     * the segment enables it and the flow was not started from the OCCI deeplink. Code 46 goes on
     * to handleSegmentResponse; any other code does nothing.
     */
    public final void handleCheckInAction(Response response, int menuAction, String taggingValue) {
        switch (menuAction) {
            case 13:
                if (mmbHubViewModel.getCurrentSegment().getIsAllPaxCheckedIn()) {
                    OlssErrorHandler.Companion.createInstance().buildErrorDialog(mActivity,
                            LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.olciAllPaxCheckedInTitle"),
                            LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.olciAllPaxCheckedInContent"),
                            new CustomErrorDialogCallback() {
                                @Override
                                public void onPositiveClick(View v) {
                                    reloadBookingData();
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            }).show();
                    TrackingHelper.trackViewBookingCTAError(taggingValue, "All check in", "mmb.frmMmbFlightDetails.olciAllPaxCheckedInContent");
                } else {
                    boolean showHealthDeclaration = mmbHubViewModel.getCurrentSegment().isHealthDeclarationEnable();
                    if (showHealthDeclaration && !isFromOcciDeeplink) {
                        HealthDeclarationSheetHelper sheetHelper = new HealthDeclarationSheetHelper();
                        // Check-in continues only from the sheet's success callback, so dismissing
                        // the sheet without success stops the flow.
                        sheetHelper.show(mActivity, mActivity.getSupportFragmentManager(), new SuccessCallback() {
                            @Override
                            public void onSuccess() {
                                checkInSegmentPassengers(mmbHubViewModel.getCurrentSegment());
                                TrackingHelper.trackViewBookingCTASuccess(taggingValue);
                            }
                        });
                    } else {
                        checkInSegmentPassengers(mmbHubViewModel.getCurrentSegment());
                        TrackingHelper.trackViewBookingCTASuccess(taggingValue);
                    }

                }
                return;
            case 46:
                handleSegmentResponse(response);
                return;
            default:
        }
    }

    /**
     * Builds a manual detail retrieval action marked as coming from the hub and carrying the
     * current sign-in id, and lets MmbHubHelper apply the cached booking level to it.
     */
    public final void retrieveBookingDetail(MmbBookingModel updatedBookingModel) {
        MmbHubHelper hubHelper = new MmbHubHelper(getActivity());
        RetrieveBookingAction action = new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL");
        action.setRequestFromMMBhub(true);
        action.setSigninID(BaseHandler.getCurrentSignInId());
        hubHelper.applyCachedBookingLevel(action, updatedBookingModel);
    }

    /**
     * Shows the not-all-checked-in dialog, whose positive button reloads the booking, and tracks
     * the same message as the error text.
     */
    public final void showAllNotCheckedInDialog(String taggingValue) {
        String errorMessage = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.olciAllPaxNotCheckedInContent");
        OlssErrorHandler.Companion.createInstance().buildErrorDialog(mActivity,
                LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.olciAllPaxNotCheckedInTitle"),
                errorMessage,
                new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View v) {
                        reloadBookingData();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
        TrackingHelper.trackViewBookingCTAError(taggingValue, "All not yet checked in", errorMessage);
    }

    /**
     * Runs updateJourneyId only when the reply's CPR journeys include one matching the current
     * segment, which also resets OLCI passengers for it. It then merges the journey info into the
     * page view model and stores the booking and the current journey id in the singleton.
     */
    public final void updateBookingModel(MmbBookingModel updatedBookingModel) {
        Optional.ofNullable(updatedBookingModel.getCprJourneys())
                .filter(cprJourneys -> !cprJourneys.isEmpty())
                .flatMap(this::findCurrentJourney)
                .map(CprJourney::getJourneyId)
                .ifPresent(this::updateJourneyId);

        mmbHubViewModel.mergeJourneyInfo(updatedBookingModel);
        PassengerBookingManager.getInstance()
                .withDisplayBookingModel(updatedBookingModel)
                .withJourneyId(mmbHubViewModel.getCurrentSegment().getJourneyId());
    }

    public final void reloadBookingData() {
        // Reload booking data to refresh current state
        mmbHubViewModel.reloadBooking();
    }

    /**
     * The selector animates only when includeSelector is true, which onDataSuccess passes; a
     * segment switch passes false and leaves the selector still.
     */
    public void animateSegmentSectionsIn(boolean includeSelector) {
        if (includeSelector) {
            mBinding.viewSegmentSelector.clSegSelector.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
        }
        mBinding.layoutSegInfo.clSegInfo.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
        mBinding.layoutPaxInfo.llPaxInfoViewRoot.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
    }

    public void animatePaxInfoIn() {
        mBinding.layoutPaxInfo.llPaxInfoViewRoot.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
    }

    public void animateSegmentSectionsOut(boolean includeSelector) {
        if (includeSelector) {
            mBinding.viewSegmentSelector.clSegSelector.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_out));
        }
        mBinding.layoutSegInfo.clSegInfo.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_out));
        mBinding.layoutPaxInfo.llPaxInfoViewRoot.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_out));
    }

    public void animatePaxInfoOut() {
        mBinding.layoutPaxInfo.llPaxInfoViewRoot.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_out));
    }

    /**
     * Opens booking detail for the given journey key with an empty first argument.
     */
    public void openBookingDetails(String journeyCompoundKey, MmbBookingModel updatedBookingModel) {
        Router.get(BookingDetailRoute.class).openBookingDetail(mActivity, "", journeyCompoundKey);
    }

    public void setNeedTriggerOcciAutoCheckIn(boolean needTriggerOcciAutoCheckIn) {
        isNeedTriggerOcciAutoCheckIn = needTriggerOcciAutoCheckIn;
    }

    /**
     * Puts the banner into LOADING and requests v1 promotion banners for the displayed booking. On
     * success it attaches them to the booking model, saves that model to storage and refreshes the
     * segments while keeping the current segment selected. An error sets ERROR, which
     * updateLoadingStatus turns back to LOADING on the next page reload.
     */
    public void fetchPromotionBanners() {
        MmbFlightViewModel segmentPaxCardViewModel = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get();
        if (mmbHubViewModel != null && mmbHubViewModel.mmbHubSegmentPaxCardViewModel != null && segmentPaxCardViewModel != null) {
            segmentPaxCardViewModel.setPromotionBannerState(MmbFlightViewModel.PromotionBannerState.LOADING);
            BookingApi.retrievePromotionBanners(mActivity, "v1", mmbHubViewModel.getDisplayBookingModel().getBookingToken(), MmbHubPageViewModel.buildBannerRequest(mmbHubViewModel.getDisplayBookingModel()), new NetworkCallback.ResultListener<List<RetrievePromotionBannerResponseModel>>() {
                @Override
                public void onSuccess(@NonNull Response<List<RetrievePromotionBannerResponseModel>> response) {
                    segmentPaxCardViewModel.setPromotionBannerState(MmbFlightViewModel.PromotionBannerState.SUCCESS);
                    List<RetrievePromotionBannerResponseModel> promotionBannerResponseModelList = response.body();
                    MmbHubPageViewModel.attachBanners(mmbHubViewModel.getDisplayBookingModel(), promotionBannerResponseModelList);
                    BookingStorage.Companion.getInstance(mActivity).saveBooking(mmbHubViewModel.getDisplayBookingModel());
                    mmbHubViewModel.refreshSegments(bookingCompoundKey, mmbHubViewModel.getCurrentSegment().getIdentifier());
                }

                @Override
                public void onError(@NonNull ApiServiceFailure error) {
                    segmentPaxCardViewModel.setPromotionBannerState(MmbFlightViewModel.PromotionBannerState.ERROR);
                }

                @Override
                public void hideLoading() {

                }
            });
        }
    }


    /**
     * The observation is tied to the view lifecycle, so it stops when the view is destroyed and
     * starts again with the next view; a missing info card view model skips it.
     */
    public final void observeOnHoldBanner() {
        MmbHubPaymentViewModel mmbHubSegmentInfoCardViewModel =
                mmbHubViewModel.mmbHubSegmentInfoCardViewModel.get();
        if (mmbHubSegmentInfoCardViewModel == null) {
            return;
        }

        mmbHubSegmentInfoCardViewModel.onHoldBannerState.observe(getViewLifecycleOwner(),
                this::updateOnHoldBanner);
    }



    /**
     * A hidden banner only removes the click listener. A visible banner shows the complete-payment
     * button with its text and click handler when the state asks for that CTA; otherwise it hides
     * the button and makes it unclickable.
     */
    public final void bindOnHoldButton(TextView button, OnHoldBannerState state) {
        if (!state.isVisible()) {
            button.setOnClickListener(null);
            return;
        }

        if (state.getShowCompletePaymentCta()) {
            button.setVisibility(View.VISIBLE);
            button.setClickable(true);
            button.setText(state.getPrimaryCtaText());
            button.setOnClickListener(this::onCompletePaymentClick);
        } else {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            button.setClickable(false);
        }
    }

    /**
     * The BOH order is created and verified for the current passenger's family name. Missing
     * session, order or token values are passed on as "". Loading is hidden on error, on an empty
     * reply, or when the payment flow calls back.
     */
    public final void retrieveOrderForPayment(Context context) {
        // The confirmation service is called against the base URL with the "tsp-mobile/" path
        // added.
        String baseUrl = ApiRequestUtils.prependBaseUrl(
                "tsp-mobile/"
        );
        // The family name of the passenger shown on the pax card is the one used to verify the
        // order.
        String lastName = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().getCurrentPax().getFamilyName();

        BohOrderConfirmationService.confirmOrder(context, baseUrl, "v2", new CombinedBohOrderConfirmationRequest(bookingCompoundKey, lastName), new core.error.ApiCallback.ResultListener<BOHOrderConfirmationResponse>() {
            @Override
            public void onSuccess(@NonNull Response<BOHOrderConfirmationResponse> response) {
                BOHOrderConfirmationResponse confirmationResponse = response.body();
                if (confirmationResponse != null) {
                    // The session id comes from the session reply's tspId, the access token from
                    // its traceId, and the order id from the verify-order reply's omsOrderId.
                    String sessionId = confirmationResponse.getCreateBohSessionResponse().getTspId() != null ? confirmationResponse.getCreateBohSessionResponse().getTspId() : "";
                    String orderId = confirmationResponse.getVerifyOrderResponse().getOmsOrderId() != null ? confirmationResponse.getVerifyOrderResponse().getOmsOrderId() : "";
                    String accessTokenId = confirmationResponse.getCreateBohSessionResponse().getTraceId() != null ? confirmationResponse.getCreateBohSessionResponse().getTraceId() : "";
                    RetrieveOrderRequestModel retrieveOrderRequestModel = new RetrieveOrderRequestModel(bookingCompoundKey, lastName, sessionId, Boolean.TRUE);
                    // The payment route gets onCallbackComplete as its completion hook, which
                    // hides loading.
                    Router.get(BookingRouter.class).retrieveOrder(context, orderId, accessTokenId, retrieveOrderRequestModel, this::onCallbackComplete, confirmationResponse);
                } else {
                    mActivity.hideLoading();
                }
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onServiceFailed(@NonNull APIServiceFailedModel error) {
                mActivity.hideLoading();
                showBohPaymentError(error);

            }

            public final Unit onCallbackComplete() {
                mActivity.hideLoading();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows a failure remark with the retry listener, and does nothing until both remark bar
     * handles exist. The first error code picks a localized message whose key drops '-' and '_',
     * so "AB-12_3" looks up "mmb.hub.bohPayment.error.AB123". If that lookup is empty, a generic
     * message is used, with or without a code. {{uuid}} and {{errorcode}} are then filled in.
     */
    public final void showBohPaymentError(@NonNull APIServiceFailedModel error) {
        if (remarkBarHandler == null || retryCallback == null) {
            return;
        }
        String traceId = AppLocaleUtils.getShortUuid(mActivity);
        String errorCode = "";
        // Any failure while reading the nested error list, such as an empty list, is logged and
        // leaves the code empty.
        try {
            errorCode = error.getCoreRetrofitErrorModel().getErrors().get(0).getCode();
        } catch (Exception e) {
            LoggerKt.logDebug("Error", e.toString());
            errorCode = "";
        }

        String message = "";
        if (!TextUtils.isEmpty(errorCode)) {
            String errorKey = "mmb.hub.bohPayment.error." + errorCode.replaceAll("[\\-_]", "");
            message = LocalizedStrings.getLocalizedString(errorKey);
        }

        if (TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(errorCode)) {
                message = LocalizedStrings.getLocalizedString("mmb.hub.bohPayment.errorMessageWithoutCode");
            } else {
                message = LocalizedStrings.getLocalizedString("mmb.hub.bohPayment.errorMessage");
            }
        }

        String toastMessage = message.replace("{{uuid}}", traceId)
                .replace("{{errorcode}}", !TextUtils.isEmpty(errorCode) ? errorCode : "");
        remarkBarHandler.showRemarkWithListener(RemarkBarController.MMB_REFRESH_FAILED, retryCallback);
        remarkBarHandler.getRemarkBarModel().withMessage(toastMessage).show();
    }

    /**
     * Fires check-in through handleAction(13) only when an auto check-in is pending and the page
     * is set up. It needs the mandatory contact step to be skippable or the booking to hold the
     * mandatory contact info. When it fires, both pending flags clear and the flow is marked as
     * deeplink-started. Otherwise the attempt is deferred to the next onResume.
     */
    public final void triggerOcciAutoCheckIn() {
        if (isNeedTriggerOcciAutoCheckIn && isPageDataSetup) {
            if (PassengerBookingManager.getInstance().isSkipMandatoryContact() || mmbHubViewModel.getDisplayBookingModel().isHasMandatoryContactInfo()) {
                handleAction(13, null, "", -1, false);
                isNeedTriggerOcciAutoCheckIn = false;
                isNeedTriggerOcciAutoCheckInWhenResume = false;
                isFromOcciDeeplink = true;
            } else {
                isNeedTriggerOcciAutoCheckInWhenResume = true;
            }
        }
    }

    /**
     * Replaces ViewPager's private mScroller through reflection with a FixedSpeedScroller using a
     * linear interpolator and a 300 duration, so segment swipes move at a steady speed. If the
     * field cannot be found or set, the error is only logged and the default scroller stays. It
     * then marks the page as set up and tries a pending auto check-in; onDataSuccess calls it
     * again after each refresh.
     */
    public final void setupSegmentSelectorScroller() {
        mmbHubSegmentSelectorViewPager = mBinding.viewSegmentSelector.viewPagerSegmentSelector;
        // Swap the ViewPager's private scroller to get a fixed scroll duration
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(mmbHubSegmentSelectorViewPager,
                    new FixedSpeedScroller(
                            mActivity, f -> f,
                            300));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            if (Log.isLoggable("MmbHubFragment", Log.DEBUG)) {
                LoggerKt.logDebug("MmbHubFragment", e.toString());
            }
        }
        isPageDataSetup = true;
        triggerOcciAutoCheckIn();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataSuccess(ExtraResponse model) {
        if (!OlssHelper.INSTANCE.isDeleteAllDataEvent(model) && RetrieveBookingAction
                .isRetrieveDetail(model.getRequestDataModel()) && RetrieveBookingAction
                .isFromMMBhub(model.getRequestDataModel())) {
            if (mBinding == null) {
                dataStatus.set(LoadState.SUCCESS);
                return;
            }
            mBinding.srlBookingSwipeRefresh.setRefreshing(false);
            dataStatus.set(LoadState.SUCCESS);

            if (model.getRequestDataModel() instanceof RetrieveBookingAction) {
                // The data model is cast to MmbBookingModel here, so a retrieve action delivering
                // another model type would fail this cast.
                bookingCompoundKey = ((MmbBookingModel) model.getDataModel()).getCompoundKey();
                animateSegmentSectionsOut(true);
                mmbHubViewModel.refreshSegments(bookingCompoundKey, mmbHubViewModel.getCurrentSegment().getIdentifier());
                updatePaxLayoutForMeal(mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get());
                setupSegmentSelectorScroller();
                animateSegmentSectionsIn(true);
                updateFlightTimeStrikeThrough();
                if (mealPreselectSuccessEvent != null && mealPreselectSuccessEvent.isRemainderRequired()) {
                    showMealPreselectMessage();
                }
                checkPassengerBanners();
            }
        }
    }

    /**
     * Shows nothing for a passenger with infants. Otherwise it sets the static reminder flag and
     * shows the success message with #mealName# replaced by the selected meal tab for
     * "SUBMITSUCCESS=Y", or the cancel warning for "CANCELSUCCESS=Y", matched in any case. The
     * stored event is cleared either way, so each result is shown at most once.
     */
    public final void showMealPreselectMessage() {
        if (!mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().getCurrentPax().hasInfants()) {
            MmbHubActivity.isMealReminderNeedToShow = true;

            String mealStatus = mealPreselectSuccessEvent.getMealStatus();
            if ("SUBMITSUCCESS=Y".equalsIgnoreCase(mealStatus)) {
                String preSelectMsg = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().getCurrentPax().getMeal().getMealPreSelect().getMmbContents().getSuccessMsg();
                preSelectMsg = preSelectMsg.replace("#mealName#", mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().mealTabSelection.get());
                mActivity.showRemarkNotice(preSelectMsg);
            } else if ("CANCELSUCCESS=Y".equalsIgnoreCase(mealStatus)) {
                String cancelMsg = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get().getCurrentPax().getMeal().getMealPreSelect().getMmbContents().getCancelMsg();
                mActivity.showRemarkWarning(cancelMsg);
            }
        }
        mealPreselectSuccessEvent = null;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMppSuccess(MealState mealPreselectSuccessEvent) {
        this.mealPreselectSuccessEvent = mealPreselectSuccessEvent;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog so it does not stay over the next screen.
        mLoadingDialogHelper.hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries an auto check-in that was deferred for missing contact details, for example
        // after the user returns from entering them.
        if (isNeedTriggerOcciAutoCheckInWhenResume) {
            triggerOcciAutoCheckIn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The callback is removed before the binding is dropped, so dataStatus changes no longer
        // touch views of the destroyed layout.
        if (dataStatusCallback != null) {
            dataStatus.removeOnPropertyChangedCallback(dataStatusCallback);
            dataStatusCallback = null;
        }
        mBinding = null;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataFail(ErrorResponse model) {
        if (RetrieveBookingAction.isFromMMBhub(model.getRequestDataModel()) && (RetrieveBookingAction
                .isRetrieveDetail(model.getRequestDataModel()) || RetrieveBookingAction.isRetrieveSummary(model.getRequestDataModel()))) {
            if (mBinding != null) {
                mBinding.srlBookingSwipeRefresh.setRefreshing(false);
            }
            dataStatus.set(LoadState.FAILED);
            if (model.getErrorType() != 0 && !model.getRequestDataModel().getActionType().equals(
                    "ACTION_AUTO_RETRIEVE_SUMMARY")) {
                if (remarkBarHandler != null && retryCallback != null) {
                    remarkBarHandler.showRemarkWithListener(
                            4, retryCallback);
                    remarkBarHandler.getRemarkBarModel().show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataLoading(ResultResponse model) {
        if (RetrieveBookingAction.isFromMMBhub(model.getRequestDataModel()) && (RetrieveBookingAction
                .isRetrieveDetail(model.getRequestDataModel()) || RetrieveBookingAction.isRetrieveSummary(model.getRequestDataModel()))) {
            dataStatus.set(LoadState.LOADING);
            if (remarkBarHandler != null) {
                remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onShowRatingNotify(ComposeStabilityMarker event) {
        if (mBinding == null || mmbHubViewModel == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(ComposeStabilityMarker.class);
        mBinding.setRatingDialogViewModel(InFlowRatingHandler.INSTANCE.resetRatingDialogViewModel());
        InFlowRatingHandler.INSTANCE.incrementPromptCount(getContext());
        InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().setRloc(mmbHubViewModel.getDisplayBookingModel().getBookingReference());
        InFlowRatingHandler.INSTANCE.showRatingDialogIfEligible(getContext(), LocalizedStrings.getLocalizedString("rating.label.mmbFlowSurveyName"));
        Animation fadeInAnimation =
                AnimationUtils.loadAnimation(getContext(), com.jallenex.mobile.uicomponent.R.anim.rating_dialog_fade_in);
        mBinding.rating.ratingDialog.startAnimation(fadeInAnimation);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remarkBarHandler = mActivity.getRemarkBarHandler();
        retryCallback = mActivity.getNoBookingsRemarkBarCallback();
        checkPassengerBanners();
        ComposeStabilityMarker ratingEvent = EventBus.getDefault().getStickyEvent(ComposeStabilityMarker.class);
        if (ratingEvent != null) {
            onShowRatingNotify(ratingEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCacheDataReady(SuccessResponse response) {
    }

    /**
     * Asks the pax card view model to refresh itself; does nothing when there is no pax card view
     * model.
     */
    public void refreshPaxCard() {
        if (mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get() != null) {
            MmbFlightViewModel cardModel = mmbHubViewModel.mmbHubSegmentPaxCardViewModel.get();
            if (cardModel != null) {
                cardModel.refresh();
            }
        }
    }
}
