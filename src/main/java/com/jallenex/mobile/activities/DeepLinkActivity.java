/*
 * Receives an incoming deep link, resolves it through the Branch SDK, and starts whichever screen
 * should handle it before finishing itself. onStart picks one of three routes: the splash screen,
 * a Branch session for "mcPushToBranch" pushes, or a default Branch session. The Branch callback
 * stores the referring params in DeepLinkHelper, and most later steps read them from there rather
 * than from the intent. Links that carry a non-empty "form" are dispatched by form name. Other
 * links go through handleDeepLinkIntent, which sets mDEEPLINKFlowType in routeToFlowType and acts
 * on it in dispatchFlowType.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import navigation.AppRouter;
import booking.cache.PnrCacheChecker;
import app.boh.BookingSource;
import cn.ixtafen.cxmobile.R;
import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity;
import com.jallenex.cxmobile.router.BranchParam;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.cxmobile.router.SignOutCallback;
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel;
import com.jallenex.mobile.handlers.AppVersionHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.ServiceErrorHandler;
import com.jallenex.mobile.handlers.TealiumHelper;
import com.jallenex.mobile.interfaces.StateListener;
import com.jallenex.mobile.module.commonRouting.BrowserType;
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination;
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils;
import com.jallenex.mobile.module.commonRouting.PrefillRouter;
import com.jallenex.mobile.module.deepLink.DeepLinkViewModel;
import com.jallenex.mobile.module.deepLink.PushBranchLinkKey;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.module.home.viewModel.HomeSectionType;
import com.jallenex.mobile.module.home.viewModel.MainTab;
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity;
import com.jallenex.mobile.olss.utils.SingleTokenHelper;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.DeepLinkHelper;
import com.jallenex.mobile.utils.ExitFlowHelper;
import com.jallenex.mobile.utils.LoadState;
import com.jallenex.mobile.utils.MarketingCloudHelper;
import com.jallenex.mobile.utils.NavigationType;
import com.jallenex.mobile.utils.NotificationNavigator;
import com.jallenex.mobile.utils.QueryParam;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.utils.TealiumTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.DeepLinkItemBinding;

import listeners.CustomErrorDialogCallback;
import app.booking3.AppUtils.ImageFormat2;
import app.booking3.AppUtils.ImageRatio;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import navigation.BoardingPassNavigator;
import navigation.FlightSearchNavigator;
import routing.CommonRoutingDataModel;
import ui.bottomsheet.CommonBottomSheetListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * A short-lived activity with a progress indicator bound to DeepLinkViewModel; nearly every route
 * ends in startAndFinish or finish, so it stays only while a session, dialog or load is pending.
 */
public class DeepLinkActivity extends AppCompatActivity {

    private static final String TAG = "DeepLinkActivity";
    /**
     * Intent extra that works as a one-shot flag, so a shared itinerary opens the flight search a
     * second time only on the next onStart.
     */
    private static final String SHARE_ITINERARY_HANDLED = "share_itinerary_handled";

    /**
     * Placeholder for a missing "~feature" or "~tags" value; tag handling tests for it before
     * parsing the tags as JSON.
     */
    private static final String NIL = "NIL";

