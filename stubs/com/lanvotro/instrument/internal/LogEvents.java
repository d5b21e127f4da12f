// Stand-in for the capture SDK's log-event channel (its upload is not in this tree): only the
// members that the built SDK files call. Events go through the public facade LanvoTro.
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.LanvoTro;

import org.json.JSONObject;

public final class LogEvents {

    /** Records an SDK event with the given id and value (and attributes) while the SDK runs. */
    public static void logEvent(int id, String value, JSONObject attributes) {
        LanvoTro.sendEvent(id, value, attributes);
    }

    /** Records an SDK log message while the SDK runs. */
    public void log(JsonMap message) {
        if (LanvoTro.getCurrentState() == LanvoTro.State.Running) {
            android.util.Log.d("LanvoTro", String.valueOf(message));
        }
    }
}
