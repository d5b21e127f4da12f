/*
 * Static native setInstance and getInstance pass a NativeImageConverterInstance across the native
 * boundary, and CppProxy wraps a native handle that must be nonzero and is tied to its Java
 * object.
 */
package com.belritra.datacapture.core.internal.sdk.common.geometry;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeImageConverter {
    public static native void setInstance(NativeImageConverterInstance imageConverterInstance);

    public static native NativeImageConverterInstance getInstance();

    @DjinniGenerated
    public static final class CppProxy extends NativeImageConverter {
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            new AtomicBoolean(false);
            // A zero handle is rejected before the field is assigned, so a constructed proxy never
            // holds a zero nativeRef.
            if (nativeRef == 0L) {
                // fail() always throws
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registers this proxy together with its handle so the native object manager can track
            // the pair.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
