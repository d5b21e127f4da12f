/*
 * Holds a native record of which documents are chosen for each region. create builds it once from
 * a map of IdCaptureRegion to sets of NativeDocument, and getSelection reads it back. There is no
 * setter, so changing the choice means creating a new object.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.id.data.IdCaptureRegion;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdCaptureDocumentsSelection {
    /**
     * The sets hold NativeDocument instances. CppProxy overrides neither equals nor hashCode, so
     * for those proxies set membership works by object identity.
     */
    public abstract HashMap<IdCaptureRegion, HashSet<NativeDocument>> getSelection();

    public static native NativeIdCaptureDocumentsSelection create(
        HashMap<IdCaptureRegion, HashSet<NativeDocument>> selection
    );

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureDocumentsSelection {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Zero handles are reported and rejected with a NullPointerException before registration.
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
        public HashMap<IdCaptureRegion, HashSet<NativeDocument>> getSelection() {
            return native_getSelection(nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native HashMap<IdCaptureRegion, HashSet<NativeDocument>> native_getSelection(long nativeRef);
    }
}
