package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The native data capture context: the native side of a DataCaptureContext, which modes, frame sources and verifiers are created for.
 */
@DjinniGenerated
public abstract class NativeDataCaptureContext {
    /** Creates the native context for a licence key; the native side checks the key. */
    public static native NativeDataCaptureContext create(String licenseKey);

    public abstract void addModeAsync(NativeDataCaptureMode mode);

    public abstract void addRotationVectorAsyncAndroid(float[] rotationVector);

    public abstract void addInertialMeasurementAsyncAndroid(float[] accelerometerData, float[] gyroscopeData);


    @DjinniGenerated
    public static final class CppProxy extends NativeDataCaptureContext {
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

        private native void native_addModeAsync(long nativeRef, NativeDataCaptureMode mode);

        @Override
        public void addModeAsync(NativeDataCaptureMode mode) {
            native_addModeAsync(this.nativeRef, mode);
        }

        private native void native_addRotationVectorAsyncAndroid(long nativeRef, float[] rotationVector);

        @Override
        public void addRotationVectorAsyncAndroid(float[] rotationVector) {
            native_addRotationVectorAsyncAndroid(this.nativeRef, rotationVector);
        }

        private native void native_addInertialMeasurementAsyncAndroid(long nativeRef, float[] accelerometerData, float[] gyroscopeData);

        @Override
        public void addInertialMeasurementAsyncAndroid(float[] accelerometerData, float[] gyroscopeData) {
            native_addInertialMeasurementAsyncAndroid(this.nativeRef, accelerometerData, gyroscopeData);
        }
    }
}
