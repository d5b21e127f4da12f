package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializes a view tree into a {@link CssStyleWriter}, collecting the state
 * elements of the visited nodes along the way.
 */
public final class ViewTreeSerializer {

    // State elements collected during serialization, shared with child serializers.
    public List<StateElement> children;
    /**
     * Only the two constructors assign this; the private one shares the parent's list so a whole
     * traversal fills one flat list.
     */
    private final Event view;

    /**
     * Starts a fresh, empty state list; use this for the root of a traversal.
     */
    public ViewTreeSerializer(Event view) {
        this.view = view;
        this.children = new ArrayList<>();
    }

    /**
     * Writes position and margin fields to the CSS writer.
     */
    private static void writeBounds(CssStyleWriter writer, StyledNode node) {
        // Nodes flagged for initial positioning get no explicit offsets.
        if (node instanceof ModifierContext && ((ModifierContext) node).initialPosition) {
            // When this branch is taken, no left or top values are written.
            writer.put("position", (Object) "initial");
        } else {
            writer.put(Config.LEFT, node.getLeft())
                  .put(Config.TOP, node.getTop());
        }
        // Each margin is always passed, but its flag argument is true only when the margin is
        // non-zero.
        writer.putWithFlag(Config.MARGIN_LEFT, node.getMarginLeft(), Config.MARGIN_FLAG, node.getMarginLeft() != 0)
              .putWithFlag(Config.MARGIN_TOP, node.getMarginTop(), Config.MARGIN_FLAG, node.getMarginTop() != 0);
    }

    /**
     * Writes position type, opacity, rotation, and transform fields to the CSS writer.
     */
    private static void writeStyle(CssStyleWriter writer, StyledNode node) {
        // Position is skipped for the default position type and for nodes with an empty clip.
        boolean skipPosition = node.getPositionType() == 0
                || node instanceof Event && ((Event) node).clip.isEmpty();
        // A position type of 0 never writes a position field, whatever the clip.
        writer.putIf(Config.POSITION, StringUtils.toCssPosition(node.getPositionType()), !skipPosition);

        // Fully opaque nodes at 1.0 write no opacity; values above 1.0 are skipped too.
        boolean shouldWriteOpacity = node.getOpacity() < 1.0f;
        writer.putIf("opacity", node.getOpacity(), shouldWriteOpacity);

        if (node.getRotation() != 0) {
            writer.putRotation(node.getRotation());
        }
        // Written on every call, even when the node has no rotation.
        writer.putRaw(node.getTransform());
    }

    /**
     * Private constructor for recursive child serialization.
     * Receives a shared {@code states} list from the parent to collect all state elements
     * in a single flat list.
     */
    private ViewTreeSerializer(Event view, List<StateElement> sharedStates) {
        this.view = view;
        this.children = sharedStates;
    }

    /**
     * Serializes this node's own style fields (position, opacity, transform, etc.)
     * without children.
     */
    public final CssStyleWriter serializeNode() {
        // 60 is only an initial buffer size; the writer can still grow past it.
        CssStyleWriter writer = new CssStyleWriter(60);
        // prepare() must run before writeNode reads the view's fields.
        view.prepare();
        writeNode(writer, view);
        // Clipped views get no pointer events, except the DecorView.
        writer.putIf(Config.POINTER_EVENTS, "none",
                view.isClipped() && !view.className.equals("DecorView"));

        // transform: combines rotation + scale as CSS transform
        StringBuilder transform = new StringBuilder();
        // The parts are space separated, e.g. rotation 90 and scaleX 2.0 give "rotate(90deg)
        // scaleX(2.0) ".
        if (view.rotation != 0) {
            transform.append("rotate(").append(view.rotation).append("deg) ");
        }
        if (view.scaleX != 1.0f) {
            transform.append("scaleX(").append(view.scaleX).append(") ");
        }
        if (view.scaleY != 1.0f) {
            transform.append("scaleY(").append(view.scaleY).append(") ");
        }

        // An empty string means no rotation or scaling, so the transform field is left out.
        String transformStr = transform.toString();
        writer.putIf(Config.Z_INDEX, view.zIndex, view.zIndex != 0)
              .putIf("transform", transformStr, !transformStr.isEmpty());

        // A state that is not a StateElement, or is null, is not collected.
        if (view.state instanceof StateElement) {
            children.add((StateElement) view.state);
        }
        return writer;
    }

    /**
     * Recursively serializes this node and all descendants.
     */
    private void writeSubtree(CssStyleWriter writer) {
        // A null child is skipped, so a null entry in a child list writes nothing.
        if (view != null) {
            if (view instanceof ViewNode) {
                WebViewTracker.flushById(view.id);
            }
            // finish() runs before serializeNode, so the node's fields are final when read.
            view.finish();
            writer.putNode(serializeNode(), view);
            writeChildren(writer);
            // Written after the children, so a node's event follows its whole subtree.
            if (view.isRenderable()) {
                writer.putEvent(view);
            }
        }
    }

    private void writeChildren(CssStyleWriter writer) {
        List<Event> childList = view.getChildren();
        if (childList != null) {
            for (int i = 0; i < childList.size(); i++) {
                Event child = childList.get(i);
                // Passing the shared list keeps the states of every descendant in this
                // serializer's list.
                ViewTreeSerializer childSerializer = new ViewTreeSerializer(child, children);
                childSerializer.writeSubtree(writer);
            }
        }
    }

    /**
     * Serializes the subtree rooted at this view and returns the written text.
     */
    public final String toJsonString() {
        // Any exception is swallowed, so the returned text may be cut off partway through the
        // tree.
        CssStyleWriter writer = new CssStyleWriter(200);
        try {
            view.writeSelf(writer);
            writeSubtree(writer);
        } catch (Exception e) {
            // Prevent crashes
        }
        return writer.toString();
    }

    /**
     * Recursively serializes the full subtree rooted at this node into the writer.
     */
    public final void writeTo(CssStyleWriter writer) {
        // On an exception the writer keeps whatever was written before the failure.
        try {
            view.writeSelf(writer);
            writeSubtree(writer);
        } catch (Exception e) {
            // Prevent crashes
        }
    }

    public static void writeNode(CssStyleWriter writer, StyledNode node) {
        writeBounds(writer, node);
        writeStyle(writer, node);
        // Hidden records write only bounds and base style; modifier styles are never applied to
        // them.
        if (node instanceof HiddenViewRecord) {
            return;
        }
        // Apply the modifier's extra style, if any.
        if (node instanceof ModifierContext) {
            StyleBuilder b = ((ModifierContext) node).styleBuilder;
            if (b != null) {
                writeStyle(writer, b);
            }
        }
    }
}
