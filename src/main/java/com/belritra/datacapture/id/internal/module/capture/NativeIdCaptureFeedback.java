package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

/**
 * The feedback the native ID capture gives, one feedback per action (captured, rejected).
 */
@DjinniGenerated
public abstract class NativeIdCaptureFeedback {
    public static native NativeIdCaptureFeedback create();

    public abstract void registerFeedbackForAction(NativeFeedback feedback, NativeIdCaptureFeedbackAction action);

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureFeedback {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private native void native_registerFeedbackForAction(long nativeRef, NativeFeedback feedback, NativeIdCaptureFeedbackAction action);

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
        public void registerFeedbackForAction(NativeFeedback feedback, NativeIdCaptureFeedbackAction action) {
            native_registerFeedbackForAction(this.nativeRef, feedback, action);
        }
    }
}
