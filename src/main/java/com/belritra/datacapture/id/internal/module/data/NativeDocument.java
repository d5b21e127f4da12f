/*
 * Describes a document through a native object that answers two queries: its IdCaptureDocumentType
 * and a conversion to NativeRegionSpecific. CppProxy forwards both, passing its handle to private
 * native methods.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.id.data.IdCaptureDocumentType;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeDocument {
    public abstract IdCaptureDocumentType getType();

    /**
     * This returns whatever NativeRegionSpecific the native side gives for this document. The Java
     * signature makes no promise that the result is non-null.
     */
    public abstract NativeRegionSpecific asRegionSpecific();

    @DjinniGenerated
    public static final class CppProxy extends NativeDocument {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Rejects a zero handle by reporting it and throwing a NullPointerException through throw
         * null. Only after the handle is stored is the proxy registered with NativeObjectManager.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeRegionSpecific asRegionSpecific() {
            return native_asRegionSpecific(nativeRef);
        }

        @Override
        public IdCaptureDocumentType getType() {
            return native_getType(nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native NativeRegionSpecific native_asRegionSpecific(long nativeRef);

        private native IdCaptureDocumentType native_getType(long nativeRef);
    }
}
