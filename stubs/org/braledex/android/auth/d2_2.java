// Stand-in for the auth SDK's journey node (Node) under its shrunk name d2_2
// (org.braledex.android.auth is not served by any registry): only the members this app calls. It
// holds its stage and callbacks; submitting it needs the auth server, which this machine does not
// have, so next() calls the listener back with that failure.
package org.braledex.android.auth;

import android.content.Context;

import org.braledex.android.auth.callback.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d2_2 {

    private final String stage;
    private final List<g_2> callbacks;

    public d2_2(String stage, List<g_2> callbacks) {
        this.stage = stage;
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(callbacks));
    }

    /** The node's callbacks. */
    public List<g_2> b() {
        return callbacks;
    }

    /** The node's stage, or null. */
    public String c() {
        return stage;
    }

    /** next(context, listener): submits the node; fails with "no server". */
    public void d(Context context, f2_2<f1_2> listener) {
        listener.a(new IOException("No authentication server is available to submit node " + stage));
    }
}
