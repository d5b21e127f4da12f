package com.belritra.datacapture.core.internal.sdk.common.async;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * A promise of the native side that the Java side settles once: with a boolean value, or as
 * failed.
 */
@DjinniGenerated
public abstract class NativeWrappedPromise {
    public abstract void setValue(boolean value);

    public abstract void setError();

    @DjinniGenerated
    public static final class CppProxy extends NativeWrappedPromise {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle. throw null ends construction even if fail returns.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        private native void native_setValue(long nativeRef, boolean value);

        private native void native_setError(long nativeRef);

        @Override
        public void setValue(boolean value) {
            native_setValue(this.nativeRef, value);
        }

        @Override
        public void setError() {
            native_setError(this.nativeRef);
        }
    }
}
