package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native object for an error a capture backend reports: its type and message.
 */
@DjinniGenerated
public abstract class NativeIdCaptureBackendError {
    public abstract NativeIdCaptureBackendErrorType getType();

    public abstract String getMessage();

    public static native NativeIdCaptureBackendError create(NativeIdCaptureBackendErrorType type, String message);

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureBackendError {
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
        public NativeIdCaptureBackendErrorType getType() {
            return native_getType(this.nativeRef);
        }

        @Override
        public String getMessage() {
            return native_getMessage(this.nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native NativeIdCaptureBackendErrorType native_getType(long nativeRef);

        private native String native_getMessage(long nativeRef);
    }
}
