/*
 * Keeps driving license details in a native object: a list of NativeDrivingLicenseCategory entries
 * plus endorsements and restrictions as plain strings. create starts an empty one.
 * createWithBlinkIdData instead takes three strings, giving the categories as a single codes
 * string rather than as a list. CppProxy forwards each getter and setter, with its handle, to
 * private native methods.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeDrivingLicenseDetails {
    /**
     * The return type is declared as ArrayList, so this getter and the matching setter work with
     * that concrete class rather than any List.
     */
    public abstract ArrayList<NativeDrivingLicenseCategory> getDrivingLicenseCategories();

    public abstract String getEndorsements();

    public abstract String getRestrictions();

    /**
     * The list and its category elements are passed to native code as given. Nothing in Java
     * checks for null entries or duplicates.
     */
    public abstract void setDrivingLicenseCategories(ArrayList<NativeDrivingLicenseCategory> drivingLicenseCategories);

    public abstract void setEndorsements(String endorsements);

    public abstract void setRestrictions(String restrictions);

    public static native NativeDrivingLicenseDetails create();

    /**
     * Category codes arrive here as one String, not as NativeDrivingLicenseCategory objects, so
     * this factory cannot supply any category dates.
     */
    public static native NativeDrivingLicenseDetails createWithBlinkIdData(
        String endorsements,
        String restrictions,
        String drivingLicenseCategoryCodes
    );

    @DjinniGenerated
    public static final class CppProxy extends NativeDrivingLicenseDetails {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle is reported and rejected with a NullPointerException. The proxy is
         * registered only once a non-zero handle is stored.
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
        public ArrayList<NativeDrivingLicenseCategory> getDrivingLicenseCategories() {
            return native_getDrivingLicenseCategories(nativeRef);
        }

        @Override
        public String getEndorsements() {
            return native_getEndorsements(nativeRef);
        }

        @Override
        public String getRestrictions() {
            return native_getRestrictions(nativeRef);
        }

        @Override
        public void setDrivingLicenseCategories(ArrayList<NativeDrivingLicenseCategory> drivingLicenseCategories) {
            native_setDrivingLicenseCategories(nativeRef, drivingLicenseCategories);
        }

        @Override
        public void setEndorsements(String endorsements) {
            native_setEndorsements(nativeRef, endorsements);
        }

        @Override
        public void setRestrictions(String restrictions) {
            native_setRestrictions(nativeRef, restrictions);
        }

        public static native void nativeDestroy(long nativeRef);

        private native ArrayList<NativeDrivingLicenseCategory> native_getDrivingLicenseCategories(long nativeRef);

        private native String native_getEndorsements(long nativeRef);

        private native String native_getRestrictions(long nativeRef);

        private native void native_setDrivingLicenseCategories(long nativeRef, ArrayList<NativeDrivingLicenseCategory> drivingLicenseCategories);

        private native void native_setEndorsements(long nativeRef, String endorsements);

        private native void native_setRestrictions(long nativeRef, String restrictions);
    }
}
