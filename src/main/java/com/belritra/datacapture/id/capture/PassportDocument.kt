package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

/**
 * Specifies that passport for given region is accepted.
 * @property region The region for which passport document is accepted.
 */
data class PassportDocument(override val region: IdCaptureRegion) : IdCaptureDocument {

    /**
     * Fixed per class, so equality and hashing depend only on region.
     */
    val documentType: IdCaptureDocumentType = IdCaptureDocumentType.PASSPORT

    /**
     * The label differs from the class name while still exposing the region.
     */
    override fun toString(): String = "Passport(region=$region)"
}