    private DeepLinkViewModel mViewModel;
    /**
     * Set once an intent arrives with the splash-return action; it is never reset, so it holds for
     * the rest of this activity's life.
     */
    private boolean mIsReturnFromSplashPage;
    /**
     * Written by routeToFlowType and read straight after by dispatchFlowType; it starts as
     * DEFAULT, which dispatchFlowType ignores.
     */
    private NavigationType mDEEPLINKFlowType = NavigationType.DEFAULT;
    private DeepLinkItemBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_deeplink);
        mViewModel = ViewModelProviders.of(this).get(DeepLinkViewModel.class);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);

        // A non-empty "branch" string extra replaces the intent data, so everything below,
        // including the Branch session, sees that link as the URI.
        if (hasBranchExtra(getIntent())) {
            getIntent().setData(Uri.parse(getIntent().getStringExtra("branch")));
        }

        Intent intent = getIntent();
        if (intent != null) {
            // getData() is null for intents without a URI; the NPE is caught so the crash key
            // still gets a placeholder value.
            try {
                String deepLinkUrl = getIntent().getData().toString();
                FirebaseCrashlytics.getInstance().setCustomKey("deepLink", deepLinkUrl);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().setCustomKey("deepLink", "Cannot get intent data");
            }
        }
        // Registered here and not in onStart, so it runs once for each created instance.
        mViewModel.registerEventBus();
    }

    @Override
    public void onDestroy() {
        // Clears the observable progress flag so the bound view stops showing a spinner.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the onStart that follows routes the new link and not the
        // one that created the activity.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // An intent with no action, for example one with only data, skips Branch and goes to the
        // splash screen.
        if (intent.getAction() == null || intent.getAction().isEmpty()) {
            routeToSplash(intent);
            return;
        }

        // Second visit after an itinerary share: the flag is cleared first so a later onStart does
        // not repeat this, then the plain flight search opens.
        if (intent.getBooleanExtra(SHARE_ITINERARY_HANDLED, false)) {
            intent.putExtra(SHARE_ITINERARY_HANDLED, false);
            FlightSearchNavigator.openFlightSearch(this, false, true, true);
            finish();
            return;
        } else if (isItineraryShare(intent)) {
            // routeToFlightSearch leaves the activity open for itinerary shares, so this flag
            // tells the next onStart to finish the round trip.
            intent.putExtra(SHARE_ITINERARY_HANDLED, true);
        }

        if (intent.getBooleanExtra("mcPushToBranch", false))
            routeMcPush(intent);
        else
            routeDefault(intent);
    }

    /**
     * Both branches do the same routing; the only difference is that a pending isMCPushNeedHandle
     * flag is cleared first.
     */
    public final void routeMcPush(Intent intent) {
        if (DeepLinkHelper.isMCPushNeedHandle) {
            DeepLinkHelper.setMcPushNeedHandle(false);
            // When this activity is the only one in the task, MainActivity is started underneath
            // so Back from the target screen lands on home.
            if (isTaskRoot()) {
                startMainWithBranchFlag();
            }
            // startBranchSession throws NPE for a null intent; in that case the link goes to the
            // splash screen instead.
            try {
                startBranchSession(intent);
            } catch (NullPointerException e) {
                Logger.t(TAG).e("Route to SplashScreen, DeepLink\'s Intent is Null: " + e.getMessage(), e);
                routeToSplash(intent);
            }
        } else {
            if (isTaskRoot()) {
                startMainWithBranchFlag();
            }
            try {
                startBranchSession(intent);
            } catch (NullPointerException e) {
                Logger.t(TAG).e("Route to SplashScreen, DeepLink\'s Intent is Null: " + e.getMessage(), e);
                routeToSplash(intent);
            }
        }
    }

    /**
     * Unlike routeMcPush, the NPE fallback stores the intent's data string as a deferred deep link
     * before the splash screen opens.
     */
    public final void routeDefault(Intent intent) { // For routing another deep links (not mcPush)
        if (isTaskRoot()) {
            startMainWithBranchFlag();
        }
        try {
            startBranchSession(intent);
        } catch (NullPointerException e) {
            DeepLinkHelper.setDeferredDeeplinkUrl(intent.getDataString());
            routeToSplash(intent);
        }
    }

    /**
     * The "is_from_branch_deep_link" extra is true here; the Branch error path sends the same
     * extra as false.
     */
    public final void startMainWithBranchFlag() {
        Intent intentMain = new Intent(DeepLinkActivity.this, MainActivity.class);
        intentMain.putExtra("is_from_branch_deep_link", true);
        startActivity(intentMain);
    }

    private void showProgress() {
        mViewModel.mIsProgressBarShow.set(true);
    }

    private void hideProgress() {
        mViewModel.mIsProgressBarShow.set(false);
    }

    public final void startBranchSession(Intent intent) {
        // Asks the Branch SDK to start a fresh session for this intent, so a link arriving in an
        // already running app is still resolved.
        intent.putExtra("branch_force_new_session", true);
        showProgress();
        // The progress indicator is shown until the SDK calls back; each branch of the callback
        // either starts a screen, finishes, or hands off to another async step.
        Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                hideProgress();
                // On any SDK error, home opens with the Branch flag false and this activity
                // finishes.
                if (error != null) {
                    Logger.e("BRANCH SDK " + error.getMessage());
                    Intent intentMain = new Intent(DeepLinkActivity.this, MainActivity.class);
                    intentMain.putExtra("is_from_branch_deep_link", false);
                    startAndFinish(intentMain);
                } else if (referringParams != null) {
                    Logger.i("BRANCH SDK " + referringParams);
                    // Both the raw JSON and the parsed BranchParam are stored statically;
                    // resolveTargetClass and later helpers read them from DeepLinkHelper.
                    DeepLinkHelper.setBranchReferringParams(referringParams);
                    DeepLinkHelper.setBranchParam(toBranchParam(referringParams));
                    // A deferred check whose params have no "~referring_link" has nothing to
                    // route, so the activity just closes.
                    if ("ACTION_DEEP_LINK_DEFERRED_CHECK".equals(intent.getAction()) &&
                            DeepLinkHelper.branchReferringParams.optString("~referring_link").isEmpty()) {
                        finish();
                        return;
                    }

                    // A clicked Branch link with a non-empty form goes through resolveTargetClass;
                    // any other link goes through the generic intent path.
                    if (DeepLinkHelper.branchParam.isFromBranchLink() &&
                            !DeepLinkHelper.branchParam.getForm().equals("")) {
                        // The version check runs before routing; a true state sends the current
                        // intent to the splash screen instead of the link target.
                        fetchAppVersionThen(Optional.of(state -> {
                            if (state)
                                routeToSplash(getIntent());
                            else
                                routeBranchIntent(DeepLinkHelper.branchParam, intent);
                        }));
                    } else {
                        routeWhenReady(intent);
                    }
                } else {
                    // With neither an error nor params, routing falls back to the intent's own
                    // data.
                    routeWhenReady(intent);
                }
            }
        }).init();
    }

    /**
     * Route to new intent after getting fetch AppVersion state change
     */
    public final void routeWhenReady(Intent intent) {
        // The listener is wrapped in Optional.of, so it is never empty; the state decides between
        // splash and handleDeepLinkIntent.
        fetchAppVersionThen(Optional.of(state -> routeByLoginState(intent, state)));
    }

    public final void routeByLoginState(Intent intent, boolean state) {
        if (state) {
            routeToSplash(intent);
        } else
            handleDeepLinkIntent(intent);
    }

    /**
     * For "mcPushToBranch" intents the intent is saved in MarketingCloudHelper with the re-sign-in
     * flag set; without an active session the entry page opens instead and this activity stays
     * open.
     */
    public final void routeBranchIntent(BranchParam branchParam, Intent intent) {
        if (intent.getBooleanExtra("mcPushToBranch", false)) {
            if (AppUtils.isSessionActive()) {
                MarketingCloudHelper.Companion.setFromMCToReSignIn(true);
                MarketingCloudHelper.Companion.setTempIntent(intent);
                // routeBranchDeepLink calls resetMcState, so the flag and temp intent set just
                // above are cleared again on this path.
                processBranchParam(branchParam, intent);
            } else {
                MarketingCloudHelper.Companion.setFromMCToReSignIn(true);
                MarketingCloudHelper.Companion.setTempIntent(intent);
                // The positional booleans are passed through to EntryPageActivity unchanged; their
                // meaning lies in that factory.
                startActivity(EntryPageActivity.Companion.createIntent(this, false, false, false, true));
            }
        } else {
            processBranchParam(branchParam, intent);
        }
    }

    public final void processBranchParam(BranchParam branchParam, Intent intent) {
        routeBranchDeepLink(branchParam, intent);
    }

    public final void routeBranchDeepLink(BranchParam branchParam, Intent intent) {
        // The action is rewritten before the intent is reused, so the destination sees it as a
        // Branch deep link and not the original action.
        intent.setAction("ACTION_DEEP_LINK_FROM_BRANCH");
        trackDeepLinkCampaign(branchParam);
        resetMcState();
        // A null class means the form handler has already started its own screen or finished; only
        // a non-null class reuses this intent as the launch intent.
        Class<?> destClass = resolveTargetClass(branchParam, intent);
        if (destClass != null) {
            DeepLinkHelper.setDestinationActivity(destClass);
            intent.setClass(DeepLinkActivity.this, destClass);
            startAndFinish(intent);
        }
    }

    /**
     * Clears the state that routeBranchIntent and routeMcPush leave in MarketingCloudHelper and
     * DeepLinkHelper.
     */
    public final void resetMcState() {
        MarketingCloudHelper.Companion.setFromMCToReSignIn(false);
        MarketingCloudHelper.Companion.setTempIntent(null);
        DeepLinkHelper.setMcPushNeedHandle(false);
    }

    public final Class<?> resolveTargetClass(BranchParam branchParam, Intent intent) {
        // Form names are matched exactly, including case; any unknown or empty form falls to
        // SplashScreenActivity.
        switch (branchParam.getForm()) {
            case "mmbMyBookings": return routeToMmbBookings(branchParam, intent);
            case "LRPProfileDetail": return routeToProfile(intent);
            case "zendebex": return routeToZendeBex(intent);
            case "IbeFlightSearchPanel": return routeToFlightSearch(intent);
            case "ProfileToMembershipCard": return routeToMembershipCard();
            case "RetrieveBooking": return routeToRetrieveBooking(branchParam, intent);
            case "Home": return routeToHome();
            case "commonPageRouting": return routeToCommonPage(intent);
            default: return routeToSplashDefault();
        }
    }

    public final Class<?> routeToZendeBex(Intent intent){
        // The toggle is read from a message key and counts as on only when it equals "TRUE",
        // ignoring case.
        boolean isTLHandleEnable = MessageHandler.getMessage("singleToken.zendebex.toggle.AOS").equalsIgnoreCase("TRUE");

        if(AppUtils.isSignedIn() && isTLHandleEnable)
        {
            openZendeBexEntry();
            finish();
            // The entry screen was started directly, so null stops routeBranchDeepLink from
            // launching a second activity.
            return null;
        }else {
            hideProgress();
            // The Branch intent itself is then retargeted to MainActivity.
            return MainActivity.class;
        }
    }

    public final void openZendeBexEntry() {
        Pair<Boolean, List<CommonBottomSheetListItem>> passengersInfo = SingleTokenHelper.INSTANCE.getEligiblePassengers();
        // A null pair starts nothing; the caller still finishes, so the user leaves without a new
        // screen.
        if(passengersInfo == null){
            return;
        }
        showProgress();
        // Eligibility is just a non-empty passenger list; an eligible event passes the link URI,
        // and an ineligible one passes the localized error message.
        boolean isEligibleEvent = !passengersInfo.getSecond().isEmpty();
        String desQueryUrl =  isEligibleEvent ? Optional.ofNullable(getIntent()).map(Intent::getData).map(Uri::toString).orElse("") : "";
        String errorMsg = isEligibleEvent ? "" : MessageHandler.getMessage(
                "singleToken.zendebex.landingPage.error.message");
        ZendeBexEntryPageActivity.Companion.startWithPairInfo(this, isEligibleEvent, errorMsg, desQueryUrl);
        hideProgress();
    }

    /**
     * Home is reached by the SignOutCallback session-expired handler, not by starting MainActivity
     * directly.
     */
    public final Class<?> routeToHome() {
        Router.get(SignOutCallback.class).onSessionExpired(DeepLinkActivity.this);
        finish();
        return null;
    }

    public final Class<?> routeToRetrieveBooking(BranchParam branchParam, Intent intent) {
        // Signed-in or active-session users get SplashScreenActivity as the target class; only
        // fully signed-out users open the retrieve-booking screen.
        if (AppUtils.isSignedIn() || AppUtils.isSessionActive())
            return SplashScreenActivity.class;

        // The bundle is attached only when both campaign and channel are present, for example
        // "~campaign"="spring" and "~channel"="email"; otherwise null is passed.
        Bundle bundle = hasCampaignParams(branchParam) ? buildBranchBundle(branchParam) : null;
        Router.get(AppRouter.class).openRetrieveBooking(DeepLinkActivity.this, bundle);
        finish();
        return null;
    }

    public final Class<?> routeToMembershipCard() {
        // The card opens only when signed in, the session is active and a current token exists;
        // otherwise the session-expired flow runs.
        if (AppUtils.isSignedIn() && AppUtils.isSessionActive() && SessionHandler.getCurrentToken() != null) {
            Router.get(SignOutCallback.class).showMembershipCard(true);
            finish();
        } else {
            Router.get(SignOutCallback.class).onSessionExpired(DeepLinkActivity.this);
            finish();
        }
        return null;
    }

    public final Class<?> routeToFlightSearch(Intent intent) {
        routeFlightSearchAction(intent);
        // Itinerary shares keep this activity alive so onStart can finish the round trip through
        // SHARE_ITINERARY_HANDLED.
        if (!isItineraryShare(intent)) {
            finish();
        }
        return null;
    }

    /**
     * The action is resolved with the same priority as getStringParam: referring params first,
     * then the URI query.
     */
    public final void routeFlightSearchAction(Intent intent) {
        JSONObject referringParams = DeepLinkHelper.branchReferringParams;
        String action = null;
        // optString with a null fallback returns null only when the key is absent; an empty
        // "action" stays empty, so the URI is consulted only when the key is missing.
        if (referringParams != null) {
            action = referringParams.optString("action", null);
        }
        if (action == null && intent.getData() != null) {
            action = intent.getData().getQueryParameter("action");
        }
        if ("itinerary_share".equalsIgnoreCase(action)) {
            openItineraryShare(intent);
            return;
        }
        if ("prefill".equalsIgnoreCase(action) || "search".equalsIgnoreCase(action)) {
            startPrefillSearch(intent);
            return;
        }
        // Any other action, or none, opens the flight search with no prefill.
        FlightSearchNavigator.openFlightSearch(this, false, true, true);
    }

    public final void startPrefillSearch(Intent intent) {
        // Missing values become "" for strings and 0 for passenger counts, including adults.
        PrefillFlightSearchModel model = new PrefillFlightSearchModel(
                getStringParam(intent, QueryParam.ORIGIN),
                getStringParam(intent, QueryParam.DESTINATION),
                getStringParam(intent, QueryParam.DEPARTURE_DATE),
                getStringParam(intent, QueryParam.RETURN_DATE),
                isRoundTrip(intent),
                getStringParam(intent, QueryParam.CLASS),
                getIntParam(intent, QueryParam.ADULTS, 0),
                getIntParam(intent, QueryParam.BABIES_UNDER_15, 0),
                getIntParam(intent, QueryParam.CHILDREN, 0),
                getIntParam(intent, QueryParam.INFANTS, 0),
                getStringParam(intent, QueryParam.PROMOTION_CODE)
        );
        // AutoClickOD.NO_CLICK and the prefill model are passed on to FlightSearchNavigator.
        FlightSearchNavigator.INSTANCE.openFlightSearch(this, true, true, true, AutoClickOD.NO_CLICK, model);
    }

    public final void openItineraryShare(Intent intent) {
        try {
            // Unlike the prefill path, adults default to 1, and the departure and return hashes
            // are passed as well.
            FlightSearchNavigator.INSTANCE.openFlightSearchWithDetails(
                    this,
                    getStringParam(intent, QueryParam.ORIGIN),
                    getStringParam(intent, QueryParam.DESTINATION),
                    getStringParam(intent, QueryParam.DEPARTURE_DATE),
                    getStringParam(intent, QueryParam.RETURN_DATE),
                    isRoundTrip(intent),
                    getStringParam(intent, QueryParam.CLASS),
                    getIntParam(intent, QueryParam.ADULTS, 1),
                    getIntParam(intent, QueryParam.BABIES_UNDER_15, 0),
                    getIntParam(intent, QueryParam.CHILDREN, 0),
                    getIntParam(intent, QueryParam.INFANTS, 0),
                    getStringParam(intent, QueryParam.PROMOTION_CODE),
                    getStringParam(intent, QueryParam.DEPARTURE_HASH),
                    getStringParam(intent, QueryParam.RETURN_HASH)
            );
        } catch (Exception e) {
            // Any failure while opening the detailed search is recorded and replaced by the plain
            // flight search, so the user still lands somewhere.
            FirebaseCrashlytics.getInstance().recordException(e);
            FlightSearchNavigator.openFlightSearch(this, false, true, true);
        }
    }

    public final Class<?> routeToProfile(Intent intent) {
        // Needs both a signed-in user and an active session; otherwise the session-expired flow
        // runs and the link is passed to handleLrpIntent.
        if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            Router.get(BoardingPassNavigator.class).openProfileTab(DeepLinkActivity.this);
            finish();
        } else {
            Router.get(SignOutCallback.class).onSessionExpired(DeepLinkActivity.this);
            DeepLinkHelper.handleLrpIntent(DeepLinkActivity.this, intent);
            finish();
        }
        return null;
    }

    public final Class<?> routeToMmbBookings(BranchParam branchParam, Intent intent) {
        // The bundle is built before the sign-in check, so either destination gets the same
        // campaign extras.
        Bundle bundle = hasCampaignParams(branchParam) ? buildBranchBundle(branchParam) : null;
        if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            Router.get(AppRouter.class).openMyTrips(DeepLinkActivity.this, bundle);
        } else {
            // Signed-out path: the session-expired handler runs, then refreshThenOpenScreen, then
            // the retrieve-booking screen is opened.
            Router.get(SignOutCallback.class).onSessionExpired(DeepLinkActivity.this);
            DeepLinkHelper.refreshThenOpenScreen(DeepLinkActivity.this);
            Router.get(AppRouter.class).openRetrieveBooking(DeepLinkActivity.this, bundle);
        }
        // The activity finishes on both paths, and null stops routeBranchDeepLink from starting
        // anything further.
        finish();
        return null;
    }

    public final Class<?> routeToCommonPage(Intent intent) {
        // routeCommonRouting decides for itself whether to finish, because external-browser
        // destinations keep this activity open.
        routeCommonRouting(intent);
        return null;
    }

    /**
     * The fallback for unknown forms; routeBranchDeepLink then retargets the Branch intent to the
     * splash screen.
     */
    public final Class<?> routeToSplashDefault() {
        return SplashScreenActivity.class;
    }


    /**
     * The incoming intent is reused, so its data, action and extras reach the splash screen
     * unchanged.
     */
    public final void routeToSplash(Intent intent) {
        intent.setClass(DeepLinkActivity.this, SplashScreenActivity.class);
        startAndFinish(intent);
    }

    public final void handleDeepLinkIntent(Intent intent) {
        // The target class is resolved from the intent before its action is changed by
        // markAsDeepLinkMethod below.
        Class destActivity = FlightSearchNavigator.resolveTargetClass(intent);

        if ("ACTION_DEEP_LINK_OCCI_SPLASH_RETURN_METHOD".equalsIgnoreCase(intent.getAction())) {
            mIsReturnFromSplashPage = true;
        }

        // With no recorded last section, or on a first installation, the link goes through the
        // splash screen unless the splash screen has already sent it back.
        if (CXMobileApplication.lastActivitySection == null || SharedPreferenceHelper.isFirstInstallation(DeepLinkActivity.this)) {
            if (mIsReturnFromSplashPage) {
                markAsDeepLinkMethod(intent);
                routeToFlowType(intent, destActivity);
            } else {
                // Links whose referring params carry the encryption-key field keep their original
                // action for the splash screen; all others are marked as deep-link-method intents.
                if (!PnrCacheChecker.Companion.hasEncryptionKeyField(DeepLinkHelper.branchReferringParams)) {
                    markAsDeepLinkMethod(intent);
                }
                intent.setClass(DeepLinkActivity.this, SplashScreenActivity.class);
                startAndFinish(intent);
            }
        } else {
            // When the app already has a last section, the flow type is chosen straight away
            // without the splash screen.
            markAsDeepLinkMethod(intent);
            routeToFlowType(intent, destActivity);
        }
        // Runs after routing on every path, reading the intent's URI as it now stands.
        trackTealiumLink(intent);
    }

    public final void trackTealiumLink(Intent intent) {
        try {
            // A missing URI throws here and is recorded by the catch below instead of stopping the
            // caller.
            String externalURL = intent.getData().getQueryParameter("datalayer");
            // A "datalayer" query value is passed to the tracker with the event; when it is absent
            // or empty, the event is sent without campaign data.
            if (AppUtils.isEmptyText(externalURL)) {
                TealiumEventTracker.trackDeepLinkWithoutCampaign("MOBILE_DEEPLINK");
            } else {
                TealiumEventTracker.trackPushAndDeepLinking2("MOBILE_DEEPLINK", externalURL);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Unable to track tealium link " + intent.getData());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Picks the flow type for the destination and dispatches the intent with it.
     *
     * @param intent The intent to start the specific activity
     */
    public final void routeToFlowType(Intent intent, Class<?> destActivity) {

        // A null destination leaves the intent's current component unchanged.
        if (destActivity != null) {
            intent.setClass(DeepLinkActivity.this, destActivity);
        }

        // The order of checks sets the priority; for example, an encryption-key link is OCCI even
        // if a booking section is open.
        if (PnrCacheChecker.Companion.hasEncryptionKeyField(DeepLinkHelper.branchReferringParams)) {
            mDEEPLINKFlowType = NavigationType.OCCI;
        } else if (!BookingSource.Other.equals(CXMobileApplication.lastActivitySection)) {
            mDEEPLINKFlowType = NavigationType.DIALOG_BEFORE_PAGE;
        } else if (destActivity == SettingNotificationComposeActivity.class) {
            mDEEPLINKFlowType = NavigationType.OTP;
        } else if (destActivity == DeepLinkActivity.class) {
            mDEEPLINKFlowType = NavigationType.IN_APP_BROWSER;
        } else {
            mDEEPLINKFlowType = NavigationType.DIRECT_TO_PAGE;
        }

        dispatchFlowType(intent);
    }

    /**
     * Handle the branch  deep link params object's referral params
     * trackDeepLinkCampaign methods will fire the tealium event with referral params of
     * campaign,source,medium and tag.
     */
    public final void trackDeepLinkCampaign(BranchParam deeplinkParams) {
        if (hasCampaignParams(deeplinkParams)) {
            HashMap<String, Object> contextData = new HashMap<>();
            contextData.put("deeplink_campaign.utm_medium", deeplinkParams.getUtmMedium());
            contextData.put("deeplink_campaign.utm_source", deeplinkParams.getUtmSource());
            contextData.put("deeplink_campaign.utm_campaign", deeplinkParams.getUtmCampaign());
            String utmTag = deeplinkParams.getUtmTag();
            // A "~tags" value other than NIL is expected to be a JSON string array; for example
            // ["a","b"] is joined into "a,b".
            if (utmTag.equals(NIL)) {
                contextData.put("deeplink_campaign.utm_tag", utmTag);
            } else {
                String[] utmTagArrList = new Gson().fromJson(utmTag, String[].class);
                StringJoiner joinedUtmTag = new StringJoiner(",");
                for (int i = 0; i < utmTagArrList.length; i++) {
                    joinedUtmTag.add(utmTagArrList[i]);
                }
                contextData.put("deeplink_campaign.utm_tag", joinedUtmTag.toString());
            }
            // Sent as a native-action event that carries only the campaign context data.
            TealiumTracker.INSTANCE.trackNativeAction(null,"","","",contextData);

        }
    }

    public final void dispatchFlowType(Intent intent) {
        switch (mDEEPLINKFlowType) {
            case DIALOG_BEFORE_PAGE:
                showDialogBeforePage(intent);
                break;
            case OTP:
                handleOtpIntent(intent);
                break;
            case OCCI:
                // Observers are attached before the load starts, so the first LOADING and intent
                // updates are not missed.
                mViewModel.mApiState.observe(this, this::onApiStateChanged);
                mViewModel.mIntent.observe(this, this::onIntentChanged);
                loadPendingDeepLink();
                break;
            case IN_APP_BROWSER:
                openInAppBrowser(intent);
                break;
            // DIRECT_TO_PAGE starts the intent as is; the DEFAULT value is ignored.
            case DIRECT_TO_PAGE:
                openDirectPage(intent);
            default:
                break;
        }
    }

    public final void loadPendingDeepLink() {
        JSONObject referringParams = DeepLinkHelper.branchReferringParams;
        if (referringParams != null) {
            // Only the Branch "~referring_link" is loaded; when it is missing or empty, nothing
            // happens and the activity stays open.
            String url = referringParams.optString("~referring_link", "");
            if (!url.isEmpty()) {
                mViewModel.loadDeepLink(url);
            }
        }
    }

    /**
     * Only LOADING and FAILED are handled here; a successful load reaches onIntentChanged through
     * mIntent.
     */
    public final void onApiStateChanged(LoadState loadState) {
        switch (loadState) {
            case LOADING:
                showProgress();
                break;
            case FAILED:
                hideProgress();
                // A stored network error selects the server error dialog; without one, a timeout
                // dialog is shown.
                if (mViewModel.getNetworkError() != null) {
                    ServiceErrorHandler.handleErrorModelWithListener(1, this, mViewModel.getNetworkError(), new CustomErrorDialogCallback() {
                        @Override
                        public void onPositiveClick(View view) {
                            // The positive button leaves for home; the negative button has no
                            // action.
                            goToHome();
                        }

                        @Override
                        @DialogCallbackMarker
                        public void onNegativeClick(View view) {

                        }
                    });
                    // The error is cleared after it is shown, so a later failure with no new error
                    // shows the timeout dialog.
                    mViewModel.setNetworkError(null);
                } else {
                    ServiceErrorHandler.showTimeoutErrorWithListener(1, this, new CustomErrorDialogCallback() {
                        @Override
                        public void onPositiveClick(View view) {
                            goToHome();
                        }

                        @Override
                        @DialogCallbackMarker
                        public void onNegativeClick(View view) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * A fresh intent without extras or flags, so home opens with no deep link state.
     */
    public final void goToHome() {
        startAndFinish(new Intent().setClass(DeepLinkActivity.this, MainActivity.class));
    }

    public final void openDirectPage(Intent intent) {
        startAndFinish(intent);
    }

    public final void onIntentChanged(Intent intent) {
        openDirectPage(intent);
    }

    /**
     * The URL comes from DeepLinkHelper's reading of the intent and opens with ACTION_VIEW, so the
     * system chooses the handler.
     */
    public final void openInAppBrowser(Intent intent) {
        String inflightPulseCheckURL = DeepLinkHelper.getInstance().getUrlFromIntent(intent);
        String url = inflightPulseCheckURL;
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }
        Intent internalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting the view intent can fail, for example when nothing can handle it; the URL is
        // logged and the activity closes.
        try {
            startAndFinish(internalBrowser);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log("Invalid Inflight Pulse Check URL :" + url);
            ex.printStackTrace();
            finish();
        }
    }

    public final void handleOtpIntent(Intent intent) {
        NotificationNavigator.launchIntent(this, intent);
    }

    /**
     * The exit dialog is built for the current last section; only its confirm callback starts the
     * target and finishes.
     */
    public final void showDialogBeforePage(Intent intent) {
        ExitFlowHelper.showExitDialog(this, CXMobileApplication.lastActivitySection, () -> startAndFinish(intent));
    }

    /**
     * Uses the base context and the app's locale; the optional listener receives the boolean state
     * that the callers branch on.
     */
    public final void fetchAppVersionThen(Optional<StateListener> stateChanged) {
        AppVersionHandler.fetchAppVersion(getBaseContext(), AppLocaleUtils.getLocale(DeepLinkActivity.this), stateChanged);
    }

    public final BranchParam toBranchParam(JSONObject referringParams) {
        BranchParam branchParam = new BranchParam();
        // Absent keys become "" for form, campaign and channel and false for the click flag;
        // medium and tags fall back to NIL.
        branchParam.setForm(referringParams.optString("form",""));
        branchParam.setFromBranchLink(referringParams.optBoolean("+clicked_branch_link",false));
        branchParam.setUtmCampaign(referringParams.optString("~campaign",""));
        branchParam.setUtmSource(referringParams.optString("~channel",""));
        branchParam.setUtmMedium(referringParams.optString("~feature",NIL));
        branchParam.setUtmTag(referringParams.optString("~tags",NIL));
        return branchParam;
    }

    /**
     * Writes the UTM fields back under their original Branch keys, the reverse of toBranchParam.
     */
    public final Bundle buildBranchBundle(BranchParam branchParam) {
        Bundle bundle = new Bundle();
        bundle.putString("~feature", branchParam.getUtmMedium());
        bundle.putString("~channel", branchParam.getUtmSource());
        bundle.putString("~campaign", branchParam.getUtmCampaign());
        String utmTag = branchParam.getUtmTag();
        // Tags are flattened the same way as in trackDeepLinkCampaign: NIL is kept, and a JSON
        // array is joined with commas.
        if (utmTag.equals("NIL")) {
            bundle.putString("~tags", utmTag);
        } else {
            String[] utmTagArrList = new Gson().fromJson(utmTag, String[].class);
            StringJoiner joinedUtmTag = new StringJoiner(",");
            for (int i = 0; i < utmTagArrList.length; i++) {
                joinedUtmTag.add(utmTagArrList[i]);
            }
            bundle.putString("~tags", joinedUtmTag.toString());
        }
        return bundle;
    }

    /**
     * True only when both campaign and source are non-empty; medium and tag are not checked.
     */
    public final Boolean hasCampaignParams(BranchParam branchParam) {
        return !branchParam.getUtmCampaign().equals("") && !branchParam.getUtmSource().equals("");
    }

    public final void routeCommonRouting(Intent intent) {
        CommonRoutingDataModel commonRoutingDataModel = new CommonRoutingDataModel();
        // optString without a fallback returns "" for a missing key, so an absent picklist selects
        // the referring-param route below.
        String picklist = DeepLinkHelper.branchReferringParams.optString("picklist");

        CommonRoutingUtils.PrefillURLFromMCParams prefillURLFromMCParams = PrefillRouter.INSTANCE.prefillFromIntent(intent);

        // The pnr is read from the URI query first, then from the query of the Branch
        // "~referring_link" when the URI has none or it is empty.
        String pnrParam = intent.getData() != null ? intent.getData().getQueryParameter("pnr") : null;
        if ((pnrParam == null || pnrParam.isEmpty())) {
            JSONObject referringParams = DeepLinkHelper.branchReferringParams;
            if (referringParams != null) {
                String referringUrl = referringParams.optString("~referring_link");
                if (!referringUrl.isEmpty()) {
                    pnrParam = Uri.parse(referringUrl).getQueryParameter("pnr");
                }
            }
        }
        // Resolves to "" when no cached booking matches; the hub params below are still built when
        // a pnr exists, even if the key is "".
        String resolvedLastName = resolveCompoundKey(pnrParam);
        CommonRoutingUtils.MMBHubRouterParams mmbHubRouterParams = (pnrParam != null && !pnrParam.isEmpty()) ? new CommonRoutingUtils.MMBHubRouterParams(resolvedLastName, "") : null;

        // Without a picklist the model is filled from individual referring params; with one, it is
        // parsed from the picklist.
        if (picklist.isEmpty()) {
            routeCommonContent(intent, commonRoutingDataModel, prefillURLFromMCParams, mmbHubRouterParams);
        } else {
            commonRoutingDataModel = CommonRoutingUtils.buildRoutingModel(picklist);
            // ncpImage Processing
            commonRoutingDataModel.setNcpImage(CommonRoutingUtils.INSTANCE.buildImageUrl(HomeSectionType.MCPush.getType(), MessageHandler.getPicklistValue(picklist, "ncpImage"), ImageRatio.THREE_TO_TWO, ImageFormat2.Companion.getDefault()));
            String branchUrl = DeepLinkHelper.branchReferringParams.optString("picklist");
            String ncpUrl = MessageHandler.getPicklistValue(branchUrl, "ncpUrl");
            String pageUrl = TealiumHelper.getUpperKebabSuffix(TealiumHelper.getSecondSegment(ncpUrl, false));
            Object resolvedParams = resolveRoutingParams(commonRoutingDataModel, prefillURLFromMCParams, mmbHubRouterParams);
            // The insurance destination always gets MC_PUSH entry-point params, replacing the
            // prefill or hub params.
            if (CommonRoutingUtils.isAppPageModel(commonRoutingDataModel, CommonRoutingDestination.TripPlanningInsurance.getValue()))
                resolvedParams = new CommonRoutingUtils.InsuranceEntryPointParams(InsuranceUtmUrls.EntryPoint.MC_PUSH);
            // Signed-in users going to My Trips return early, since routeToMyTrips has already
            // finished the activity.
            if(isMyTripsLoggedIn(commonRoutingDataModel)){
                routeToMyTrips();
                return;
            } else CommonRoutingUtils.INSTANCE.redirectContent(commonRoutingDataModel, this, pageUrl, this::finish, resolvedParams);
        }
        // External-browser destinations keep this activity open; every other destination type
        // finishes it here.
        if (!(commonRoutingDataModel.getDestinationType().equals(BrowserType.ExternalBrowser.getType()) || commonRoutingDataModel.getDestinationType().equals(BrowserType.ExternalBrowserSSO.getType()))) {
            finish();
        }
    }
    public final Object resolveRoutingParams(CommonRoutingDataModel commonRoutingDataModel,
                                        CommonRoutingUtils.PrefillURLFromMCParams prefillURLFromMCParams,
                                        CommonRoutingUtils.MMBHubRouterParams mmbHubRouterParams) {
        String destinationAppPage = commonRoutingDataModel.getAppPage();
        // Hub params are used only when present and the page is one of the four in-app booking
        // pages; otherwise the prefill params are used, even if null.
        return (mmbHubRouterParams != null && isInAppPage(destinationAppPage) && !isMyTripsPage(destinationAppPage))
                ? mmbHubRouterParams : prefillURLFromMCParams;
    }
    public final boolean isInAppPage(String pageUrl) {
        return CommonRoutingDestination.MMBHub.getValue().equals(pageUrl) ||
                CommonRoutingDestination.PressReader.getValue().equals(pageUrl) ||
                CommonRoutingDestination.SeatSelection.getValue().equals(pageUrl) ||
                CommonRoutingDestination.BaggageAllowance.getValue().equals(pageUrl);
    }

    public final boolean isMyTripsPage(String pageUrl) {
        return CommonRoutingDestination.MyTrips.getValue().equals(pageUrl);
    }
    public final String resolveCompoundKey(String mPNR) {
        // A null or empty pnr skips all lookups and returns "".
        if(mPNR == null || mPNR.isEmpty()) return "";

        // 1st: MmbHubHelper
        MmbBookingModel booking = new MmbHubHelper(this).findBookingByPnr(mPNR);
        // Each source must match the booking reference ignoring case and have a non-empty compound
        // key; the first match wins, in the order shown.
        if(booking != null && booking.getBookingReference() != null && mPNR.equalsIgnoreCase(booking.getBookingReference()) && booking.getCompoundKey() != null && !booking.getCompoundKey().isEmpty())
            return booking.getCompoundKey();

        // 2nd: BookingSummaryProvider cache
        CacheRecord<List<MmbBookingModel>> cacheRecord = new BookingSummaryProvider(this).getStorage();
        // A missing cache record and a record with null data are both treated as no cached
        // bookings.
        List<MmbBookingModel> cachedBookingList = cacheRecord == null ? null : cacheRecord.getData();
        if(cachedBookingList != null){
            for(MmbBookingModel it : cachedBookingList){
                if(it != null && it.getBookingReference() != null && mPNR.equalsIgnoreCase(it.getBookingReference()) && it.getCompoundKey() != null && !it.getCompoundKey().isEmpty())
                    return it.getCompoundKey();
            }
        }

        // 3rd: AncillaryDataManager
        MmbBookingModel bookingFromBooking = AncillaryDataManager.INSTANCE.getCurrentBookingModel();
        if(bookingFromBooking != null && bookingFromBooking.getBookingReference() != null && mPNR.equalsIgnoreCase(bookingFromBooking.getBookingReference())  && bookingFromBooking.getCompoundKey() != null && !bookingFromBooking.getCompoundKey().isEmpty())
            return bookingFromBooking.getCompoundKey();

        // 4th: MmbHubHelper fallback
        List<MmbBookingModel> docs = new MmbHubHelper(this).getAllBookings();
        if(docs != null){
            for(MmbBookingModel doc : docs){
                if(doc != null && doc.getBookingReference() != null && mPNR.equalsIgnoreCase(doc.getBookingReference()) && doc.getCompoundKey() != null && !doc.getCompoundKey().isEmpty())
                    return doc.getCompoundKey();
            }
        }

        // Reached when no source has a matching booking with a compound key.
        return "";
    }

    public final void routeCommonContent(Intent intent, CommonRoutingDataModel commonRoutingDataModel, CommonRoutingUtils.PrefillURLFromMCParams prefillURLFromMCParams, CommonRoutingUtils.MMBHubRouterParams mmbHubRouterParams) {
        // Each field goes through getReferringParam, so a value that is also a message key is
        // replaced by its translation.
        commonRoutingDataModel.setNcpImage(CommonRoutingUtils.INSTANCE.buildImageUrl(HomeSectionType.MCPush.getType(), getReferringParam(PushBranchLinkKey.NcpImage.getType()), ImageRatio.THREE_TO_TWO, ImageFormat2.Companion.getDefault()));
        commonRoutingDataModel.setNcpDescription(getReferringParam(PushBranchLinkKey.NcpDescription.getType()));
        commonRoutingDataModel.setNcpCta(getReferringParam(PushBranchLinkKey.NcpCta.getType()));
        commonRoutingDataModel.setDestinationType(getReferringParam(PushBranchLinkKey.DestinationType.getType()));
        // parseBoolean is true only for "true" in any case; a missing or other value turns the
        // toggle off.
        commonRoutingDataModel.setNcpToggle(Boolean.parseBoolean(getReferringParam(PushBranchLinkKey.NcpToggle.getType())));
        commonRoutingDataModel.setAppPage(getReferringParam(PushBranchLinkKey.AppPage.getType()));
        commonRoutingDataModel.setDescription(getReferringParam(PushBranchLinkKey.Description.getType()));

        // The Tealium page name is taken from the raw URL, not from the translated value given to
        // setUrl below.
        String ncpUrl = DeepLinkHelper.branchReferringParams.optString(PushBranchLinkKey.NcpUrl.getType());
        String pageUrl = TealiumHelper.getUpperKebabSuffix(TealiumHelper.getSecondSegment(ncpUrl, false));

        commonRoutingDataModel.setUrl(getReferringParam(PushBranchLinkKey.NcpUrl.getType()));
        commonRoutingDataModel.setTitle(getReferringParam(PushBranchLinkKey.Title.getType()));
        // Map.of returns an immutable single-entry map with the content fragment.
        commonRoutingDataModel.setCustomConfig(java.util.Map.of(
                "contentFragment", getReferringParam(PushBranchLinkKey.CustomConfigContentFragment.getType())
        ));

        // Same param choice and insurance override as the picklist route in routeCommonRouting.
        Object resolvedParams = resolveRoutingParams(commonRoutingDataModel, prefillURLFromMCParams, mmbHubRouterParams);

        if (CommonRoutingUtils.isAppPageModel(commonRoutingDataModel, CommonRoutingDestination.TripPlanningInsurance.getValue())) {
            resolvedParams = new CommonRoutingUtils.InsuranceEntryPointParams(InsuranceUtmUrls.EntryPoint.MC_PUSH);
        }
        // Account sub-pages need both sign-in and an active session; without them, the link is
        // stored as a temporary deferred URL and nothing is opened here.
        if(isMyTripsLoggedIn(commonRoutingDataModel)){
            routeToMyTrips();
        }else if(CommonRoutingUtils.isAccountSubPage(commonRoutingDataModel.getAppPage()) && !(AppUtils.isSignedIn() && AppUtils.isSessionActive())){
            // The intent's own data string takes precedence; the Branch referring link is used
            // only when the intent has no data and the link is non-empty.
            if (intent.getDataString() != null) {
                DeepLinkHelper.setDeferredTmpDeeplinkUrl(intent.getDataString());
            } else {
                String referringLink = DeepLinkHelper.branchReferringParams.optString("~referring_link");
                if (!referringLink.isEmpty()) {
                    DeepLinkHelper.setDeferredTmpDeeplinkUrl(referringLink);
                }
            }
        }else {
            // Redirection gets this::finish as its completion callback, so the target decides when
            // this activity closes.
            CommonRoutingUtils.INSTANCE.redirectContent(commonRoutingDataModel, this, pageUrl, this::finish, resolvedParams);
        }
    }

    /**
     * Marks the intent as a deep-link-method launch and adds FLAG_ACTIVITY_CLEAR_TASK, changing
     * the intent in place.
     */
    public final void markAsDeepLinkMethod(Intent intent) {
        intent.setAction("ACTION_DEEP_LINK_METHOD");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Used by most terminal routes; finish comes after startActivity so the new screen appears
     * before this one goes away.
     */
    public final void startAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public final String getStringParam(Intent intent, QueryParam queryParam) {
        // Branch referring params override the URI query; for example, an "origin" key in the
        // params wins over an origin query value.
        JSONObject referringParams = DeepLinkHelper.branchReferringParams;
        String value = null;
        if (referringParams != null) {
            value = referringParams.optString(queryParam.getValue(), null);
        }
        // An empty value from the params also falls back to the URI, unlike the action lookup in
        // routeFlightSearchAction.
        if ((value == null || value.isEmpty()) && intent.getData() != null) {
            value = intent.getData().getQueryParameter(queryParam.getValue());
        }
        if (value != null && !value.isEmpty()) {
            return value;
        }
        // Both missing and empty values return "", never null.
        return "";
    }

    public final int getIntParam(Intent intent, QueryParam queryParam, int defaultValue) {
        JSONObject referringParams = DeepLinkHelper.branchReferringParams;
        String value = null;
        if (referringParams != null) {
            value = referringParams.optString(queryParam.getValue(), null);
        }
        if ((value == null || value.isEmpty()) && intent.getData() != null) {
            value = intent.getData().getQueryParameter(queryParam.getValue());
        }
        // A value that does not parse returns the caller's default; for example "2" gives 2 and
        // "two" gives defaultValue.
        if (value != null && !value.isEmpty()) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public final boolean isRoundTrip(Intent intent) {
        String tripType = getStringParam(intent, QueryParam.TRIP_TYPE);
        // Only "r" and "roundTrip", ignoring case, count as round trip; any other or missing trip
        // type is one-way.
        return "r".equalsIgnoreCase(tripType) || "roundTrip".equalsIgnoreCase(tripType);
    }

    public final boolean isItineraryShare(Intent intent) {
        JSONObject referringParams = DeepLinkHelper.branchReferringParams;
        String action = null;
        if (referringParams != null) {
            action = referringParams.optString("action", null);
        }
        // Safe to call with a null intent or no URI; then only the Branch params decide, and with
        // neither source the result is false.
        if ((action == null || action.isEmpty()) && intent != null && intent.getData() != null) {
            action = intent.getData().getQueryParameter("action");
        }
        return "itinerary_share".equalsIgnoreCase(action);
    }

    /**
     * True only for a non-empty "branch" string extra.
     */
    public final boolean hasBranchExtra(Intent intent) {
        return !AppUtils.isEmptyText((intent.getStringExtra("branch")));
    }

    public final String getReferringParam(String key) {
        String params = DeepLinkHelper.branchReferringParams.optString(key);
        // The raw value is used as a message key; if the lookup gives an empty translation, the
        // raw value is returned instead.
        String translation = MessageHandler.getMessage(params);
        return translation.isEmpty() ? params : translation;
    }

    /**
     * All four checks must hold: signed in, active session, destination type AppPage, and app page
     * MyTrips.
     */
    public final boolean isMyTripsLoggedIn(CommonRoutingDataModel commonRoutingDataModel) {
        return AppUtils.isSignedIn() &&
               AppUtils.isSessionActive() &&
               BrowserType.AppPage.getType().equals(commonRoutingDataModel.getDestinationType()) &&
               CommonRoutingDestination.MyTrips.getValue().equals(commonRoutingDataModel.getAppPage());
    }

    public final void routeToMyTrips() {
        // When this is the only activity, MainActivity opens on the My Trips tab; otherwise the
        // router opens My Trips above the existing stack.
        if(isTaskRoot()) {
            Intent intentMain = new Intent(this, MainActivity.class);
            intentMain.putExtra("newHomescreenTabIndex", MainTab.MY_TRIPS.getValue());
            startActivity(intentMain);
        } else {
            Router.get(AppRouter.class).openMyTrips(DeepLinkActivity.this, null);
        }
        // Finishes on both paths, which is why callers return or stop right after calling it.
        finish();
    }
}
