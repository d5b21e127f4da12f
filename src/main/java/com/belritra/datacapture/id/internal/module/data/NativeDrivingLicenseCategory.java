/*
 * Holds one driving license category in a native object: a code string plus issue and expiry
 * dates, each readable and writable. create makes the object natively, and the CppProxy methods
 * pass their handle and values to private native methods. A value given to a setter therefore
 * reaches the same native object that the getters later read.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeDrivingLicenseCategory {
    /**
     * The factory takes no arguments, so the code and both dates hold whatever the native side
     * starts them with until the setters are called.
     */
    public static native NativeDrivingLicenseCategory create();

    public abstract String getCode();

    public abstract NativeDate getDateOfExpiry();

    public abstract NativeDate getDateOfIssue();

    /**
     * The code goes straight to native code. Java performs no check on null, emptiness or format.
     */
    public abstract void setCode(String code);

    /**
     * Both dates are separate NativeDate objects, and nothing here compares issue with expiry, so
     * their order is not enforced in Java.
     */
    public abstract void setDateOfExpiry(NativeDate dateOfExpiry);

    public abstract void setDateOfIssue(NativeDate dateOfIssue);

    @DjinniGenerated
    public static final class CppProxy extends NativeDrivingLicenseCategory {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle is reported and rejected with a NullPointerException from throw null.
         * Registration happens only after a non-zero handle is stored.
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
        public String getCode() {
            return native_getCode(nativeRef);
        }

        @Override
        public NativeDate getDateOfExpiry() {
            return native_getDateOfExpiry(nativeRef);
        }

        @Override
        public NativeDate getDateOfIssue() {
            return native_getDateOfIssue(nativeRef);
        }

        @Override
        public void setCode(String code) {
            native_setCode(nativeRef, code);
        }

        @Override
        public void setDateOfExpiry(NativeDate dateOfExpiry) {
            native_setDateOfExpiry(nativeRef, dateOfExpiry);
        }

        @Override
        public void setDateOfIssue(NativeDate dateOfIssue) {
            native_setDateOfIssue(nativeRef, dateOfIssue);
        }

        public static native void nativeDestroy(long nativeRef);

        private native String native_getCode(long nativeRef);

        private native NativeDate native_getDateOfExpiry(long nativeRef);

        private native NativeDate native_getDateOfIssue(long nativeRef);

        private native void native_setCode(long nativeRef, String code);

        private native void native_setDateOfExpiry(long nativeRef, NativeDate dateOfExpiry);

        private native void native_setDateOfIssue(long nativeRef, NativeDate dateOfIssue);
    }
}
