/*
 * A listener for fragment lifecycle events, reduced to the host Activity and the fragment's class,
 * so receivers get the class and never the Fragment instance itself.
 */
package fragment.lifecycle;

import android.app.Activity;

public interface FragmentCallbacks {

    /**
     * FragmentCallbacksAdapter takes parent from Fragment.getActivity(), which can be null when
     * the fragment is not hosted by an activity.
     */
    void onActivityCreated(Activity parent, Class<?> fragment);

    void onAttached(Activity parent, Class<?> fragment);

    void onCreated(Activity parent, Class<?> fragment);

    void onDestroyed(Activity parent, Class<?> fragment);

    void onDetached(Activity parent, Class<?> fragment);

    void onPaused(Activity parent, Class<?> fragment);

    void onPreAttached(Activity parent, Class<?> fragment);

    void onPreCreated(Activity parent, Class<?> fragment);

    void onResumed(Activity parent, Class<?> fragment);

    void onSaveInstanceState(Activity parent, Class<?> fragment);

    void onStarted(Activity parent, Class<?> fragment);

    void onStopped(Activity parent, Class<?> fragment);

    void onViewCreated(Activity parent, Class<?> fragment);

    void onViewDestroyed(Activity parent, Class<?> fragment);
}
