// Stand-in for an internal class of Google Play services FIDO, named here as the shrunk code names it
// (no registry serves it under this name): the one call the app makes, which reports a problem to the log.
package com.google.android.gms.internal.fido;

import android.util.Log;

public final class d_2 {
    private d_2() {
    }

    public static void a(String message) {
        Log.e("fido", message);
    }
}
