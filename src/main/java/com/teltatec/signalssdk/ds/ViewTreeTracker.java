package com.teltatec.signalssdk.ds;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Follows the view tree of attached activities: every fragment that resumes in an attached
 * FragmentActivity (child fragments included) is reported to the listener with its host activity.
 * Activities that are not FragmentActivities have no fragments to follow.
 */
public final class ViewTreeTracker {

    @NonNull
    private final ViewTreeListener listener;
    private final Map<Activity, FragmentManager.FragmentLifecycleCallbacks> attached =
            new WeakHashMap<Activity, FragmentManager.FragmentLifecycleCallbacks>();

    private ViewTreeTracker(@NonNull ViewTreeListener listener) {
        this.listener = listener;
    }

    public static ViewTreeTracker create(@NonNull ViewTreeListener listener) {
        return new ViewTreeTracker(listener);
    }

    /** Starts following the activity's fragments; attaching the same activity twice does nothing. */
    public synchronized void attach(@NonNull final Activity activity) {
        if (!(activity instanceof FragmentActivity) || attached.containsKey(activity)) {
            return;
        }
        FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                listener.trackFragment(activity, f.getClass());
            }
        };
        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
        attached.put(activity, callbacks);
    }

    /** Stops following the activity's fragments. */
    public synchronized void detach(@NonNull Activity activity) {
        FragmentManager.FragmentLifecycleCallbacks callbacks = attached.remove(activity);
        if (callbacks != null && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
        }
    }
}
