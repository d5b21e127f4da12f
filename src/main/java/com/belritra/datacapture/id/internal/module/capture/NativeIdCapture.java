package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The native ID capture mode: its generic mode view, whether it captures, its listeners and the
 * feedback it gives on captures and rejections.
 */
@DjinniGenerated
public abstract class NativeIdCapture {
    public abstract NativeDataCaptureMode asDataCaptureMode();

    public abstract void addListenerAsync(NativeIdCaptureListener listener);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract NativeIdCaptureFeedback getFeedback();

    public abstract void setFeedback(NativeIdCaptureFeedback feedback);

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCapture {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeDataCaptureMode native_asDataCaptureMode(long nativeRef);

        private native void native_addListenerAsync(long nativeRef, NativeIdCaptureListener listener);

        private native boolean native_isEnabled(long nativeRef);

        private native void native_setEnabled(long nativeRef, boolean enabled);

        private native NativeIdCaptureFeedback native_getFeedback(long nativeRef);

        private native void native_setFeedback(long nativeRef, NativeIdCaptureFeedback feedback);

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
        public NativeDataCaptureMode asDataCaptureMode() {
            return native_asDataCaptureMode(this.nativeRef);
        }

        @Override
        public void addListenerAsync(NativeIdCaptureListener listener) {
            native_addListenerAsync(this.nativeRef, listener);
        }

        @Override
        public boolean isEnabled() {
            return native_isEnabled(this.nativeRef);
        }

        @Override
        public void setEnabled(boolean enabled) {
            native_setEnabled(this.nativeRef, enabled);
        }

        @Override
        public NativeIdCaptureFeedback getFeedback() {
            return native_getFeedback(this.nativeRef);
        }

        @Override
        public void setFeedback(NativeIdCaptureFeedback feedback) {
            native_setFeedback(this.nativeRef, feedback);
        }
    }
}
