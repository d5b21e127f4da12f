/*
 * Models an ICAO visa document bound to one issuing region, compared, hashed and printed by that
 * region alone.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

class VisaIcao(
    override val region: IdCaptureRegion
) : IdCaptureDocument {
    private val documentType: IdCaptureDocumentType = IdCaptureDocumentType.VISA_ICAO

    /**
     * Returns the IdCaptureDocument default unchanged, as does isVisaIcao below.
     */
    override fun isPassport(): Boolean {
        return super.isPassport()
    }

    override fun isVisaIcao(): Boolean {
        return super.isVisaIcao()
    }

    /**
     * Two VisaIcao objects are equal exactly when their regions are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisaIcao) return false

        if (region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        return region.hashCode()
    }

    override fun toString(): String {
        return "VisaIcao(region=$region)"
    }
}
