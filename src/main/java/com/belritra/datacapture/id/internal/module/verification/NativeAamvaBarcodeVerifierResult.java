/*
 * Wraps the native result of an AAMVA barcode verification. It reports a status as an
 * AamvaBarcodeVerificationStatus, whether all checks passed, the raw server response as JSON, and
 * the whole result serialized by toJson. create builds one from a status alone, and the CppProxy
 * getters read each value from the native object on every call.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.id.verification.aamvabarcode.AamvaBarcodeVerificationStatus;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeAamvaBarcodeVerifierResult {
    public static native NativeAamvaBarcodeVerifierResult create(AamvaBarcodeVerificationStatus aamvaBarcodeVerificationStatus);

    /**
     * A separate flag from the status enum; the Java side does not derive one from the other.
     */
    public abstract boolean allChecksPassed();

    /**
     * Returns the server's raw JSON text, whereas toJson serializes this result object itself.
     */
    public abstract String getServerResponseJson();

    public abstract AamvaBarcodeVerificationStatus getVerificationStatus();

    public abstract String toJson();

    @DjinniGenerated
    public static final class CppProxy extends NativeAamvaBarcodeVerifierResult {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native boolean native_allChecksPassed(long nativeRef);

        private native String native_getServerResponseJson(long nativeRef);

        private native AamvaBarcodeVerificationStatus native_getVerificationStatus(long nativeRef);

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
        public boolean allChecksPassed() {
            return native_allChecksPassed(this.nativeRef);
        }

        @Override
        public AamvaBarcodeVerificationStatus getVerificationStatus() {
            return native_getVerificationStatus(this.nativeRef);
        }

        @Override
        public String getServerResponseJson() {
            return native_getServerResponseJson(this.nativeRef);
        }

        /**
         * Nothing is cached on the Java side, so each call goes back to native code for the
         * string.
         */
        @Override
        public String toJson() {
            return native_toJson(this.nativeRef);
        }
    }
}
