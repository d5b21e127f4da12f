/*
 * Chooses how to size a view: a list state gets PartialViewBounds, which estimates the full list
 * extent, and anything else, including null, gets FallbackViewBounds.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class BoundsFactory {
    public static ViewBounds create(View view, ScrollViewState scrollViewState) {
        if (scrollViewState instanceof ListViewState) {
            return new PartialViewBounds(view, (ListViewState) scrollViewState);
        }
        return new FallbackViewBounds(view);
    }
}
