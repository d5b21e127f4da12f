// Stand-in for the capture SDK's list-extent estimate (not in this tree): only the members that
// the built SDK files call.
package com.lanvotro.instrument.internal;

/**
 * Estimates the full extent of a list along its scroll axis from the visible size, the last item
 * index and the size of one item: all items at the item size, never less than what is visible.
 */
final class ListExtentEstimator {
    private final int visibleExtent;
    private final int lastIndex;
    private final int itemSize;

    ListExtentEstimator(int width, int height, int lastIndex, int itemSize, boolean vertical) {
        this.visibleExtent = vertical ? height : width;
        this.lastIndex = lastIndex;
        this.itemSize = itemSize;
    }

    int estimate() {
        if (itemSize <= 0) {
            return visibleExtent;
        }
        return Math.max(visibleExtent, (lastIndex + 1) * itemSize);
    }
}
