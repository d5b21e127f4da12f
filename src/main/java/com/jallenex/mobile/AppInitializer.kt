/*
 * Runs app startup when the lifecycle owner reaches ON_CREATE. onStart installs the crash handler,
 * loads config, binds router interfaces to their implementation classes, then starts SDKs in a
 * fixed order. On a first installation it holds back the tracking SDKs and the launch event until
 * onTermsOfUseAccepted is called. Heavier work goes to application.runAfterFirstFrame, which later
 * calls runDeferredInitialization. Results are written to singletons such as TrackingSession,
 * LrpInfoManager and ActivityHandlerProvider rather than kept in this class.
 */
package com.jallenex.mobile

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.SignInStateHolder
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.cxmobile.router.ActivityListener
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.activities.SignInResumeObserver
import com.jallenex.mobile.apiServices.ServerTimeSync
import com.jallenex.mobile.appconfig.AppConfigManager
import com.jallenex.mobile.basePresentation.ActivityHandlerInterface
import com.jallenex.mobile.basePresentation.ActivityHandlerProvider
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.NotificationSubscriptionManager
import com.jallenex.mobile.manager.PaymentSessionManager
import com.jallenex.mobile.olss.router.impl.MmbNavigatorImpl
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.router.impl.AppRouterImpl
import com.jallenex.mobile.router.impl.AppRouterImpl2
import com.jallenex.mobile.router.impl.BoardingGuideRouterImpl
import com.jallenex.mobile.router.impl.BoardingPassRouterImpl
import com.jallenex.mobile.router.impl.MmbRouterImpl
import com.jallenex.mobile.router.impl.NdcPaymentRouter
import com.jallenex.mobile.utils.AppCacheUtils
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.AppVersionState
import com.jallenex.mobile.utils.LocationHelper
import com.jallenex.mobile.utils.MarketingCloudHelper
import com.jallenex.mobile.utils.PerformanceTraces
import com.jallenex.mobile.utils.SharedPreferenceHelper
import com.jallenex.mobile.utils.TealiumEventTracker

import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import app.analytics.TaggingManager
import app.analytics.TealiumTracker
import app.analytics.TrackingSession

import app.payment.MobPaymentNavigator

import navigation.AppRouter

import app.services.AppServiceLocator

import navigation.BoardingGuideRouter
import navigation.BoardingPassNavigator

import app.network3.AppContext

import app.log2.AppSettings

import navigation.BookingDetailRoute
import navigation.BookingRouter

import app.pages.LrpApplicationModel

import optimizely.flags.OptimizelyInitializer

import io.branch.referral.Branch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

/**
 * Runs application startup: synchronous setup in [onStart] and deferred
 * work scheduled after the first frame.
 */
