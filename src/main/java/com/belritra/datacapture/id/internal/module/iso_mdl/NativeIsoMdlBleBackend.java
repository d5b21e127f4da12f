package com.belritra.datacapture.id.internal.module.iso_mdl;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Abstract class to provide a BLE backend for the mDL protocol.
 */
@DjinniGenerated
public abstract class NativeIsoMdlBleBackend {
    /**
     * Connects to peripheral using the given settings.
     */
    public abstract void connect(NativeIsoMdlBleSettings settings);

    /**
     * Disconnects from the peripheral.
     */
    public abstract void disconnect();

    /**
     * Returns whether the BLE backend is available or not.
     */
    public abstract boolean isAvailable();

    /**
     * Sets Listener to a NativeIsoMdlBleListener
     */
    public abstract void setListener(NativeIsoMdlBleListener listener);

    /**
     * Writes data to a peripheral.
     */
    public abstract void write(byte[] data);
}
