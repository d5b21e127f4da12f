/*
 * Exposes a JSON deserializer for the id capture mode whose work runs in native code. The static
 * create factory takes a helper and returns an instance. CppProxy implements each abstract method
 * by forwarding its arguments, plus the proxy's stored native handle, to a matching private native
 * method. The FromJson methods build a capture mode, an overlay or settings from a
 * NativeJsonValue. The update methods take an existing object with a JSON value and return an
 * object of the same type. getWarnings returns an ArrayList of strings from native code, and
 * setListener hands a NativeIdCaptureDeserializerListener to the native side.
 */
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdCaptureDeserializer {
    /**
     * Instances come from this native factory; CppProxy's constructor is private, so other Java
     * classes cannot build a proxy and must call create instead.
     */
    public static native NativeIdCaptureDeserializer create(NativeIdCaptureDeserializerHelper helper);

    public abstract NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer();

    public abstract NativeIdCaptureDeserializerHelper getHelper();

    public abstract ArrayList<String> getWarnings();

    public abstract NativeIdCapture idCaptureFromJson(NativeDataCaptureContext dataCaptureContext, NativeJsonValue jsonValue);

    public abstract NativeIdCaptureOverlay idCaptureOverlayFromJson(NativeIdCapture mode, NativeJsonValue jsonValue);

    public abstract void setListener(NativeIdCaptureDeserializerListener listener);

    public abstract NativeIdCaptureSettings settingsFromJson(NativeJsonValue jsonValue);

    /**
     * The Java side just returns what native code gives back, so whether the result is the
     * passed-in instance or a new one is decided natively.
     */
    public abstract NativeIdCapture updateIdCaptureFromJson(NativeIdCapture mode, NativeJsonValue jsonValue);

    public abstract NativeIdCaptureOverlay updateIdCaptureOverlayFromJson(NativeIdCaptureOverlay result, NativeJsonValue jsonValue);

    public abstract NativeIdCaptureSettings updateSettingsFromJson(NativeIdCaptureSettings settings, NativeJsonValue jsonObject);

    @DjinniGenerated
    public static final class CppProxy extends NativeIdCaptureDeserializer {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque handle to the native object behind this proxy; it is the first argument of every
         * native_ call and is nonzero once construction succeeds.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is reported through ErrorReporter.fail and then rejected: throw null
            // raises a NullPointerException, so a proxy with a zero handle is never finished or
            // registered.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            // Registration comes only after nativeRef is assigned, so NativeObjectManager pairs
            // this proxy with a handle that has already passed the zero check.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * The overrides do no null checks or conversions in Java, so checking arguments and
         * reporting errors is left to the native implementation.
         */
        @Override
        public NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer() {
            return native_asDataCaptureModeDeserializer(nativeRef);
        }

        @Override
        public NativeIdCaptureDeserializerHelper getHelper() {
            return native_getHelper(nativeRef);
        }

        @Override
        public ArrayList<String> getWarnings() {
            return native_getWarnings(nativeRef);
        }

        @Override
        public NativeIdCapture idCaptureFromJson(NativeDataCaptureContext dataCaptureContext, NativeJsonValue jsonValue) {
            return native_idCaptureFromJson(nativeRef, dataCaptureContext, jsonValue);
        }

        @Override
        public NativeIdCaptureOverlay idCaptureOverlayFromJson(NativeIdCapture mode, NativeJsonValue jsonValue) {
            return native_idCaptureOverlayFromJson(nativeRef, mode, jsonValue);
        }

        @Override
        public void setListener(NativeIdCaptureDeserializerListener listener) {
            native_setListener(nativeRef, listener);
        }

        @Override
        public NativeIdCaptureSettings settingsFromJson(NativeJsonValue jsonValue) {
            return native_settingsFromJson(nativeRef, jsonValue);
        }

        @Override
        public NativeIdCapture updateIdCaptureFromJson(NativeIdCapture mode, NativeJsonValue jsonValue) {
            return native_updateIdCaptureFromJson(nativeRef, mode, jsonValue);
        }

        @Override
        public NativeIdCaptureOverlay updateIdCaptureOverlayFromJson(NativeIdCaptureOverlay result, NativeJsonValue jsonValue) {
            return native_updateIdCaptureOverlayFromJson(nativeRef, result, jsonValue);
        }

        @Override
        public NativeIdCaptureSettings updateSettingsFromJson(NativeIdCaptureSettings settings, NativeJsonValue jsonObject) {
            return native_updateSettingsFromJson(nativeRef, settings, jsonObject);
        }

        /**
         * Static and takes only a handle, so it can be invoked with the raw handle value without a
         * live proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        private native NativeDataCaptureModeDeserializer native_asDataCaptureModeDeserializer(long ref);

        private native NativeIdCaptureDeserializerHelper native_getHelper(long ref);

        private native ArrayList<String> native_getWarnings(long ref);

        private native NativeIdCapture native_idCaptureFromJson(long ref, NativeDataCaptureContext dataCaptureContext, NativeJsonValue jsonValue);

        private native NativeIdCaptureOverlay native_idCaptureOverlayFromJson(long ref, NativeIdCapture mode, NativeJsonValue jsonValue);

        private native void native_setListener(long ref, NativeIdCaptureDeserializerListener listener);

        private native NativeIdCaptureSettings native_settingsFromJson(long ref, NativeJsonValue jsonValue);

        private native NativeIdCapture native_updateIdCaptureFromJson(long ref, NativeIdCapture mode, NativeJsonValue jsonValue);

        private native NativeIdCaptureOverlay native_updateIdCaptureOverlayFromJson(long ref, NativeIdCaptureOverlay result, NativeJsonValue jsonValue);

        private native NativeIdCaptureSettings native_updateSettingsFromJson(long ref, NativeIdCaptureSettings settings, NativeJsonValue jsonObject);
    }
}
