/*
 * Wraps a native ID-card object behind a Java proxy. create() builds it in native code, and
 * asDocument() passes the proxy's handle back to native code to obtain a NativeDocument for it.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdCard {
    public abstract NativeDocument asDocument();

    public static native NativeIdCard create();

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCard {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * A zero handle is refused before it is stored, so every later native call gets a nonzero
         * handle. Registration then ties native release to this proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeDocument asDocument() {
            return native_asDocument(this.nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native NativeDocument native_asDocument(long nativeRef);
    }
}
