package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * One native camera frame buffer: filled from a camera image and handed back to its
 * NativeCameraFrameDataPool when the native side no longer needs it.
 */
@DjinniGenerated
public abstract class NativeCameraFrameData {

    @DjinniGenerated
    public static final class CppProxy extends NativeCameraFrameData {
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
