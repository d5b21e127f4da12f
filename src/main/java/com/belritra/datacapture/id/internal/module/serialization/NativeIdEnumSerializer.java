/*
 * Turns IdLayoutLineStyle, IdLayoutStyle and TextHintPosition values into strings through static
 * native methods. These are the same three enum types that NativeIdEnumDeserializer reads from
 * JSON strings.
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
public abstract class NativeIdEnumSerializer {
    public static native String idLayoutLineStyleToString(IdLayoutLineStyle value);

    public static native String idLayoutStyleToString(IdLayoutStyle value);

    public static native String textHintPositionToString(TextHintPosition value);

    /**
     * CppProxy has no conversion methods of its own; it only wraps a nonzero native handle
     * registered with NativeObjectManager.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeIdEnumSerializer {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // On a zero handle, ErrorReporter.fail runs, then throw null raises a
            // NullPointerException and the constructor exits before registering.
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
