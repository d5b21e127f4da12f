package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend;
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleBackend;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The backends that the native ID capture hands work to outside the core: the VIZ backend and the
 * ISO mobile driving licence BLE backend.
 */
@DjinniGenerated
public abstract class NativeExternalIdBackends {
    public static native NativeExternalIdBackends create();

    public abstract void setVizBackend(NativeIdCaptureBackend backend);

    public abstract void setIsoMdlBleBackend(NativeIsoMdlBleBackend backend);

    @DjinniGenerated
    public static final class CppProxy extends NativeExternalIdBackends {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native void native_setVizBackend(long nativeRef, NativeIdCaptureBackend backend);

        private native void native_setIsoMdlBleBackend(long nativeRef, NativeIsoMdlBleBackend backend);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle. throw null ends construction even if fail returns.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public void setVizBackend(NativeIdCaptureBackend backend) {
            native_setVizBackend(this.nativeRef, backend);
        }

        @Override
        public void setIsoMdlBleBackend(NativeIsoMdlBleBackend backend) {
            native_setIsoMdlBleBackend(this.nativeRef, backend);
        }
    }
}
