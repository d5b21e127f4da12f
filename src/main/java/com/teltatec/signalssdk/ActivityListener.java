package com.teltatec.signalssdk;

import android.app.Activity;

/**
 * The activity events the SDK's tracker hands on, each with the activity and its class.
 * ActivityCallbackAdapter implements them as no-ops. (A top-level type: as a member of
 * ActivityTracker, which extends ActivityCallbackAdapter, it would make the inheritance cyclic.)
 */
public interface ActivityListener {
    void onCreated(Activity activity, Class<?> activityName);

    void onStarted(Activity activity, Class<?> activityCls);

    void onResumed(Activity activity, Class<?> activityName);

    void onFocusGained(Activity activity, Class<?> activityCls);

    void onFocusLost(Activity activity, Class<?> activityName);

    void onUserLeaving(Activity activity, Class<?> activityName);

    void onPaused(Activity activity, Class<?> activityCls);

    void onSaveState(Activity activity, Class<?> activityName);

    void onStopped(Activity activity, Class<?> activityName);

    void onRestarted(Activity activity, Class<?> activityName);

    void onDestroyed(Activity activity, Class<?> activityName);

    void onOrientationChanged(Activity activity, Class<?> activityName);
}
