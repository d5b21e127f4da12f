/*
 * Selects driver licenses issued in one region as an accepted ID capture document. Equality and
 * hash depend only on the region, so two selections for the same region act as one key in a set or
 * map.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

class DriverLicenseSelection(override val region: IdCaptureRegion) : IdCaptureDocument {

    private val documentType = IdCaptureDocumentType.DRIVER_LICENSE

    /**
     * Equal only to another DriverLicenseSelection; a different document class with the same
     * region is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverLicenseSelection) return false
        return region == other.region
    }

    override fun hashCode(): Int {
        return region.hashCode()
    }

    override fun toString(): String {
        return "DriverLicense(region=$region)"
    }
}
