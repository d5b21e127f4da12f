// Stand-in for the capture SDK's tracked-view node base (its capture engine is not in this tree):
// only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** A tracked view, held weakly. */
public class ViewTracker2 {
    protected final WeakReference<View> viewRef;

    public ViewTracker2(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
