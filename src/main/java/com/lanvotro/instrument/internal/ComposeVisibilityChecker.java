/*
 * Answers whether a Compose layout node is attached, ready and on screen for at least a given
 * share of its area.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

public final class ComposeVisibilityChecker implements VisibilityCheck {
    @Override
    public final boolean isEligible(Object obj) {
        return obj instanceof LayoutNode;
    }

    @Override
    public final boolean isVisibleAbove(Object obj, double minRatio) {
        if (!(obj instanceof LayoutNode)) {
            return false;
        }
        try {
            if (!((LayoutNode) obj).isAttached() || !LayoutNodeUtils.isReady((LayoutNode) obj)) {
                return false;
            }
            LayoutNode layoutNode = (LayoutNode) obj;
            long position = androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(layoutNode.getCoordinates());
            float height = (float) layoutNode.getHeight();
            float width = (float) layoutNode.getWidth();
            // positionInRoot packs two floats into one long: the high 32 bits hold x and the low
            // 32 bits hold y.
            float left = Float.intBitsToFloat((int) (position >> 32));
            float top = Float.intBitsToFloat((int) position);
            // Share of the node inside the screen: a 100 by 200 node with 10,000 of its 20,000
            // pixels on screen scores 0.5, so it passes for any minRatio up to 0.5.
            if ((VisibilityCheck.intersectionArea(left, top, left + width, top + height, StringUtils.getScreenHeight(), StringUtils.getScreenWidth()) / (height * width)) >= minRatio) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            // Any exception while reading layout data counts as not visible.
            return false;
        }
    }
}
