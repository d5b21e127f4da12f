/*
 * Wires up and runs a signals SDK as one process-wide instance, created under a class lock by
 * initialize. The constructor builds device info, a shared SdkState, a blacklist validator, token
 * handling and behavioral event collection, then hooks into the app's activity lifecycle. The
 * static getData, addTag, pauseBehavioralData and resumeBehavioralData methods first check for
 * that instance and turn exceptions into logs or listener errors rather than throwing into the
 * host app. Lifecycle events arrive through the ActivityObserver and ReadyListener methods, which
 * add tags, refresh the token and enable the shared state. SdkState's debug flag serves as the
 * pause switch for behavioral collection.
 */
package com.teltatec.signalssdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import buildinfo.BuildInfo;

import com.teltatec.signalssdk.ActionSelectionStrategy;
import com.teltatec.signalssdk.ActivityLayoutObserver;
import com.teltatec.signalssdk.ActivityObserver;
import com.teltatec.signalssdk.ActivityTracker;
import com.teltatec.signalssdk.BehavioralConfig;
import com.teltatec.signalssdk.BehavioralDataCollector;
import com.teltatec.signalssdk.BlackListValidator;
import com.teltatec.signalssdk.ClientConfigHolder;
import com.teltatec.signalssdk.DelayedTaskRunner;
import com.teltatec.signalssdk.ErrorResponse;
import com.teltatec.signalssdk.KeyboardTracker;
import com.teltatec.signalssdk.Logger2;
import com.teltatec.signalssdk.PongClient;
import com.teltatec.signalssdk.PongTokenHandler;
import com.teltatec.signalssdk.PongTokenManager;
import com.teltatec.signalssdk.SdkInfoEvent;
import com.teltatec.signalssdk.SdkState;
import com.teltatec.signalssdk.SignalsCollector;
import com.teltatec.signalssdk.SignalsUtils;
import com.teltatec.signalssdk.StrategyFactory;
import com.teltatec.signalssdk.TaskExecutor;
import com.teltatec.signalssdk.TlsDataCollector;
import com.teltatec.signalssdk.TouchGestureDetector;
import com.teltatec.signalssdk.ViewTreeScanner;
import com.teltatec.signalssdk.model.behavioral.Tag;
import com.teltatec.signalssdk.model.pointer.ClientConfiguration;

import java.util.HashSet;
import java.util.Set;

/**
 * Ping One Signals SDK Core class.
 * This class is responsible for initializing managers and executing the SDK's interface.
 */
public class SignalsCore implements ActivityObserver, ReadyListener {

    /**
     * Set only by initialize after a constructor call that does not throw; a failed construction
     * leaves it null, so a later initialize can try again and every static API treats null as not
     * initialized.
     */
    private static SignalsCore instance;

    @NonNull
    private final SdkConfig config;
    /**
     * Shared with the validator, view scanner and keyboard and touch trackers; debug is the pause
     * flag, getReady gates tag insertion, and onReady sets enabled.
     */
    @NonNull
    private final SdkState behavioralState;
    @NonNull
    private final BehavioralConfig deviceInfo;
    /**
     * Holds the client configuration built from the ignored device attributes; addTag reads the
     * tags blacklist regex from it.
     */
    @NonNull
    private final BlackListValidator tagStore;
    /**
     * refreshToken is called with true when the first activity is ready and with false on later
     * screen names, the latter only while the state is ready.
     */
    @NonNull
    private final PongTokenHandler sessionTracker;
    /**
     * One scanner instance is shared by the event collector, keyboard tracker, touch detector and
     * layout observer.
     */
    @NonNull
    private final ViewTreeScanner eventSender;
    @NonNull
    private final BehavioralDataCollector eventCollector;
    /**
     * Serves getData requests and, unless metadata is lazy, device attribute collection on first
     * activity.
     */
    @NonNull
    private final SignalsCollector dataProvider;

    /**
     * Not final because registerLifecycle assigns it; it stays null if that registration throws.
     */
    private ActivityTracker sessionManager;

    public SignalsCore(@NonNull Context context, @NonNull SdkConfig sdkConfig) throws IllegalArgumentException {

        // Throws if the SDK setup is invalid
        new SdkContextValidator(context, sdkConfig).validate();

        config = sdkConfig;

        // Set before the package lookup so its failure log follows the configured console setting.
        Logger2.setEnabled(config.isConsoleLogEnabled());

        // Both stay null if the package lookup fails, and device info is then built with null
        // version values.
        String versionName = null;
        String versionCode = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // The integer version code is stored as text, e.g. 42 becomes "42".
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(e, "can't get package info");
        }

        // Starts paused exactly when behavioral collection is off in the config; pause and resume
        // then refuse to change it.
        behavioralState = new SdkState()
                .setDebug(!config.isBehavioralDataCollection());

        deviceInfo = new BehavioralConfig(context.getApplicationContext(),
                config.getEnvId(),
                "5.1.2a",
                versionName,
                versionCode
        );

        // Local alias so the scanner and collector receive the same validator object that tagStore
        // holds.
        BlackListValidator _tagStore;

