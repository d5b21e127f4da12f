package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Which zones a single-side scanner reads (NativeIdCaptureScannerType.simple): barcode, MRZ and
 * VIZ, in that order.
 */
@DjinniGenerated
public final class NativeIdCaptureScannerTypeOptions {

    /*package*/ final boolean barcode;

    /*package*/ final boolean machineReadableZone;

    /*package*/ final boolean visualInspectionZone;

    public NativeIdCaptureScannerTypeOptions(boolean barcode, boolean machineReadableZone,
            boolean visualInspectionZone) {
        this.barcode = barcode;
        this.machineReadableZone = machineReadableZone;
        this.visualInspectionZone = visualInspectionZone;
    }

    public boolean getBarcode() {
        return barcode;
    }

    public boolean getMachineReadableZone() {
        return machineReadableZone;
    }

    public boolean getVisualInspectionZone() {
        return visualInspectionZone;
    }

    @Override
    public String toString() {
        return "NativeIdCaptureScannerTypeOptions{" + "barcode=" + barcode + ","
                + "machineReadableZone=" + machineReadableZone + ","
                + "visualInspectionZone=" + visualInspectionZone + "}";
    }
}
