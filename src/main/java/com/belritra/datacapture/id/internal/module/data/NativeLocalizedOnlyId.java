/*
 * Holds an ID of a given NativeLocalizedIdType, together with its Quadrilateral location, in a
 * native object behind a Java proxy. create(type) builds it in native code. getLocation and
 * setLocation pass the proxy's handle to native code to read or replace that location.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeLocalizedOnlyId {
    public abstract Quadrilateral getLocation();

    public abstract void setLocation(Quadrilateral location);

    public static native NativeLocalizedOnlyId create(NativeLocalizedIdType type);

    @DjinniGenerated
    public static final class CppProxy extends NativeLocalizedOnlyId {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * The constructor is private, so proxies come only from native code such as create(type).
         * A zero handle is refused, and throw null stops construction even if fail returns.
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
        public Quadrilateral getLocation() {
            return native_getLocation(this.nativeRef);
        }

        @Override
        public void setLocation(Quadrilateral location) {
            // Writes straight through to native code. The proxy keeps no Java copy of the
            // location, so the next getLocation call asks native code again.
            native_setLocation(this.nativeRef,location);
        }

        public static native void nativeDestroy(long nativeRef);

        private native Quadrilateral native_getLocation(long nativeRef);

        private native void native_setLocation(long nativeRef, Quadrilateral quadrilateral);
    }
}
