/*
 * Runs app launch. On a first install it sets a default locale and a random UUID, then hands over
 * to language selection. On later launches it runs startup work, starts MetadataPreparationService
 * and waits for that service's local broadcast, which MetadataReceiver turns into locale setup and
 * an app-version fetch, or into a retry dialog. onResumeReady starts checkLogin, which reads a
 * feature flag into isPromptSignInToggle, may force a logout, and then asks SessionHandler for the
 * sign-in status. handleSignInStatus sends members through the stay-signed-in transit, reported
 * back through LrpAuthCallback, and sends others to EntryPageActivity or MainActivity, while
 * logouts run on short-lived HandlerThreads. mDeepLinkIntent carries the launch intent, plus added
 * extras, to the next screen.
 */
package com.jallenex.mobile.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity;
import com.jallenex.cxmobile.lrp.activity.LRPBiometricAuthBaseActivity;
import com.jallenex.cxmobile.lrp.common.MessageDisplay;
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper;
import com.jallenex.cxmobile.lrp.utils.ScreenSection;
import com.jallenex.cxmobile.lrp.utils.StaySignInTransitHelper;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.handlers.AppVersionHandler;
import com.jallenex.mobile.handlers.LoginHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil;
import com.jallenex.mobile.services.MetadataPreparationService;
import com.jallenex.mobile.tl.uicomponent.handler.AlertDialogHandler;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.ui.activities.TLActivityHandler;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar;
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType;
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback;
import com.jallenex.mobile.uicomponent.utility.CXLrpLoadingDialogHelper;
import com.jallenex.mobile.utils.AppInitializer;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.AppVersionState;
import com.jallenex.mobile.utils.DeepLinkHelper;
import com.jallenex.mobile.utils.DialogFactory;
import com.jallenex.mobile.utils.LoginAnalytics;
import com.jallenex.mobile.utils.MarketingCloudHelper;
import com.jallenex.mobile.utils.PerformanceTraces;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.jallenex.mobile.utils.TimezoneHelper;
import com.jallenex.mobile.utils.VersionBlockingChecker;
import com.jallenex.mobile.utils.VersionUtils;
import com.google.firebase.perf.metrics.Trace;
import com.ixtafen.cxmobile.databinding.ActivitySplashBinding;

import app.auth.flow.MemberAuthResult;

import journey.JourneyFailure;
import journey.JourneyResult;

import app.login.SessionStore;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.booking3.ImmersiveUiHelper;
import app.booking3.LocaleHelper;

import kotlin.Unit;

import navigation.FlightSearchNavigator;

import org.greenrobot.eventbus.EventBus;

import app.analytics3.AnalyticsViewModel;



import localization.ResourceStringLookup;
import localization.StringLookup;

import listeners.CustomErrorDialogCallback;

import app.form.DialogData;

