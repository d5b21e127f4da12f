/*
 * Wraps a native region-specific document whose subtype is fixed when create() is called. From
 * Java it offers only a NativeDocument view and a read of that subtype. CppProxy stores the
 * non-zero native handle, registers with NativeObjectManager, and forwards both calls across JNI.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.id.data.RegionSpecificSubtype;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated()
public abstract class NativeRegionSpecific {

    public abstract NativeDocument asDocument();

    public abstract RegionSpecificSubtype getSubtype();

    /**
     * The subtype is supplied only here, and there is no setter, so Java cannot change it on an
     * existing object.
     */
    public static native NativeRegionSpecific create(RegionSpecificSubtype subtype);

    @DjinniGenerated()
    public static final class CppProxy extends NativeRegionSpecific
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

        @Override
        public RegionSpecificSubtype getSubtype()
        {
            // Reads the subtype back from the native object each time rather than from a Java
            // field.
            return native_getSubtype(this.nativeRef);
        }
        private native RegionSpecificSubtype native_getSubtype(long _nativeRef);
    }
}
