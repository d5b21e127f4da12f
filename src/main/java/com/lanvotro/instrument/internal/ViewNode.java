/*
 * A ViewTracker2 built directly from a View, adding nothing of its own.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class ViewNode extends ViewTracker2 {
    public ViewNode(View view) {
        super(view);
    }
}
