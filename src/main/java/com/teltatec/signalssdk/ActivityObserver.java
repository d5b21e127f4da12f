/*
 * Callbacks that report screen changes, by class or by name, and the first ready activity.
 */
package com.teltatec.signalssdk;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityObserver {
    void onScreenClassEntered(@NonNull Class<?> viewClass);
    void onScreenNameEntered(@NonNull String screenName);
    void onActivityReady(@NonNull Activity activity);
}
