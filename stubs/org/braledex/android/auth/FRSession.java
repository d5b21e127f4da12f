// Stand-in for the auth SDK's session class FRSession (org.braledex.android.auth is not served by
// any registry): only the members this app calls. authenticate runs the named journey (JourneyRun,
// the stand-in of the auth server); there is a current session while the token store holds the
// token that a journey issued.
package org.braledex.android.auth;

import android.content.Context;

public class FRSession {

    FRSession() {
    }

    /** Starts the journey; its nodes and end go to the listener. */
    public static void authenticate(Context context, String journeyName, NodeListener<FRSession> listener) {
        new JourneyRun(journeyName).start(listener);
    }

    /** The current session, or null when no token is stored. */
    public static FRSession getCurrentSession() {
        return Config.getInstance().getTokenManager().getAccessToken() != null ? new FRSession() : null;
    }
}
