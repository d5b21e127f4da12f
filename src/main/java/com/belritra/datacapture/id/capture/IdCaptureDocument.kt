package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureRegion

/**
 * Documents to be accepted during ID capture.
 */
interface IdCaptureDocument {
    /**
     * Defines the region (country or group of countries) where the associated document type is accepted.
     */
    val region: IdCaptureRegion

    /**
     * Returns `true` if the document is a passport.
     */
    fun isPassport(): Boolean = this is PassportDocument

    /**
     * Returns `true` if the document is an ICAO visa.
     */
    fun isVisaIcao(): Boolean = this is VisaIcao
}
