/*
 * Exposes a native object holding an issue date, a vehicle code and a restriction string, each
 * with a getter and setter. create() obtains a new instance from native code. CppProxy keeps only
 * the non-zero native handle and implements every accessor by passing it to a private native
 * method, so all values live on the native side and every access crosses JNI.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated()
public abstract class NativeVehicleRestriction {

    /**
     * The issue date uses the same NativeDate type as the other documents' date fields.
     */
    public abstract NativeDate getDateOfIssue();

    public abstract void setDateOfIssue(NativeDate date_of_issue);

    public abstract String getVehicleCode();

    public abstract void setVehicleCode(String vehicle_code);

    /**
     * Code and restriction are independent String fields. Setting one does not touch the other
     * from Java.
     */
    public abstract String getVehicleRestriction();

    public abstract void setVehicleRestriction(String vehicle_restriction);

    public static native NativeVehicleRestriction create();

    @DjinniGenerated()
    public static final class CppProxy extends NativeVehicleRestriction
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is reported and then rejected with a NullPointerException from throw
            // null, before the field is assigned or the proxy is registered.
            if (nativeRef == 0L) {
                ErrorReporter.report("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Frees the native object given only its handle, so it is callable without a live proxy.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public NativeDate getDateOfIssue()
        {
            return native_getDateOfIssue(this.nativeRef);
        }
        private native NativeDate native_getDateOfIssue(long _nativeRef);

        @Override
        public void setDateOfIssue(NativeDate date_of_issue)
        {
            native_setDateOfIssue(this.nativeRef, date_of_issue);
        }
        private native void native_setDateOfIssue(long _nativeRef, NativeDate date_of_issue);

        @Override
        public String getVehicleCode()
        {
            return native_getVehicleCode(this.nativeRef);
        }
        private native String native_getVehicleCode(long _nativeRef);

        @Override
        public void setVehicleCode(String vehicle_code)
        {
            native_setVehicleCode(this.nativeRef, vehicle_code);
        }
        private native void native_setVehicleCode(long _nativeRef, String vehicle_code);

        @Override
        public String getVehicleRestriction()
        {
            // Returns the restriction as the native side gives it. Any null or empty value is
            // passed through unchanged.
            return native_getVehicleRestriction(this.nativeRef);
        }
        private native String native_getVehicleRestriction(long _nativeRef);

        @Override
        public void setVehicleRestriction(String vehicle_restriction)
        {
            // Forwards the string as is, with no validation in Java.
            native_setVehicleRestriction(this.nativeRef, vehicle_restriction);
        }
        private native void native_setVehicleRestriction(long _nativeRef, String vehicle_restriction);
    }
}
