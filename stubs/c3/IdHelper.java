/*
 * Stand-in for the device-vendor open-ID SDK's id helper (shrunk package "c3"), which no registry
 * serves. The real one binds to the vendor's id service on the phone; no such service exists
 * here, so the device is reported as unsupported and no id is given.
 */
package c3;

import android.content.Context;

public final class IdHelper {
    private IdHelper() {
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public String getId(Context context, String idType) {
        return null;
    }

    public static final class Holder {
        public static final IdHelper INSTANCE = new IdHelper();

        private Holder() {
        }
    }
}
