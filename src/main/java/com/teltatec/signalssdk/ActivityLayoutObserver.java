/*
 * Turns ready, global-layout and scroll callbacks into the ViewEventType values INIT,
 * GLOBAL_CHANGE and SCROLL, and hands each one to ViewTreeScanner.scanActivity with the current
 * activity. setActivity must be called first; until then every dispatch returns without scanning.
 */
package com.teltatec.signalssdk;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.sdk.ReadyListener;

import java.lang.ref.WeakReference;

public class ActivityLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener, ReadyListener {

    /**
     * Held weakly so this listener does not keep the activity alive; once the activity is
     * collected, get() yields null and that null is passed on to the scanner.
     */
    private WeakReference<Activity> activityRef = null;
    @NonNull
    private final ViewTreeScanner tracker;

    public ActivityLayoutObserver(@NonNull ViewTreeScanner tracker) {
        this.tracker = tracker;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReady() {
        this.dispatchTrigger(ViewEventType.INIT);
    }

    public final void dispatchTrigger(ViewEventType type) {
        if (this.activityRef == null) {
            return;
        }

        this.tracker.scanActivity((Activity)this.activityRef.get(), type);
    }

    @Override
    public void onGlobalLayout() {
        this.dispatchTrigger(ViewEventType.GLOBAL_CHANGE);
    }

    @Override
    public void onScrollChanged() {
        this.dispatchTrigger(ViewEventType.SCROLL);
    }
}
