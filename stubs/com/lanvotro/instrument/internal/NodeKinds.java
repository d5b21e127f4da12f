// Stand-in for the capture SDK's node kinds (not in this tree): only what the built SDK files call.
package com.lanvotro.instrument.internal;

public final class NodeKinds {
    private NodeKinds() {
    }

    /** A tree node that names the zone it belongs to. */
    public interface NamedNode {
        String getZoneName();
    }
}
