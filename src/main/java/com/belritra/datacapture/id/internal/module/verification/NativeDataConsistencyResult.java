/*
 * Wraps the native outcome of data consistency checks on a captured ID. Checks are reported as
 * three sets of DataConsistencyCheck values (passed, failed and skipped), alongside an overall
 * allChecksPassed flag, an image of the front side as raw bytes and a JSON form of the whole
 * result. Each CppProxy getter fetches its value from the native object on every call.
 */
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.id.verification.DataConsistencyCheck;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeDataConsistencyResult {
    /**
     * Whether skipped checks count against this flag is decided in native code; nothing here
     * combines the three sets into the flag.
     */
    public abstract boolean allChecksPassed();

    public abstract HashSet<DataConsistencyCheck> getFailedChecks();

    /**
     * The image comes back as a plain byte array, with no format or size information attached.
     */
    public abstract byte[] getFrontReviewImage();

    public abstract HashSet<DataConsistencyCheck> getPassedChecks();

    public abstract HashSet<DataConsistencyCheck> getSkippedChecks();

    public abstract String toJson();

    @DjinniGenerated
    public static final class CppProxy extends NativeDataConsistencyResult {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native boolean native_allChecksPassed(long nativeRef);

        private native HashSet<DataConsistencyCheck> native_getFailedChecks(long nativeRef);

        private native byte[] native_getFrontReviewImage(long nativeRef);

        private native HashSet<DataConsistencyCheck> native_getPassedChecks(long nativeRef);

        private native HashSet<DataConsistencyCheck> native_getSkippedChecks(long nativeRef);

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
        public HashSet<DataConsistencyCheck> getFailedChecks() {
            return native_getFailedChecks(this.nativeRef);
        }

        @Override
        public HashSet<DataConsistencyCheck> getPassedChecks() {
            return native_getPassedChecks(this.nativeRef);
        }

        @Override
        public HashSet<DataConsistencyCheck> getSkippedChecks() {
            return native_getSkippedChecks(this.nativeRef);
        }

        /**
         * Nothing is cached, so each call crosses into native code for the bytes; callers that
         * need the image repeatedly can keep the returned array.
         */
        @Override
        public byte[] getFrontReviewImage() {
            return native_getFrontReviewImage(this.nativeRef);
        }

        @Override
        public String toJson() {
            return native_toJson(this.nativeRef);
        }
    }
}
