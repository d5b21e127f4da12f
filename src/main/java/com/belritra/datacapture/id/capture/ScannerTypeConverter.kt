/*
 * Converts between the public ScannerType and the native scanner type in both directions.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureScannerType
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureScannerTypeOptions

internal fun toNativeScannerType(scannerType: ScannerType): NativeIdCaptureScannerType {
    // A SingleSideScanner's barcode, MRZ and VIZ flags fill the native options in that order.
    return when (scannerType) {
        is FullScanner -> NativeIdCaptureScannerType.full()
        is SingleSideScanner ->
            NativeIdCaptureScannerType
                .simple(
                    NativeIdCaptureScannerTypeOptions(
                        scannerType.barcode,
                        scannerType.machineReadableZone,
                        scannerType.visualInspectionZone
                    )
                )
    }
}

internal fun fromNativeScannerType(scannerType: NativeIdCaptureScannerType): ScannerType {
    // A full native type becomes a new FullScanner and its flags are not read. Otherwise the three
    // flags carry over, so a native type with barcode on, MRZ off and VIZ on yields
    // SingleSideScanner(true, false, true).
    if (scannerType.isFull()) {
        return FullScanner()
    }
    return SingleSideScanner(
        scannerType.isBarcodeEnabled(),
        scannerType.isMrzEnabled(),
        scannerType.isVizEnabled()
    )
}
