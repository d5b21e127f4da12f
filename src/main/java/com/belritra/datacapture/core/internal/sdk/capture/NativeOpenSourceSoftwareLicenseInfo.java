package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides access to the license information of the open source software used by the SDK.
 */
@DjinniGenerated
public abstract class NativeOpenSourceSoftwareLicenseInfo {
    /**
     * Returns the license text of the open source software used by the SDK.
     */
    public static native String getLicenseText();

    @DjinniGenerated
    public static final class CppProxy extends NativeOpenSourceSoftwareLicenseInfo {
        private final long nativeRef;

        /**
         * Native code builds this proxy around an existing handle; a zero handle is rejected
         * before registration.
         */
        private CppProxy(long nativeRef) {
            new AtomicBoolean(false);
            if (nativeRef == 0L) {
                // fail() always throws
                ErrorReporter.fail("nativeRef is zero");
                // Unreachable because fail() throws, but it lets the compiler treat this branch as
                // ending here.
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration ties the native object's release to this proxy being collected.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
