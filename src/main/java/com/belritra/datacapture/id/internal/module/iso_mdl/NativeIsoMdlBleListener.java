package com.belritra.datacapture.id.internal.module.iso_mdl;

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface modeling the BLE backend callbacks for the mDL protocol, for the SDK to be notified about
 * the backend state.
 */
@DjinniGenerated
public abstract class NativeIsoMdlBleListener {
    /**
     * Called when the BLE backend has successfully connected to a peripheral.
     */
    public abstract void onConnected();

    /**
     * Called when the BLE backend received data from the peripheral.
     */
    public abstract void onDataReceived(byte[] data);

    /**
     * Called when the BLE backend was disconnected from a peripheral.
     */
    public abstract void onDisconnected();

    /**
     * Called when an error occurred which should be propagated to the SDK.
     */
    public abstract void onError(NativeIsoMdlBleError error);

    /**
     * Reports a journey step from the BLE implementation.
     */
    public abstract void onJourneyStep(String zone, NativeJsonValue data);

    /**
     * Listener implemented in native code. Every callback forwards to the native object held in
     * nativeRef, with its arguments passed as given.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeIsoMdlBleListener {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * A zero reference is rejected. throw null raises a NullPointerException, so construction
         * never completes with zero, even if ErrorReporter.fail returns.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            // Runs only after the zero check, so NativeObjectManager is never handed a zero
            // reference.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public void onConnected() {
            native_onConnected(nativeRef);
        }

        @Override
        public void onDataReceived(byte[] data) {
            native_onDataReceived(nativeRef, data);
        }

        @Override
        public void onDisconnected() {
            native_onDisconnected(nativeRef);
        }

        @Override
        public void onError(NativeIsoMdlBleError error) {
            native_onError(nativeRef, error);
        }

        @Override
        public void onJourneyStep(String zone, NativeJsonValue data) {
            native_onJourneyStep(nativeRef, zone, data);
        }

        /**
         * Static, so it can be called with a bare reference after the proxy itself is gone.
         */
        public static native void nativeDestroy(long nativeRef);

        private native void native_onConnected(long ref);

        private native void native_onDataReceived(long ref, byte[] data);

        private native void native_onDisconnected(long ref);

        private native void native_onError(long ref, NativeIsoMdlBleError error);

        private native void native_onJourneyStep(long ref, String zone, NativeJsonValue data);
    }
}
