package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

/**
 * Specifies that an ID card for given region is accepted.
 * @property region The region for which ID document is accepted.
 */
data class IdCardRegionDocument(override val region: IdCaptureRegion) : IdCaptureDocument {

    /**
     * Fixed per class, so the type cannot disagree with the data class kind.
     */
    val documentType: IdCaptureDocumentType = IdCaptureDocumentType.ID_CARD

    /**
     * Equality and hashing come only from region, because documentType is declared in the body.
     */
    override fun toString(): String = "IdCard(region=$region)"
}
