package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.lanvotro.instrument.LanvoTro;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Tracks activity lifecycles and drives page capture.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, PageSource {
    private int activeCount;
    private long lastSwitchTime;
    private PageInstrumenter instrumenter;
    private boolean enabled, changingConfig, capturing;
    private boolean inForeground = true;
    private String currentPageName;
    private SessionCallbackImpl sessionCallback;
    private FragmentTracker fragmentTracker;
    private boolean fragmentListInit = false;
    private volatile boolean skipCapture, prioritizePause = true;
    private boolean resumedFromBackground;
    private boolean pageChanged;

    private final Set<String> fragmentAllowList = Collections.synchronizedSet(new HashSet<>());
    private boolean fragmentAllowListSet = false;
    private int delayMillis = 100;
    private boolean readdWindowCallback = true;
    private boolean samePageLogDisabled = true;
    private boolean forceActivityLog, consequentResumeDisable;
    private String lastPageName = "";
    private int lastRotation = -1, lastPageHash;
    private boolean rotationChanged = false;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final List<Integer> pendingActivityHashes = new ArrayList<>();
    private boolean resumeHandled;
    private List<Integer> viewHashes = new ArrayList<>();
    private final Map<Integer, List<Integer>> viewHashesByPage = new HashMap<>();

    private final List<String> dialogList = new ArrayList<>();

    private final List<String> blacklist = new CopyOnWriteArrayList<>();
    private final List<String> whitelist = new CopyOnWriteArrayList<>();
    private final List<String> resumeList = new CopyOnWriteArrayList<>();
    private final List<String> pauseList = new CopyOnWriteArrayList<>();
    private final List<String> skipPageList = new ArrayList<>();
    private final List<String> delayList = new ArrayList<>();

    private final List<String> tapBlacklist = new ArrayList<>();
    private final List<String> touchBlacklist = new ArrayList<>();

    private final Set<Integer> activityHashes = new HashSet<>();

    private final Map<ViewKey, WeakReference<View>> windowViews = new HashMap<>();

    private final SdkContext capture;
    private final Map<Integer, Integer> activityRefCounts;
    private final AttachStateListener attachListener = new AttachStateListener(this);

    /**
     * Creates a tracker for the provided SDK context.
     *
     * @param sdkContext SDK context providing services and configuration
     */
    public ActivityTracker(SdkContext sdkContext) {
        capture = sdkContext;
        activityRefCounts = new ConcurrentHashMap<>();
    }

    private static void recordInternalEvent() {
        LogEvents.record(-64, "", null);
    }

    /**
     * Callback invoked when the app moves between background and foreground.
     */
    public interface SessionCallback {
        /** Called when the app moves to the background. */
        void onSessionBegin();

        /** Called when the app returns to the foreground. */
        void onSessionEnd();
    }

    /**
     * Callback for tracking fragment lifecycle updates.
     */
    public interface FragmentListener {
        /**
         * Invoked when a fragment becomes active.
         *
         * @param fragment tracked fragment info
         */
        void onFragment(FragmentTracker.FragmentInfo fragment);

        /**
         * Reports fragment capture progress.
         *
         * @param percent progress value
         */
        void onProgress(int percent);
    }

    /**
     * Marker interface for view keys associated with windows.
     */
    public interface ViewKey {
    }

    /**
     * Begins tracking the supplied activity and wires up instrumentation.
     *
     * @param activity weak reference to the active activity
     * @param callback callback invoked when the app changes between background and foreground
     */
    public void onSessionStart(final WeakReference activity, final SessionCallbackImpl callback) {
        if (!capture.isEnabled()) return;
        enabled = true;
        if (capture.isEnabled()) {
            JSONObject so = capture.getConfigJson();
            dialogList.addAll(EventRecord.parseList(so.optJSONObject("dialogs"), "list"));

            JSONObject activity_config = so.optJSONObject("activity");
            if (activity_config != null) {
                blacklist.addAll(EventRecord.parseList(activity_config, "blacklist"));
                whitelist.addAll(EventRecord.parseList(activity_config, "whitelist"));
                skipPageList.addAll(EventRecord.parseList(activity_config, "skip_page"));
                delayList.addAll(EventRecord.parseList(activity_config, "delay_list"));
                delayMillis = activity_config.optInt("delay_millis", delayMillis);
                tapBlacklist.addAll(EventRecord.parseList(activity_config, "tap_blacklist"));
                touchBlacklist.addAll(EventRecord.parseList(activity_config, "touch_blacklist"));
                forceActivityLog = activity_config.optBoolean("force_activity_log", false);
                consequentResumeDisable = activity_config.optBoolean("consequent_resume_disable", consequentResumeDisable);
                samePageLogDisabled = activity_config.optBoolean("same_page_log_disabled", samePageLogDisabled);
                readdWindowCallback = activity_config.optBoolean("readd_window_callback", readdWindowCallback);

                // Lists set through setResumeList take precedence over config. Once
                // fragmentListInit is set, config never overwrites resume, pause or
                // prioritize_pause.
                if (!fragmentListInit) {
                    resumeList.addAll(EventRecord.parseList(activity_config, "resume"));
                    pauseList.addAll(EventRecord.parseList(activity_config, "pause"));
                    prioritizePause = activity_config.optBoolean("prioritize_pause", true);
                }
                // An allow list set through setFragmentAllowList likewise wins over
                // fragment_allow_list from config.
                if (!fragmentAllowListSet) {
                    String[] tempArray = EventRecord.parseList(activity_config, "fragment_allow_list").toArray(new String[0]);
                    fragmentAllowList.clear();
                    fragmentAllowList.addAll(Arrays.asList(tempArray));
                }
            }

            JSONObject windowConfig = so.optJSONObject("window");
            if (windowConfig != null) {
                Config.trackDialogTranslation = windowConfig.optBoolean("track_dialog_translation", false);
            }

            // When capture is not enabled, every activity change is logged, because
            // forceActivityLog is forced on.
            if (!AppState.isCaptureEnabled()) {
                forceActivityLog = true;
            }
        }

        AccessibilityManager accessibilityManager = (AccessibilityManager) capture.getContext().getSystemService("accessibility");
        Config.touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();

        if (Config.touchExplorationEnabled) {
            LogEvents.record(-51, "", null);
        }

        sessionCallback = callback;
        PainterDescriber.getInstance();
        PainterDescriber.prepare();

        // An existing current activity that is still at least STARTED is kept. Otherwise, the
        // passed reference is used, or the code falls back to scanning ActivityThread.
        Activity currentActivityRef = currentActivity.get();
        Activity activityRef = (activity != null) ? ((Activity) activity.get()) : null;
        boolean lifeCycleVisible = isLifecycleResumed(currentActivityRef);
        boolean activityReused = currentActivityRef != null && lifeCycleVisible;
        if (!activityReused) {
            if (activityRef != null) {
                // we have a cached good ref
                currentActivity = activity;
            } else {
                //  no usable ref, try to find a currently active activity
                Activity tempActivity = findCurrentActivity();
                if (tempActivity != null) {
                    currentActivity = new WeakReference<>(tempActivity);
                }
            }
        }

        // Without any live activity the session start stops here, so no cutout inset or initial
        // capture happens until an activity resumes.
        if (currentActivity == null || currentActivity.get() == null) return;

        Activity currentActivity = this.currentActivity.get();

        try {
            WindowManager windowManager = currentActivity.getWindowManager();
            Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
            if (display != null) {
                DisplayCutout displayCutout = display.getCutout();
                if (displayCutout != null) {
                    // Only the first non-zero inset is stored, checked in the order top, left,
                    // right, bottom. For example, a landscape cutout with top 0 and left 80 stores
                    // 80.
                    if (displayCutout.getSafeInsetTop() != 0) {
                        Config.safeInsetTop = displayCutout.getSafeInsetTop();
                    } else if (displayCutout.getSafeInsetLeft() != 0) {
                        Config.safeInsetTop = displayCutout.getSafeInsetLeft();
                    } else if (displayCutout.getSafeInsetRight() != 0) {
                        Config.safeInsetTop = displayCutout.getSafeInsetRight();
                    } else if (displayCutout.getSafeInsetBottom() != 0) {
                        Config.safeInsetTop = displayCutout.getSafeInsetBottom();
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        // lastSwitchTime is 0 only before the first onActivityStarted or capture. In that case the
        // already-visible activity is counted once, so that a later onActivityStopped can bring
        // activeCount back to 0.
        if (lastSwitchTime == 0L && isLifecycleResumed(currentActivity)) {
            int hash = currentActivity.hashCode();
            if (!activityHashes.contains(hash)) {
                activityHashes.add(hash);
                activeCount++;
            }
        }

        capturePageFor(currentActivity, currentPageName, true);
    }

    /**
     * Returns true for activities that are not a ComponentActivity, and also when reading the
     * lifecycle fails. Such activities are therefore treated as visible.
     */
    private static boolean isLifecycleResumed(@Nullable Activity activity) {
        try {
            if (activity instanceof ComponentActivity) {
                return ((ComponentActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            }
        } catch (Throwable ignore) {
        }
        return true;
    }

    /** @return hash of the current activity, offset by how often it has been captured */
    @Override
    public int getActivityHash() {
        // Uses 0 when there is no live activity. The capture count is then looked up under key 0.
        int hash = (currentActivity != null && currentActivity.get() != null) ? currentActivity.get().hashCode() : 0;
        Integer count = activityRefCounts.get(hash);
        return hash + (count != null ? (count) : 0);
    }

    /** @return tracked page name or empty string when unknown */
    @Override
    public String getCurrentPageName() {
        if (currentActivity != null && currentActivity.get() != null) {
            return currentActivity.get().getClass().getSimpleName();
        }
        return "";
    }

    public void checkRotation() {
        if (AppState.isDisabled()) {
            return;
        }
        Activity current = currentActivity != null ? currentActivity.get() : null;
        if (current != null) {
            int rotation = getRotation(current);
            // lastRotation is -1 until the first capture records a rotation. Before that, no
            // change is detected. A change re-runs setPage with the current name, which also
            // clears lastPageHash.
            if (lastRotation >= 0 && lastRotation != rotation) {
                setPage(null);
            }
        }
    }

    /**
     * True before any rotation is recorded (-1) and in portrait (0).
     */
    public boolean isUnrotated() {
        return lastRotation <= 0;
    }

    public void reset() {
        enabled = false;
        lastPageHash = 0;
        if (instrumenter != null) {
            instrumenter.reset();
        }
        StringUtils.resetLists(viewHashes, pendingActivityHashes, dialogList, blacklist, whitelist, tapBlacklist, touchBlacklist, pauseList, resumeList, skipPageList, delayList);
        viewHashesByPage.clear();
        activityRefCounts.clear();
        activeCount = 0;
        activityHashes.clear();
        removeWindowViews(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        resumeHandled = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        resumeHandled = false;
        int destroyed = activity.hashCode();
        activityHashes.remove(destroyed);
        activityRefCounts.remove(destroyed);
        removeWindowViews(activity.getWindow());
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        resumeHandled = false;
        if (!enabled) return;
        pendingActivityHashes.clear();
        // Records the finishing activity's hash and the owners of every window listed after it.
        // Roots owned by those activities are skipped by collectActiveRoots until they are
        // captured again.
        if (activity != null && activity.isFinishing()) {
            int toBePaused = activity.hashCode();
            boolean activityMatch = false;
            for (View root : getWindowRoots()) {
                View firstChild = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : null;
                Activity owner = firstChild != null ? StringUtils.getOwner(firstChild) : null;
                if (owner != null) {
                    int ownerHash = owner.hashCode();
                    if (!pendingActivityHashes.contains(ownerHash) && toBePaused == ownerHash) {
                        activityMatch = true;
                    }
                    // once the finishing activity is found, every following window owner is pending too
                    if (activityMatch) pendingActivityHashes.add(ownerHash);
                }
            }
        }

        View container = activity.findViewById(android.R.id.content);
        View contentRoot = StringUtils.getContentRoot(container != null ? container : activity.getWindow().getDecorView().findViewById(android.R.id.content));
        // Records every view hash under the content root, keyed by the root's hash, only the first
        // time a root is paused. trimViewsAfter uses this list to remove the subtree later.
        if (contentRoot != null && !viewHashesByPage.containsKey(contentRoot.hashCode())) {
            List<Integer> list = new ArrayList<>();
            collectViewHashes(list, contentRoot);
            if (!list.isEmpty()) {
                viewHashesByPage.put(contentRoot.hashCode(), list);
            }
        }

        if (!AppState.isDisabled() && instrumenter != null) {
            PageInstrumenter.flushAll();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // With consequent_resume_disable, only the first resume after a create, start, pause, stop
        // or destroy is handled.
        if (resumeHandled) return;
        if (consequentResumeDisable) {
            resumeHandled = true;
        }
        currentActivity = new WeakReference<>(activity);

        int code = activity.hashCode();
        if (!activityHashes.contains(code)) {
            activityHashes.add(code);
            activeCount++;
        }

        if (!enabled) {
            return;
        }

        // After a background resume, the stored page name is kept and pageChanged defeats the
        // same-page check. A normal resume clears the name so that the activity name is used.
        if (resumedFromBackground) {
            resumedFromBackground = false;
            pageChanged = true;
            String name = currentPageName;
            if (StringUtils.isBlank(name)) {
                name = null;
            }
            capture.getPageEvents().emit(PageEventSource.PageEvent.APP_RESUME);
            capturePageFor(activity, name, forceActivityLog);
        } else {
            currentPageName = null;
            capturePageFor(activity, null, forceActivityLog);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, @NonNull Bundle outState) {
        // no-op stub required by callback contract
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        activityHashes.add(activity.hashCode());
        resumeHandled = false;

        if (enabled) setupFragmentTracking();

        // activeCount 0 means nothing was visible. lastSwitchTime > 0 rules out the very first
        // start, and changingConfig rules out recreation on rotation. Only a real return from
        // background resumes the session.
        if (activeCount == 0) {
            if (lastSwitchTime > 0 && enabled && !changingConfig) {
                resumedFromBackground = true;
                inForeground = true;
                PainterDescriber.getInstance().resume();

                SessionCallback callback = sessionCallback;
                if (callback != null) {
                    callback.onSessionEnd();
                }
                if (instrumenter != null) {
                    instrumenter.resume();
                }
                lastPageName = "";         // reset, as page will capture after application resumes
            }
            lastSwitchTime = System.currentTimeMillis();
        }
        // activeCount is incremented for every start. onActivityStopped decrements it only for
        // hashes in activityHashes, which starts always adds to.
        changingConfig = activity.isChangingConfigurations();
        activeCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumeHandled = false;
        // Guards against counts below 0 when a stop arrives without a matching start.
        if (activityHashes.contains(activity.hashCode()) && (activeCount > 0)) {
            activeCount--;
        }
        changingConfig = activity.isChangingConfigurations();
        // The session suspends only when the last visible activity stops for a reason other than a
        // configuration change.
        if (changingConfig || (activeCount > 0)) {
            return;
        }

        if (enabled) {
            inForeground = false;
            PainterDescriber.getInstance().pause();
            WindowCallbackWrapper.setActive(true);

            if (sessionCallback != null) {
                sessionCallback.onSessionBegin();
            }
            capture.getPageEvents().emit(PageEventSource.PageEvent.APP_SUSPEND);

            if (instrumenter != null) {
                instrumenter.pause();
            }

            pendingActivityHashes.clear();
            if (instrumenter != null) {
                instrumenter.release();
            }
            if (viewHashes != null) {
                viewHashes.clear();
            }
            if (!AppState.isDisabled()) {
                LanvoTro.sendEvent(-20, "");
            }
        }
    }

    /**
     * @param event comparison value matched against current page / session
     * @return {@code true} when the current page or session matches
     */
    public boolean matchesPageOrSession(String event) {
        return matchesPage(event, true);
    }

    /** @return current page name or empty string when none */
    @Override
    public String getPageName() {
        return currentPageName == null ? "" : currentPageName;
    }

    /**
     * @param event comparison value matched against current page / session
     * @return {@code true} when the provided value targets the current page
     */
    @Override
    public boolean isCurrentPage(String event) {
        return matchesPage(event, false);
    }

    /**
     * Returns the index of the first root after index whose owning activity has a different,
     * non-blank name. It returns -1 when the starting root has no owner name, when no such root
     * exists, or on any exception.
     */
    private static int findNextDifferentPage(int index, List<View> roots) {
        try {
            List<View> allRoots = getWindowRoots();

            Map<Integer, String> pageNames = new HashMap<>();
            for (View windowRoot : allRoots) {
                Integer hash = windowRoot.hashCode();
                View firstChild = windowRoot instanceof ViewGroup && ((ViewGroup) windowRoot).getChildCount() > 0 ? ((ViewGroup) windowRoot).getChildAt(0) : null;
                Object eventOwner = firstChild != null ? StringUtils.getOwner(firstChild) : null;
                pageNames.put(hash, eventOwner != null ? eventOwner.getClass().getSimpleName() : "");
            }

            int rootHash = roots.get(index).hashCode();
            String pageName = pageNames.get(rootHash);

            if (StringUtils.isBlank(pageName)) return -1;

            if (roots.size() <= index) return -1;

            for (int i = index + 1; i < roots.size(); i++) {
                String activeRootName = pageNames.get(roots.get(i).hashCode());
                if (!StringUtils.isBlank(activeRootName) && !pageName.equals(activeRootName)) {
                    return i;
                }
            }
            return -1;
        } catch (Exception ignored) {
        }
        return -1;
    }

    private void installAccessibilityDelegate(View view) {
        try {
            View.AccessibilityDelegate existingDelegate = (View.AccessibilityDelegate) View.class.getDeclaredMethod("getAccessibilityDelegate").invoke(view);
            if (!AccessibilityDelegateWrapper.isEnabled() || hasNestedDelegate(existingDelegate)) {
                return;
            }
            view.setAccessibilityDelegate(new AccessibilityDelegateWrapper(existingDelegate, capture.getTouchRecorder()));
        } catch (Throwable t) {
        }
    }

    /**
     * Handles a page transition triggered by host code.
     *
     * @param name the new page name to capture (may be blank to reuse the current name)
     */
    public void notifyPageChange(String name) {
        if (Dispatcher.isMainThread() || !Config.deferCapture || instrumenter == null) {
            setPage(name);
            return;
        }
        // Off the main thread with deferred capture, the pause or resume rules are applied first.
        // A capture is then queued only if the result is not paused.
        if (AppState.isPaused() && currentActivity.get() != null) {
            String className = currentActivity.get().getClass().getSimpleName();
            applyPauseResume(className, name);
        }
        // don't capture when paused
        if (!AppState.isPaused()) {
            instrumenter.pendingChange(name);
            capturing = true;
        }
    }

    private void capturePageDelayed(String pageName, WeakReference<Activity> activity, boolean flush, boolean rotated) {
        capturePage(pageName, activity, flush, rotated);
    }

    /** @return whether page capture has been paused */
    @Override
    public boolean isPaused() {
        return skipCapture;
    }

    public static boolean isAutoReadd(ActivityTracker tracker) {
        return tracker.readdWindowCallback;
    }

    /**
     * Returns the highest index whose root hash is already tracked, or -1 when none is.
     */
    private int findLastTrackedIndex(List<View> roots) {
        int captureFrom = -1;
        for (int i = 0; i < roots.size(); i++) {
            if (viewHashes.contains(roots.get(i).hashCode())) {
                captureFrom = i;
            }
        }
        return captureFrom;
    }

    public static WeakReference getCurrentActivityRef(ActivityTracker tracker) {
        return tracker.currentActivity;
    }

    private static void releaseViewHashes(@Nullable View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child != null) {
                    ViewRegistry.release(child.hashCode());
                }
            }
        }
    }

    /** Updates the internally tracked page name. @param name page identifier */
    public void setPageName(String name) {
        currentPageName = name;
    }

    /**
     * Collapses the four display rotations to two values: 90 for landscape (90 or 270 degrees) and
     * 0 otherwise. Turning 90 to 270 degrees therefore does not count as a change.
     */
    private static int getRotation(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (display != null) {
            int rotation = display.getRotation();
            if ((rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270)) {
                return 90;
            }
        }
        return 0;
    }

    private void captureViewsLater(final List list, final String pageName) {
        dispatchCapture(list, pageName, true);
    }

    public void setFragmentAllowList(String... p) {
        fragmentAllowListSet = true;
        fragmentAllowList.clear();
        fragmentAllowList.addAll(Arrays.asList(p));
        Log2.trace("all_Fr " + Arrays.toString(p));
    }

    /** @return {@code true} when a capture pass is in progress */
    public boolean isCapturing() {
        return capturing || skipCapture;
    }

    private boolean trimViewsAfter(int indexFrom, List<View> roots) {
        // When the match is the last tracked hash, it re-anchors on the current activity's content
        // root. If that root sits earlier in the list, trimming starts just before the next root
        // belonging to a different page. That result can be -2 when no such page exists.
        if (indexFrom == viewHashes.size() - 1) {
            Activity activity = currentActivity.get();
            View container = activity.findViewById(android.R.id.content);
            View currentRoot = container != null ? container : activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (currentRoot != null) {
                int rootHash = StringUtils.getViewKey(currentRoot);
                int index = viewHashes.indexOf(rootHash);
                if (index < indexFrom) {
                    indexFrom = findNextDifferentPage(index, roots) - 1;
                }
            }
        }
        // Removes tracked hashes from the end down to indexFrom + 1. For example, 5 hashes with
        // indexFrom 1 removes indices 4, 3 and 2. Each removed root's stored subtree is removed
        // from the instrumenter.
        if (indexFrom >= 0 && indexFrom + 1 < viewHashes.size()) {
            int indexTo = indexFrom + 1;
            while (indexTo != viewHashes.size()) {
                int last = viewHashes.size() - 1;
                int child = viewHashes.remove(last);
                if (viewHashesByPage.containsKey(child)) {
                    instrumenter.removeViews(viewHashesByPage.get(child));
                }
                Dispatcher.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        ElementTracker.remove(last);
                    }
                });
            }
            return true;
        }
        return false;
    }

    private boolean isInPauseOrResumeList(String pageName, String list1) {
        List<String> list;
        switch (list1) {
            case "pause":
                list = pauseList;
                break;
            case "blacklist":
                list = blacklist;
                break;
            case "whitelist":
                list = whitelist;
                break;
            default:
                list = resumeList;
                break;
        }
        return !StringUtils.isBlank(pageName) && StringUtils.isInList(pageName, list);
    }

    /** @return timestamp of the last page or session start */
    @Override
    public long getLastStartTime() {
        return lastSwitchTime;
    }

    /**
     * Sets the active page name and refreshes instrumentation.
     *
     * @param name page name to apply
     */
    public void setPage(String name) {
        if (!capture.isInitialized()) {
            return;
        }
        if (StringUtils.isBlank(name)) {
            name = currentPageName;
            lastPageHash = 0;
        } else {
            currentPageName = name;
        }
        if (currentActivity != null && currentActivity.get() != null) {
            capturePageFor(currentActivity.get(), name, true);
        }
    }

    /**
     * Returns the value of the first declared Window.Callback field, or null. Only the given class
     * is searched, not its parents.
     */
    private static Window.Callback findWindowCallbackField(Window.Callback callback, Class<?> clazz) throws IllegalAccessException {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType() == Window.Callback.class) {
                field.setAccessible(true);
                return (Window.Callback) field.get(callback);
            }
        }
        return null;
    }

    @Nullable
    @SuppressLint("PrivateApi")
    private static Activity findCurrentActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = ReflectionUtils.invokeMethod("currentActivityThread", activityThreadClass, null, new Object[0]);
            Map activities = (Map) ReflectionUtils.getFieldValue(activityThread, "mActivities");
            if (activities == null || activities.isEmpty()) {
                return null;
            }
            // A single recorded activity is returned even if it is not resumed. With several, the
            // first with mResumed set wins.
            if (activities.size() == 1) {
                Object activityRecord = activities.values().iterator().next();
                return (Activity) ReflectionUtils.getFieldValue(activityRecord, "activity");
            }
            for (Object activityRecord : activities.values()) {
                Activity activity = (Activity) ReflectionUtils.getFieldValue(activityRecord, "activity");
                boolean mResumed = (Boolean) ReflectionUtils.getFieldValue(activity, Activity.class, new String[]{"mResumed"});
                if (mResumed) {
                    return activity;
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("PrivateApi")
    private static List<View> getWindowRoots() {
        List<View> roots = new ArrayList<>();
        try {
            Object globalInstance = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Object views = ReflectionUtils.getFieldValue(globalInstance, "mViews");
            Object lock = ReflectionUtils.getFieldValue(globalInstance, "mLock");
            if (views instanceof Collection && lock != null) {
                // Copies under WindowManagerGlobal's own lock so the list is not read while
                // windows are added or removed.
                synchronized (lock) {
                    roots.addAll((Collection<View>) views);
                }
                return roots;
            }
        } catch (Throwable ignore) {
        }
        return roots;
    }

    private List<View> collectActiveRoots() {
        List<View> roots = new ArrayList<>();
        try {
            List<View> allRoots = getWindowRoots();
            for (View root : allRoots) {
                if (ElementEvent.isCapturable(root)) {
                    View firstChild = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : null;
                    Activity owner = firstChild != null ? StringUtils.getOwner(firstChild) : null;
                    // A capturable root is dropped when its owner is unknown or still pending from
                    // a finishing activity. If that leaves nothing, all roots are used.
                    if (owner == null || pendingActivityHashes.contains(owner.hashCode())) {
                        continue;
                    }
                }
                roots.add(root);
            }
            if (roots.isEmpty()) {
                roots.addAll(allRoots);
            }
        } catch (Exception ignore) {
        }
        return roots;
    }

    private List<View> collectRootViews() {
        List<View> roots = new ArrayList<>();
        List<View> activeRoots = collectActiveRoots();
        if (!activeRoots.isEmpty()) {
            roots.addAll(activeRoots);
            return roots;
        }
        if (currentActivity.get() != null) {
            Activity activity = currentActivity.get();
            View container = activity.findViewById(android.R.id.content);
            roots.add(container == null ? activity.getWindow().getDecorView().findViewById(android.R.id.content) : container);
        }
        return roots;
    }

    /**
     * Sorts the roots in place by window rank, then walks them from the top down. It stops at the
     * first owner change once a full-screen, non-dialog activity window has been seen, so windows
     * hidden behind that activity are dropped.
     */
    private List<View> orderViewsByWindow(List<View> roots) {
        ArrayList<View> ordered = new ArrayList<>();
        Map<Activity, Boolean> attachedOwners = new HashMap<>();
        // Roots without WindowManager.LayoutParams compare equal to everything. Their relative
        // order then depends on the stable sort of the incoming list.
        Collections.sort(roots, new Comparator<View>() {
            @Override
            public int compare(View first, View second) {
                ViewGroup.LayoutParams firstParams = first.getLayoutParams();
                ViewGroup.LayoutParams secondParams = second.getLayoutParams();
                if (firstParams instanceof WindowManager.LayoutParams
                        && secondParams instanceof WindowManager.LayoutParams) {
                    int firstType = ((WindowManager.LayoutParams) firstParams).type;
                    int secondType = ((WindowManager.LayoutParams) secondParams).type;
                    return classifyWindowType(firstType) - classifyWindowType(secondType);
                }
                return 0;
            }
        });
        // walk windows top-down and stop once the windows below a full-screen activity window are reached
        Activity previousOwner = null;
        boolean foundFullScreen = false;
        boolean attached = false;
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root instanceof ViewGroup) {
                View firstChild = ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : null;
                Activity owner = firstChild != null ? StringUtils.getOwner(firstChild) : null;
                attached = firstChild != null && firstChild.getContext() instanceof Activity;
                if (attached) {
                    attachedOwners.put(owner, Boolean.TRUE);
                }
                // Stops as soon as the walk leaves the owner of the full-screen window. The result
                // then holds only that window, the windows above it and other windows of the same
                // owner.
                if (foundFullScreen && owner != previousOwner) {
                    return ordered;
                }
                // Stays true once set. Only the topmost full-screen activity window counts, and
                // owners named in dialogList never count.
                if (!foundFullScreen) {
                    foundFullScreen = attached && owner != null && isFullWidthNearTop(root)
                            && !dialogList.contains(owner.getClass().getSimpleName());
                }
                previousOwner = owner;
            }
            Boolean ownerAttached = attachedOwners.get(previousOwner);
            // The top-down walk inserts at the front, so the returned list runs bottom to top. A
            // root whose first child is not in an Activity context, but whose owner was already
            // seen attached, goes to index 1 instead, just behind the front entry. That insert
            // needs at least one entry already in the list.
            ordered.add(!attached && ownerAttached != null && ownerAttached ? 1 : 0, root);
        }
        return ordered;
    }

    public static void refreshViews(ActivityTracker tracker) {
        if (!AppState.isDisabled() && AppState.isCaptureEnabled() && tracker.viewHashes != null && !tracker.capturing && !tracker.skipCapture) {
            try {
                List<View> roots = tracker.orderViewsByWindow(tracker.collectRootViews());
                // Runs only when more than one window is tracked or present. A single window is
                // handled by the capture path.
                if (tracker.viewHashes.size() > 1 || roots.size() > 1) {
                    List<Integer> hashes = new ArrayList<>(roots.size());
                    for (View root : roots) {
                        // One null root aborts the whole refresh, and viewHashes stays unchanged.
                        if (root == null) {
                            return;
                        }
                        hashes.add(root.hashCode());
                    }
                    for (Integer hash : tracker.viewHashes) {
                        int hashValue = hash;
                        if (!hashes.contains(hash)) {
                            ElementTracker.discard(ElementTracker.find(hashValue));
                        }
                    }
                    // Throws when there is no current activity. The surrounding catch then aborts
                    // the refresh.
                    boolean blacklisted = tracker.isBlacklisted(tracker.currentActivity.get().getClass().getSimpleName());
                    for (int i = 0; i < hashes.size(); i++) {
                        View root = roots.get(i);
                        Integer hash = hashes.get(i);
                        int hashValue = hash;
                        if (!tracker.viewHashes.contains(hash)) {
                            PageInstrumenter current = tracker.instrumenter;
                            if (current != null && !current.isAttached(root)) {
                                if (blacklisted) {
                                    releaseViewHashes(root);
                                }
                                PageRegistry registry = tracker.capture.getPageRegistry();
                                PageRegistry.RootEntry entry = registry.findByRootHash(hashValue);
                                if (entry != null) {
                                    registry.restore(entry.page);
                                } else {
                                    tracker.markViewExcluded(root, ElementTracker.track(root, "<BODY", i, new PageInstrumenter.TreeListener(tracker.instrumenter)));
                                    tracker.instrumenter.attach(root);
                                    tracker.trackDialogWindow(root);
                                    if (Config.touchExplorationEnabled) {
                                        View content = root.findViewById(android.R.id.content);
                                        if (content != null) {
                                            tracker.installAccessibilityDelegate(content);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The new ordered hash list replaces the tracked one, including any windows
                    // that were discarded above.
                    tracker.viewHashes = hashes;
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public static PageInstrumenter getInstrumenter(ActivityTracker tracker) {
        return tracker.instrumenter;
    }

    private void trackNewViews(int index, List<View> roots) {
        if (index + 1 < roots.size()) {
            for (int i = index + 1; i < roots.size(); i++) {
                View root = roots.get(i);
                if (root == null) continue;
                viewHashes.add(root.hashCode());
                ElementTracker.track(root, "<BODY", i, new PageInstrumenter.TreeListener(instrumenter));
                instrumenter.attach(root);
            }
            Activity activity = currentActivity.get();
            if (activity != null) {
                LogEvents.record(-35, activity.getClass().getSimpleName(), null);
            }
        }
    }

    private void capturePageFor(Activity activity, String pageName, boolean flush) {
        if (activity == null) return;
        try {
            String activityName = activity.getClass().getSimpleName();
            boolean appPaused = AppState.isPaused();
            applyPauseResume(activityName, pageName);

            if (!AppState.isDisabled()) {
                // A page name registered as tracked overrides the blacklist when deciding whether
                // to skip capture.
                skipCapture = !capture.getPageRegistry().isTrackedPage(pageName) && isBlacklisted(pageName);
            }

            // True only when this call changed the state from paused to not paused. The capture
            // then bypasses the same-page and incremental shortcuts.
            boolean rotated = appPaused && !AppState.isPaused();
            Dispatcher.runOnMain(() -> doCapturePage(activity, pageName, flush, rotated));
        } catch (Throwable t) {
            capturing = false;
        }
    }

    private void doCapturePage(Activity activity, String pageName, boolean flush, boolean rotated) {
        String eventName = activity.getClass().getSimpleName();
        if (StringUtils.isBlank(pageName) && LocalizedStrings.isAttached(activity)) {
            PageRegistry registry = capture.getPageRegistry();
            String inner = registry.resolveFragmentPage((FragmentActivity) activity);
            if (!StringUtils.isBlank(inner)) {
                pageName = registry.combineName(eventName, inner);
            }
        }
        String resolvedName = StringUtils.isBlank(pageName) ? eventName : pageName;

        View container = activity.findViewById(android.R.id.content);
        View rootView = container != null ? container : activity.getWindow().getDecorView().findViewById(android.R.id.content);

        if (!AppState.isDisabled()) {
            // Suppresses a repeat capture when all of these hold: same activity instance, same
            // resolved name, no background resume and no rotation restore. capturing must be
            // cleared on every early return, or refreshViews and later captures stay blocked.
            if (samePageLogDisabled && lastPageHash == activity.hashCode() && !pageChanged && resolvedName.equals(lastPageName) && !rotated) {
                capturing = false;
                return;
            }
            boolean isSkipPage = skipPageList.contains(resolvedName);
            // Pages in skip_page, or activities without a content view, are never captured.
            if (isSkipPage || rootView == null) {
                capturing = false; // allow future captures
                return;
            }
            boolean blacklisted = isBlacklisted(eventName);
            boolean excluded = blacklisted || skipCapture;

            if (!skipCapture) {
                int rotation = getRotation(activity);
                // Compares against the previous capture only. A mismatch forces a flush and sets
                // rotationChanged, which the next dispatchCapture consumes.
                boolean rotation_mismatch = lastRotation >= 0 && lastRotation != rotation;
                flush = flush || rotation_mismatch;
                if (rotation_mismatch) {
                    rotationChanged = true;
                }
                lastRotation = rotation;
            } else {
                flush = true;
            }

            int hash = activity.hashCode();
            List<Integer> removables = new ArrayList<>();
            for (Integer pendingHash : pendingActivityHashes) {
                if (hash == pendingHash) {
                    removables.add(hash);
                }
            }
            pendingActivityHashes.removeAll(removables);

            if (AppState.isCaptureEnabled()) {
                try {
                    Class<?> windowManagerClass = Class.forName("android.view.WindowManagerGlobal");
                    Object globalInstance = windowManagerClass.getMethod("getInstance").invoke(null);
                    Object originalRoots = ReflectionUtils.getFieldValue(globalInstance, "mRoots");
                    // Swaps WindowManagerGlobal's root list for an ObservableList so that window
                    // adds and changes trigger refreshViews. The instanceof check keeps it from
                    // wrapping twice. Any reflection failure leaves the original list in place.
                    if ((originalRoots instanceof ArrayList) && !(originalRoots instanceof ObservableList)) {
                        ObservableList viewRoots = new ObservableList<Object>(new ViewRootsListener(this));
                        viewRoots.addAll((ArrayList) originalRoots);
                        Field field = windowManagerClass.getDeclaredField("mRoots");
                        field.setAccessible(true);
                        field.set(globalInstance, viewRoots);// try to replace the existing mRoots with "ours" instead
                    }
                } catch (Throwable ignore) {
                }
            }

            if (enabled) {
                // The instrumenter is created lazily on the first enabled capture, and fragment
                // tracking is wired up right after it exists.
                if (instrumenter == null) {
                    capture.prepareInstrumenter();
                    instrumenter = capture.createInstrumenter();
                    setupFragmentTracking();
                }
                ViewRegistry.register(rootView.hashCode(), eventName, pageName);
                if (blacklisted) {
                    ViewRegistry.release(rootView.hashCode());
                }
                if (Config.touchExplorationEnabled) {
                    installAccessibilityDelegate(rootView);
                }
                if (LocalizedStrings.fragmentsAvailable && fragmentTracker != null) {
                    fragmentTracker.refresh();
                }

                capturing = true;
                lastSwitchTime = System.currentTimeMillis();
                lastPageHash = activity.hashCode();
                // The first capture of an activity stores 0, and each later capture adds 1.
                // getActivityHash adds this count to the hash. For example, hash 1000 captured
                // three times reports 1002, so each capture of the same activity gets a distinct
                // value.
                activityRefCounts.put(lastPageHash, activityRefCounts.get(lastPageHash) == null ? 0 : activityRefCounts.get(lastPageHash) + 1);

                WeakReference<Activity> ref = new WeakReference<>(activity);
                // A root with height 0 has not been laid out yet. The capture then waits for a
                // global layout pass, because isFullWidthNearTop and the view sizes need real
                // dimensions.
                if (rootView.getHeight() != 0) {
                    capturePageWithDelay(resolvedName, ref, excluded, flush);
                } else {
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(this, rootView, resolvedName, ref, excluded, flush));
                }
            }
        } else {
            capturing = false;
        }
    }

    public void onViewDetached(@Nullable View view) {
        if (instrumenter != null) {
            instrumenter.detach(view, true);
        }
        final ActivityTracker tracker = this;
        Dispatcher.runOnMain((new Runnable() {
            @Override
            public void run() {
                refreshViews(tracker);
            }
        }));
    }

    private void markViewExcluded(View view, Event event) {
        try {
            if (instrumenter == null ||
                    !(event instanceof ElementEvent) ||
                    !(((ElementEvent) event).state instanceof ExcludableState)) {
                return;
            }

            ExcludableState state = (ExcludableState) ((ElementEvent) event).state;
            if (state.excluded) {
                return;
            }
            View firstChild = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : null;
            Activity activity = firstChild != null ? StringUtils.getOwner(firstChild) : null;
            String activityName = activity != null ? activity.getClass().getSimpleName() : "";
            // A root is excluded when it is not full-width near the top, or when its owner is
            // named in dialogList.
            boolean excluded = view != null && (!isFullWidthNearTop(view) || dialogList.contains(activityName));
            state.excluded = excluded;
            if (excluded) {
                // Removing before adding keeps one listener per view, even if exclusion runs
                // again.
                view.removeOnAttachStateChangeListener(attachListener);
                view.addOnAttachStateChangeListener(attachListener);
                instrumenter.exclude(state);
            }
        } catch (Exception ignore) {
        }
    }

    private static boolean isFullWidthNearTop(View view) {
        // A view counts as full-width near the top when it is at least as wide as the screen and
        // its height is within 81 dp of the screen height, measured by StringUtils.toDp.
        // Dialog-sized windows fail this test.
        int bottomGap = StringUtils.toDp(StringUtils.getScreenHeight() - view.getHeight());
        return view.getWidth() >= StringUtils.getScreenWidth() && bottomGap < 81;
    }

    private void removeWindowViews(@Nullable Window window) {
        View decorView = (window != null) ? window.getDecorView() : null;
        Set<ViewKey> dead = new HashSet<>();
        for (Map.Entry<ViewKey, WeakReference<View>> e : windowViews.entrySet()) {
            // Null window: only entries whose view was cleared are removed. Otherwise, entries
            // whose view is that window's decor view are removed as well.
            if (e.getValue() != null && e.getValue().get() != null && e.getValue().get() != decorView)
                continue; // keep
            dead.add(e.getKey()); // cleared ref or view of the given window
        }
        for (ViewKey viewRefKey : dead) {
            windowViews.remove(viewRefKey);
        }
    }

    private static void releaseNonActivityViews(List<View> roots) {
        for (View root : roots) {
            View firstChild = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : null;
            boolean isAttached = firstChild != null && firstChild.getContext() instanceof Activity;
            if (!isAttached) {
                releaseViewHashes(root);
            }
        }
    }

    private void collectViewHashes(List<Integer> containers, @Nullable View root) {
        try {
            if (root != null) {
                containers.add(root.hashCode());
                if (root instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                        collectViewHashes(containers, ((ViewGroup) root).getChildAt(i));
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    private void wrapWindowCallback(@Nullable Window window, String name) {
        if (window == null) return;
        if (!touchBlacklist.contains(name) && !isWrapped(window.getCallback())) {
            // touch_blacklist skips wrapping entirely. tap_blacklist wraps the window but disables
            // touch recording.
            boolean isTouchEnabled = !tapBlacklist.contains(name);
            PageTimer pageTimer = new PageTimer(() -> recordInternalEvent(), capture.getExecutor());
            TouchEventRecorder tp =  capture.getTouchRecorder();
            TouchTargetResolver tr =  capture.getTouchResolver();

            window.setCallback(new WindowCallbackWrapper(window, isTouchEnabled, tp, tr, pageTimer, this));
        }
    }

    /**
     * Follows a chain of delegating callbacks through their Window.Callback fields, checking the
     * class and its direct superclass, so that a callback already wrapped further down is not
     * wrapped again.
     */
    private boolean isWrapped(Window.Callback callback) {
        boolean wrapped = callback instanceof WindowCallbackWrapper;
        if (callback != null && !wrapped) {
            try {
                Class<?> clazz = callback.getClass();
                Window.Callback mLocal = findWindowCallbackField(callback, clazz);
                if (mLocal == null && clazz.getSuperclass() != null) {
                    mLocal = findWindowCallbackField(callback, clazz.getSuperclass());
                }
                if (mLocal != null) {
                    wrapped = isWrapped(mLocal);
                }
            } catch (Throwable ignore) {
            }
        }
        return wrapped;
    }

    /**
     * Same chain walk for accessibility delegates, using the first delegate-typed field of each
     * class.
     */
    private boolean hasNestedDelegate(@Nullable View.AccessibilityDelegate delegate1) {
        boolean hasGlue = delegate1 instanceof AccessibilityDelegateWrapper;
        if (!hasGlue && delegate1 != null) {
            try {
                for (Field f : delegate1.getClass().getDeclaredFields()) {
                    if (f.getType() == View.AccessibilityDelegate.class) {
                        f.setAccessible(true);
                        View.AccessibilityDelegate originalLocal = (View.AccessibilityDelegate) f.get(delegate1);
                        return hasNestedDelegate(originalLocal);
                    }
                }
            } catch (Throwable ignore) {
            }
        }
        return hasGlue;
    }

    private void trackFragments(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            View root = fragment.getView();
            if (root != null) {
                FragmentTracker.FragmentInfo fragmentInfo = new FragmentTracker.FragmentInfo(fragment, root);
                ViewRegistry.registerFragment(fragmentInfo.hash, fragmentInfo.label);
                if (shouldTrackFragment(fragmentInfo)) {
                    ViewRegistry.release(fragmentInfo.hash);
                }
                if (fragment.isResumed()) {
                    fragmentTracker.track(fragment);
                }
            }
            // Recurses into child managers, so nested fragments are registered too.
            trackFragments(fragment.getChildFragmentManager());
        }
    }

    /**
     * True means the fragment's views are released. That happens when its label is blacklisted, or
     * when an allow list exists and the class is neither in it nor an androidx class. An empty
     * allow list releases only blacklisted fragments.
     */
    private boolean shouldTrackFragment(FragmentTracker.FragmentInfo fragmentInfo) {
        if (isInPauseOrResumeList(fragmentInfo.label, "blacklist")) {
            return true;
        }
        Class<?> fgClass = fragmentInfo.fragmentClass;
        if (fragmentAllowList.isEmpty() || fragmentAllowList.contains(fgClass.getSimpleName()) || fgClass.getName().startsWith("androidx")) {
            return false;
        }
        return true;
    }

    public static void wrapActivityWindow(ActivityTracker tracker, Activity activity) {
        if (activity != null) {
            tracker.wrapWindowCallback(activity.getWindow(), activity.getClass().getSimpleName());
        }
    }

    public static void onFragmentAdded(ActivityTracker tracker, FragmentTracker.FragmentInfo info) {
        ViewRegistry.registerFragment(info.hash, info.label);
        if (tracker.shouldTrackFragment(info)) {
            ViewRegistry.release(info.hash);
        }
    }

    public static void scheduleCapture(ActivityTracker tracker, String pageName, WeakReference activity, boolean flush, boolean rotated) {
        tracker.capturePageWithDelay(pageName, activity, flush, rotated);
    }

    private void setupFragmentTracking() {
        try {
            if (enabled && LocalizedStrings.fragmentsAvailable && fragmentTracker == null) {
                fragmentTracker = new FragmentTracker(new FragmentListener() {
                    @Override
                    public void onFragment(FragmentTracker.FragmentInfo fragment) {
                        if (
                                instrumenter != null &&
                                currentActivity != null &&
                                currentActivity.get() != null
                        ) {
                            onFragmentAdded(ActivityTracker.this, fragment);
                            instrumenter.registerFragment(fragment);
                            if (isAutoReadd(ActivityTracker.this)) {
                                wrapActivityWindow(ActivityTracker.this, currentActivity.get());
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (instrumenter != null) {
                            instrumenter.progress(progress);
                        }
                    }
                }, capture.getPageRegistry(), capture.getPageContext(), capture.getFragmentConfig(), capture);
            }

            if (currentActivity != null && LocalizedStrings.isAttached(currentActivity.get())) {
                FragmentManager manager = ((FragmentActivity) currentActivity.get()).getSupportFragmentManager();
                trackFragments(manager);
                // Unregistering first keeps one registration per manager when tracking is set up
                // again.
                manager.unregisterFragmentLifecycleCallbacks(fragmentTracker);
                manager.registerFragmentLifecycleCallbacks(fragmentTracker, true);
            }
        } catch (Throwable ignore) {
        }
    }

    private void capturePageWithDelay(String pageName, WeakReference<Activity> activity, boolean flush, boolean rotated) {
        if (!delayList.isEmpty() && StringUtils.isInList(pageName, delayList)) {
            // Pages in delay_list are captured delayMillis later (100 ms unless configured). The
            // target activity is rechecked in capturePage when the delay ends.
            Dispatcher.runDelayed(() -> capturePageDelayed(pageName, activity, flush, rotated), delayMillis);
        } else {
            capturePage(pageName, activity, flush, rotated);
        }
    }

    private void capturePage(final String pageName, final WeakReference<Activity> activity, final boolean flush, final boolean rotated) {
        try {
            if (currentActivity != null && currentActivity.get() != null) {
                // Drops a capture whose activity is no longer the current one, for example after a
                // delayed capture outlives a page switch.
                if (activity != null && currentActivity.get() != activity.get()) {
                    capturing = false;
                    return;
                }
                capture.getPageContext().setCurrentPage(pageName);
                // try to recover in case webview/dialog windows got replaced while page was paused
                wrapActivityWindow(this, currentActivity.get());
                List<View> roots = orderViewsByWindow(collectRootViews());
                if (flush) {
                    releaseNonActivityViews(roots);
                }
                boolean trackAll = true;
                int lastIndex = findLastTrackedIndex(roots);
                // Works incrementally when some roots are already tracked and the capture is not a
                // rotation restore. More roots than tracked hashes means new windows are appended.
                // Otherwise, windows above the last tracked one are trimmed. A full capture
                // happens only when neither applies.
                if (!rotated && lastIndex != -1) {
                    if (viewHashes.size() < roots.size()) {
                        trackNewViews(lastIndex, roots);
                        trackAll = false;
                    } else {
                        trackAll = !trimViewsAfter(lastIndex, roots);
                    }
                }
                if (trackAll) {
                    if (instrumenter != null && !viewHashes.isEmpty()) {
                        instrumenter.flushPending();
                    }
                    captureViews(roots, pageName);
                } else if (LocalizedStrings.fragmentsAvailable && fragmentTracker != null) {
                    fragmentTracker.flush();
                }
                // Re-attaching the roots is skipped on a flush. The full capture path takes care
                // of that case.
                if (!flush && AppState.isCaptureEnabled()) {
                    Activity current = currentActivity.get();
                    View content = current.findViewById(android.R.id.content);
                    instrumenter.setRoot(content == null ? current.getWindow().getDecorView().findViewById(android.R.id.content) : content);
                    for (View root : roots) {
                        instrumenter.attach(root);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        // Always cleared, including after exceptions, so a failed pass never blocks later
        // captures.
        capturing = false;
    }

    private void dispatchCapture(final List list, final String name, final boolean flush) {
        WindowCallbackWrapper.flush();
        // Snapshots and clears the rotation and page-change flags on the calling thread before
        // handing off. That way the background build sees the values at the time of the request,
        // and each flag reaches only one page build.
        final boolean currentRotated = rotationChanged;
        final boolean currentHasSubtree = pageChanged;
        final int currentPageHash = lastRotation;
        if (currentRotated) rotationChanged = false;
        if (currentHasSubtree) pageChanged = false;

        Dispatcher.runInBackground(new Runnable() {
            @Override
            public void run() {
                buildAndSendPage(name, flush, list, currentHasSubtree, currentRotated, currentPageHash);
            }
        });
    }

    private void captureViews(List<View> roots, final String name) {
        final List<Event> liveEvents = new ArrayList<>();
        viewHashes.clear();
        viewHashesByPage.clear();
        if (AppState.isCaptureEnabled()) {
            ImageLoader loader = new ImageLoader(PainterDescriber.getInstance(), new Runnable() {
                @Override
                public void run() {
                    captureViewsLater(liveEvents, name);
                }
            });
            int size = roots.size();
            boolean onlyRoot = size == 1;
            for (View root : roots) {
                if (skipCapture) {
                    liveEvents.add(ViewRegistry.lookup(root));
                    break;
                }
                trackDialogWindow(root);
                viewHashes.add(root.hashCode());
                capture.getViewTracker().refresh();
                Event viewEntry = ViewRegistry.createEntry(root, loader);
                // With only one root, that root is never left excluded; later exclusion checks
                // still apply.
                if (onlyRoot && viewEntry instanceof ElementEvent) {
                    ElementState state = ((ElementEvent) viewEntry).state;
                    if (state instanceof ExcludableState) {
                        ((ExcludableState) state).excluded = false;
                    }
                }
                liveEvents.add(viewEntry);
                markViewExcluded(root, viewEntry);
            }
            loader.finish();
        } else {
            dispatchCapture(liveEvents, name, false);
        }
    }

    private void buildAndSendPage(String name, boolean flush, List list, boolean treeChange, boolean rotated, int lastIndex) {
        final List<ViewNode> nodes = new ArrayList<>();
        CssStyleWriter css = new CssStyleWriter(500);
        css.writeHeader(name, flush);
        PageCaptureSession.begin();
        for (Object root : list) {
            if (root == null) continue;
            ViewTreeSerializer treeNode = new ViewTreeSerializer((Event) root);
            treeNode.writeTo(css);
            nodes.addAll(treeNode.children);
        }
        css.append((Object) "<div style=\"display:none;\" id=\"Cache\"></div>");
        css.append((Object) "</body>");
        css.append((Object) "</html>");
        final Activity currentRef = currentActivity.get();
        // An over-full writer drops the page entirely. Nothing is sent, and lastPageName and the
        // instrumenter commit are not updated either.
        if (currentRef != null && !css.isFull()) {
            String parent = StringUtils.isBlank(lastPageName) ? "" : StringUtils.normalize(lastPageName);
            PageCapture event = new PageCapture(name, css.toString(), parent, flush);
            SdkContext sdkContext = SdkContext.getInstance();
            if (sdkContext.isInitialized()) {
                sdkContext.getUploader().submit(event);
            } else {
                Log2.debug("Capture is currently uninitialized. Please call initialize and start first.");
            }
            if (treeChange) {
                LogEvents.record(-21, "", null);
            }
            if (rotated) {
                LogEvents.record(-41, Integer.toString(lastIndex), null);
                ElementTracker.complete(lastIndex);
            } else if (lastIndex > 0) {
                ElementTracker.complete(lastIndex);
            }
            if (LocalizedStrings.fragmentsAvailable && fragmentTracker != null) {
                fragmentTracker.flush();
            }
            // The name of the last sent page becomes the parent of the next PageCapture.
            lastPageName = name;
            if (instrumenter != null) instrumenter.commit(nodes, true);
            capture.getPageEvents().emit(PageEventSource.PageEvent.PAGE_INSTRUMENTATION_SUCCESSFUL_END);
        }
    }

    private void trackDialogWindow(View root) {
        View child = (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : null);
        if ((child == null || !(child.getContext() instanceof Activity))
                && root.getClass().getSimpleName().equals("DecorView")) {
            Window window = (Window) ReflectionUtils.getFieldValue(root, "mWindow");
            if (window != null) {
                int id = root.hashCode();
                String fragmentName = instrumenter.nameOf(id);
                String name = StringUtils.isBlank(fragmentName) ? "Dialog" : fragmentName;
                wrapWindowCallback(window, name);
            }
        }
    }

    private boolean matchesPage(String type, boolean isSession) {
        if (!StringUtils.isBlank(type)) {
            String name = getCurrentPageName();
            String trackerPageName = currentPageName == null ? "" : currentPageName;
            if (isSession) {
                return StringUtils.isSame(name, type) || StringUtils.isSame(trackerPageName, type);
            }
            return type.equals(name) || type.equals(trackerPageName);
        }
        return false;
    }

    public void addActivityBlacklist(String blacklistActivity) {
        blacklist.add(blacklistActivity);
    }

    private void applyPauseResume(String activityName, String pageName) {
        // With no pause or resume lists defined, the paused state is never changed here.
        if (resumeList.isEmpty() && pauseList.isEmpty()) return; // no pause / resume defined

        boolean isResume = isInPauseOrResumeList(activityName, "resume") || isInPauseOrResumeList(pageName, "resume");
        boolean isPause = isInPauseOrResumeList(activityName, "pause") || isInPauseOrResumeList(pageName, "pause");
        // conflicting states
        if (prioritizePause && isPause) {
            AppState.setPaused(true);
        } else if (isResume) {
            AppState.setPaused(false);
        } else if (isPause) {
            AppState.setPaused(true);
        }
    }

    private boolean isBlacklisted(String activityName) {
        // A name is blacklisted only when it is in the blacklist and not in the whitelist. A blank
        // name is never blacklisted.
        if (whitelist.isEmpty() && blacklist.isEmpty()) return false;
        boolean isWhitelisted = isInPauseOrResumeList(activityName, "whitelist");
        boolean isBl = isInPauseOrResumeList(activityName, "blacklist");
        return isBl && !isWhitelisted;
    }

    /**
     * Orders window types for sorting. Types 1 to 99 are the application window range and rank 2.
     * Type 2038 is the application overlay type and ranks 11. Every other type, including 0 and
     * negatives, ranks 3. Sorting ascending on this rank puts activity windows first and overlays
     * last; for example, ranks 2, 3 and 11 keep that order.
     */
    public static int classifyWindowType(int layoutFlag) {// priority
        if (layoutFlag > 0 && layoutFlag <= 99) {
            return 2;
        }
        if (layoutFlag == 2038) {
            return 11;
        }
        return 3;
    }

    public void setResumeList(String... names) {
        fragmentListInit = true;
        resumeList.clear();
        resumeList.addAll(Arrays.asList(names));
        pauseList.clear();
        // Adds a catch-all pause entry and lets resume win, so pages outside the resume list
        // pause.
        pauseList.add(".*?");
        prioritizePause = false;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public static final class AttachStateListener implements View.OnAttachStateChangeListener {

        private final ActivityTracker tracker;

        private AttachStateListener(ActivityTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            tracker.onViewDetached(view);
        }
    }
}
