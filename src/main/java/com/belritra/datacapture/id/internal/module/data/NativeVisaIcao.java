/*
 * Wraps a native visa object that Java reaches only through asDocument() and the native create()
 * factory. CppProxy stores the native handle, rejects a zero handle at construction, registers
 * with NativeObjectManager, and forwards the single call across JNI.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated()
public abstract class NativeVisaIcao {

    /**
     * Returns the NativeDocument view of this visa, obtained from the native object behind this
     * proxy's handle.
     */
    public abstract NativeDocument asDocument();

    public static native NativeVisaIcao create();

    @DjinniGenerated()
    public static final class CppProxy extends NativeVisaIcao
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) {
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public NativeDocument asDocument()
        {
            return native_asDocument(this.nativeRef);
        }
        private native NativeDocument native_asDocument(long _nativeRef);
    }
}