        // A null ignore list becomes an empty set; otherwise the list is copied into a new
        // HashSet.
        HashSet<String> dai = config.getDeviceAttributesToIgnore() == null ?
                new HashSet<String>() : new HashSet<>(config.getDeviceAttributesToIgnore());

        ClientConfigHolder clientConfigHolder = new ClientConfigHolder(
                ClientConfiguration.builder()
                        .setMetadataBlacklist(dai)
                        .build());

        tagStore = _tagStore = new BlackListValidator(behavioralState,
                clientConfigHolder);

        PongClient pongClient = new PongClient();
        // The same TLS collector feeds both the token manager and the signals collector.
        TlsDataCollector dataCollector = new TlsDataCollector();
        PongTokenManager pongTokenManager = new PongTokenManager(pongClient,
                deviceInfo,
                config.getCustomHost(),
                dataCollector);

        sessionTracker = new PongTokenHandler(pongTokenManager);
        // Delayed tasks for the scanner run on the main looper.
        DelayedTaskRunner taskRunner = new DelayedTaskRunner(SignalsUtils.getMainLooper());
        eventSender = new ViewTreeScanner(_tagStore,
                taskRunner,
                behavioralState);
        final ActionSelectionStrategy actionSelectionStrategy = StrategyFactory
                .create(StrategyFactory.StrategyType.PRIORITY_INTERACTIONS);
        eventCollector = new BehavioralDataCollector(deviceInfo,
                _tagStore,
                eventSender,
                actionSelectionStrategy);

        dataProvider = new SignalsCollector(sdkConfig,
                deviceInfo,
                tagStore,
                sessionTracker,
                eventCollector,
                dataCollector);

        // Runs before markReady, so both whenReady listeners are registered by the time the
        // dispatcher is marked ready.
        registerLifecycle(context);

