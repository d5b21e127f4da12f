package com.teltatec.signalssdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;

/**
 * KeyboardWatcher2 watches the lifecycle of a single activity and forwards its pause, resume and
 * destroy events to subclasses.
 */
public abstract class KeyboardWatcher2 implements Application.ActivityLifecycleCallbacks {

  // abstract callback handlers
  public abstract void onWatchedDestroyed();
  public abstract void onWatchedPaused();
  public abstract void onWatchedResumed(Activity activity);

  private SoftReference<Activity> activityRef;

  /**
   * Registers on the activity's Application at construction, so the watcher stays registered until
   * the watched activity is destroyed or unregister is called.
   */
  public KeyboardWatcher2(Activity activity) {
    this.activityRef = new SoftReference<>(activity);
    register(activity);
  }

  /**
   * getActivity obtains the activity being observed from its soft reference
   * @return the activity instance being observed, or null if it is gone
   */
  public Activity getActivity() {
    return this.activityRef != null ? this.activityRef.get() : null;
  }

  /**
   * Obtain the first child of the activity's content view
   */
  public View getContentView(Activity activity) {
    // Returns null for a missing activity and also when the content view has no children yet.
    if (activity == null) return null;

    // handle case where content isn't ready
    ViewGroup content = activity.findViewById(android.R.id.content);
    if (content == null || content.getChildCount() == 0) {
      Logger2.warn("KeyboardWatcher should only be initialized after a call to setContentView() in the activity");
      return null;
    }

    return content.getChildAt(0);
  }

  /**
   * Unregister itself from listening to activity events.
   */
  public final void unregister(Activity activity) {
    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
  }

  /**
   * Register itself as a listener for activity lifecycle events.
   */
  public final void register(Activity activity) {
    activity.getApplication().registerActivityLifecycleCallbacks(this);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    try {
      // Only the watched activity counts. If the reference is already null, whether cleared or
      // collected, any destroyed activity passes this check and triggers teardown.
      if (this.activityRef != null && activity != this.activityRef.get()) return;

      // The reference is cleared before the callback, so getActivity returns null inside
      // onWatchedDestroyed.
      this.activityRef = null;
      Logger2.debug("Watched activity is being destroyed");
      unregister(activity);

      onWatchedDestroyed();
    } catch(Exception e){
      Logger2.error(e, "onActivityDestroyed failed");
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    try {
      // Pause and resume are forwarded only while the watched activity is still reachable; after
      // it has been collected they are dropped.
      if (this.activityRef != null && activity == this.activityRef.get()) {
        Logger2.debug("Watched activity is being paused");

        onWatchedPaused();
      }
    } catch(Exception e){
      Logger2.error(e, "onActivityPaused failed");
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    try {
      if (this.activityRef != null && activity == this.activityRef.get()) {
        Logger2.debug("Watched activity is being resumed");

        onWatchedResumed(activity);
      }
    } catch(Exception e){
      Logger2.error(e, "onActivityResumed failed");
    }
  }
}
