/*
 * Holds the values passed to the mDL BLE backend's connect call: one flag for each of two BLE
 * roles saying whether it is supported, a UUID string for each role, and an identValue byte array.
 * All fields are final and are set once by the constructor.
 */
package com.belritra.datacapture.id.internal.module.iso_mdl;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Settings provided to the mDL BLE backend.
 *
 * These settings are provided to the BLE backend when connecting to a peripheral. These settings
 * contain the necessary UUIDs to interact with the peripheral.
 */
@DjinniGenerated
public final class NativeIsoMdlBleSettings {
    /**
     * Each flag pairs with the UUID field of the same role, but the constructor checks nothing, so
     * a UUID can be present while its flag is false.
     */
    final boolean isPeripheralServerModeSupported;
    final boolean isClientCentralModeSupported;
    final String peripheralServerModeUuid;
    final String clientCentralModeUuid;
    /**
     * Stored by reference: the constructor keeps the caller's array and getIdentValue returns that
     * same array, so writing into either one changes these settings.
     */
    final byte[] identValue;

    public NativeIsoMdlBleSettings(boolean isPeripheralServerModeSupported, boolean isClientCentralModeSupported, String peripheralServerModeUuid, String clientCentralModeUuid, byte[] identValue) {
        this.isPeripheralServerModeSupported = isPeripheralServerModeSupported;
        this.isClientCentralModeSupported = isClientCentralModeSupported;
        this.peripheralServerModeUuid = peripheralServerModeUuid;
        this.clientCentralModeUuid = clientCentralModeUuid;
        this.identValue = identValue;
    }

    public String getClientCentralModeUuid() {
        return clientCentralModeUuid;
    }

    public byte[] getIdentValue() {
        return identValue;
    }

    public boolean getIsClientCentralModeSupported() {
        return isClientCentralModeSupported;
    }

    public boolean getIsPeripheralServerModeSupported() {
        return isPeripheralServerModeSupported;
    }

    public String getPeripheralServerModeUuid() {
        return peripheralServerModeUuid;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, separated by commas; identValue goes through
        // string concatenation, which prints the array's type-and-hash form rather than its bytes.
        return "NativeIsoMdlBleSettings{" +
                "isPeripheralServerModeSupported=" + isPeripheralServerModeSupported +
                "," + "isClientCentralModeSupported=" + isClientCentralModeSupported +
                "," + "peripheralServerModeUuid=" + peripheralServerModeUuid +
                "," + "clientCentralModeUuid=" + clientCentralModeUuid +
                "," + "identValue=" + identValue +
        "}";
    }
}
