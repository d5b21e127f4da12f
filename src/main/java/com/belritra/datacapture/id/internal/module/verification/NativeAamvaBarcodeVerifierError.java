/*
 * Wraps a native error from AAMVA barcode verification, carrying an error message and the server's
 * response as JSON text. create builds one from an error string alone, and the CppProxy getters
 * read both values back from the native object on each call.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeAamvaBarcodeVerifierError {
    public static native NativeAamvaBarcodeVerifierError create(String error);

    public abstract String getError();

    /**
     * Returned as raw JSON text; no parsing happens on the Java side.
     */
    public abstract String getServerResponseJson();

    @DjinniGenerated
    public static final class CppProxy extends NativeAamvaBarcodeVerifierError {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native String native_getError(long nativeRef);

        private native String native_getServerResponseJson(long nativeRef);

        /**
         * A zero handle is rejected, so every constructed instance refers to a native error
         * object.
         */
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
        public String getError() {
            return native_getError(this.nativeRef);
        }

        @Override
        public String getServerResponseJson() {
            return native_getServerResponseJson(this.nativeRef);
        }
    }
}