class AppInitializer(val application: CXMobileApplication,
                     private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler)
    : LifecycleObserver {
    private val TAG = AppInitializer::class.java.name
    /**
     * Sizes are in megabytes and are turned into bytes in initImagePipeline: 1024 gives
     * 1,073,741,824, 512 gives 536,870,912 and 128 gives 134,217,728. The multiply runs in Int
     * before toLong, so 1024 * 1024 * 1024 = 2^30 fits, but a value of 2048 or more would
     * overflow.
     */
    private val MAX_IMAGE_DISK_CACHE_SIZE = 1024
    private val MAX_IMAGE_DISK_CACHE_SIZE_LOW = 512
    private val MAX_IMAGE_DISK_CACHE_SIZE_VERY_LOW = 128
    /**
     * 15 * 60 * 1000 = 900,000 ms. The L suffix makes it a Long, and it is passed twice to
     * startAutoSync.
     */
    private val TIME_REFRESH_INTERVAL = 15 * 60 * 1000L

    /**
     * Application-scoped coroutine scope for deferred initialization tasks.
     */
    private val deferredInitializationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Runs the startup sequence when the lifecycle owner is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart() {
        // Installed before any other step so that a crash in the rest of startup reaches this
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        // Runs before the router bindings and every SDK step below.
        initAppConfig()

        // Each call pairs an interface with the implementation class that Router hands out for it,
        // and each interface is bound once here.
        Router.register(SignOutCallback::class.java, AppRouterImpl::class.java)
        Router.register(BookingRouter::class.java, MmbNavigatorImpl::class.java)
        Router.register(BoardingGuideRouter::class.java, BoardingGuideRouterImpl::class.java)
        Router.register(AppRouter::class.java, AppRouterImpl2::class.java)
        Router.register(BoardingPassNavigator::class.java, BoardingPassRouterImpl::class.java)
        Router.register(ActivityListener::class.java, ProfileRouterImpl::class.java)
        Router.register(BookingDetailRoute::class.java, MmbRouterImpl::class.java)
        Router.register(MobPaymentNavigator::class.java, NdcPaymentRouter::class.java)

        // ── Phase 1: Critical synchronous initialization ──────────
        PerformanceTraces.initThirdPartySDKs.start()
        initCrashlytics()
        initLogger()
        initManager()
        com.jallenex.mobile.utils.AppInitializer.initialize(application)
        OptimizelyInitializer.initialize(application)
        initImagePipeline()
        initAnalyticsTracker()
        configureSdks()
        logAppVersion()
        // On a first installation tracking waits for onTermsOfUseAccepted; otherwise it starts
        // here, inside the third-party SDK trace.
        if (!SharedPreferenceHelper.isFirstInstallation(application)) {
            initTrackingSdks()
            trackAppLaunchEvent()
        }
        PerformanceTraces.initThirdPartySDKs.stop()

        // Runs after initTrackingSdks, so on later launches the session ids may already exist. A
        // null id is stored as an empty string.
        LrpInfoManager.setAppInfo(
            LrpApplicationModel("APP",
                TrackingSession.getVisitorId() ?: "",
                TrackingSession.getSessionId() ?: "")
        )

        // ── Phase 2: Schedule deferred work after first frame ────
        scheduleDeferredInit()

        // Set once the deferred work is only scheduled, not finished.
        SharedPreferenceHelper.setDrataDexLaunched(application, true)

        // From here on, every activity that asks the provider gets its handler from this factory.
        ActivityHandlerProvider.instance = ActivityHandlerFactory()

        logScreenMetrics()
        SignInStateHolder.setEnabled(true)
        // Comes last in onStart, after the sign-in state is enabled.
        AppServiceLocator.initialize(
            application,
            app.flow2.PassengerListProvider(),
            app.flow2.RatingPrefs(),
            app.flow2.BookingNavigator(),
            app.flow2.RecentSearchStore(),
            app.flow2.ShareItineraryHandler(application),
        )
    }

    /**
     * The terms of use were accepted on a first installation: starts the tracking that [onStart]
     * held back.
     */
    fun onTermsOfUseAccepted() {
        // This is the same pair that onStart runs for a non-first installation.
        // trackAppLaunchEvent then picks the event from the stored install state.
        initTrackingSdks()
        trackAppLaunchEvent()
    }

    class ActivityHandlerFactory : ActivityHandlerProvider.ActivityHandlerProviderInterface {
        override fun getActivityHandler(activity: Activity): ActivityHandlerInterface {
            // Throws ClassCastException for any activity that does not extend BaseActivity.
            return SignInResumeObserver(activity as BaseActivity)
        }
    }

    /**
     * Sets the app level and app version on the SDK settings.
     */
    private fun configureSdks() {
        // Both values are fixed strings rather than read from config or the package.
        AppSettings.setAppLevel(application, "PROD_CN")
        AppSettings.setAppVersion(application, "15.2.0")
    }

    /**
     * Registers the [AppContext] instance built from the Quantum Metric UI tracker.
     */
    private fun initAnalyticsTracker() {
        // Any Exception from the tracker lookup or the constructor is printed and swallowed, which
        // leaves AppContext without an instance.
        try {
            val uiTracker = LanvoTroTracker.UITracker
            AppContext.setInstance(AppContext(uiTracker, application))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Initializes the Branch deep-link SDK.
     */
    private fun initBranch() {
        PerformanceTraces.initDeepLink.start()
        // Tells Branch to wait for an explicit session init call instead of starting the session
        // on its own.
        Branch.expectDelayedSessionInitialization(true)
        Branch.getAutoInstance(application)
        PerformanceTraces.initDeepLink.stop()
    }

    /**
     * Starts Branch, Marketing Cloud, Quantum Metric (when toggled on) and
     * Tealium. Only called for existing installations.
     */
    private fun initTrackingSdks() {
            initBranch()
            MarketingCloudHelper.instance.initMarketingCloud(application)
            // The comparison ignores case and is made on the literal, so a missing or null config
            // value reads as false and skips the tracker.
            if ("TRUE".equals(MessageHandler.getConfigValue("cxmobile.lanvotro.toggle.AOS"),
                    ignoreCase = true
                )
            ) {
                LanvoTroTracker.initialize(CXMobileApplication.isDebug, application)
            }
            TealiumTracker.initialize(application)
            TaggingManager.createTealium(application)
    }

    /**
     * An [AndroidLogAdapter] that suppresses all log output.
     */
    class SilentLogAdapter : AndroidLogAdapter() {
        /**
         * Returns false for every priority and tag, so nothing passes through this adapter.
         */
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            return false
        }
    }

    /**
     * Registers the Orhanobut Logger with a silent log adapter so that
     * logging calls throughout the app are always safe to invoke.
     */
    private fun initLogger() {
        Logger.addLogAdapter(AppInitializer.SilentLogAdapter())
    }

    /**
     * Ensures the [PaymentSessionManager] singleton is created early.
     */
    private fun initManager() {
        // The result is discarded; the call only forces the singleton to be built now.
        PaymentSessionManager.getInstance()
    }

    /**
     * Configures Crashlytics collection, the user id and custom keys.
     */
    private fun initCrashlytics() {
        PerformanceTraces.initFirebase.start()
        // Collection is switched on only when AppUtils.isSupported() returns false.
        if (!AppUtils.isSupported()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        }
        // The short UUID becomes the user id, and the full UUID is kept as a separate custom key.
        FirebaseCrashlytics.getInstance().setUserId(AppLocaleUtils.getShortUuid(application))
        FirebaseCrashlytics.getInstance().setCustomKey("applicationUuid",
            AppLocaleUtils.getUuid(application))
        FirebaseCrashlytics.getInstance().setCustomKey("locale",
            AppLocaleUtils.getLocale(application))
        PerformanceTraces.initFirebase.stop()
    }

    /**
     * Initializes the app configuration manager for the prod environment.
     */
    private fun initAppConfig() {
        // The environment string is fixed to "prod" here.
        PerformanceTraces.initConfig.start()
        AppConfigManager.getInstance().setContext(application)
        AppConfigManager.getInstance().initialize("prod")
        PerformanceTraces.initConfig.stop()
    }

    /**
     * Formats the screen size in dp in debug builds.
     */
    private fun logScreenMetrics() {
        if (CXMobileApplication.isDebug) {
            val displayMetrics = application.resources.displayMetrics
            val heightPx = displayMetrics.heightPixels.toFloat()
            val widthPx = displayMetrics.widthPixels.toFloat()
            val density = displayMetrics.density
            val heightDp = heightPx / density
            val widthDp = widthPx / density
            val message = String.format(
                    "Screen width: %sdp, height:%sdp.",
                    widthDp,
                    heightDp
            )
        }
    }

    /**
     * Schedules the deferred initialization to run after the first frame.
     */
    private fun scheduleDeferredInit() {
        // Passes a function reference, so runDeferredInitialization runs whenever the application
        // invokes it, not now.
        application.runAfterFirstFrame(::runDeferredInitialization)
    }

    /**
     * Fresco must be initialized before any image view loads, which is why this runs in the
     * synchronous phase. It gets a 1 GiB main disk cache under "image_cache" that shrinks to 512
     * MiB or 128 MiB when the device reports low disk space.
     */
    private fun initImagePipeline() {
        val diskCacheConfig = DiskCacheConfig.newBuilder(application)
                .setBaseDirectoryName("image_cache")
                .setMaxCacheSize((MAX_IMAGE_DISK_CACHE_SIZE * 1024 * 1024).toLong())
                .setMaxCacheSizeOnLowDiskSpace((MAX_IMAGE_DISK_CACHE_SIZE_LOW * 1024 * 1024).toLong())
                .setMaxCacheSizeOnVeryLowDiskSpace((MAX_IMAGE_DISK_CACHE_SIZE_VERY_LOW * 1024 * 1024).toLong())
                .build()
        // A default OkHttp client with no interceptors or timeouts set; it is used only for image
        // loading.
        val okHttpClient = OkHttpClient.Builder().build()
        val imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(application, okHttpClient)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build()
        Fresco.initialize(application, imagePipelineConfig)
    }

    /**
     * Starts work that does not need to be ready before the first frame.
     * Notification setup and time synchronization each run in their own
     * coroutine on [deferredInitializationScope]; location updates, the
     * Google Wallet check and payment setup run on the calling thread.
     */
    private fun runDeferredInitialization() {
        // The SupervisorJob in the scope keeps a failure in this coroutine from cancelling the
        // time-sync coroutine, and the other way round.
        deferredInitializationScope.launch {
            NotificationSubscriptionManager(application).let {
                it.updateUserPropertyAndSubscription()
                it.recreateNotificationChannels()
            }

        }

        deferredInitializationScope.launch {
            // The same 900,000 ms value is passed as both timing arguments, together with the
            // callback from ServerTimeSync.
            TimeSynchronizer.getInstance().startAutoSync(application,
                    TIME_REFRESH_INTERVAL,
                    TIME_REFRESH_INTERVAL,
                    ServerTimeSync.timeSynchronizerInterface)
        }

        // These three calls run on whatever thread invokes this method. They start right away,
        // without waiting for the two launches above.
        LocationHelper.getInstance(application).startLocationUpdates()
        WalletAvailabilityChecker.checkGoogleWalletAvailability(application)
        PaymentManager.init2(application)

    }

    private fun logAppVersion() {
        // Log app version & environment for tracking
        try {
            // Flag 0 requests the basic package info only. A lookup failure is printed, logged and
            // leaves TrackingSession.version unchanged.
            val pInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            val version = pInfo.versionName
            // A null versionName is stored as "none".
            TrackingSession.version = version ?: "none"
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.t(TAG).e("error get package info $e")
        }

        // The token is fetched twice. TextUtils.isEmpty treats null and "" alike, so either one
        // becomes "-".
        val fireBaseToken =
                if (TextUtils.isEmpty(AppCacheUtils.fetchFirebaseToken()))
                    "-"
                else
                    AppCacheUtils.fetchFirebaseToken()
        TrackingSession.pushSubscriptionId = fireBaseToken

        // The advertising id is read on a new thread so onStart does not wait for it.
        // TrackingSession.maid is set only when that thread finishes, so code running right after
        // startup may still see the earlier value.
        Thread {
            val androidId = AppUtils.getAdvertisingId(application)
            TrackingSession.maid = androidId
        }.start()
    }


    private fun trackAppLaunchEvent() {
        // A null install state counts as LATEST_VERSION, so no event is sent.
        when (CXMobileApplication.getInstallState()
                ?: AppVersionState.LATEST_VERSION) {
            AppVersionState.FIRST_INSTALL -> {
                Logger.t(TAG).d("trackAppLaunchTealiumEvent: first time, need to track event")
                TealiumEventTracker.trackEvent2("FIRST_APP_OPEN")
                // Stores "15.2.0" as the app version after sending the first-open event.
                SharedPreferenceHelper.setStoredAppVersion(application,
                        "15.2.0")
            }

            AppVersionState.LATEST_VERSION -> {
                Logger.t(TAG).d("trackAppLaunchTealiumEvent: same version, no need to track event")
            }

            AppVersionState.NEED_APP_UPDATE -> {
                Logger.t(TAG).d("trackAppLaunchTealiumEvent: update version, need to track event")
                // An update sends VERSION_UPDATE but, unlike FIRST_INSTALL, does not store the
                // version here.
                TealiumEventTracker.trackEvent2("VERSION_UPDATE")
            }
        }
    }

}
