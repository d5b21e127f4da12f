/*
 * Describes one tapped Compose layout node for the hit-recording path, filled once in the
 * constructor from the records the Aggregator keeps by node hash code. The constructor works out
 * the text (falling back to the parent's record), a label, the parent id, the test tag, the role
 * and the touch position as a percentage of the node's bounds. The getters then only hand these
 * values back. When the Aggregator has no record for the node, every field keeps its default, so
 * isValid reports false.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

@SuppressLint({"UnsafeOptInUsageError"})
public final class ComposeHitInfo implements HitTarget {
    private boolean clickable;
    private String id;
    private LayoutNode layoutNode;
    private String label;
    private String parentId;
    private String role;
    private int relativeX;
    private int relativeY;
    private Aggregator registry;
    private String tag;
    private String testTag;
    private String text;

    @Override
    public final void onBlocked(BlockCallback blockCallback) {
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean isDisabledInput() {
        return false;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final Object getTarget() {
        return this.layoutNode;
    }

    @Override
    public final boolean shouldBlock(List<String> list, List<String> list2) {
        // Only clickable nodes can be blocked, and only when their display text is missing from
        // the first list; a clickable node whose display text is "Pay" is blocked unless "Pay" is
        // in that list.
        return this.clickable && !list.contains(getDisplayText());
    }

    @Override
    public final String getRole() {
        return this.role;
    }

    @Override
    public final int getRelativeX() {
        return this.relativeX;
    }

    @Override
    public final String getTestTag() {
        return this.testTag;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean isValid() {
        // Needs both a matched record, since layoutNode is set only when lookup succeeds, and
        // non-empty text.
        return this.layoutNode != null && !StringUtils.isNullOrEmpty(this.text);
    }

    @Override
    public final int getRelativeY() {
        return this.relativeY;
    }

    @Override
    public final String getParentId() {
        return this.parentId;
    }

    public ComposeHitInfo(LayoutNode node, Aggregator aggregator, TouchPoint touchPoint, boolean clickable) {
        // The same hash code keys the Aggregator lookup and the ElementTracker parent-id lookup
        // below.
        int hashCode = node.hashCode();
        this.registry = aggregator;
        Describable describable = aggregator.lookup(hashCode);
        if (describable != null) {
            this.layoutNode = node;
            this.clickable = clickable;
            this.id = describable.getId();
            String nodeText = describable.getText();
            if (nodeText == null || nodeText.isEmpty()) {
                LayoutNode parent = node.getParent$ui_release();
                if (parent != null) {
                    // Falls back to the parent's text, or to empty text when the parent has no
                    // record, since lookup may return null.
                    Describable parentRecord = this.registry.lookup(parent.hashCode());
                    nodeText = parentRecord != null ? parentRecord.getText() : null;
                    if (nodeText == null) {
                        nodeText = "";
                    }
                } else {
                    nodeText = "";
                }
            }
            this.text = nodeText;
            this.tag = describable.tag;
            String[] knownNames = new String[2];
            knownNames[0] = this.id;
            knownNames[1] = this.tag;
            // The text becomes the label only when it differs from both the id and the tag; text
            // equal to either gives an empty label.
            if (!StringUtils.equalsAny(this.text, knownNames)) {
                this.label = this.text;
            } else {
                this.label = "";
            }
            this.parentId = ElementTracker.getParentId(hashCode);
            // Bounds are read only for attached nodes, so a detached node keeps relative
            // coordinates of 0.
            androidx.compose.ui.geometry.Rect bounds = node.isAttached() ? LayoutNodeUtils.getCoordinates(node.getCoordinates(), true) : null;
            if (bounds != null) {
                // Touch position as a whole percentage of the node's width: touch x 150 on a node
                // with left 100 and width 200 gives (150 - 100) / 200 * 100 = 25. The int cast
                // truncates toward zero, and a touch left of the node gives a negative value.
                this.relativeX = (int) ((touchPoint.x - bounds.getLeft()) / bounds.getWidth() * 100.0f);
                this.relativeY = (int) ((touchPoint.y - bounds.getTop()) / bounds.getHeight() * 100.0f);
            }
            this.testTag = StyleSnippets.getTestTag(node);
            this.role = StyleSnippets.getRole(node);
        }
    }
}
