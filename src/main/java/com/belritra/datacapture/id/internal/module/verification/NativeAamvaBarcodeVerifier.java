/*
 * Wraps a native verifier of AAMVA barcode data from a captured ID. It is created against a data
 * capture context, either alone or with an endpoint object or an endpoint string. verifyWrapped
 * starts a check on a NativeCapturedId and returns a NativeAamvaBarcodeVerifierFuture instead of a
 * result. The caller then registers a callable on that future with then to receive the outcome.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeAamvaBarcodeVerifier {
    public static native NativeAamvaBarcodeVerifier create(NativeDataCaptureContext nativeDataCaptureContext);

    /**
     * createWithEndpoint takes a NativeAamvaBarcodeEndpoint object, while
     * createWithModelMetadataEndpoint takes a plain string.
     */
    public static native NativeAamvaBarcodeVerifier createWithEndpoint(NativeDataCaptureContext nativeDataCaptureContext, NativeAamvaBarcodeEndpoint nativeAamvaBarcodeEndpoint);

    public static native NativeAamvaBarcodeVerifier createWithModelMetadataEndpoint(NativeDataCaptureContext nativeDataCaptureContext, String endpoint);

    public abstract NativeAamvaBarcodeVerifierFuture verifyWrapped(NativeCapturedId nativeCapturedId);

    @DjinniGenerated
    public static final class CppProxy extends NativeAamvaBarcodeVerifier {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeAamvaBarcodeVerifierFuture native_verifyWrapped(long nativeRef, NativeCapturedId nativeCapturedId);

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
        public NativeAamvaBarcodeVerifierFuture verifyWrapped(NativeCapturedId capturedId) {
            return native_verifyWrapped(this.nativeRef, capturedId);
        }
    }
}
