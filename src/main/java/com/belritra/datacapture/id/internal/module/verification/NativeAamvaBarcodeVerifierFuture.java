/*
 * Represents a pending AAMVA barcode verification, as returned by the verifier's verifyWrapped.
 * Its only operation, then, hands a NativeAamvaBarcodeVerifierCallable to native code so that it
 * can be invoked with the outcome. Java code has no way to poll or block for the result.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeAamvaBarcodeVerifierFuture {
    public abstract void then(NativeAamvaBarcodeVerifierCallable nativeAamvaBarcodeVerifierCallable);

    @DjinniGenerated
    public static final class CppProxy extends NativeAamvaBarcodeVerifierFuture {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native void native_then(long nativeRef, NativeAamvaBarcodeVerifierCallable nativeAamvaBarcodeVerifierCallable);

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
        public void then(NativeAamvaBarcodeVerifierCallable callable) {
            native_then(this.nativeRef, callable);
        }
    }
}
