/*
 * Application object that sets up app-wide services at startup and tracks process state for the
 * rest of the app. onCreate starts launch traces, builds the locale map, initialises storage,
 * registers module implementations and injects through Dagger. It also installs a lifecycle
 * callback that counts started activities and remembers the current one. Crossing zero started
 * activities drives a timer that adds up background time while a launch trace is armed.
 * runAfterFirstFrame defers work until any splash screen is gone and a later activity has drawn.
 */
package com.jallenex.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.boh.AppConfigAccessor;
import app.boh.BookingSource;
import app.context.AppContextHolder;
import app.context.ApplicationContextProvider;
import app.di.ApplicationHolder;
import app.booking2.BoardingGuideStorage;
import app.booking2.BookingStorage;
import app.di2.CoreComponent;
import app.di2.CoreComponentProvider;
import app.booking3.LocalFileManagerRegistry;
import app.booking3.LocaleHelper;
import app.booking3.ReferenceDataCache;
import app.registry.AppRegistry;
import app.dratadex.LoginNavigator;
import app.travel.model.CityModel;
import app.travel.model.CountryModel;
import app.travel.model.MetadataAirlineDetailModel;
import app.travel.model.MetadataAirportDetailModel;
import app.travel.model.MetadataDestinationModel;

import com.jallenex.mobile.activities.CNConsentActivity;
import com.jallenex.mobile.activities.KrConsentActivity;
import com.jallenex.mobile.activities.SplashScreenActivity;
import com.jallenex.mobile.core.CoreMultiDexApplication;
import com.jallenex.mobile.dagger.components.AppComponent;
import com.jallenex.mobile.dagger.components.DaggerAppComponent;
import com.jallenex.mobile.handlers.AppVersionHandler;
import com.jallenex.mobile.handlers.DrataDexRepositoryImpl;
import com.jallenex.mobile.manager.LifecycleDelegateProvider;
import com.jallenex.mobile.module.home.caldatra.CaldaTraConfigs;
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil;
import com.jallenex.mobile.module.messagecenter.dataProvider.MessageDataProvider;
import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeInfo;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.AppVersionState;
import com.jallenex.mobile.utils.EmptyDefaultHandler;
import com.jallenex.mobile.utils.ExitFlowHelper;
import com.jallenex.mobile.utils.MarketingCloudHelper;
import com.jallenex.mobile.utils.PerformanceTraces;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.jallenex.mobile.utils.SurchargeCalculatorAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class CXMobileApplication extends CoreMultiDexApplication implements CoreComponentProvider, ApplicationContextProvider {

    private static final String TAG = "com.jallenex.mobile.CXMobileApplication";
    /**
     * Set in onCreate; held weakly so it never pins a Context, and getAppContext falls back to the
     * current activity when it is empty.
     */
    private static WeakReference<Context> mContextRef;
    /**
     * Points at the last started or resumed activity; the lifecycle callback clears it when that
     * same activity stops or is destroyed.
     */
    private static WeakReference<Activity> currentActivityRef;
    private static Map<String, Locale> appLocaleMap = new HashMap<>();
    /**
     * Counts activities between onStart and onStop; a change from 0 to 1 means foreground, and a
     * change back to 0 means background.
     */
    private static int foregroundActivityCount = 0;
    /**
     * Guards the four launch trace fields below. A start time of -1 means no background span is
     * open, and the duration holds the total of closed spans.
     */
    private static final Object launchTraceBackgroundLock = new Object();
    private static boolean launchTraceTrackingActive = false;
    private static boolean launchTraceEnteredBackground = false;
    private static long launchTraceBackgroundStartMs = -1L;
    private static long launchTraceBackgroundDurationMs = 0L;
    public static BookingSource lastActivitySection = null;

    /**
     * Whether debug mode is on
     */
    public static boolean isDebug;

    public static ArrayList<CountryCodeInfo> countryCodeTransformList;
    public static String firebaseToken;
    public static Map<String, MetadataDestinationModel> odPairMap;
    public static Map<String, CountryModel> countryInfoMap;
    public static Map<String, Object> travelRestrictionInfoMap;

    /**
     * These three setters forward to ReferenceDataCache and are synchronized on the class, like
     * the other static setters here.
     */
    public static synchronized void setAirlineInfoMap(Map<String, MetadataAirlineDetailModel> airlineInfoMap) {
        ReferenceDataCache.setAirlineInfoMap(airlineInfoMap);
    }

    public static synchronized void setAirportInfoMap(Map<String, MetadataAirportDetailModel> airportInfoMap) {
        ReferenceDataCache.setAirportInfoMap(airportInfoMap);
    }

    public static synchronized void setCityInfoMap(Map<String, CityModel> cityInfoMap) {
        ReferenceDataCache.setCityInfoMap(cityInfoMap);
    }

    public static synchronized void setCountryInfoMap(Map<String, CountryModel> model) {
        countryInfoMap = model;
    }

    public static synchronized void setFirebaseToken(String firebaseToken) {
        CXMobileApplication.firebaseToken = firebaseToken;
    }

    /** The FCM token last sent with the member's push preferences (LoginHandler.sendFcmToken). */
    private static String fcmToken;

    public static synchronized void setFcmToken(String fcmToken) {
        CXMobileApplication.fcmToken = fcmToken;
    }

    /**
     * True while the last value passed to setFcmToken is non-null.
     */
    public static synchronized boolean isFcmTokenRegistered() {
        return fcmToken != null;
    }

    public static synchronized void setOdPairMap(Map<String, MetadataDestinationModel> odPairMap) {
        CXMobileApplication.odPairMap = odPairMap;
    }

    public static synchronized void setTravelRestrictionInfoMap(Map<String, Object> travelInfoModel) {
        travelRestrictionInfoMap = travelInfoModel;
    }

    public static WeakReference getCurrentActivityRef(){
        return currentActivityRef;
    }

    public static int getForegroundActivityCount() {
        return foregroundActivityCount;
    }

    public static void setCurrentActivityRef(WeakReference currentActivityRef) {
        CXMobileApplication.currentActivityRef = currentActivityRef;
    }

    public static void setForegroundActivityCount(int foregroundActivityCount) {
        CXMobileApplication.foregroundActivityCount = foregroundActivityCount;
    }

  /**
   * Arms tracking and clears earlier totals; onCreate calls it first so background time during
   * startup can be counted.
   */
  public static void resetLaunchTraceState() {
    synchronized (launchTraceBackgroundLock) {
      launchTraceTrackingActive = true;
      launchTraceEnteredBackground = false;
      launchTraceBackgroundStartMs = -1L;
      launchTraceBackgroundDurationMs = 0L;
    }
  }

  public static void updateLastActivitySection(Activity activity) {
    lastActivitySection = ExitFlowHelper.getCurrentSection(activity);
  }

  public static void onAppBackgrounded() {
    startBackgroundTiming();
  }

  public static void onAppForegrounded() {
    stopBackgroundTiming();
  }
    /**
     * An empty or missing stored version means first install; a match with the built-in version
     * string, ignoring case, means latest; any other value needs an update.
     */
    public static AppVersionState getInstallState() {
        if (TextUtils.isEmpty(SharedPreferenceHelper.getStoredAppVersion(getAppContext()))) {
            return AppVersionState.FIRST_INSTALL;
        } else if (SharedPreferenceHelper.getStoredAppVersion(getAppContext()).equalsIgnoreCase("15.2.0")) {
            return AppVersionState.LATEST_VERSION;
        } else {
            return AppVersionState.NEED_APP_UPDATE;
        }
    }

    /**
     * Prefers the Application context saved in onCreate and falls back to the current activity's
     * application context; returns null when neither reference holds an object.
     */
    public static Context getAppContext() {
        if(mContextRef.get() != null){
            return mContextRef.get();
        }

        if (currentActivityRef.get() != null){
            return currentActivityRef.get().getApplicationContext();
        }

        return null;
    }
    /**
     * Returns null for an activity that is finishing or destroyed, not only when the reference has
     * been cleared.
     */
    public static Activity getCurrentActivity() {
        if (currentActivityRef != null) {
            Activity currentActivity = currentActivityRef.get();
            if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                return currentActivity;
            }
        }
        return null;
    }

  /**
   * computeBackgroundDurationMs takes no lock itself, so this wrapper and stopLaunchTrace call it
   * while holding launchTraceBackgroundLock.
   */
  public static long getBackgroundDurationMs() {
    synchronized (launchTraceBackgroundLock) {
      return computeBackgroundDurationMs();
    }
  }

  /**
   * Adds the still-open span to the closed total: with 500 ms stored, a span started at 10000 and
   * elapsedRealtime now at 10300, it returns 800.
   */
  public static long computeBackgroundDurationMs() {
    long durationMs = launchTraceBackgroundDurationMs;
    if (launchTraceTrackingActive && launchTraceBackgroundStartMs > 0L) {
      long elapsedMs = SystemClock.elapsedRealtime() - launchTraceBackgroundStartMs;
      if (elapsedMs > 0) {
        durationMs += elapsedMs;
      }
    }
    return durationMs;
  }

  /**
   * Scans for an exact key match. localeCode must be non-null because equals is called on it, and
   * an unknown code gives Locale.US.
   */
  public static Locale getAppLocale(String localeCode) {
        for (Map.Entry<String, Locale> entry : appLocaleMap.entrySet()) {
            if (localeCode.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return Locale.US;
    }

  public static boolean isLaunchTraceEnteredBackground() {
    synchronized (launchTraceBackgroundLock) {
      return launchTraceEnteredBackground;
    }
  }

    /**
     * Hands this app's implementations to AppRegistry: a login navigator, two consent activity
     * classes, and payment, price, DrataDex, notification and CaldaTra token providers.
     */
    public static void configureModules() {
        AppRegistry registry = AppRegistry.INSTANCE;
        // Each navigator method forwards to LrpLoginUtil; launchLoginWithMethod passes its method
        // string on to requestProfileForLogin.
        registry.setSignInNavigator(new LoginNavigator() {
            @Override
            public void launchLogin(@NonNull Context context) {
                LrpLoginUtil.INSTANCE.launchEntryPage(context);
            }

            @Override
            public void launchRegister(@NonNull Context context) {
                LrpLoginUtil.INSTANCE.launchLogin(context);
            }

            @Override
            public void launchLoginWithMethod(@NonNull Context context, @NonNull String method) {
                LrpLoginUtil.INSTANCE.requestProfileForLogin(context, method);
            }
        });
        registry.setKrConsentActivity(KrConsentActivity.class);
        registry.setCnConsentActivity(CNConsentActivity.class);
        registry.setPaymentManager(new LifecycleDelegateProvider());
        registry.setPaymentUtils(new SurchargeCalculatorAdapter());
        registry.setPriceUtils(new EmptyDefaultHandler());
        registry.setDrataDexHandler(new DrataDexRepositoryImpl());
        // getAppContext must already return a context here; within onCreate that holds because
        // mContextRef is set before this call.
        registry.setNotificationProvider(new MessageDataProvider(getAppContext()));
        registry.setMmbCaldaTraWebTokenProvider(
                new com.jallenex.mobile.module.home.caldatra.CaldaTraTokenProvider(
                        CaldaTraConfigs.MyTripsCaldaTraConfigProvider
                )
        );
    }

    public final void initStartupTasks() {
    BookingStorage.Companion.getInstance(getApplicationContext()).initialize();
    BoardingGuideStorage.Companion.getInstance(getApplicationContext()).retrieveDiskDefault();
    }

    /**
     * True while at least one activity is between onStart and onStop, according to the counter
     * kept by the lifecycle callback.
     */
    public static boolean isInForeground() {
        return foregroundActivityCount > 0;
    }

  /**
   * Folds any open span into the total and disarms tracking. Later start and stop calls then
   * return early, and getBackgroundDurationMs stays fixed until the next reset.
   */
  public static void stopLaunchTrace() {
    synchronized (launchTraceBackgroundLock) {
      launchTraceBackgroundDurationMs = computeBackgroundDurationMs();
      launchTraceBackgroundStartMs = -1L;
      launchTraceTrackingActive = false;
    }
  }

  /**
   * Ignored when tracking is not armed or a span is already open, so repeated background events do
   * not restart the clock.
   */
  public static void startBackgroundTiming() {
    synchronized (launchTraceBackgroundLock) {
      if (!launchTraceTrackingActive || launchTraceBackgroundStartMs > 0L) {
        return;
      }
      launchTraceEnteredBackground = true;
      launchTraceBackgroundStartMs = SystemClock.elapsedRealtime();
    }
  }

  /**
   * For example, a span started at 10000 with elapsedRealtime now at 10400 adds 400 ms to the
   * total and closes the span; a non-positive elapsed time adds nothing.
   */
  public static void stopBackgroundTiming() {
    synchronized (launchTraceBackgroundLock) {
      if (!launchTraceTrackingActive || launchTraceBackgroundStartMs <= 0L) {
        return;
      }
      long elapsedMs = SystemClock.elapsedRealtime() - launchTraceBackgroundStartMs;
      if (elapsedMs > 0L) {
        launchTraceBackgroundDurationMs += elapsedMs;
      }
      launchTraceBackgroundStartMs = -1L;
    }
  }

  /**
   * Calls from other threads are re-posted to the main thread, so the callback's unsynchronized
   * state and the view listener are touched only there.
   */
  public void runAfterFirstFrame(@NonNull final Runnable runnable) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      new Handler(Looper.getMainLooper()).post(() -> runAfterFirstFrame(runnable));
      return;
    }

    Activity currentActivity = getCurrentActivity();
    final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
      // Initial state comes from the activity already on screen: either a splash still to finish,
      // or a non-splash activity, which means there is no splash to wait for.
      private boolean splashObserved = currentActivity instanceof SplashScreenActivity;
      private boolean splashDestroyed = currentActivity != null && !(currentActivity instanceof SplashScreenActivity);
      private boolean firstContentFrameDrawn;
      private boolean actionScheduled;
      private Activity observedActivity;
      private View observedRoot;
      private ViewTreeObserver.OnDrawListener drawListener;

      @Override
      public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof SplashScreenActivity) {
          splashObserved = true;
          return;
        }
        // Only one activity is observed at a time, and none once the action has been scheduled.
        if (actionScheduled || observedActivity != null) return;
        // A non-splash activity created before any splash was seen means there is no splash to
        // wait for.
        if (!splashObserved) {
          splashDestroyed = true;
        }
        observedActivity = activity;
        observedRoot = activity.getWindow().getDecorView();
        // The listener fires on every frame of this activity's decor view until it is removed; its
        // first call marks the content frame as drawn.
        drawListener = this::onFirstContentFrameDrawn;
        observedRoot.getViewTreeObserver().addOnDrawListener(drawListener);
      }

      @Override
      public void onActivityStarted(@NonNull Activity a) {

      }

      @Override
      public void onActivityResumed(@NonNull Activity a) {

      }

      @Override
      public void onActivityPaused(@NonNull Activity a) {

      }

      @Override
      public void onActivityStopped(@NonNull Activity a) {

      }

      @Override
      public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle o) {

      }

      @Override
      public void onActivityDestroyed(@NonNull Activity activity) {
        // Destroying the splash may be the last missing condition, so readiness is checked again
        // here.
        if (activity instanceof SplashScreenActivity) {
          splashDestroyed = true;
          scheduleActionIfReady();
        }
        // If the observed activity goes away before the action runs, its listener is detached so
        // the next created activity can be observed instead.
        if (activity == observedActivity && !actionScheduled) {
          removeDrawListener();
          observedActivity = null;
          observedRoot = null;
        }
      }

      public final void onFirstContentFrameDrawn() {
        firstContentFrameDrawn = true;
        scheduleActionIfReady();
      }

      // Both conditions must hold, and the action fires once: if the frame is drawn but the splash
      // is still alive, it waits for the splash's onActivityDestroyed. The run is posted because
      // ViewTreeObserver does not allow removing an OnDrawListener from inside onDraw.
      public final void scheduleActionIfReady() {
        if (!firstContentFrameDrawn || !splashDestroyed || actionScheduled) return;
        actionScheduled = true;
        new Handler(Looper.getMainLooper()).post(() -> runAndUnregister(runnable));
      }

      // Unregisters before running, so the action runs at most once and the callbacks object is no
      // longer referenced by the Application.
      public final void runAndUnregister(Runnable actionToRun) {
        removeDrawListener();
        unregisterActivityLifecycleCallbacks(this);
        actionToRun.run();
      }

      public final void removeDrawListener() {
        // The observer may have died along with the view's window, and removing a listener from a
        // dead observer throws, hence the isAlive check.
        if (observedRoot != null && observedRoot.getViewTreeObserver().isAlive() && drawListener != null) {
          observedRoot.getViewTreeObserver().removeOnDrawListener(drawListener);
        }
        drawListener = null;
      }
    };

    registerActivityLifecycleCallbacks(callbacks);
    // The current activity was created before registration, so it is passed in by hand; for a
    // splash this only records that one was seen.
    if (currentActivity != null) callbacks.onActivityCreated(currentActivity, null);
  }

    // Dagger fields
    private AppComponent mAppComponent;
    /**
     * onCreate adds this as a process lifecycle observer right after injectApplication, so it
     * needs a value by then.
     */
    public AppInitializer cxAppStartUpObserver;

    @Nullable
    @Override
    public CoreComponent getCoreComponent() {
        // Returns null until mAppComponent has been built and, unlike getAppComponent, never
        // builds it; otherwise it creates a CoreComponent from the app component's subcomponent
        // factory.
        return Optional.ofNullable(mAppComponent)
                .map(AppComponent::getSubcomponent)
                .map(CoreComponent.ComponentFactory::create)
                .orElse(null);
    }

    // / --- --- ---
    // DaggerAppComponent
    // / --- --- ---
    public final AppComponent buildAppComponent() {
        return DaggerAppComponent.builder()
                .applicationHolder(new ApplicationHolder(this))
                .build();
    }

    /**
     * Builds the component lazily without synchronization; once onCreate has called it, later
     * callers get the same component.
     */
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = buildAppComponent();
        }
        return mAppComponent;
    }

    @Override
    public void onCreate() {
        // The reset and trace starts come before super.onCreate so the measured launch includes
        // it.
        resetLaunchTraceState();
        PerformanceTraces.INSTANCE.getAppLaunchToSplash().start();
        PerformanceTraces.INSTANCE.getAppLaunchToFirstPage().start();
        super.onCreate();
        // Must come before the getAppContext calls below, including those inside configureModules.
        mContextRef = new WeakReference<>(getApplicationContext());
        // Each locale code of the language selector gets the locale of its language, as LocaleHelper
        // maps it ("sc" is simplified Chinese).
        for (String localeCode : getResources().getStringArray(cn.ixtafen.cxmobile.R.array.general_frmLocale_selectorLocale_value)) {
            // Only the part before the first underscore is mapped: a value like en_US looks up en,
            // and a value with no underscore is used whole.
            appLocaleMap.put(localeCode, LocaleHelper.INSTANCE.mapLanguageToLocale(localeCode.split("_")[0]));
        }

        LocalFileManagerRegistry.INSTANCE.init(getAppContext(), AppConfigAccessor.INSTANCE.isLocalStorageEncrypt());
        configureModules();
        initStartupTasks();

        AppContextHolder.INSTANCE.setContextProvider(this);

        getAppComponent().injectApplication(this);
        getAppComponent().injectMarketingCloudHelper(MarketingCloudHelper.Companion.getInstance());

        ProcessLifecycleOwner.get().getLifecycle().addObserver(cxAppStartUpObserver);

        com.jallenex.centricloginauth.handler.SessionHandler.INSTANCE.initialize(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Checked before incrementing, so only the change from 0 to 1, such as a return
                // from background, closes the background span.
                boolean shouldTreatAsForeground = getForegroundActivityCount() == 0;
                setForegroundActivityCount(getForegroundActivityCount() + 1);
                if (shouldTreatAsForeground) {
                    onAppForegrounded();
                }

                // One-shot flag: the version check runs on the next started activity, and the flag
                // is then cleared until something sets it again.
                if (AppVersionHandler.sNeedToCallAppVersion) {
                    AppVersionHandler.fetchAppVersion(activity, AppUtils.getLocaleCode(), Optional.empty());
                    AppVersionHandler.sNeedToCallAppVersion = false;
                }

                setCurrentActivityRef(new WeakReference<>(activity));
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                setCurrentActivityRef(new WeakReference<>(activity));
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The change from 1 to 0 opens a background span and persists the ancillary cart.
                setForegroundActivityCount(getForegroundActivityCount() - 1);
                if (getForegroundActivityCount() == 0) {
                    onAppBackgrounded();

                    AncillaryDataManager.INSTANCE.persistCart(getApplicationContext());
                }
                // Cleared only if it still points at this activity, because a newly started
                // activity may already have replaced it when the old one stops. clear() empties
                // the shared WeakReference, so getCurrentActivity and the getAppContext fallback
                // then see null.
                if (getCurrentActivityRef() != null && getCurrentActivityRef().get() == activity) {
                    getCurrentActivityRef().clear();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (getCurrentActivityRef() != null && getCurrentActivityRef().get() == activity) {
                    getCurrentActivityRef().clear();
                }
            }
        });
    }
}
