/*
 * Bridges AndroidX FragmentManager lifecycle callbacks to a FragmentCallbacks listener. Each of
 * the fourteen overrides drops the FragmentManager and any Bundle, Context or View argument. It
 * then forwards the fragment's host activity and runtime class to the matching listener method.
 * ViewTreeTracker registers one instance per tracker with each FragmentActivity's support
 * FragmentManager, so the listener hears the transitions of managed fragments, including nested
 * child fragments.
 */
package fragment.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentCallbacksAdapter extends FragmentManager.FragmentLifecycleCallbacks {

    @NonNull
    private final FragmentCallbacks fragmentCallbacksListener;

    public FragmentCallbacksAdapter(@NonNull FragmentCallbacks fragmentCallbacksListener) {
        super();

        this.fragmentCallbacksListener = fragmentCallbacksListener;
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                          Bundle savedInstanceState) {
        // Skips the event when no listener was supplied, instead of throwing a
        // NullPointerException inside the FragmentManager dispatch.
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onActivityCreated(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                   @NonNull Context context) {
        if (fragmentCallbacksListener != null) {
            // The Context parameter is ignored; parent is taken from fragment.getActivity(), as in
            // every other callback.
            fragmentCallbacksListener.onAttached(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                  Bundle savedInstanceState) {
        if (fragmentCallbacksListener != null) {
            // savedInstanceState is not forwarded, so listeners cannot tell a fresh creation from
            // a restore.
            fragmentCallbacksListener.onCreated(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onDestroyed(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onDetached(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onPaused(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                      @NonNull Context context) {
        if (fragmentCallbacksListener != null) {
            // The listener receives whatever getActivity() returns at this point, before
            // attachment has completed.
            fragmentCallbacksListener.onPreAttached(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentPreCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                     Bundle savedInstanceState) {
        if (fragmentCallbacksListener != null) {
            // AndroidX calls this just before the fragment's onCreate, so it arrives ahead of
            // onCreated for the same fragment.
            fragmentCallbacksListener.onPreCreated(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onResumed(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                            @NonNull Bundle outState) {
        if (fragmentCallbacksListener != null) {
            // outState is dropped, so a listener can observe the save here but cannot write to the
            // Bundle.
            fragmentCallbacksListener.onSaveInstanceState(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onStarted(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            fragmentCallbacksListener.onStopped(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                      @NonNull View v, Bundle savedInstanceState) {
        if (fragmentCallbacksListener != null) {
            // The created View is not forwarded; only the activity and the fragment class reach
            // onViewCreated.
            fragmentCallbacksListener.onViewCreated(fragment.getActivity(), fragment.getClass());
        }
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragmentCallbacksListener != null) {
            // A fragment's view can be torn down while the fragment itself survives, so
            // onViewDestroyed may later be followed by another onViewCreated for the same class.
            fragmentCallbacksListener.onViewDestroyed(fragment.getActivity(), fragment.getClass());
        }
    }
}
