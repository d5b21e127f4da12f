/*
 * Wraps a native endpoint value that can only be made from a caller-supplied endpoint string via
 * userDefined. Its CppProxy holds the native handle and exposes no methods, so the object is
 * useful only as an argument to native calls such as the verifier's createWithEndpoint.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeAamvaBarcodeEndpoint {
    public static native NativeAamvaBarcodeEndpoint userDefined(String endpoint);

    @DjinniGenerated
    public static final class CppProxy extends NativeAamvaBarcodeEndpoint {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // the helper never returns normally
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
    }
}
