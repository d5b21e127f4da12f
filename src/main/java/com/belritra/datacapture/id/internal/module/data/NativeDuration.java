/*
 * Represents a span of years, months and days stored natively. create builds one from three ints,
 * and the CppProxy getters read each part back through private native methods.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeDuration {
    public abstract int getDays();

    public abstract int getMonths();

    public abstract int getYears();

    /**
     * Arguments go in years, months, days order, the reverse of the getter listing, so create(1,
     * 2, 3) gives years 1, months 2 and days 3. Java performs no range or sign check.
     */
    public static native NativeDuration create(
        int years,
        int months,
        int days
    );

    @DjinniGenerated
    public static final class CppProxy extends NativeDuration {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero handle is reported and turned into a NullPointerException before the proxy is
         * registered.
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
        public int getDays() {
            return native_getDays(nativeRef);
        }

        @Override
        public int getMonths() {
            return native_getMonths(nativeRef);
        }

        @Override
        public int getYears() {
            return native_getYears(nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native int native_getDays(long nativeRef);

        private native int native_getMonths(long nativeRef);

        private native int native_getYears(long nativeRef);
    }
}
