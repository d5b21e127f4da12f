/*
 * A ScannerType value made of three boolean flags; equality, hashing and the string form all use
 * the three flags in declaration order, so two scanners with the same flags are interchangeable.
 */
package com.belritra.datacapture.id.capture

class SingleSideScanner(
    val barcode: Boolean,
    val machineReadableZone: Boolean,
    val visualInspectionZone: Boolean
) : ScannerType {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSideScanner) return false

        if (barcode != other.barcode) return false
        if (machineReadableZone != other.machineReadableZone) return false
        if (visualInspectionZone != other.visualInspectionZone) return false

        return true
    }

    /**
     * Folds the Boolean hashes with 31; for true, false, true that is (1231*31+1237)*31+1231 =
     * 1222569.
     */
    override fun hashCode(): Int {
        var result = barcode.hashCode()
        result = 31 * result + machineReadableZone.hashCode()
        result = 31 * result + visualInspectionZone.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleSideScanner(" +
                "barcode=$barcode, " +
                "machineReadableZone=$machineReadableZone, " +
                "visualInspectionZone=$visualInspectionZone)"
    }
}