        EventDispatcher.getInstance().markReady();
    }

    /**
     * Initialize Ping One Signals SDK.
     *
     * @param context   the context
     * @param sdkConfig configuration
     */
    public static void initialize(@NonNull final Context context, SdkConfig sdkConfig) {
        // The class lock ensures concurrent first calls construct at most one instance.
        synchronized (SignalsCore.class) {
            if (instance == null) {
                try {
                    SdkConfig config;
                    // A null config falls back to a default SdkConfig.
                    if (sdkConfig == null) {
                        config = new SdkConfig();
                    } else {
                        config = sdkConfig;
                    }
                    instance = new SignalsCore(context, config);
                } catch (Exception e) {
                    String message = "SDK initialization failed.";
                    // A message "bad env" yields "SDK initialization failed. bad env"; a null
                    // message leaves the base text alone.
                    message += e.getMessage() != null ? " " + e.getMessage() : "";
                    Logger2.log(Log.ERROR, message, e);
                    EventDispatcher.getInstance().dispatchEvent(new ErrorResponse(
                            "SDK_INITIALIZATION_FAILURE",
                            message
                    ));
                }
            } else {
                instance.logAlreadyInitialized();
            }
        }
    }

    /**
     * The APIs for getting the signals, serialized to JSON format, with the messageListener
     * attached to get the notified on a success or a failure.
     *
     * @param messageListener - the listener to retrieve data
     */
    public static void getData(@NonNull final MessageListener messageListener) {
        try {
            // Before initialization the listener gets an error and no request is made.
            if (instance == null) {
                Logger2.log(Log.ERROR, "Can't get data, PingOneSignals SDK is not initialized");
                messageListener.onError("PingOneSignals SDK is not initialized");
                return;
            }

            instance.dataProvider.requestRiskData(messageListener);
        } catch (Exception e) {
            // Exceptions from the request are reported to the listener with a "getData failed: "
            // prefix.
            messageListener.onError("getData failed: " + e.getMessage());
            Logger2.log(Log.ERROR, "getData failed: " + e.getMessage());
        }
    }

    /**
     * insert tag into behavioral biometrics events stream
     *
     * @param tagName  not null or blank tag name
     * @param tagValue nullable tag value
     */
    public static void addTag(String tagName, String tagValue) {
        try {
            if (instance == null) {
                Logger2.log(Log.WARN, "Can't add tag, PingOneSignals SDK is not initialized");
                return;
            }

            // After trimming, null or empty names are rejected with a warning.
            tagName = SignalsUtils.trimOrNull(tagName);
            if (TextUtils.isEmpty(tagName)) {
                Logger2.log(Log.WARN, "tagName can't be null or empty");
                return;
            }

            // Tags are dropped while the shared state is not ready.
            if (!instance.behavioralState.getReady()) {
                Logger2.log(Log.WARN, "Can't add tag, PingOneSignals SDK disabled");
                return;
            }

            final Tag tag = new Tag(tagName).setValue(tagValue);

            // Tags matching the configured blacklist regex are logged and not appended.
            if (tag.matchesTag(instance.tagStore.getConfiguration().getTagsBlacklistRegex())) {
                Logger2.log(Log.INFO, "Tag " + tag + " is blacklisted. ignoring");
            } else {
                Logger2.log(Log.INFO, "add tag " + tag);
                instance.eventCollector.appendTag(tag);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Adds a tag to behavioral biometrics events stream.
     *
     * @param tagName tag name
     */
    public static void addTag(String tagName) {
        // Delegates with an empty value, so all the checks of the two-argument form apply.
        addTag(tagName, "");
    }

    /**
     * Pause behavioral data collection.
     */
    public static void pauseBehavioralData() {
        try {
            if (instance == null) {
                Logger2.log(Log.WARN, "pauseBehavioralData failed, PingOneSignals SDK is not initialized");
            } else if (!instance.config.isBehavioralDataCollection()) {
                Logger2.log(Log.WARN, "pauseBehavioralData failed, behavioral data collection is disabled");
            } else if (!instance.behavioralState.getDebug()) {
                // Only acts when not already paused, so repeat calls do nothing; the marker tag is
                // added before the flag is set, while resume clears the flag before tagging, so
                // each marker is added while the flag is false.
                addTag("SDK paused behaviorally");
                instance.behavioralState.setDebug(true);
                Logger2.log(Log.INFO, "Pause behavioral data collection");
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Resume behavioral data collection.
     */
    public static void resumeBehavioralData() {
        try {
            if (instance == null) {
                Logger2.log(Log.WARN, "resumeBehavioralData failed, PingOneSignals SDK is not initialized");
            } else if (!instance.config.isBehavioralDataCollection()) {
                Logger2.log(Log.WARN, "resumeBehavioralData failed, behavioral data collection is disabled");
            } else if (instance.behavioralState.getDebug()) {
                instance.behavioralState.setDebug(false);
                addTag("SDK resumed behaviorally");
                Logger2.log(Log.INFO, "Resume behavioral data collection");
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    @Override
    public void onScreenNameEntered(@NonNull String screenName) {
        try {
            // The screen tag is added regardless; the token refresh waits until the state is
            // ready.
            addTag("activity started", screenName);
            if (behavioralState.getReady()) {
                sessionTracker.refreshToken(false);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    @Override
    public void onReady() {
        try {
            // Enabling the shared state is the step that follows readiness; the log line records
            // the environment and SDK version from device info.
            behavioralState.setEnabled(true);
            Logger2.log(Log.INFO,
                    "PingOneSignals SDK initialized successfully. %s",
                    new SdkInfoEvent(System.currentTimeMillis(),
                            deviceInfo.getEnvId(),
                            BuildInfo.DESCRIPTION,
                            deviceInfo.getSdkVersion()).toString());
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    @Override
    public void onActivityReady(@NonNull Activity firstActivity) {
        try {
            addTag("SDK started");
            // The first activity triggers a refresh with true, unlike screen changes.
            sessionTracker.refreshToken(true);
            // With lazy metadata, device attributes are not collected here.
            if (!config.isLazyMetadata()) {
                dataProvider.collectDeviceAttributes();
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public final void registerLifecycle(@NonNull final Context context) {
        try {
            // All trackers are built on the application context rather than the passed context.
            KeyboardTracker keyboardTracker = new KeyboardTracker(
                    context.getApplicationContext(), behavioralState, tagStore, eventCollector, eventSender
            );
            TouchGestureDetector gestureDetector = new TouchGestureDetector(
                    context.getApplicationContext(), tagStore, behavioralState, eventCollector, eventSender, keyboardTracker
            );
            ActivityLayoutObserver activityLayoutObserver = new ActivityLayoutObserver(eventSender);
            sessionManager = new ActivityTracker(this,
                    context.getApplicationContext(),
                    gestureDetector,
                    keyboardTracker,
                    eventSender, activityLayoutObserver);

            sessionManager.registerCallbacks();

            // The layout observer and this instance both register for readiness; onReady runs
            // through the second registration.
            EventDispatcher.getInstance().whenReady(activityLayoutObserver);
            EventDispatcher.getInstance().whenReady(this);

            // If the content provider has already started, attaching the context is posted to the
            // main thread.
            if (PingOneSignalsContentProvider.isStarted()) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            sessionManager.onContextAttached(context);
                        } catch (Exception e) {
                            Logger2.error(e);
                        }
                    }
                }, TaskExecutor.ThreadType.MAIN_THREAD);
            }
        } catch (Exception e) {
            // Registration failures are dispatched as an error event and do not abort the
            // constructor.
            EventDispatcher.getInstance().dispatchEvent(new ErrorResponse(
                    "LIFE_CYCLE_REGISTRATION_FAILURE",
                    "failed to register to application life cycle callbacks"));
        }
    }

    public final void logAlreadyInitialized() {
        Logger2.log(Log.WARN, "SDK already initialized");
    }

    @Override
    public void onScreenClassEntered(@NonNull Class<?> screenClass) {
        // Uses the class's simple name as the tag value, e.g. a class named LoginFragment gives
        // "LoginFragment".
        addTag("fragment resumed", screenClass.getSimpleName());
    }
}
