/*
 * Uses the resolved target view's current width and height as the bounds; without a target view
 * the ViewBounds fields are left untouched.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

final class FallbackViewBounds extends ViewBounds {
    public FallbackViewBounds(View view) {
        View target = StringUtils.getTargetView(view);
        if (target != null) {
            this.width = target.getWidth();
            this.height = target.getHeight();
        }
    }
}