import optimizely.flags.OptimizelyClient;
import optimizely.flags.OptimizelyInitializer;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends LRPBiometricAuthBaseActivity {

    /**
     * Analytics view model bound to the splash layout; onCreate calls initAnalytics on both the
     * first-install and the normal path.
     */
    private AnalyticsViewModel mViewModel;
    public static final String TAG = "SplashScreenActivity";
    /**
     * The launch intent, assigned only in startProcess; later steps add extras such as
     * isForceSignOut or the banner message and pass it to the next screen's navigation.
     */
    private Intent mDeepLinkIntent;
    private boolean isForceSignOut = false;
    /**
     * Set in checkLogin when the "1007_guest_open_app" flag variation is
     * "guest_open_app_to_login"; when true the entry page is opened instead of MainActivity and
     * home_page_view is not tracked.
     */
    private boolean isPromptSignInToggle = false;
    /**
     * Built by setupLoadingDialog and made non-cancelable there, so the back key does not dismiss
     * it.
     */
    private Dialog loadingDialog;
    /**
     * Created and registered in registerReceiver, unregistered in onDestroy.
     */
    private SplashScreenActivity.MetadataReceiver mDataReceiver;
    /**
     * Blocking level read each time startMetadataService runs, including on retry; sent to the
     * service by enum name and compared with FULL_BLOCKING in the receiver.
     */
    private VersionBlockingChecker.BlockingLevel launchMode;
    private ActivitySplashBinding mBinding;

    /**
     * Asks to register the app for sending push notification
     */
    public final void registerForPushNotification(Context context) {
        // Registers only when logged in, stay-signed-in is on and the member number is non-empty;
        // if the install state is NEED_APP_UPDATE the "App Upgrade" event is used and the splash
        // trigger action is skipped.
        String memberNumberValue = LrpLoginUtil.getMemberNumber(context);
        boolean isLogin = SessionStore.isLoggedIn(context);
        boolean isStaySignIn = SessionStore.isStaySignIn(context);
        if (isLogin && isStaySignIn && !memberNumberValue.isEmpty()) {
            if (CXMobileApplication.getInstallState() == AppVersionState.NEED_APP_UPDATE) {
                MarketingCloudHelper.Companion.getInstance().registerForEvent(memberNumberValue, null, null, "App Upgrade");
                return;
            }
            MarketingCloudHelper.Companion.getInstance().registerForEvent(memberNumberValue, null, null,
                    app.log2.MarketingCloudHelper.TriggerType.TriggerBySplash.getActionString());
        }
    }

    public final void updateStoredVeraSessionDetails() {
        TextUtils.isEmpty(SharedPreferenceHelper.getStoredAppVersion(this));
    }

    public final void setSupportedLanguageIfAny() {
        // A deep-link intent is reused and retargeted so its data and extras reach
        // SelectLanguageDialogActivity; otherwise a plain intent is built. finish removes the
        // splash from the back stack.
        Intent intent = getIntent();
        if (DeepLinkHelper.getInstance().isDeepLinkMethodAction(intent)) {
            intent.setClass(this, SelectLanguageDialogActivity.class);
        } else {
            intent = new Intent(this, SelectLanguageDialogActivity.class);
        }
        startActivity(intent);
        finish();
    }

    public final void clearStoredSessionDetailsIfRequired() {
        // The Vera session id is kept only when the user is both signed in and has an active
        // session; in every other combination it is cleared.
        boolean signedIn = AppUtils.isSignedIn();
        boolean sessionActive = AppUtils.isSessionActive();
        if (signedIn && sessionActive) {
            return;
        }
        SharedPreferenceHelper.clearVeraSessionId(this);
    }

    public void onResumeReady() {
        checkLogin();
    }

    public final void registerReceiver() {
        // A new receiver on each call; registered through LocalBroadcastManager, so only
        // in-process broadcasts with the metadata-finish action reach it.
        mDataReceiver = new MetadataReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MetadataReceiver.BROADCAST_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mDataReceiver, filter);
    }

    public final void clearMealBookingAndPassengerInfo() {
        SharedPreferenceHelper.setMealBookingAndPassengerInfo(this, "");
    }

    public final void setupPageTracking() {
        // onCreate calls this before super.onCreate; generic tagging is off and auto tagging uses
        // this fixed page name and pillar.
        genericTaggingToggle = false;
        autoTaggingToggle = true;
        pageName = "APP/GENERAL/APP LAUNCH LOADING";
        pagePillar = "GENERAL";
    }

    public final void putLaunchBackgroundAttributes(Trace trace) {
        // Records whether launch went to the background and for how many milliseconds; used on
        // both launch traces right before each is stopped.
        trace.putAttribute("page_background", String.valueOf(CXMobileApplication.isLaunchTraceEnteredBackground()));
        trace.putMetric("launch_background_duration_ms", CXMobileApplication.getBackgroundDurationMs());
    }

    public final void fetchAppVersion() {
        // Called from MetadataReceiver only after metadata preparation reports success.
        AppVersionHandler.fetchAppVersion(this, AppUtils.getLocaleCode(), Optional.empty());
    }

    public void startMetadataService() {
        launchMode = VersionBlockingChecker.getBlockingLevel(this);
        Intent intent = new Intent(this, MetadataPreparationService.class);
        //always check if translation is up-to-date when app launch
        intent.putExtra("freshDataOnly", false);
        intent.putExtra("locale", AppLocaleUtils.getLocale(this));
        intent.putExtra("launchMode", launchMode.name());
        // The service reports completion through the local broadcast handled by MetadataReceiver,
        // which must already be registered.
        startService(intent);
    }

    public final MessageDisplay createMessageDisplay() {
        // Only showToast has an effect; dialog and dismiss requests from the stay-signed-in
        // transit do nothing on this screen.
        return new MessageDisplay() {

            @Override
            public void dismissStatusMessage() {
            }

            @Override
            public void showDialog(DialogData data) {
            }

            @Override
            public void showLumiDialog(@NonNull DialogData dialog) {
            }

            @Override
            public void showToast(String text, StatusMessageType type, BasicHyperlinkCallback callback) {
                // Long snackbar on the window's root view; null text is shown as an empty string
                // and the message type picks the background.
                CxLrpSnackbar bar =
                        CxLrpSnackbar.make(
                                SplashScreenActivity.this.getWindow().getDecorView().getRootView(),
                                text == null ? "" : text,
                                CxLrpSnackbar.LENGTH_LONG
                        );
                bar.setPromptThemBackground(type);
                bar.show();
            }
        };
    }

    public final void toggleLoadingDialog(boolean show) {
        // A new helper bound to the content view is built on every call, then told to show or hide
        // its loading dialog.
        CXLrpLoadingDialogHelper helper =
                new CXLrpLoadingDialogHelper(this)
                        .initLoadingDialog(
                                null,
                                true,
                                getWindow().getDecorView().findViewById(android.R.id.content)
                        );

        if (show) {
            helper.showLoadingDialog();
            return;
        }
        helper.hideLoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupPageTracking();
        super.onCreate(savedInstanceState);
        mBinding = (ActivitySplashBinding) DataBindingUtil.setContentView(this,
                cn.ixtafen.cxmobile.R.layout.activity_splash);
        mViewModel = ViewModelProviders.of(this).get(AnalyticsViewModel.class);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);
        ImmersiveUiHelper.setImmersiveMode(getWindow());
        UiUtils.setStatusBarColor(this, cn.ixtafen.cxmobile.R.color.white_status_bar_color);
        Window window = getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        // First install: force en_HK, store a fresh UUID, mark the first-page trace, then leave
        // for language selection; startProcess, the receiver and the login check are skipped on
        // this path.
        if (SharedPreferenceHelper.isFirstInstallation(this)) {
            AppLocaleUtils.setLocale(this, "en_HK");
            AppLocaleUtils.setUuid(this, UUID.randomUUID().toString());
            mViewModel.initAnalytics();
            PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_first_time_tnc", "true");
            setSupportedLanguageIfAny();
            return;
        }
        mViewModel.initAnalytics();
        startProcess();
    }

    @Override
    public void onDestroy() {
        // Ends the launch-to-first-page trace with background attributes, then the app-wide launch
        // trace, before unregistering from EventBus.
        PerformanceTraces traces = PerformanceTraces.INSTANCE;
        putLaunchBackgroundAttributes(traces.getAppLaunchToFirstPage());
        traces.getAppLaunchToFirstPage().stop();
        CXMobileApplication.stopLaunchTrace();
        EventBus.getDefault().unregister(this);
        ((TLActivityHandler) getActivityHandler()).onDestroy();
        super.onDestroy();
        // Runs after super.onDestroy; on the first-install path registerReceiver was never called.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDataReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The launch-to-splash trace ends once the splash is visible; the splash trace is stopped
        // in onStop and the service-blocking trace when MetadataReceiver gets its broadcast.
        PerformanceTraces traces = PerformanceTraces.INSTANCE;
        putLaunchBackgroundAttributes(traces.getAppLaunchToSplash());
        traces.getAppLaunchToSplash().stop();
        traces.getSplashScreen().start();
        traces.getServiceBlockingInSplash().start();
        TimezoneHelper.loadTimezoneMapping(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        PerformanceTraces.INSTANCE.getSplashScreen().stop();
        // Ends the timer started in startProcess.
        LanvoTroTracker.endTimer("Appinit-LaunchScreen", null);
    }

    public final void goToNextStepAfterLRP(Activity activity) {
        // Shared end point of LrpAuthCallback's failure and error paths: open MainActivity with
        // the launch intent, then register for push with the application context.
        FlightSearchNavigator.INSTANCE.navigate(activity, MainActivity.class, mDeepLinkIntent);
        registerForPushNotification(CXMobileApplication.getAppContext());
    }

    public final void checkLogin() {
        // A null decision leaves isPromptSignInToggle at its previous value, false unless set
        // earlier.
        if (OptimizelyClient.Companion.getInstance().decide("1007_guest_open_app") != null) {
            isPromptSignInToggle = Objects.equals(
                    OptimizelyClient.Companion.getInstance().decide("1007_guest_open_app").getVariationKey(),
                    "guest_open_app_to_login");
        }
        LoginHandler.resetCaches(this);
        // Forced logout records the logout version, flags the launch intent with isForceSignOut
        // and returns without checking sign-in status.
        if (VersionUtils.isForceLogoutRequired(this)) {
            SharedPreferenceHelper.setForceLogout(this, "15.2.0");
            mDeepLinkIntent.putExtra("isForceSignOut", true);
            AppUtils.logout(this, true);
            return;
        }
        // handleSignInStatus runs on the main dispatcher, so its navigation happens on the UI
        // thread.
        SessionHandler.INSTANCE.checkSignInStatus(kotlinx.coroutines.Dispatchers.getMain(), result -> handleSignInStatus(result));
    }

    public final void proceedAfterSignInCheck() {
        // Tracks home_page_view only when the user goes to the home screen rather than the entry
        // page.
        if (!isPromptSignInToggle) {
            OptimizelyClient.Companion.getInstance().trackEvent("home_page_view");
        }
        // Login Page
        if (isPromptSignInToggle) {
            // Track page loading for Login page
            PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_lrp_auth", "true");
            // Entry page without a back button and with the sign-in prompt flag;
            // openEntryOrDeepLink picks the final target.
            Intent intent = new Intent(this, EntryPageActivity.class);
            intent.putExtra("IS_SHOW_BACK_BUTTON", false);
            intent.putExtra("IS_PROMPT_SIGN_IN", true);
            LrpLoginUtil.INSTANCE.openEntryOrDeepLink(this, null, intent);
        }
        if (mDeepLinkIntent != null) {
            // Logout runs on a dedicated thread so it does not block the UI; finishMemberSignOut
            // quits the thread after logging out.
            HandlerThread workerHandlerThread = new HandlerThread("MCPushWith1FAUserSignOutHandlerThread");
            workerHandlerThread.start();
            Handler handler = new Handler(workerHandlerThread.getLooper());
            handler.post(() -> finishMemberSignOut(workerHandlerThread));
            // Navigation to the main screen runs only when the entry page was not opened above.
            if (!isPromptSignInToggle) {
                FlightSearchNavigator.INSTANCE.navigate(this, MainActivity.class, mDeepLinkIntent);
            }
        } else {
            // Without a launch intent no MainActivity navigation happens here;
            // finishDefaultSignOut passes the inverted toggle to logout.
            HandlerThread workerHandlerThread = new HandlerThread("DefaultSignOutHandlerThread");
            workerHandlerThread.start();
            Handler handler = new Handler(workerHandlerThread.getLooper());
            handler.post(() -> finishDefaultSignOut(workerHandlerThread));
        }
        // Login success is logged on its own thread; shutdown lets the queued task finish and then
        // ends that thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> logLoginEvent());
        executor.shutdown();
    }

    public final void setupLoadingDialog() {
        loadingDialog = DialogFactory.createCancelableDialog(this, null);
        loadingDialog.setCancelable(false);
    }

    public final void setupOptimizely() {
        OptimizelyInitializer.initialize(this);
    }

    /**
     * The stored version is handed to AppVersionHandler as the last version before it is
     * overwritten with the current one, so the previous launch's value survives for comparison;
     * the receiver is registered before the service starts so its broadcast is caught.
     */
    public final void startProcess() {
        AppInitializer.initialize(this);
        updateStoredVeraSessionDetails();
        setupOptimizely();
        LanvoTroTracker.startTimer("Appinit-LaunchScreen");
        clearMealBookingAndPassengerInfo();
        clearStoredSessionDetailsIfRequired();

        mDeepLinkIntent = getIntent();

        setupLoadingDialog();
        registerReceiver();
        AppVersionHandler.setLastVersion(SharedPreferenceHelper.getStoredAppVersion(this));
        SharedPreferenceHelper.setStoredAppVersion(this, "15.2.0");
        startMetadataService();
    }

    public final void finishNonMemberSignOut(@NonNull HandlerThread workerHandlerThread) {
        // Logs out with false on the worker thread, then quitSafely ends the thread once the
        // queued work is done.
        AppUtils.logout(this, false);
        workerHandlerThread.quitSafely();
    }

    /**
     * Three routes: MemberAuthSuccess starts the stay-signed-in transit with LrpAuthCallback;
     * NonMember logs out in the background and opens the entry page or MainActivity depending on
     * the toggle; every other result goes to proceedAfterSignInCheck. null stands in for Kotlin's
     * Unit.
     */
    public final Unit handleSignInStatus(@NonNull MemberAuthResult result) {
        AppCompatActivity currentActivity = this;
        switch (result) {
            case MemberAuthSuccess: {
                LrpJourneyHelper.JourneyDelegate callback = new LrpAuthCallback(this, currentActivity);
                StaySignInTransitHelper.INSTANCE.startStaySignInTransit(this.getApplication(), currentActivity,
                        createMessageDisplay(), callback);
                break;
            }
            case NonMember: {
                HandlerThread workerHandlerThread = new HandlerThread("NonMemberSignOutHandlerThread");
                workerHandlerThread.start();
                Handler handler = new Handler(workerHandlerThread.getLooper());
                handler.post(() -> finishNonMemberSignOut(workerHandlerThread));
                if (isPromptSignInToggle) {
                    PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().putAttribute("page_lrp_auth", "true");
                    Intent intent = new Intent(this, EntryPageActivity.class);
                    intent.putExtra("IS_SHOW_BACK_BUTTON", false);
                    intent.putExtra("IS_PROMPT_SIGN_IN", true);
                    LrpLoginUtil.INSTANCE.openEntryOrDeepLink(this, null, intent);
                } else {
                    FlightSearchNavigator.INSTANCE.navigate(this, MainActivity.class, mDeepLinkIntent);
                    OptimizelyClient.Companion.getInstance().trackEvent("home_page_view");
                }
                break;
            }
            default: {
                proceedAfterSignInCheck();
                break;
            }
        }
        return null;
    }

    public final void finishMemberSignOut(@NonNull HandlerThread workerHandlerThread) {
        AppUtils.logout(this, false);
        workerHandlerThread.quitSafely();
    }

    public final void finishDefaultSignOut(@NonNull HandlerThread workerHandlerThread) {
        // Example: toggle false gives logout(this, true); toggle true gives logout(this, false).
        AppUtils.logout(this, !isPromptSignInToggle);
        workerHandlerThread.quitSafely();
    }

    public final void logLoginEvent() {
        LoginAnalytics.logLoginSuccess("Login", LrpLoginUtil.getMemberNumber(this), this);
    }

    /**
     * Inner class, so onFail writes to the outer activity's mDeepLinkIntent. Loading requests map
     * to toggleLoadingDialog, and both failure and error end in goToNextStepAfterLRP.
     */
    public class LrpAuthCallback implements LrpJourneyHelper.JourneyDelegate {

        /**
         * In handleSignInStatus this is the splash activity itself.
         */
        final AppCompatActivity currentActivity;
        final SplashScreenActivity splashScreen;

        public LrpAuthCallback(
                @NonNull SplashScreenActivity splashScreen,
                @NonNull AppCompatActivity currentActivity
        ) {
            this.splashScreen = splashScreen;
            this.currentActivity = currentActivity;
        }

        @Override
        public void showLoading(boolean showOrNot) {
            splashScreen.toggleLoadingDialog(showOrNot);
        }

        @Override
        public void onLoadingDone() {
        }

        @Override
        public void onFail(JourneyFailure error) {
            // The error text and an ERROR type travel as extras so the next screen can show a
            // banner.
            mDeepLinkIntent.putExtra("KEY_BANNER_MESSAGE", error.getError().getText());
            mDeepLinkIntent.putExtra("KEY_BANNER_MESSAGE_TYPE", "ERROR");
            goToNextStepAfterLRP(currentActivity);
        }

        @NonNull
        @Override
        public ScreenSection getSource() {
            return ScreenSection.COMMON;
        }

        @NonNull
        @Override
        public Activity getActivity() {
            return currentActivity;
        }

        @Override
        public void onError(@NonNull JourneyResult result) {
            goToNextStepAfterLRP(currentActivity);
        }
    }

    public class MetadataReceiver extends BroadcastReceiver {

        public static final String BROADCAST_ACTION = "metadata_preparation_finish";
        /**
         * Reassigned on each broadcast and used only to build the string lookup.
         */
        private WeakReference<Context> contextRef;

        public MetadataReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Message keys resolved through ResourceStringLookup for the failure dialog.
            String MESSAGE_ID_COMMON_TIME_OUT_ERROR_HEADER = "common.timeOutErrorHeader";
            String MESSAGE_ID_COMMON_UNPLANNED_OUTAGE_DETAIL = "common.unplannedOutageDetail";
            String MESSAGE_ID_COMMON_RETRY = "common.retry";
            contextRef = new WeakReference<>(context);
            // Stopped on success and failure alike, ending the time spent waiting for the service
            // since onStart.
            PerformanceTraces.INSTANCE.getServiceBlockingInSplash().stop();
            StringLookup stringLookup = new ResourceStringLookup(contextRef.get());

            // A missing result extra counts as failure.
            if (intent.getBooleanExtra("metadata_preparation_result", false)) {
                // The supported-locale list comes from the message values loaded by the service.
                java.util.List<String> strLoadList = MessageHandler.getValueList("general.frmLocale.selectorLocale");
                LocaleHelper.setSupportedLocales(strLoadList);

                fetchAppVersion();
                if (launchMode == VersionBlockingChecker.BlockingLevel.FULL_BLOCKING) {
                    PerformanceTraces.INSTANCE.getAppLaunchToFirstPage()
                            .putAttribute("translations_force_updated",
                                    Boolean.toString(true));
                }
                return;
            }
            // Failure dialog: cancel does nothing, while retry restarts the service, which
            // re-reads launchMode and broadcasts again to this same receiver.
            AlertDialogHandler dialogHandler = new AlertDialogHandler(SplashScreenActivity.this);
            dialogHandler.newBuilder()
                    .setTitle(
                            stringLookup.getString(MESSAGE_ID_COMMON_TIME_OUT_ERROR_HEADER))
                    .setMessage(
                            stringLookup.getString(MESSAGE_ID_COMMON_UNPLANNED_OUTAGE_DETAIL))
                    .setPositiveStr(stringLookup.getString(MESSAGE_ID_COMMON_RETRY))
                    .setCancelable(true)
                    .setCallback(new CustomErrorDialogCallback() {
                        @Override
                        @DialogCallbackMarker
                        public void onCancelClick(View view) {
                        }

                        @Override
                        public void onRetryClick(View view) {
                            startMetadataService();
                        }
                    }).show();
        }
    }
}
