/*
 * Wraps a native health insurance card whose only Java-visible operation is asDocument, which
 * returns its NativeDocument view. create makes one natively, and CppProxy forwards the call with
 * its stored handle.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeHealthInsuranceCard {
    public abstract NativeDocument asDocument();

    public static native NativeHealthInsuranceCard create();

    @DjinniGenerated
    public static final class CppProxy extends NativeHealthInsuranceCard {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle is reported and stops construction with a NullPointerException before the
         * proxy is registered.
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
        public NativeDocument asDocument() {
            return native_asDocument(nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native NativeDocument native_asDocument(long nativeRef);
    }
}
