/*
 * Estimates bounds for a list. Width and height start from the target view plus its extra size,
 * and ListExtentEstimator's estimate then replaces the scrolling dimension. An empty list or a
 * missing target view leaves the fields untouched.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class PartialViewBounds extends ViewBounds {
    public PartialViewBounds(View view, ListViewState listViewState) {
        View target = StringUtils.getTargetView(view);
        if (target != null && listViewState.itemCount > 0) {
            this.height = StringUtils.getExtraHeight(target) + target.getHeight();
            int width = StringUtils.getExtraWidth(target) + target.getWidth();
            this.width = width;
            ListExtentEstimator estimator = new ListExtentEstimator(width, this.height, listViewState.itemCount - 1, listViewState.sizeHint, listViewState.vertical);
            if (listViewState.vertical) {
                this.height = estimator.estimate();
            } else {
                this.width = estimator.estimate();
            }
        }
    }
}
