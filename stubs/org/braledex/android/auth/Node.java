// Stand-in for the auth SDK's journey node Node (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It holds its stage and callbacks; submitting it hands
// the filled callbacks to the journey it came from (JourneyRun, the stand-in of the auth server),
// which answers with the next node or the end.
package org.braledex.android.auth;

import android.content.Context;

import org.braledex.android.auth.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node {

    private final String stage;
    private final List<Callback> callbacks;
    private final JourneyRun journey;

    Node(String stage, List<Callback> callbacks, JourneyRun journey) {
        this.stage = stage;
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(callbacks));
        this.journey = journey;
    }

    /** The node's callbacks. */
    public List<Callback> getCallbacks() {
        return callbacks;
    }

    /** The node's stage, or null. */
    public String getStage() {
        return stage;
    }

    /** Submits the node with its callbacks as filled. */
    public void next(Context context, NodeListener<FRSession> listener) {
        journey.submit(this, listener);
    }
}
