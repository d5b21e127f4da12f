package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The native swipe-to-zoom gesture: its zoom-gesture view and its listeners.
 */
@DjinniGenerated
public abstract class NativeSwipeToZoom {
    public static native NativeSwipeToZoom create();

    public abstract NativeZoomGesture asZoomGesture();

    public abstract void addListener(NativeZoomGestureListener listener);

    @DjinniGenerated
    public static final class CppProxy extends NativeSwipeToZoom {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeZoomGesture native_asZoomGesture(long nativeRef);

        private native void native_addListener(long nativeRef, NativeZoomGestureListener listener);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle. throw null ends construction even if fail returns.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeZoomGesture asZoomGesture() {
            return native_asZoomGesture(this.nativeRef);
        }

        @Override
        public void addListener(NativeZoomGestureListener listener) {
            native_addListener(this.nativeRef, listener);
        }
    }
}
