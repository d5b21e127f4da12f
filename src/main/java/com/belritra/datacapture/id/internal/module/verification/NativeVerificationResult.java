/*
 * Wraps a native combined verification result that groups an AAMVA barcode verification result
 * with a data consistency result, and toJson serializes the whole. The CppProxy forwards each
 * getter to the native object through its handle and returns the nested
 * NativeAamvaBarcodeVerifierResult and NativeDataConsistencyResult wrappers as native code
 * supplies them.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeVerificationResult {
    /**
     * Returns a NativeAamvaBarcodeVerifierResult, so its status, flag and JSON are read through
     * that type.
     */
    public abstract NativeAamvaBarcodeVerifierResult getAamvaBarcodeVerification();

    public abstract NativeDataConsistencyResult getDataConsistencyResult();

    public abstract String toJson();

    @DjinniGenerated
    public static final class CppProxy extends NativeVerificationResult {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeAamvaBarcodeVerifierResult native_getAamvaBarcodeVerification(long nativeRef);

        private native NativeDataConsistencyResult native_getDataConsistencyResult(long nativeRef);

        private native String native_toJson(long nativeRef);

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
        public NativeAamvaBarcodeVerifierResult getAamvaBarcodeVerification() {
            return native_getAamvaBarcodeVerification(this.nativeRef);
        }

        @Override
        public NativeDataConsistencyResult getDataConsistencyResult() {
            return native_getDataConsistencyResult(this.nativeRef);
        }

        @Override
        public String toJson() {
            // Serializes the combined result; each nested result also has its own toJson for
            // serializing that part alone.
            return native_toJson(this.nativeRef);
        }
    }
}
