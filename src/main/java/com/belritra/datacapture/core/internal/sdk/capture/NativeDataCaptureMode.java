package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * A native capture mode as the data capture context sees it, whatever its kind.
 */
@DjinniGenerated
public abstract class NativeDataCaptureMode {

    @DjinniGenerated
    public static final class CppProxy extends NativeDataCaptureMode {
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
