/*
 * Converts JSON strings into the id UI enums IdLayoutLineStyle, IdLayoutStyle and TextHintPosition
 * through static native methods. Callers use the class methods directly, and no instance is
 * needed.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;
import com.belritra.datacapture.id.ui.TextHintPosition;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdEnumDeserializer {
    public static native IdLayoutLineStyle idLayoutLineStyleFromJsonString(String value);

    public static native IdLayoutStyle idLayoutStyleFromJsonString(String value);

    public static native TextHintPosition textHintPositionFromJsonString(String value);

    /**
     * CppProxy adds no instance behavior; it only holds and registers a native handle, because
     * every conversion in this class is static.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeIdEnumDeserializer {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle fails through ErrorReporter.fail and then throw null, so the
            // registration below never receives a zero handle.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
