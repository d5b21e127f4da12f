/*
 * Attaches one FragmentCallbacksAdapter, wrapping the supplied FragmentCallbacks, to the support
 * FragmentManager of each activity passed to register, and removes it in unregister.
 */
package fragment.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ViewTreeTracker {

    @NonNull
    private final FragmentCallbacksAdapter observer;

    public ViewTreeTracker(@NonNull FragmentCallbacks callbacks) {
        this.observer = new FragmentCallbacksAdapter(callbacks);
    }

    /**
     * Returns null instead of a tracker when the androidx.fragment classes are missing, so callers
     * must check the result before registering.
     */
    @Nullable
    public static ViewTreeTracker create(@NonNull FragmentCallbacks callbacks) {
        try {
            // Touching Fragment fails when androidx.fragment is not on the classpath
            Class<?> fragmentState = Fragment.class;
            return new ViewTreeTracker(callbacks);
        } catch (NoClassDefFoundError exception) {
            return null;
        }
    }

    public void register(@NonNull Activity activity) {
        // Activities that are not a FragmentActivity have no support FragmentManager and are
        // silently ignored.
        if (activity instanceof FragmentActivity) {
            FragmentActivity theActivity = (FragmentActivity) activity;
            // Passing true makes the callbacks recursive, so fragments nested in child
            // FragmentManagers are reported too.
            theActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(observer, true);
        }
    }

    public void unregister(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity theActivity = (FragmentActivity) activity;
            // Removes the same observer object that register added, which is why that object is
            // kept in a field.
            theActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(observer);
        }
    }
}
