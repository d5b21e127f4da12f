package com.belritra.datacapture.core.internal.sdk.ui.overlay;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

/**
 * Java face of a native overlay of any capture mode, as a data capture view holds its overlays.
 * The overlay's state lives on the native side.
 */
@DjinniGenerated
public abstract class NativeDataCaptureOverlay {

    @DjinniGenerated
    public static final class CppProxy extends NativeDataCaptureOverlay {
        private final long nativeRef;

        /**
         * Native code builds this proxy around an existing handle; a zero handle is rejected.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
            // Registration ties the native object's release to this proxy being collected.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
