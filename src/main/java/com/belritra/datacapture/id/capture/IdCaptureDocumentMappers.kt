package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.internal.module.data.NativeDocument
import com.belritra.datacapture.id.internal.module.data.NativeDriverLicense
import com.belritra.datacapture.id.internal.module.data.NativeHealthInsuranceCard
import com.belritra.datacapture.id.internal.module.data.NativeIdCaptureDocumentsSelection
import com.belritra.datacapture.id.internal.module.data.NativeIdCard
import com.belritra.datacapture.id.internal.module.data.NativePassport
import com.belritra.datacapture.id.internal.module.data.NativeRegionSpecific
import com.belritra.datacapture.id.internal.module.data.NativeResidencePermit
import com.belritra.datacapture.id.internal.module.data.NativeVisaIcao

/**
 * Picks the native constructor by concrete class. Region is not passed here because
 * toNativeSelection carries it as the map key. Any other IdCaptureDocument class throws
 * NoWhenBranchMatchedException.
 */
fun IdCaptureDocument.toNativeDocument(): NativeDocument {
    return when (this) {
        is DriverLicenseSelection -> NativeDriverLicense.create().asDocument()
        is IdCardRegionDocument -> NativeIdCard.create().asDocument()
        is RegionSpecificDocument -> NativeRegionSpecific.create(this.subtype).asDocument()
        is PassportDocument -> NativePassport.create().asDocument()
        is VisaIcao -> NativeVisaIcao.create().asDocument()
        is HealthInsuranceCardSelection -> NativeHealthInsuranceCard.create().asDocument()
        is ResidencePermit -> NativeResidencePermit.create().asDocument()
        else -> throw NoWhenBranchMatchedException()
    }
}

fun List<IdCaptureDocument>.toNativeSelection(): NativeIdCaptureDocumentsSelection {
    // Groups by region. For example, [DriverLicenseSelection(A), PassportDocument(A),
    // IdCardRegionDocument(B)] gives {A: {license, passport}, B: {id card}}.
    val documentsByRegion = HashMap<IdCaptureRegion, HashSet<NativeDocument>>()
    for (document in this) {
        // Creates a region's set the first time that region appears, so the add below always finds
        // a set.
        if (documentsByRegion[document.region] == null) {
            documentsByRegion[document.region] = HashSet()
        }
        documentsByRegion[document.region]?.add(document.toNativeDocument())
    }
    return NativeIdCaptureDocumentsSelection.create(documentsByRegion)
}

fun NativeIdCaptureDocumentsSelection.toDocuments(): List<IdCaptureDocument> {
    // Each region entry gives a list of documents, and flatten joins them. Native types with no
    // branch map to null and mapNotNull drops them.
    return this.selection.entries.map { (region, documents: HashSet<NativeDocument>) ->
        documents.mapNotNull { nativeDocument: NativeDocument ->
            when (nativeDocument.type) {
                // The region key is asserted non-null, so a null region in the native selection
                // throws NullPointerException.
                IdCaptureDocumentType.ID_CARD -> IdCardRegionDocument(region!!)
                IdCaptureDocumentType.DRIVER_LICENSE -> DriverLicenseSelection(region!!)
                IdCaptureDocumentType.PASSPORT -> PassportDocument(region!!)
                IdCaptureDocumentType.VISA_ICAO -> VisaIcao(region!!)
                // This rebuilds a region-specific document from its subtype alone, ignoring the
                // map's region key. The subtype must not be null.
                IdCaptureDocumentType.REGION_SPECIFIC -> RegionSpecificDocument(nativeDocument.asRegionSpecific().subtype!!)
                IdCaptureDocumentType.RESIDENCE_PERMIT -> ResidencePermit(region!!)
                IdCaptureDocumentType.HEALTH_INSURANCE_CARD -> HealthInsuranceCardSelection(region!!)
                else -> null
            }
        }
    }.flatten()
}
