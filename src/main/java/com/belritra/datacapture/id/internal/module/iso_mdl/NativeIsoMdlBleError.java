package com.belritra.datacapture.id.internal.module.iso_mdl;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The possible errors that the mDL BLE backend can report.
 * Reported through NativeIsoMdlBleListener.
 *
 * These errors are meant to represent the errors that NativeIsoMdlBleBackend can encounter.
 */
@DjinniGenerated
public enum NativeIsoMdlBleError {
    /**
     * Passed unchanged to native code through NativeIsoMdlBleListener.CppProxy.onError.
     */
    BLUETOOTH_UNAVAILABLE,
    CONNECTION_FAILED,
    WRITE_FAILED,
    READ_FAILED;
}
