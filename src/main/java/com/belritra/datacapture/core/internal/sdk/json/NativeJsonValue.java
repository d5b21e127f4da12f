package com.belritra.datacapture.core.internal.sdk.json;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native JSON value handed between the Java side and the native capture modules (journey steps,
 * deserialisation): built from a JSON string.
 */
@DjinniGenerated
public abstract class NativeJsonValue {
    public static native NativeJsonValue fromString(String json);

    @DjinniGenerated
    public static final class CppProxy extends NativeJsonValue {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
