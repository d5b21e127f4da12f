package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The native tap-to-focus gesture (with or without a focus indicator): its focus-gesture view and
 * its listeners.
 */
@DjinniGenerated
public abstract class NativeTapToFocus {
    public static native NativeTapToFocus create(boolean showUiIndicator);

    public abstract NativeFocusGesture asFocusGesture();

    public abstract void addListener(NativeFocusGestureListener listener);

    @DjinniGenerated
    public static final class CppProxy extends NativeTapToFocus {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native NativeFocusGesture native_asFocusGesture(long nativeRef);

        private native void native_addListener(long nativeRef, NativeFocusGestureListener listener);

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
        public NativeFocusGesture asFocusGesture() {
            return native_asFocusGesture(this.nativeRef);
        }

        @Override
        public void addListener(NativeFocusGestureListener listener) {
            native_addListener(this.nativeRef, listener);
        }
    }
}
