/*
 * Describes which capture modes a scanner setup has, as a Java handle over a native object. The
 * static factories full() and simple(options) build it in native code. Each query on the returned
 * CppProxy passes the stored handle to a matching native method, so every answer is read from the
 * native object when it is called.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdCaptureScannerType {
    public abstract boolean isBarcodeEnabled();

    public abstract boolean isFull();

    public abstract boolean isMrzEnabled();

    public abstract boolean isVizEnabled();

    public static native NativeIdCaptureScannerType full();

    public static native NativeIdCaptureScannerType simple(NativeIdCaptureScannerTypeOptions options);

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureScannerType {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * The constructor is private, so proxies come only from native code, such as the results
         * of full() and simple(). A zero handle is refused. The throw null raises a
         * NullPointerException, so construction cannot finish with a zero handle even if fail
         * returns.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration ties the release of the native object to this proxy, with the static
            // nativeDestroy as the release hook.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public boolean isBarcodeEnabled() {
            return native_isBarcodeEnabled(this.nativeRef);
        }

        @Override
        public boolean isFull() {
            return native_isFull(this.nativeRef);
        }

        @Override
        public boolean isMrzEnabled() {
            return native_isMrzEnabled(this.nativeRef);
        }

        @Override
        public boolean isVizEnabled() {
            return native_isVizEnabled(this.nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native boolean native_isBarcodeEnabled(long nativeRef);

        private native boolean native_isFull(long nativeRef);

        private native boolean native_isMrzEnabled(long nativeRef);

        private native boolean native_isVizEnabled(long nativeRef);
    }
}
