package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * A native deserializer of capture modes, as the generic data capture deserializer sees it.
 */
@DjinniGenerated
public abstract class NativeDataCaptureModeDeserializer {

    @DjinniGenerated
    public static final class CppProxy extends NativeDataCaptureModeDeserializer {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle. throw null ends construction even if fail returns.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
    }
}
