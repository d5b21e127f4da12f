/*
 * Selects health insurance cards from one region as an accepted ID capture document. Equality and
 * hash depend only on the region, so repeated selections for one region act as one key in a set or
 * map.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

class HealthInsuranceCardSelection(override val region: IdCaptureRegion) : IdCaptureDocument {

    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.HEALTH_INSURANCE_CARD

    /**
     * Equal only to another HealthInsuranceCardSelection, even when a different document class
     * shares the region.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthInsuranceCardSelection) return false
        return region == other.region
    }

    override fun hashCode(): Int {
        return region.hashCode()
    }

    override fun toString(): String {
        return "HealthInsuranceCard(region=$region)"
    }
}
