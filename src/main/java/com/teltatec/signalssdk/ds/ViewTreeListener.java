package com.teltatec.signalssdk.ds;

import android.app.Activity;

/**
 * Told by {@link ViewTreeTracker} when a tracked activity shows a new fragment or a new window.
 */
public interface ViewTreeListener {

    void trackFragment(Activity hostActivity, Class<?> containerFragment);

    void trackWindow(Activity hostActivity, Class<?> frameClass);
}
