// Stand-in for the capture SDK's view-state base (its capture engine is not in this tree): only
// the members that the built SDK files call.
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view's captured state: the view, held weakly, and its vertical scroll offset. */
public class ViewState {
    public final WeakReference<View> viewRef;
    public int scrollY;

    public ViewState(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
