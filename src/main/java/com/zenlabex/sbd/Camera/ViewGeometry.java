package com.zenlabex.sbd.Camera;

import android.graphics.Rect;
import android.view.View;

/**
 * Geometry of laid-out views for the scan overlay.
 */
public final class ViewGeometry {
    private ViewGeometry() {
    }

    /**
     * The view's bounds in its parent's coordinates (so a sibling overlay of the same size can cut
     * out exactly that area).
     */
    public static Rect getRect(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
