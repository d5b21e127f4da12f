/*
 * Exposes an ID-capture overlay whose state lives in native code. Static natives supply default
 * styles and brushes and build an overlay from a NativeIdCapture. The abstract instance methods
 * read and write the brushes, the front and back text hints, whether and where hints are shown,
 * and the layout and layout-line styles. The nested CppProxy is the concrete type: each override
 * passes its stored native handle plus the argument to a matching private native method and
 * returns that method's result unchanged. Nothing is cached on the Java side, so a getter reflects
 * the native state at the moment of the call.
 */
package com.belritra.datacapture.id.internal.module.ui;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;
import com.belritra.datacapture.id.ui.TextHintPosition;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdCaptureOverlay {
    /**
     * The five default natives take no handle, so they can be called before any overlay exists,
     * for example to get a value to pass to the matching setter.
     */
    public static native IdLayoutStyle defaultIdLayoutStyle();

    public static native IdLayoutLineStyle defaultIdLayoutLineStyle();

    public static native NativeBrush defaultRejectedBrush();

    public static native NativeBrush defaultLocalizedBrush();

    public static native NativeBrush defaultCapturedBrush();

    /**
     * CppProxy is the only concrete subclass defined here, so calls on the returned overlay go
     * through its native forwarding.
     */
    public static native NativeIdCaptureOverlay create(NativeIdCapture idCapture);

    public abstract NativeBrush getCapturedBrush();

    /**
     * Front and back hints are set separately and neither has a getter, so Java code cannot read
     * the current hint text back.
     */
    public abstract void setBackSideTextHint(String hint);

    public abstract void setCapturedBrush(NativeBrush nativeBrush);

    public abstract void setFrontSideTextHint(String hint);

    public abstract void setLocalizedBrush(NativeBrush nativeBrush);

    public abstract void setRejectedBrush(NativeBrush nativeBrush);

    /**
     * Turns hint display on or off without touching the hint text; getShowTextHints reads the flag
     * back from native state.
     */
    public abstract void setShowTextHints(boolean showTextHints);

    public abstract boolean getShowTextHints();

    public abstract void setTextHintPosition(TextHintPosition textHintPosition);

    public abstract TextHintPosition getTextHintPosition();

    public abstract void setIdLayoutStyle(IdLayoutStyle idLayoutStyle);

    public abstract IdLayoutStyle getIdLayoutStyle();

    public abstract void setIdLayoutLineStyle(IdLayoutLineStyle idLayoutLineStyle);

    public abstract IdLayoutLineStyle getIdLayoutLineStyle();

    public abstract NativeBrush getLocalizedBrush();

    public abstract NativeBrush getRejectedBrush();

    /**
     * NativeIdCaptureOverlay does not extend NativeDataCaptureOverlay, so code that needs the core
     * overlay type must get it through this call rather than a cast.
     */
    public abstract NativeDataCaptureOverlay asDataCaptureOverlay();

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureOverlay {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native overlay, fixed at construction and checked to be nonzero; every
         * native_ method receives it as its first argument.
         */
        private final long nativeRef;

        /**
         * Takes the raw handle rather than an instance, so it can be invoked with only the long
         * value.
         */
        public static native void nativeDestroy(long nativeRef);

        private native NativeDataCaptureOverlay native_asDataCaptureOverlay(long nativeRef);

        private native NativeBrush native_getCapturedBrush(long nativeRef);

        private native IdLayoutLineStyle native_getIdLayoutLineStyle(long nativeRef);

        private native IdLayoutStyle native_getIdLayoutStyle(long nativeRef);

        private native NativeBrush native_getLocalizedBrush(long nativeRef);

        private native NativeBrush native_getRejectedBrush(long nativeRef);

        private native boolean native_getShowTextHints(long nativeRef);

        private native TextHintPosition native_getTextHintPosition(long nativeRef);

        private native void native_setBackSideTextHint(long nativeRef, String hint);

        private native void native_setCapturedBrush(long nativeRef, NativeBrush nativeBrush);

        private native void native_setFrontSideTextHint(long nativeRef, String hint);

        private native void native_setIdLayoutLineStyle(long nativeRef, IdLayoutLineStyle idLayoutLineStyle);

        private native void native_setIdLayoutStyle(long nativeRef, IdLayoutStyle idLayoutStyle);

        private native void native_setLocalizedBrush(long nativeRef, NativeBrush nativeBrush);

        private native void native_setRejectedBrush(long nativeRef, NativeBrush nativeBrush);

        private native void native_setShowTextHints(long nativeRef, boolean showTextHints);

        private native void native_setTextHintPosition(long nativeRef, TextHintPosition textHintPosition);

        /**
         * Private, so no Java code outside CppProxy can construct one; a zero handle is rejected
         * before the field is set or the object is registered.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // the helper never returns normally
                ErrorReporter.fail("nativeRef is zero");
                // Ends the branch both for the compiler and at run time: if fail ever returned,
                // this would throw NullPointerException, so a zero handle still never reaches the
                // field or NativeObjectManager.
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration comes after the handle is stored, so NativeObjectManager only sees a
            // proxy whose handle is already set and nonzero.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeBrush getCapturedBrush() {
            return native_getCapturedBrush(this.nativeRef);
        }

        @Override
        public void setBackSideTextHint(String hint) {
            native_setBackSideTextHint(this.nativeRef, hint);
        }

        @Override
        public void setCapturedBrush(NativeBrush brush) {
            native_setCapturedBrush(this.nativeRef, brush);
        }

        @Override
        public void setFrontSideTextHint(String hint) {
            native_setFrontSideTextHint(this.nativeRef, hint);
        }

        @Override
        public void setLocalizedBrush(NativeBrush brush) {
            native_setLocalizedBrush(this.nativeRef, brush);
        }

        @Override
        public void setRejectedBrush(NativeBrush brush) {
            native_setRejectedBrush(this.nativeRef, brush);
        }

        @Override
        public void setShowTextHints(boolean showTextHints) {
            native_setShowTextHints(this.nativeRef, showTextHints);
        }

        @Override
        public boolean getShowTextHints() {
            return native_getShowTextHints(this.nativeRef);
        }

        @Override
        public void setTextHintPosition(TextHintPosition textHintPosition) {
            native_setTextHintPosition(this.nativeRef, textHintPosition);
        }

        @Override
        public TextHintPosition getTextHintPosition() {
            return native_getTextHintPosition(this.nativeRef);
        }

        @Override
        public void setIdLayoutStyle(IdLayoutStyle layoutStyle) {
            native_setIdLayoutStyle(this.nativeRef, layoutStyle);
        }

        @Override
        public IdLayoutStyle getIdLayoutStyle() {
            return native_getIdLayoutStyle(this.nativeRef);
        }

        @Override
        public void setIdLayoutLineStyle(IdLayoutLineStyle layoutLineStyle) {
            native_setIdLayoutLineStyle(this.nativeRef, layoutLineStyle);
        }

        @Override
        public IdLayoutLineStyle getIdLayoutLineStyle() {
            return native_getIdLayoutLineStyle(this.nativeRef);
        }

        @Override
        public NativeBrush getLocalizedBrush() {
            return native_getLocalizedBrush(this.nativeRef);
        }

        @Override
        public NativeBrush getRejectedBrush() {
            return native_getRejectedBrush(this.nativeRef);
        }

        @Override
        public NativeDataCaptureOverlay asDataCaptureOverlay() {
            return native_asDataCaptureOverlay(this.nativeRef);
        }
    }
}
