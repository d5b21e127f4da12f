/*
 * Exposes a native permit object holding a list of code strings and an expiry date. create()
 * obtains a new instance from native code. CppProxy stores the non-zero native handle and
 * implements each getter and setter by passing that handle, plus any argument, to a private native
 * method. No values are held in Java, so each access crosses JNI.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated()
public abstract class NativeProfessionalDrivingPermit {

    /**
     * Returns a concrete ArrayList rather than a List interface. Whether changes to it reach the
     * native object is decided outside Java.
     */
    public abstract ArrayList<String> getCodes();

    /**
     * The parameter type is ArrayList, so callers holding some other List must wrap it in an
     * ArrayList before passing it.
     */
    public abstract void setCodes(ArrayList<String> codes);

    public abstract NativeDate getDateOfExpiry();

    public abstract void setDateOfExpiry(NativeDate date_of_expiry);

    public static native NativeProfessionalDrivingPermit create();

    @DjinniGenerated()
    public static final class CppProxy extends NativeProfessionalDrivingPermit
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
        public ArrayList<String> getCodes()
        {
            return native_getCodes(this.nativeRef);
        }
        private native ArrayList<String> native_getCodes(long _nativeRef);

        @Override
        public void setCodes(ArrayList<String> codes)
        {
            // Forwards the list reference and the handle as is. No null or emptiness check is made
            // in Java.
            native_setCodes(this.nativeRef, codes);
        }
        private native void native_setCodes(long _nativeRef, ArrayList<String> codes);

        @Override
        public NativeDate getDateOfExpiry()
        {
            // Reads the expiry date from the native object on every call, with no caching.
            return native_getDateOfExpiry(this.nativeRef);
        }
        private native NativeDate native_getDateOfExpiry(long _nativeRef);

        @Override
        public void setDateOfExpiry(NativeDate date_of_expiry)
        {
            native_setDateOfExpiry(this.nativeRef, date_of_expiry);
        }
        private native void native_setDateOfExpiry(long _nativeRef, NativeDate date_of_expiry);
    }
}
