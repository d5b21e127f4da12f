package com.belritra.datacapture.core.internal.sdk.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The native set of capture parameters of one frame: the camera side writes each value it knows
 * under its key (CaptureParameterWriter, CaptureParametersSetup).
 */
@DjinniGenerated
public abstract class NativeCameraCaptureParameters {
    public abstract void insertFloat(NativeCameraCaptureParameterKey key, float value);

    public abstract void insertBool(NativeCameraCaptureParameterKey key, boolean value);

    public abstract void insertInt64(NativeCameraCaptureParameterKey key, long value);

    @DjinniGenerated
    public static final class CppProxy extends NativeCameraCaptureParameters {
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

        private native void native_insertFloat(long nativeRef, NativeCameraCaptureParameterKey key, float value);

        private native void native_insertBool(long nativeRef, NativeCameraCaptureParameterKey key, boolean value);

        private native void native_insertInt64(long nativeRef, NativeCameraCaptureParameterKey key, long value);

        @Override
        public void insertFloat(NativeCameraCaptureParameterKey key, float value) {
            native_insertFloat(this.nativeRef, key, value);
        }

        @Override
        public void insertBool(NativeCameraCaptureParameterKey key, boolean value) {
            native_insertBool(this.nativeRef, key, value);
        }

        @Override
        public void insertInt64(NativeCameraCaptureParameterKey key, long value) {
            native_insertInt64(this.nativeRef, key, value);
        }
    }
}
