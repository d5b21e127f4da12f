/*
 * Wraps the native outcome of an AAMVA barcode verification, which is either a success or a
 * failure. isSuccess tells which; getResult yields a NativeAamvaBarcodeVerifierResult and getError
 * yields a NativeAamvaBarcodeVerifierError. The CppProxy forwards each query to the native object
 * through its handle.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeAamvaBarcodeVerifierResponse {
    public abstract NativeAamvaBarcodeVerifierError getError();

    public abstract NativeAamvaBarcodeVerifierResult getResult();

    public abstract boolean isSuccess();

    @DjinniGenerated
    public static final class CppProxy extends NativeAamvaBarcodeVerifierResponse {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeAamvaBarcodeVerifierError native_getError(long nativeRef);

        private native NativeAamvaBarcodeVerifierResult native_getResult(long nativeRef);

        private native boolean native_isSuccess(long nativeRef);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // the helper never returns normally
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Check this before choosing between getResult and getError, because neither getter
         * consults the flag on the Java side.
         */
        @Override
        public boolean isSuccess() {
            return native_isSuccess(this.nativeRef);
        }

        @Override
        public NativeAamvaBarcodeVerifierError getError() {
            return native_getError(this.nativeRef);
        }

        /**
         * What this returns for a failed response is decided entirely by native code.
         */
        @Override
        public NativeAamvaBarcodeVerifierResult getResult() {
            return native_getResult(this.nativeRef);
        }
    }
}
