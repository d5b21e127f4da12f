/*
 * Connects an application's activity lifecycle to gesture, keyboard, layout and screen tracking.
 * Once registerCallbacks adds it to the Application, created activities are attached to the
 * ViewTreeTracker and destroyed ones are detached. Started activities get the layout observer on
 * their decor view's tree, which is removed again on stop, and are then passed to trackActivity.
 * trackActivity, also reached through onContextAttached, reports the first activity as ready once,
 * wraps the window callback, starts the keyboard watcher and reports the screen name when the
 * activity class changes. Most hooks catch exceptions and log them through Logger2 instead of
 * throwing.
 */
package com.teltatec.signalssdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.ds.ViewTreeListener;
import com.teltatec.signalssdk.ds.ViewTreeTracker;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks start and end of activities.
 * <p>
 * On start of an activity:
 * > registers touch event tracking
 * > tracks activity name (converts it to screen name)
 * <p>
 * On destroy of an activity: detaches the view tree tracking
 */
public class ActivityTracker extends ActivityCallbackAdapter implements ViewTreeListener {
    @NonNull
    private final Context context;
    @NonNull
    private final ScreenListener gestureTracker;
    @NonNull
    private final TouchGestureDetector sdkListener;
    @NonNull
    private final ViewTreeScanner pageTracker;

    private final ViewTreeTracker viewTreeTracker;
    @NonNull
    private final ActivityObserver screenObserver;
    /**
     * Holds the fully qualified name of the last reported activity class; trackActivity compares
     * against it so that restarting the same activity does not report the screen again.
     */
    @NonNull
    private String lastActivityName = "";
    @NonNull
    private final ActivityLayoutObserver layoutListener;


    /**
     * Starts true and is flipped once by compareAndSet in trackActivity, so onActivityReady fires
     * only for the first activity this instance tracks, even if two threads race.
     */
    private final AtomicBoolean pendingRegistration = new AtomicBoolean(true);

    public ActivityTracker(@NonNull ActivityObserver screenObserver,
                           @NonNull Context context,
                           @NonNull TouchGestureDetector sdkListener,
                           @NonNull ScreenListener gestureTracker,
                           @NonNull ViewTreeScanner pageTracker,
                           @NonNull ActivityLayoutObserver layoutListener) {
        this.screenObserver = screenObserver;
        this.context = context;
        this.sdkListener = sdkListener;
        this.gestureTracker = gestureTracker;
        this.viewTreeTracker = ViewTreeTracker.create(this);
        this.pageTracker = pageTracker;
        this.layoutListener = layoutListener;
    }

    /**
     * Reports the fragment visible on screen and scans the views of its host activity.
     *
     * @param hostActivity currently attached activity
     * @param containerFragment class of the fragment shown on screen
     */
    @Override
    public void trackFragment(Activity hostActivity, Class<?> containerFragment) {
        if (containerFragment == null) {
            return;
        }
        try {
            // The fragment class is reported before the host is scanned; a null host skips only
            // the scan.
            screenObserver.onScreenClassEntered(containerFragment);

            if (hostActivity != null) {
                pageTracker.scanActivity(hostActivity, ViewEventType.FRAGMENT);
            }
        } catch (Exception ex) {
            Logger2.error(ex);
        }
    }

    @Override
    public void trackWindow(Activity hostActivity, Class<?> frameClass) {
        // Does the same window wrapping and keyboard watching as trackActivity, but without the
        // ready or screen-name reports.
        if (hostActivity != null) {
            try {
                Window window = hostActivity.getWindow();
                wrapWindowCallback(window, hostActivity.getClass());
                registerKeyboardWatcher(hostActivity);
            } catch (Exception ex) {
                Logger2.error(ex);
            }
        }
    }

    /**
     * Register activity tracker to context's ActivityLifeCycle
     */
    public void registerCallbacks() {
        // Without an Application instance nothing is registered and none of the lifecycle hooks
        // below are called; only a warning is logged.
        Application app = SignalsUtils.getApplication3(context);

        if (app != null) {
            app.registerActivityLifecycleCallbacks(this);
        } else {
            Logger2.log(Log.WARN,"Can't register to lifecycle callbacks. Failed to get application instance from context");
        }
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        attachView(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            if (viewTreeTracker != null) {
                viewTreeTracker.detach(activity);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try{
            // The observer is told its activity before it is added as a listener, so its callbacks
            // see the activity that was just started.
            layoutListener.setActivity(activity);
            ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
            // ViewTreeObserver throws on add or remove once it is no longer alive, hence the
            // isAlive check here and in onActivityStopped.
            if(vto.isAlive()){
                vto.addOnGlobalLayoutListener(layoutListener);
                vto.addOnScrollChangedListener(layoutListener);
            }
        } catch ( Exception ex ){
            Logger2.error(ex);
        }

        // Runs even if adding the listeners failed, since that failure is caught above.
        trackActivity(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        try{
            ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
            if(vto.isAlive()){
                // Removing the same listener instance undoes the registration made in
                // onActivityStarted.
                vto.removeOnGlobalLayoutListener(layoutListener);
                vto.removeOnScrollChangedListener(layoutListener);
            }
        } catch ( Exception ex ){
            Logger2.error(ex);
        }

    }

    public final void attachView(@NonNull Activity activity) {
        try {
            if (viewTreeTracker != null) {
                viewTreeTracker.attach(activity);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Attaches and tracks the given context when it is an activity.
     *
     * @param context the attached context
     */
    public void onContextAttached(@NonNull Context context) {
        try {
            // Contexts that are not activities are ignored.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                attachView(activity);
                trackActivity(activity);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public void wrapWindowCallback(Window window, @NonNull Class<?> componentClass) {
        if (window != null) {
            try {
                Window.Callback oldCallback = window.getCallback();
                // Wrapping is skipped when TouchWindowCallback is assignable to the current
                // callback's class, which covers a window already wrapped here, so repeated starts
                // do not nest wrappers; a null callback is also left alone.
                if (oldCallback != null && !oldCallback.getClass().isAssignableFrom(TouchWindowCallback.class)) {
                    // The wrapper keeps the previous callback and gets a GestureDetector that
                    // reports to sdkListener.
                    window.setCallback(new TouchWindowCallback(oldCallback, context, componentClass, sdkListener, new GestureDetector(this.context, sdkListener)));
                }
            } catch (Exception ex) {
                Logger2.error(ex);
            }
        }
    }

    /**
     * Wraps the window callback, registers the keyboard watcher and reports the screen name
     *
     * @param activity currently loaded activity
     */
    public final void trackActivity(@NonNull Activity activity) {
        try {
            if (pendingRegistration.compareAndSet(true, false)) {
                screenObserver.onActivityReady(activity);
            }
            Window window = activity.getWindow();
            wrapWindowCallback(window, activity.getClass());
            registerKeyboardWatcher(activity);
            // report the screen only when the activity class changes
            if (!lastActivityName.equals(activity.getClass().getName())) {
                // The comparison uses the fully qualified name, but the reported screen name is
                // the simple class name; the first tracked activity is always reported because no
                // class name has been stored before it.
                screenObserver.onScreenNameEntered(activity.getClass().getSimpleName());
                lastActivityName = activity.getClass().getName();
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public final void registerKeyboardWatcher(@NonNull Activity activity) {
        try {
            Logger2.debug( "registering keyboard watcher");
            // Called on every trackActivity and trackWindow call, so the same activity may be
            // passed to KeyboardWatcher.start more than once.
            KeyboardWatcher.start(activity, sdkListener, gestureTracker);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

}
