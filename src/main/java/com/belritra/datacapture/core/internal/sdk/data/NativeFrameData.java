package com.belritra.datacapture.core.internal.sdk.data;

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native object for one camera frame: the image buffer it holds.
 */
@DjinniGenerated
public abstract class NativeFrameData {
    public abstract NativeImageBuffer getImageBuffer();

    @DjinniGenerated
    public static final class CppProxy extends NativeFrameData {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeImageBuffer getImageBuffer() {
            return native_getImageBuffer(this.nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native NativeImageBuffer native_getImageBuffer(long nativeRef);
    }
}
