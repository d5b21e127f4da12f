package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype

/**
 * Specifies that an ID document of given region specific subtype is accepted.
 * @property subtype The subtype of region specific ID document that is accepted.
 */
data class RegionSpecificDocument(val subtype: RegionSpecificSubtype) : IdCaptureDocument {

    /**
     * Always ANY, since the subtype itself already identifies the region.
     */
    override val region: IdCaptureRegion = IdCaptureRegion.ANY

    val documentType: IdCaptureDocumentType = IdCaptureDocumentType.REGION_SPECIFIC

    /**
     * Equality depends only on subtype; region and type are constant for every instance.
     */
    override fun toString(): String = "RegionSpecific(subtype=$subtype)"
}
