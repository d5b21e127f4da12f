/*
 * Turns an IdCaptureRegion into a String through the single static native method format. CppProxy
 * adds nothing beyond its guarded constructor.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.id.data.IdCaptureRegion;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdCaptureRegionFormatter {
    /**
     * The method is static, so callers need no instance. Each call goes to native code, and Java
     * keeps no cache of formatted results.
     */
    public static native String format(IdCaptureRegion region);

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureRegionFormatter {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
