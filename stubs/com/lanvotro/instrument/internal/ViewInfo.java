// Stand-in for the capture SDK's per-view record base (its capture engine is not in this tree):
// only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.view.View;

/** What is recorded of one view: its drawn bounds and a hash of what it shows. */
public class ViewInfo {
    protected int hash;
    private final Rect bounds = new Rect();

    public ViewInfo(View view) {
        updateBounds(view);
    }

    /** The view's own area; subclasses narrow it to what they draw. */
    public void updateBounds(View view) {
        setBounds(0, 0, view.getWidth(), view.getHeight());
    }

    protected final void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }
}
