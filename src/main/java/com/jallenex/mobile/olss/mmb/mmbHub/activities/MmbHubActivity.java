/*
 * Runs the manage-booking hub screen: it reads launch extras to learn where it was opened from and
 * how leaving should behave, asks the helper for booking data on most resumes, and swaps a
 * loading, hub or error fragment into a single container as EventBus responses arrive. Each
 * response subscriber checks that the request came from the hub, and usually that it matches the
 * current compound key, before acting. A footer remark bar shows refresh, failure and cancellation
 * states, and its shared listener reads mRemarkBarCallbackStatus to decide whether closing it
 * leaves the hub. A null mmbHubFragment means a loading or error fragment fills the container.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallenex.cxmobile.lrp.activity.SignInActivity;
import com.jallenex.cxmobile.lrp.activity.SignUpActivity;
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.cxmobile.router.SignOutCallback;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.MmbHubBinding3;
import com.jallenex.mobile.olss.databinding.MmbHubBinding;
import com.jallenex.mobile.olss.databinding.ShoppingCartIconBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.interfaces.ActionListener;
import com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryOrderReviewActivity;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.olss.mmb.contactInfo.activities.MmbMandatoryCIActivity;
import com.jallenex.mobile.olss.mmb.fragment.LoadingFragmentV2;
import com.jallenex.mobile.olss.mmb.loadBookingFailed.fragment.LoadDorraViaFragment;
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.MmbHubFragment;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.GuideToLrpViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubCartIconBinding;
import com.jallenex.mobile.olss.utils.AppSectionHelper;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet;
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;
import com.jallenex.mobile.shareUtils.hvDependence.helpers.ActivityFinishHelper;
import com.jallenex.mobile.shareUtils.hvDependence.helpers.BaseHandler;
import com.orhanobut.logger.Logger;

import app.context.AppContextHolder;
import booking.action.RetrieveBookingAction;
import app.booking3.AppUtils;
import app.booking3.PageViewTrackingModel;
import listeners.CtaClickListener;
import app.compose.EventPayload;
import app.compose.SegmentUpdateKeys;
import localization.LocalizedStrings;
import app.login.SessionStore;
import navigation.AppRouter;
import app.boh.BookingSource;
import app.registry.AppRegistry;
import app.valviza.remarkbar.RemarkBarController;
import app.booking.model.RequestModelBase;
import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;
import responsemodel.ResultResponse;
import responsemodel.SuccessResponse;
import app.session.PassengerBookingManager;
import app.dratadex.LoginNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MmbHubActivity extends OLSSBaseActivity {

    private static final String TAG = "MmbHubActivity";
    /**
     * Starts empty rather than null, so the isNullOrEmpty checks and the equals comparison in
     * containsActiveBooking work before any booking is known. It is replaced by launch extras, by
     * each processed booking detail response and by segment update events.
     */
    private String bookingCompoundKey = "";
    /**
     * Token sent with every retrieve request; when it is empty, retrieveBookingDetail only submits
     * a request for non-members. It comes from the extras, or else from the booking cached under
     * bookingCompoundKey.
     */
    private String bookingToken;
    /**
     * When the launch extras omit it, it defaults to the first segment key of the cached booking,
     * or to "" if nothing is cached.
     */
    private String selectedSegmentCompoundKey;
    private RemarkBarController remarkBarHandler;
    private MmbHubFragment mmbHubFragment;
    private MmbHubHelper mmbDataHelper;
    /**
     * While true, loading events show the refreshing remark and the next successful detail load
     * shows the disruption-accept remark once. Any data failure event, summary success or invalid
     * booking clears it.
     */
    private boolean isShowDisruptionRemarkMessage;
    private CXNavigationBar cxNavigationBar;
    private boolean showNavMenu = true;
    private LoadDorraViaFragment loadDorraViaFragment;
    /**
     * Launch source from KEY_MMB_HUB_OPEN_BY, defaulting to the home page value; it drives back
     * navigation, the close button and the late sign-in paths in onResume.
     */
    private String mmbHubOpenBy = "";

    /**
     * When false, leaving the hub opens the home screen instead of finishing this activity.
     */
    private boolean canBackToEntry = true;
    /**
     * Static, so the value is shared by every instance; while true, a successful detail load
     * leaves the current remark on screen instead of dismissing it.
     */
    public static boolean isMealReminderNeedToShow = false;
    /**
     * Extra keys read by showBannerFromIntent, which removes the message extra after showing it.
     */
    public String KEY_BANNER_MESSAGE = "KEY_BANNER_MESSAGE";
    public String KEY_BANNER_MESSAGE_TYPE = "KEY_BANNER_MESSAGE_TYPE";
    /**
     * Any value other than NONE is sent upper-cased with the next request that carries a token;
     * each booking detail response resets it to NONE.
     */
    public enum ClearCacheMode {
        NONE, SYNC, ASYNC
    }
    public ClearCacheMode clearCacheMode = ClearCacheMode.NONE;
    public GuideToLrpViewModel guideToSignInViewModel;

    /**
     * Set by an OCCI deeplink launch; it is consumed once, either by the next hub fragment created
     * or by triggering check-in on the existing fragment after booking data arrives.
     */
    private boolean isNeedTriggerAutoCheckInByOcci;
    private MmbHubBinding mBinding;

    public MmbHubCartIconBinding mmbHubActivityViewModel;

    public enum RemarkBarStatus {
        DEFAULT,
        FAILED,
        SUCCESS
    }

    /**
     * Only SUCCESS, which is set when the booking comes back invalid, makes closing the remark
     * leave the hub; FAILED and DEFAULT keep the user on the screen.
     */
    private RemarkBarStatus mRemarkBarCallbackStatus = RemarkBarStatus.DEFAULT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already false if the base class reads it
        // during its own creation.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "on Create");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_hub_v2);

        // The helper must exist before loadIntentExtras, which uses it for the default segment
        // key, forced refreshes and the token fallback.
        mmbDataHelper = new MmbHubHelper(this);
        // The remark bar does not exist yet, so refreshing remarks requested while parsing extras
        // are skipped on first launch; a sign-in return finishes the activity here.
        loadIntentExtras();

        // Created before setUpNavBar because the cart icon in the nav bar binds to its cart view
        // model.
        mmbHubActivityViewModel = new MmbHubCartIconBinding(new ActivityFinishHelper(this), this::navigateBackFromHub);
        mBinding.setViewModel(mmbHubActivityViewModel);

        setUpNavBar();
        remarkBarHandler = new RemarkBarController(this, mBinding.footer);
        remarkBarHandler.initialize();

        // Page tracking is not automatic on resume; trackPage is called after booking responses
        // instead.
        trackPageOnResume = false;
        // Mirrors connectivity into the hub fragment and, on reconnect, asks for a manual
        // (non-auto) detail retrieve.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean isConnected) {
                if (mmbHubFragment != null) {
                    mmbHubFragment.isNetworkAvailable.set(isConnected);
                }
                if (isConnected) {
                    retrieveBookingDetail(false);
                }
            }
        });
        // System back takes the same exit path the close button takes for most launch sources.
        addBackCallback(this::navigateBackFromHub);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing session ends here: the sign-out callback runs and the activity finishes
        // without sending a request.
        if (!SessionStore.isLoggedIn(this)) {
            Router.get(SignOutCallback.class).onSessionExpired(this);
            finish();
            return;
        }
        mmbHubActivityViewModel.mmbHubCartIconViewModel.updateCartVisibility();
        // Back from a successful late loyalty sign-in: the hub is rebuilt from the known key with
        // no new request, or the error screen is shown if no key is known.
        if ("MMB_HUB_OPEN_BACK_FROM_FFP_LATE_SIGN_IN_SUCCESS".equals(mmbHubOpenBy)) {
            if(!OlssHelper.isNullOrEmpty(bookingCompoundKey)) {
                showMmbHubFragment(bookingCompoundKey, selectedSegmentCompoundKey, true);
            } else {
                showLoadBookingFailed();
            }
            return;
        }
        // Back from a failed late sign-in retrieve: old remarks are cleared, the stored loyalty
        // booking is dropped, and the hub is shown again with a refresh-failed remark.
        if("MMB_HUB_FFP_LATE_SIGN_IN_RETRIEVE_BOOKING_FAIL".equals(mmbHubOpenBy)) {
            resetPageState();
            LrpInfoManager.Companion.clearFfpBooking();
            retryMmbHubFragment();
            return;
        }

        // Every other resume asks for an auto retrieve, which allows cached data.
        retrieveBookingDetail(true);
    }

    /**
     * Takes down the remark on screen and its callback state, so the hub that follows starts with
     * only the remark it shows itself.
     */
    public final void resetPageState() {
        if (remarkBarHandler != null) {
            remarkBarHandler.dismissRemark();
        }
        mRemarkBarCallbackStatus = RemarkBarStatus.DEFAULT;
    }

    /**
     * With a known key, a forced hub fragment is shown along with the refresh-failed remark in
     * FAILED state, so closing it keeps the user here and its action retries; without a key the
     * error screen is shown.
     */
    public final void retryMmbHubFragment() {
        if(!OlssHelper.isNullOrEmpty(bookingCompoundKey)) {
            showMmbHubFragment(bookingCompoundKey, selectedSegmentCompoundKey, true);
            if(remarkBarHandler != null) {
                mRemarkBarCallbackStatus = RemarkBarStatus.FAILED;
                remarkBarHandler.showRemarkWithListener(RemarkBarController.MMB_REFRESH_FAILED, noBookingsRemarkBarCallback);
                remarkBarHandler.getRemarkBarModel().show();
            }
        } else {
            showLoadBookingFailed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fills the container with a loading placeholder whenever no hub fragment exists,
        // including after an error screen has dropped the hub.
        if (mmbHubFragment == null) {
            showLoadingFragment();
        }
    }

    @Override
    public BookingSource getPageConfig() {
        return BookingSource.MMBAncillary;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MANAGE-BOOKING", "frmMmbHubFlightSummary", "Hub");
    }

    @Override
    public void trackPage() {
        TealiumHelper.trackPageWithPillar(this, getPageInfo(), "FLIGHTS");
    }

    /**
     * Puts a close button on the left and the shopping cart icon on the right; tapping the cart
     * opens the ancillary order review.
     */
    private void setUpNavBar() {
        cxNavigationBar = mBinding.layoutMmbNavBar;
        cxNavigationBar.setTitleText(cxNavigationBar, LocalizedStrings.getLocalizedString("general.frmHome.manageBooking"));

        List<CXNavigationBarItem> leftNavItems = new ArrayList<>();
        CXNavigationBarItem closeBtn = new CXNavigationBarItem(this, false, R.drawable.icon_tabbar_close, null);

        closeBtn.setOnClickListener(this::onCloseClicked);
        leftNavItems.add(closeBtn);
        cxNavigationBar.setLeftItemsGroup(leftNavItems);

        List<CXNavigationBarItem> rightNavItems = new ArrayList<>();
        ShoppingCartIconBinding shoppingCartIconBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_ancillary_shopping_cart_with_item, cxNavigationBar, false);

        mmbHubActivityViewModel.mmbHubCartIconViewModel.setCartClickCallback(this::openAncillaryOrderReview);
        shoppingCartIconBinding.setViewModel(mmbHubActivityViewModel.mmbHubCartIconViewModel);
        rightNavItems.add(new CXNavigationBarItem(this, shoppingCartIconBinding.getRoot()));
        cxNavigationBar.setRightItemsGroup(rightNavItems);

        StatusBarUtils2.setLightStatusBar(this, R.color.nav_header_bg_light);
    }

    public final void openAncillaryOrderReview(boolean show) {
        Intent intent = new Intent(this, MmbAncillaryOrderReviewActivity.class);
        startActivity(intent);
    }

    public final void onCloseClicked(View v) {
        // For OLCI relaunch-return-home and NDC confirmation retrieve launches, compared ignoring
        // case, closing ends the session via onSessionExpired instead of normal back navigation.
        if (!"MMB_HUB_OPEN_BY_OLCI_CONFIRMATION_PAGE_IF_RELAUNCH_RETURN_HOME".equalsIgnoreCase(mmbHubOpenBy) &&
                !"MMB_HUB_OPEN_BY_NDC_CONFIRMATION_RETRIEVE".equalsIgnoreCase(mmbHubOpenBy)) {
            navigateBackFromHub();
        } else {
            Router.get(SignOutCallback.class).onSessionExpired(MmbHubActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataSuccess(ExtraResponse dataModel) {
        // Delete-all events are dropped even before the active check.
        if (OlssHelper.INSTANCE.isDeleteAllDataEvent(dataModel)) {
            return;
        }

        if (!isActive()) return;

        // Order matters: a detail response for the current key is handled first, summaries second,
        // and a detail response whose key does not match falls through to the invalid-booking
        // check, which acts only when the model is flagged invalid.
        RequestModelBase requestModel = dataModel.getRequestDataModel();
        if (RetrieveBookingAction.isRetrieveDetail(requestModel)
                && mmbDataHelper.matchesBookingRequest(bookingCompoundKey, dataModel.getDataModel(), requestModel)) {
            handleBookingDetailSuccess(dataModel);
            return;
        }
        if (RetrieveBookingAction.isRetrieveSummary(requestModel) && isActive()) {
            handleBookingSummarySuccess(dataModel, requestModel);
            return;
        }
        if (RetrieveBookingAction.isRetrieveDetail(requestModel)) {
            clearCacheMode = ClearCacheMode.NONE;
            handleInvalidBooking(dataModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataLoading(ResultResponse requestModel) {
        // For hub requests, no hub fragment means a loading placeholder; with a hub, only auto
        // detail retrieves or a pending disruption refresh show the refreshing remark, so manual
        // retrieves stay silent.
        if (isActive() && RetrieveBookingAction.isFromMMBhub(requestModel.getRequestDataModel())) {
            if (mmbHubFragment == null) {
                showLoadingFragment();
            } else if (requestModel.getRequestDataModel().getActionType().equals("ACTION_AUTO_RETRIEVE_DETAIL")
                    || isShowDisruptionRemarkMessage) {
                remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
            }
        }

        // Separately, a manual summary retrieve with an expired summary cache shows the refreshing
        // remark; this check does not require the request to come from the hub.
        if (isActive() && mmbDataHelper.isSummaryCacheExpired() && requestModel.getRequestDataModel().getActionType().equals("ACTION_MANUAL_RETRIEVE_SUMMARY")) {
            remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataFail(ErrorResponse errorModel) {
        // Cleared before the hub-origin filter, so any failure event, even for another screen's
        // request, drops a pending disruption remark.
        isShowDisruptionRemarkMessage = false;
        if (!isActive() || !RetrieveBookingAction.isFromMMBhub(errorModel.getRequestDataModel())) { return; }

        if (RetrieveBookingAction.isRetrieveDetail(errorModel.getRequestDataModel())
         || errorModel.getRequestDataModel().getActionType().equals("ACTION_MANUAL_RETRIEVE_SUMMARY")) {

            // With no hub on screen, the failure replaces the container with an error fragment and
            // returns before trackPage.
            if (mmbHubFragment == null) {
                showBookingError(errorModel);
                getSupportFragmentManager()
                        .beginTransaction().setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                        .replace(R.id.flFragmentContainer, loadDorraViaFragment).commit();
                return;
            } else {
                // With a hub on screen, an error type of 0 or a failed auto summary leaves the hub
                // untouched; other failures show the refresh-failed remark in FAILED state.
                if((errorModel.getErrorType() != 0) &&
                         !errorModel.getRequestDataModel().getActionType().equals("ACTION_AUTO_RETRIEVE_SUMMARY")) {
                    mRemarkBarCallbackStatus = RemarkBarStatus.FAILED;
                    remarkBarHandler.showRemarkWithListener(RemarkBarController.MMB_REFRESH_FAILED, noBookingsRemarkBarCallback);
                }
            }
            // Reached only when a hub fragment exists.
            trackPage();
        }
    }

    private void handleBookingDetailSuccess(ExtraResponse dataModel) {
        clearCacheMode = ClearCacheMode.NONE;

        // An invalid booking gets the completed-or-cancelled remark in SUCCESS state, so closing
        // it finishes the activity for members or logs others out.
        if (((MmbBookingModel) dataModel.getDataModel()).getIsInvalidBooking()) {
            mRemarkBarCallbackStatus = RemarkBarStatus.SUCCESS;
            remarkBarHandler.showRemarkWithListener(RemarkBarController.MMB_BOOKING_COMPLETED_CANCELED, noBookingsRemarkBarCallback);
            isShowDisruptionRemarkMessage = false;
        } else {
            onBookingDataSuccess(dataModel);
        }

        trackPage();
    }

    public final void onBookingDataSuccess(ExtraResponse dataModel) {
        // Dismissing first clears refreshing or failure remarks from the request that just
        // succeeded.
        if (!isMealReminderNeedToShow) {
            remarkBarHandler.dismissRemark();
        }
        if (isShowDisruptionRemarkMessage) {
            isShowDisruptionRemarkMessage = false;
            remarkBarHandler.showRemark(RemarkBarController.MMB_DISRUPTION_ACCEPT_SUCCESS);
        }
        processBookingData(dataModel);
    }

    public final void processBookingData(ExtraResponse dataModel) {
        // The key comes from the response, but the booking used is re-read from the helper under
        // that key; the display booking is set even when that lookup returns null.
        bookingCompoundKey = ((MmbBookingModel) dataModel.getDataModel()).getCompoundKey();
        MmbBookingModel booking = mmbDataHelper.getBookingByCompoundKey(bookingCompoundKey);
        PassengerBookingManager.getInstance().setDisplayBookingModel(booking);
        if (booking != null) {
            bookingToken = booking.getBookingToken();
            AncillaryDataManager.INSTANCE.initCart(this, booking);
            mmbHubActivityViewModel.mmbHubCartIconViewModel.setStaffBooking(booking.isStaffBooking());
            mmbHubActivityViewModel.mmbHubCartIconViewModel.updateCartVisibility();
            // Runs before the hub is shown, so the mandatory contact screen can be started on top
            // while the hub is built underneath.
            checkMandatoryContactInfo(dataModel);
            showMmbHubFragmentIfNeeded();
            initGuideToSignIn(booking);
            return;
        }
        // A key with no stored booking ends on the generic error screen.
        showLoadBookingFailed();
    }

    public final void checkMandatoryContactInfo(ExtraResponse dataModel) {
        // If contact details are missing and not yet skipped, the contact screen opens when
        // navigation is possible; otherwise the check is marked skipped so it is not repeated. The
        // skip flag is later set from the EventPayload event.
        if (!((MmbBookingModel) dataModel.getDataModel()).isHasMandatoryContactInfo()
                && !PassengerBookingManager.getInstance().isSkipMandatoryContact()) {
            if (AppUtils.canNavigate(this)) {
                MmbMandatoryCIActivity.Companion.start(this, bookingCompoundKey);
                return;
            }
            PassengerBookingManager.getInstance().setSkipMandatoryContact(true);
        }
    }

    public final void showMmbHubFragmentIfNeeded() {
        // A false result from hasCachedBooking with no hub yet builds a forced hub fragment, which
        // takes any pending OCCI flag; otherwise a pending OCCI check-in is triggered on the
        // existing hub and cleared.
        if (!hasCachedBooking() && mmbHubFragment == null) {
            showMmbHubFragment(bookingCompoundKey, selectedSegmentCompoundKey, true);
            return;
        }
        if (isNeedTriggerAutoCheckInByOcci && mmbHubFragment != null) {
            mmbHubFragment.setNeedTriggerOcciAutoCheckIn(true);
            mmbHubFragment.triggerOcciAutoCheckIn();
            isNeedTriggerAutoCheckInByOcci = false;
        }
    }

    /**
     * Returns the helper's openConsentOrHub result for the current launch source, key and segment;
     * when it is true, showMmbHubFragmentIfNeeded does not build a fragment itself.
     */
    public final boolean hasCachedBooking() {
        return mmbDataHelper.openConsentOrHub(mmbHubOpenBy, bookingCompoundKey, selectedSegmentCompoundKey);
    }

    private void handleBookingSummarySuccess(ExtraResponse dataModel, RequestModelBase requestModel) {
        // Summary success also marks mandatory contact as skipped and re-resolves the token from
        // the helper.
        remarkBarHandler.dismissRemark();
        PassengerBookingManager.getInstance().setSkipMandatoryContact(true);
        bookingToken = mmbDataHelper.resolveBookingToken(bookingToken, bookingCompoundKey);
        // The same request object is retyped in place to an auto detail retrieve and sent again,
        // so a hub summary is always followed by a detail request.
        if (RetrieveBookingAction.isFromMMBhub(requestModel)) {
            requestModel.setActionType("ACTION_AUTO_RETRIEVE_DETAIL");
            mmbDataHelper.request(requestModel);
        }
        isShowDisruptionRemarkMessage = false;
    }

    public final void handleInvalidBooking(ExtraResponse dataModel) {
        // Only bookings flagged invalid are acted on: members lose the stored booking and land on
        // My Trips, others are logged out.
        if (((MmbBookingModel) dataModel.getDataModel()).getIsInvalidBooking()) {
           boolean isMember = SessionStore.isMember(this);
            if (isMember) {
                mmbDataHelper.removeBooking(bookingCompoundKey);
                finish();
                Router.get(AppRouter.class).openMyTrips(this, null);
            } else {
                OlssHelper.INSTANCE.logout(this, true);
            }
        }
    }

    public final void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bookingCompoundKey = bundle.getString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", "");
            bookingToken = bundle.getString("KEY_MMB_HUB_BOOKING_TOKEN", "");
            // Depends on the key read just above; the fallback is the first segment of the cached
            // booking, or "".
            selectedSegmentCompoundKey = bundle.getString("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", getFirstSegmentKey(bookingCompoundKey));
            isShowDisruptionRemarkMessage = bundle.getBoolean("KEY_MMB_HUB_SHOW_DISRUPTION_SUCCESS_REMARK");

            String openBy = bundle.getString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_HOME_PAGE");
            // The earlier source is kept when a later intent carries the OLCI relaunch value; for
            // example, a hub opened from the summary page that receives that value still behaves
            // as opened from the summary page. On the first call the field is "", so the extra is
            // always taken.
            mmbHubOpenBy = !mmbHubOpenBy.isEmpty() && Objects.equals(openBy, "MMB_HUB_OPEN_BY_OLCI_CONFIRMATION_PAGE_IF_RELAUNCH_RETURN_HOME") ? mmbHubOpenBy : openBy;
        }

        // Sources not listed leave canBackToEntry unchanged, which starts as true.
        switch (mmbHubOpenBy) {
            case "MMB_HUB_OPEN_BY_OLCI_CONFIRMATION_PAGE_IF_RELAUNCH_RETURN_HOME":
            case "MMB_HUB_OPEN_BY_HOME_PAGE":
            case "MMB_HUB_OPEN_BY_SUMMARY_PAGE":
            case "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE":
                canBackToEntry = true;
                showNavMenu = false;
                break;
            case "MMB_HUB_OPEN_BY_NAVIGATION_MENU":
            case "MMB_HUB_FFP_LATE_SIGN_IN_RETRIEVE_BOOKING_FAIL":
            case "MMB_HUB_OPEN_BACK_FROM_FFP_LATE_SIGN_IN_SUCCESS":
            case "MMB_HUB_OPEN_BY_NDC_ANC_CONFIRMATION":
                canBackToEntry = true;
                showNavMenu = false;
                break;
            case "MMB_HUB_OPEN_BY_NDC_CONFIRMATION_RETRIEVE":
                canBackToEntry = false;
                showNavMenu = false;
                break;
            // Returning after a change elsewhere forces the cached booking to refresh; the
            // refreshing remark appears only once the remark bar exists, so not during onCreate.
            case "MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_SUCCESS_PAGE":
            case "MMB_HUB_OPEN_BACK_FROM_CC":
            case "MMB_HUB_OPEN_BACK_FROM_BOOKABLE_UPGRADE_CANCEL_SUCCESS_PAGE":
                if(!OlssHelper.isNullOrEmpty(bookingCompoundKey)) {
                    mmbDataHelper.forceRefreshBooking(bookingCompoundKey);
                }
                if(remarkBarHandler != null) remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
                break;
            // OCCI deeplink launches queue an auto check-in and allow going back to the entry
            // screen only for members.
            case "MMB_HUB_OPEN_BY_OCCI_DEEPLINK":
                isNeedTriggerAutoCheckInByOcci = true;
                canBackToEntry = SessionStore.isMember(AppContextHolder.INSTANCE.getContext());
                break;
            case "MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_ERROR_PAGE":
                handleSingleTokenError(bundle);
                break;
            // The next request with a token will carry the ASYNC clear-cache value.
            case "MMB_HUB_OPEN_BACK_FROM_DV_UPGRADE_OPTIONS_SUCCESS_PAGE":
                clearCacheMode = ClearCacheMode.ASYNC;
                break;
            case "MMB_HUB_OPEN_BACK_FROM_SIGN_IN":
                // Returning here skips the token fallback below.
                finish();
                return;
        }

        // With no token from the extras, the cached booking's token is used, or "" if nothing is
        // stored.
        bookingToken = OlssHelper.isNullOrEmpty(bookingToken) ? getBookingTokenOf(bookingCompoundKey) : bookingToken;
    }

    public final void handleSingleTokenError(Bundle bundle) {
        if (bundle != null) {
            // A missing code reads as -1; codes -2 and -6 with a known key force a booking
            // refresh, and any other case hides the single-token error on an existing hub.
            int errorCode = bundle.getInt("KEY_MMB_SINGLE_TOKEN_ERROR_CODE", -1);
            if (!OlssHelper.isNullOrEmpty(bookingCompoundKey) &&
                    (errorCode == -2 || errorCode == -6)) {
                mmbDataHelper.forceRefreshBooking(bookingCompoundKey);
            } else if(mmbHubFragment != null) {
                mmbHubFragment.hideSingleTokenError();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Dropping the view model lets the next processed booking build a fresh guide-to-sign-in
        // prompt.
        guideToSignInViewModel = null;
        if (intent != null && TextUtils.equals(intent.getStringExtra("KEY_MMB_HUB_OPEN_BY"),
                "MMB_HUB_OPEN_BACK_FROM_ANCILLARY_ERROR_PAGE")) {
            // Ancillary error returns only show the refresh state and keep the current intent and
            // all parsed state.
            if (mmbHubFragment != null) mmbHubFragment.showRefreshing();
            return;
        } else if (intent != null && TextUtils.equals(intent.getStringExtra("KEY_MMB_HUB_OPEN_BY"),
                "MMB_HUB_OPEN_BACK_FROM_CC")) {
            // Credit card returns keep the original intent's booking extras and only overwrite the
            // launch source.
            intent = getIntent();
            intent.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_CC");
        }
        setIntent(intent);
        loadIntentExtras();

        // Unless a disruption remark is pending, the hub is hidden and forgotten so the next
        // success builds a new one; hiding does not remove it, and the next replace into the
        // container does.
        if (mmbHubFragment != null && !isShowDisruptionRemarkMessage) {
            getSupportFragmentManager().beginTransaction().hide(mmbHubFragment).commit();
            mmbHubFragment = null;
        }
        showBannerFromIntent();
    }

    private void showBannerFromIntent() {
        if (getIntent() != null && getIntent().hasExtra(KEY_BANNER_MESSAGE)) {
            showBanner(getIntent().getStringExtra(KEY_BANNER_MESSAGE), getIntent().getStringExtra(KEY_BANNER_MESSAGE_TYPE));
            // Only the message extra is removed, so the banner does not show again on a later
            // call; the type extra stays.
            getIntent().removeExtra(KEY_BANNER_MESSAGE);
        }
    }

    public final void showBanner(String msg , String bannerType) {
        OlssHelper.INSTANCE.showStatusMessage(this, msg , OlssHelper.INSTANCE.parseStatusMessageType(bannerType));
    }

    public void showLoadBookingFailed() {
        // The generic message's {{uuid}} placeholder is filled with the helper's six leading
        // characters.
        showLoadDorraViaFragment(LocalizedStrings.getLocalizedString("common.timeOutErrorHeader"),
                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                        .replace("{{uuid}}", OlssHelper.getLeadingSixChars()),
                        bookingToken,
                LoadDorraViaFragment.ErrorType.NON_BUSINESS_ERROR, null);
    }

    public final void showLoadDorraViaFragment(String title, String desc, String token, LoadDorraViaFragment.ErrorType type, CtaClickListener listener) {
        // The error fragment replaces the container, then the hub fragment is removed in its own
        // transaction and the field cleared, so later responses and onStart treat the hub as
        // absent.
        loadDorraViaFragment = LoadDorraViaFragment.newInstanceWithCallback(title, desc, token, type, listener);
        getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                .replace(R.id.flFragmentContainer, loadDorraViaFragment)
                .commit();

        if (mmbHubFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mmbHubFragment)
                    .commit();
            mmbHubFragment = null;
        }
    }

    public final void showLoadingFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                .replace(R.id.flFragmentContainer, LoadingFragmentV2.newInstance())
                .commit();
    }

    public final void showMmbHubFragment(String compoundKey, String selectedSegKey, boolean force) {
        // The pending OCCI flag goes into this fragment and is cleared, so only one fragment
        // receives it; force is true on the network paths and false when built from cache.
        mmbHubFragment = MmbHubFragment.newInstance(compoundKey, selectedSegKey, isNeedTriggerAutoCheckInByOcci, force, mmbHubOpenBy);
        isNeedTriggerAutoCheckInByOcci = false;
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                .replace(R.id.flFragmentContainer, mmbHubFragment)
                .commit();
        Logger.d(TAG, "showMmbHubFragment");
    }

    public void retrieveBookingDetail(boolean isAutoRetrieve) {
        LrpInfoManager.Companion lrpInfo = LrpInfoManager.Companion;
        // Returning from loyalty sign-in, the booking found by the entry PNR is posted as a fake
        // auto detail success from the hub, which onCacheDataReady can use, and the entry point is
        // reset; the normal request below is still sent.
        if (lrpInfo.isBackToMmbHub()) {
            RetrieveBookingAction retrieveBookingAction = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL");
            retrieveBookingAction.setDisruptionAcceptRefresh(isShowDisruptionRemarkMessage);
            retrieveBookingAction.setRequestFromMMBhub(true);
            MmbBookingModel bookingModel = mmbDataHelper.findBookingByPnr(lrpInfo.getEntryPointPNR());
            BaseHandler.CacheResult entryPointResult = new BaseHandler.CacheResult(bookingModel, false, true);
            EventBus.getDefault().post(new SuccessResponse(retrieveBookingAction, entryPointResult.model));
            lrpInfo.resetEntryPoint();
        }
        RetrieveBookingAction retrieveBookingAction;
        if (isAutoRetrieve) {
            retrieveBookingAction = new RetrieveBookingAction("ACTION_AUTO_RETRIEVE_DETAIL");
        } else {
            retrieveBookingAction = new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL");
        }
        // Logged-in members with an expired summary cache get a manual summary request instead;
        // its success then triggers a detail request.
        if (mmbDataHelper.isSummaryCacheExpired() &&
                SessionStore.isLoggedIn(AppContextHolder.INSTANCE.getContext()) &&
                SessionStore.isMember(AppContextHolder.INSTANCE.getContext())) {
            retrieveBookingAction = new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_SUMMARY");
        }
        // The cache flag follows isAutoRetrieve even when the summary override applied, so the
        // network listener's call with false never requires cache.
        retrieveBookingAction.setRequireCache(isAutoRetrieve);

        retrieveBookingAction.setDisruptionAcceptRefresh(isShowDisruptionRemarkMessage);
        retrieveBookingAction.setRequestFromMMBhub(true);
        // Members with no token send nothing; non-members without a token go through
        // submitRequestIfOnline.
        if (!OlssHelper.isNullOrEmpty(bookingToken)) {
            if (clearCacheMode != ClearCacheMode.NONE) {
                retrieveBookingAction.setClearCacheMode(clearCacheMode.name().toUpperCase(Locale.ROOT));
            }
            retrieveBookingAction.setBookingToken(bookingToken);
            mmbDataHelper.request(retrieveBookingAction);
        } else {
            if (!SessionStore.isMember(AppContextHolder.INSTANCE.getContext())) {
                mmbDataHelper.submitRequestIfOnline(retrieveBookingAction);
            }
        }
    }

    public final String getFirstSegmentKey(String compoundKey) {
        // Returns "" for an empty key or a booking that is not stored.
        if (OlssHelper.isNullOrEmpty(compoundKey)) { return ""; }
        MmbBookingModel booking = mmbDataHelper.getBookingByCompoundKey(compoundKey);
        if (booking == null) { return ""; }
        return booking.getFirstSegmentCompoundKey();
    }

    public final String getBookingTokenOf(String compoundKey) {
        if (OlssHelper.isNullOrEmpty(compoundKey)) { return ""; }
        MmbBookingModel booking = mmbDataHelper.getBookingByCompoundKey(compoundKey);
        if (booking == null) { return ""; }
        return booking.getBookingToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 200 for request 34 passes action 13 to the hub; result 0, which is
        // Activity.RESULT_CANCELED, for request 86 closes the hub.
        if (resultCode == 200 && requestCode == 34) {
            if (mmbHubFragment != null)
                mmbHubFragment.handleAction(13, null, "", -1, false);
        }
        if (requestCode == 86) {
            if (resultCode == 0) {
                finish();
                return;
            }
        }
    }

    @Subscribe
    public void onBookingsUpdateEventReceived(SegmentUpdateKeys keys){
        // Later retrieves use the event's key, the token of the booking stored under it, and its
        // selected segment.
        bookingCompoundKey = keys.getUpdateCompoundKey();
        bookingToken = mmbDataHelper.getBookingByCompoundKey(bookingCompoundKey).getBookingToken();
        selectedSegmentCompoundKey = keys.getSelectedSegmentCompoundKey();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMandatoryUpdate(EventPayload mandatoryUpdate){
        if (mandatoryUpdate != null) {
            // The skip flag is copied from the payload, and the optional pair is shown as a banner
            // with first as message and second as type.
            PassengerBookingManager.getInstance().setSkipMandatoryContact(mandatoryUpdate.isSkipMandatory());
            Pair<String,String> messageDetail = mandatoryUpdate.getEventMessage();
            if (messageDetail != null) {
                showBanner(messageDetail.first,messageDetail.second);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCacheDataReady(SuccessResponse successResponse) {
        // Cached data builds an unforced hub only when none is on screen, so cache never replaces
        // a live hub.
        if (isActive() && shouldHandleCacheData(successResponse) && mmbHubFragment == null) {
            showMmbHubFragment(bookingCompoundKey, selectedSegmentCompoundKey, false);
        }
    }

    public boolean shouldHandleCacheData(SuccessResponse successResponse) {
        // Detail results are checked against the current booking and summary lists for a full
        // entry of it; anything else is ignored.
        if (!RetrieveBookingAction.isFromMMBhub(successResponse.getRequestDataModel())) return false;
        if (RetrieveBookingAction.isRetrieveDetail(successResponse.getRequestDataModel())) {
            return handleBookingCacheData(successResponse);
        } else if (RetrieveBookingAction.isRetrieveSummary(successResponse.getRequestDataModel())) {
            return handleBookingListCache(successResponse);
        }
        return false;
    }

    public final boolean handleBookingCacheData(SuccessResponse successResponse) {
        // A booking that must go through the consent redirect is not shown from cache.
        if (isSummaryRedirectRequired(successResponse.getDataModel())) {
            return false;
        }
        return mmbDataHelper.matchesBookingRequest(bookingCompoundKey,
                successResponse.getDataModel(), successResponse.getRequestDataModel());
    }

    public final boolean handleBookingListCache(SuccessResponse successResponse) {
        // A non-list model counts as no match.
        if (!(successResponse.getDataModel() instanceof List<?>)) return false;
        return containsActiveBooking((List<?>) successResponse.getDataModel());
    }

    public final boolean containsActiveBooking(List<?> bookings) {
        // Non-booking items are skipped; for example, a list with a summary entry for key K and a
        // full entry for K returns true at the second item, while summary entries alone give
        // false.
        for (Object item : bookings) {
            if (item instanceof MmbBookingModel) {
                MmbBookingModel booking = (MmbBookingModel) item;
                if (!booking.getIsSummary() && booking.getCompoundKey().equals(bookingCompoundKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isSummaryRedirectRequired(Object dataModel) {
        // Only summary page launches with a booking model that needs consent qualify, and then
        // only when that booking is a summary or expired.
        boolean fromSummaryPage = "MMB_HUB_OPEN_BY_SUMMARY_PAGE".equals(mmbHubOpenBy);
        if (!fromSummaryPage || !(dataModel instanceof MmbBookingModel))
            return false;
        MmbBookingModel dmbBooking = (MmbBookingModel) dataModel;
        if (!requiresConsent(dmbBooking))
            return false;
        if (dmbBooking.getIsSummary() || dmbBooking.isExpired(this))
            return true;
        return false;
    }

    public final boolean requiresConsent(MmbBookingModel booking) {
        OlssHelper helper = OlssHelper.INSTANCE;
        // Korean locale needs stored consent missing and the booking requiring a local consent
        // page; Chinese locale needs any consent type other than "NONE".
        boolean allowConsentShow = helper.isKoreaLocale() && !helper.hasMmbKrConsent(this) &&
                booking.isRequireLocalConsentPage();
        boolean allowEnterpriseShow = helper.isChinaLocale() &&
                !booking.getShowConsentType().equals("NONE");
        return allowConsentShow || allowEnterpriseShow;
    }


    public final void onGuideToSignInReady(Boolean ready) {
        // Fires through the LiveData observer set in initGuideToSignIn.
        if (ready) showGuideToSignInSheet();
    }

    public final void requestGuideToSignIn() {
        // Setting the value notifies the observer registered in initGuideToSignIn, which opens the
        // sheet.
        guideToSignInViewModel.getShowDialog().setValue(true);
    }

    public final void initGuideToSignIn(MmbBookingModel mmbBookingModel) {
        // An existing view model only has this activity's observers removed, so a later booking
        // refresh does not reopen the sheet; a new one is built and, when it asks for guidance,
        // shown 700 ms later through the posted request.
        if (guideToSignInViewModel != null) {
            if (guideToSignInViewModel.getShowDialog().hasObservers()) {
                guideToSignInViewModel.getShowDialog().removeObservers(this);
            }
        } else {
            guideToSignInViewModel = new GuideToLrpViewModel(getApplication(),mmbHubOpenBy, mmbBookingModel);
            if (guideToSignInViewModel.guideToLrp) {
                guideToSignInViewModel.getShowDialog().observe(this, this::onGuideToSignInReady);
                new Handler().postDelayed(this::requestGuideToSignIn,
                        700L);
            }
        }
    }
    public final void showGuideToSignInSheet() {
        MmbHubBinding3 bottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_mmb_hub_guide_to_lrp, null, false);
        bottomSheetBinding.setViewModel(guideToSignInViewModel);
        // The close button is enabled and the sheet is shown with an empty tag; the actions are
        // attached after show, through the view model.
        CXBottomSheetFragment cxBottomSheetFragment = new CXBottomSheet.CXBottomSheetFragmentBuilder(this).setShowCloseButton(true).build();
        cxBottomSheetFragment.setView(bottomSheetBinding.getRoot());
        cxBottomSheetFragment.show(getSupportFragmentManager(), "");

        guideToSignInViewModel.setGuideToLrpAction(new GuideToLrpViewModel.GuideToLrpAction() {
            @Override
            public void signIn(String secondaryPnr, String lastName, String membershipId) {
                // Sign in dismisses the sheet, starts the registered login navigator if one
                // exists, clears the loyalty entry point and opens sign-in prefilled with the
                // booking details.
                cxBottomSheetFragment.dismiss();
                LoginNavigator navigator = AppRegistry.INSTANCE.getSignInNavigator();
                if (navigator != null) {navigator.launchLoginWithMethod(MmbHubActivity.this, "Login"); }
                LrpInfoManager.setEntryPoint(null, null,null, false);
                startActivity(SignInActivity.Companion.newIntent(MmbHubActivity.this, false, secondaryPnr,lastName, membershipId,null,null));
            }

            @Override
            public void registerWithBooking(String secondaryPnr, String lastName, String accessCode) {
                // Registration dismisses the sheet and opens sign-up with the booking reference,
                // last name and access code.
                cxBottomSheetFragment.dismiss();
                startActivity(SignUpActivity.Companion.createIntent(MmbHubActivity.this, secondaryPnr, lastName, accessCode));
            }
        });
    }

    public final void showBookingError(ErrorResponse errorModel) {
        // Type 1 errors show the first listed error's message with the popup title, or "" without
        // a popup; other types fall back to the generic error screen.
        if (errorModel.getErrorType() == 1) {
            RetrofitErrorModel dataModel = (RetrofitErrorModel) errorModel.getDataModel();
            RetrofitErrorModel.ErrorModel error = dataModel.getErrors().get(0);
            String title = error.getPopup() != null ? error.getPopup().getTitle() : "";
            showLoadDorraViaFragment(title, error.getMessage(), bookingToken,
                                LoadDorraViaFragment.ErrorType.BUSINESS_ERROR, new CtaClickListener() {
                    @Override
                    public void onPrimaryClick(View v, int errorCode) {
                    }

                    @Override
                    public void onSecondaryClick(View v, int errorCode) {
                        navigateBackFromHub();
                    }
            });
        } else {
            showLoadBookingFailed();
        }
    }

    public void navigateBackFromHub() {
        // The execute step refreshes the passenger card only when a hub fragment exists.
        AppSectionHelper.handleAppSection(this, new ActionListener() {
            @Override
            public void execute() {
                mmbHubActivityViewModel.mmbHubCartIconViewModel.updateCartVisibility();
                if (mmbHubFragment != null) {
                    mmbHubFragment.refreshPaxCard();
                }
            }

            @Override
            public void onComplete() {
                // Late sign-in sources expire the summary cache and open My Trips with a flag; NDC
                // ancillary confirmations end a logged-in non-member session first; summary page
                // launches open My Trips only for members and do not finish here; other sources
                // just finish.
                if (canBackToEntry) {
                    switch (mmbHubOpenBy){
                        case "MMB_HUB_FFP_LATE_SIGN_IN_RETRIEVE_BOOKING_FAIL":
                        case "MMB_HUB_OPEN_BACK_FROM_FFP_LATE_SIGN_IN_SUCCESS":
                            mmbDataHelper.expireSummaryCache();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL", true);
                            Router.get(AppRouter.class).openMyTrips(MmbHubActivity.this, bundle);
                            finish();
                            break;
                        case "MMB_HUB_OPEN_BY_NDC_ANC_CONFIRMATION":
                            if (SessionStore.isLoggedIn(AppContextHolder.INSTANCE.getContext())
                                && !SessionStore.isMember(AppContextHolder.INSTANCE.getContext())) {
                                Router.get(SignOutCallback.class).onSessionExpired(MmbHubActivity.this);
                            }
                            finish();
                            break;
                        case "MMB_HUB_OPEN_BY_SUMMARY_PAGE":
                            if (SessionStore.isMember(AppContextHolder.INSTANCE.getContext())) {
                                Router.get(AppRouter.class).openMyTrips(MmbHubActivity.this, null);
                            }
                            break;
                        default:
                            finish();
                            break;
                    }
                } else {
                    // When going back to the entry screen is disabled, home opens and this
                    // activity is not finished here.
                    Router.get(AppRouter.class).openHome(getBaseContext());
                }
            }
        });
    }

    public void showRemarkNotice(String remarkMsg) {
        // Dismissing first lets the preset cancellation remark replace whatever is showing; a
        // non-empty message then overrides its text, with HTML reduced to plain text.
        remarkBarHandler.dismissRemark();
        remarkBarHandler.showRemark(RemarkBarController.MPP_CANCELLATION_SUCCESS);
        if (!TextUtils.isEmpty(remarkMsg)) {
            remarkBarHandler.getRemarkBarModel().remarkMsg.set(Html.fromHtml(remarkMsg).toString());
        }
    }

    public void showRemarkWarning(String remarkMsg) {
        // Same as showRemarkNotice, but with the request-success preset.
        remarkBarHandler.dismissRemark();
        remarkBarHandler.showRemark(RemarkBarController.MPP_REQUEST_SUCCESS);
        if (!TextUtils.isEmpty(remarkMsg)) {
            remarkBarHandler.getRemarkBarModel().remarkMsg.set(Html.fromHtml(remarkMsg).toString());
        }
    }

    /**
     * One listener shared by every remark that needs it; behaviour depends on
     * mRemarkBarCallbackStatus at the time the remark closes.
     */
    private final RemarkBarController.RemarkBarListener noBookingsRemarkBarCallback = new RemarkBarController.RemarkBarListener() {
        @Override
        public void onRemarkClosed() {
            // Only the invalid-booking state leaves the hub on close: members finish, others are
            // logged out.
            if (mRemarkBarCallbackStatus != RemarkBarStatus.SUCCESS) return;
            if (SessionStore.isMember(AppContextHolder.INSTANCE.getContext())) {
                finish();
            } else {
                OlssHelper.INSTANCE.logout(MmbHubActivity.this, true);
            }
        }

        @Override
        public void onRemarkAction() {
            // The retry action dismisses the remark, sends a manual detail request and then shows
            // the refreshing remark.
            remarkBarHandler.dismissRemark();
            retrieveBookingDetail(false);
            remarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
        }

        @Override
        public void onMessageBarClick() {

        }
    };

    public RemarkBarController.RemarkBarListener getNoBookingsRemarkBarCallback() {
        return noBookingsRemarkBarCallback;
    }

    public RemarkBarController getRemarkBarHandler() {
        return remarkBarHandler;
    }
}
