package org.jmrtd;

import android.util.Log;

/**
 * Reporting helper that the callers name by this shrunk name: a lookup that finds no match (a
 * view tag that fits no binding, an unknown type or strategy) reports the message and the value
 * it got, and the caller then goes on with null.
 */
public final class e_2 {

    private static final String TAG = "Lookup";

    private e_2() {
    }

    public static void a(String message, Object value) {
        Log.w(TAG, message + value);
    }
}
