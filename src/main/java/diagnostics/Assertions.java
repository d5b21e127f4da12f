package diagnostics;

import android.util.Log;

/**
 * Soft assertions: a failed check is logged and the caller carries on (it handles the missing
 * value itself, e.g. by returning null).
 */
public final class Assertions {
    private static final String TAG = "Assertions";

    private Assertions() {
    }

    public static void fail(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }
}
