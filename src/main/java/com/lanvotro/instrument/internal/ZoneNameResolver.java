/*
 * Depth-limited pre-order search for the first non-empty zone name on a node or its descendants.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

public final class ZoneNameResolver {

    @NonNull
    public final String findZoneName(@NonNull Event node, int depth) {
        // Depth 1 checks only the node itself, and depth 2 also checks its direct children.
        if (depth <= 0) {
            return "";
        }
        if (node instanceof NodeKinds.NamedNode) {
            String name = ((NodeKinds.NamedNode) node).getZoneName();
            if (!StringUtils.isNullOrEmpty(name)) return name;
        }
        for (Event child : node.getChildren()) {
            String name = findZoneName(child, depth - 1);
            if (!StringUtils.isNullOrEmpty(name)) return name;
        }
        return "";
    }
}
