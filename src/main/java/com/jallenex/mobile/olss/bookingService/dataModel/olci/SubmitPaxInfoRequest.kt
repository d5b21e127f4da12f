/*
 * Mutable request holding a passenger's details for a journey, with contact data, per-segment
 * entries and three SpecialTD values; references start null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ContactInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DestinationAddress
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmrContactInfo

class SubmitPaxInfoRequest {
    var journeyId: String? = null
    var passengerId: String? = null
    var updateType: String? = null
    var emrContactInfo: EmrContactInfo? = null
    var contactInfo: ContactInfo? = null
    var segments: List<Segment>? = null
    /**
     * Nests a request of this same type, so one request can hold a second full set of these
     * fields.
     */
    var infant: SubmitPaxInfoRequest? = null
    var rloc: String? = null
    var accompanyPaxId : String? = null
    var pov : String? = null
    var memberId : String? = null
    var ticketDeclared : Boolean = false
    var isSaveSolleBex: Boolean = false
    var ktn :SpecialTD? = null
    var redress :SpecialTD? = null
    var ctn :SpecialTD? = null
    var isTransit : Boolean = false
    var destination : DestinationAddress? = null
    /**
     * Nullable but defaulting to true, unlike the other flags, so it can be true, false or null.
     */
    var isOLSS :Boolean? = true
}
