// Stand-in for the auth SDK's session class (FRSession-like) under its shrunk name f1_2
// (org.braledex.android.auth is not served by any registry): only the members this app calls.
// A journey runs against the auth server, which this machine does not have: authenticate calls
// the listener back with that failure, and so no session is ever open.
package org.braledex.android.auth;

import android.content.Context;

import java.io.IOException;

public class f1_2 {

    private f1_2() {
    }

    /** authenticate(context, journeyName, listener): fails with "no server". */
    public static void c(Context context, String journeyName, f2_2<f1_2> listener) {
        listener.a(new IOException("No authentication server is available for journey " + journeyName));
    }

    /** The current session: none, since no journey can finish here. */
    public static f1_2 d() {
        return null;
    }
}
