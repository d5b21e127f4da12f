/*
 * Wraps a native verifier that runs data consistency checks on a captured ID. create ties it to a
 * data capture context. verify passes a NativeCapturedId to native code and returns a
 * NativeDataConsistencyResult directly.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeDataConsistencyVerifier {
    public static native NativeDataConsistencyVerifier create(NativeDataCaptureContext nativeDataCaptureContext);

    public abstract NativeDataConsistencyResult verify(NativeCapturedId nativeCapturedId);

    @DjinniGenerated
    public static final class CppProxy extends NativeDataConsistencyVerifier {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeDataConsistencyResult native_verify(long nativeRef, NativeCapturedId nativeCapturedId);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // the helper never returns normally
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeDataConsistencyResult verify(NativeCapturedId id) {
            return native_verify(this.nativeRef, id);
        }
    }
}
