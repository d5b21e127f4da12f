/*
 * Casts an untyped object to ScrollCaptureCallback; an object of another type raises
 * ClassCastException.
 */
package androidx.compose.ui.scrollcapture;

import android.view.ScrollCaptureCallback;

public final class h {
    public static ScrollCaptureCallback a(Object callback) {
        return (ScrollCaptureCallback) callback;
    }
}
