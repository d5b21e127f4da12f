/*
 * Inspects Compose LayoutNodes to decide readiness and a node's position among its parent's
 * z-sorted children, and reads node bounds. Child lists come back empty unless Dispatcher is
 * enabled and the parent is ready, and all failures yield an empty list, -1 or null.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;

import androidx.compose.ui.geometry.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("UnsafeOptInUsageError")
public final class LayoutNodeUtils {

    /**
     * A node counts as ready when it is placed, or its measure policy class name contains
     * "ErrorMeasurePolicy", and its layout state reads "Ready" or "Idle".
     */
    public static boolean isReady(LayoutNode layoutNode) {
        String layoutState = layoutNode.getLayoutState$ui_release().toString();
        return (layoutNode.isPlaced() || layoutNode.getMeasurePolicy().getClass().getName().contains("ErrorMeasurePolicy")) && (layoutState.equals("Ready") || layoutState.equals("Idle"));
    }

    /**
     * Counts only ready siblings, so it can differ from indexOfChild. With children [A not ready,
     * B ready], this returns 0 for B while indexOfChild returns 1.
     */
    public static int visibleIndexOf(LayoutNode target, LayoutNode parent) {
        if (target == null || parent == null) {
            return -1;
        }

        List<LayoutNode> siblings = new ArrayList<>();
        List<LayoutNode> ch = getZSortedChildren(parent);
        if (!ch.isEmpty()) {
            for (LayoutNode node : ch) {
                boolean useful = isReady(node);
                if (useful) {
                    siblings.add(node);
                }
            }
        }
        return indexOf(target, siblings);
    }

    public static List<LayoutNode> getZSortedChildren(LayoutNode node) {
        List<LayoutNode> ret = Collections.emptyList();
        try {
            if (Dispatcher.isEnabled()) {
                boolean useful = isReady(node);
                if (useful) {
                    ret = node.getZSortedChildren().asMutableList();
                }
            }
        } catch (Throwable t) {
        }
        return ret;
    }

    /**
     * Matches by identity, not equals; an absent node gives -1.
     */
    private static int indexOf(LayoutNode target, List<LayoutNode> sibs) {
        for (int i = 0; i < sibs.size(); i++) {
            if (sibs.get(i) == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * lookahead true gives bounds in the window, false gives bounds in the parent.
     */
    public static Rect getCoordinates(LayoutCoordinates layoutCoordinates, boolean lookahead) {
        try {
            return lookahead ? LayoutCoordinatesKt.boundsInWindow(layoutCoordinates) : LayoutCoordinatesKt.boundsInParent(layoutCoordinates);
        } catch (Throwable t) {
            return null;
        }
    }

    public static int indexOfChild(LayoutNode child, LayoutNode parent) {
        if (child == null || parent == null) {
            return -1;
        }
        List<LayoutNode> siblings = getZSortedChildren(parent);
        return indexOf(child, siblings);
    }


}
