/*
 * Gives empty bodies for activity lifecycle callbacks from the platform interface and for the
 * ActivityListener events, so a subclass overrides only the events it needs. The class stays
 * abstract because onActivityCreated, onActivityStarted, onActivityStopped and onActivityDestroyed
 * get no body here and must come from a subclass.
 */
package com.teltatec.signalssdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Each override below does nothing, so any event a subclass leaves alone is silently ignored.
 */
public abstract class ActivityCallbackAdapter implements Application.ActivityLifecycleCallbacks, ActivityListener {

  @Override
  public void onCreated(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
  }

  @Override
  public void onUserLeaving(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onFocusLost(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
  }

  @Override
  public void onResumed(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onStarted(Activity activity, Class<?> activityCls) {
  }

  @Override
  public void onStopped(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onRestarted(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onFocusGained(Activity activity, Class<?> activityCls) {
  }

  @Override
  public void onPaused(Activity activity, Class<?> activityCls) {
  }

  @Override
  public void onDestroyed(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public void onOrientationChanged(Activity activity, Class<?> activityName) {
  }

  @Override
  public void onSaveState(Activity activity, Class<?> activityName) {
  }
}
