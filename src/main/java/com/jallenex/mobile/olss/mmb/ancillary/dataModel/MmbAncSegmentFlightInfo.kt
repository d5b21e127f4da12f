/*
 * Groups one flight segment's identifiers, route and transport details with its check-in flags in
 * a Java-serializable record.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentOD
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation

import java.io.Serializable

/**
 * No parameter has a default, so every field must be supplied, and Java serialization also needs
 * odPair and transportInfo to be Serializable.
 */
data class MmbAncSegmentFlightInfo(
    var segmentId: String,
    var marketCompany: String,
    var marketSegmentNo: String,
    var operateSegmentNo: String,
    var operateCompany: String,
    var odPair: BookingSegmentOD,
    var transportInfo: BookingTransportation,
    var mmbSegmentCompoundKey: String,
    var openToCheckIn: Boolean,
    var withinTwentyFourHrs: Boolean
) :
    Serializable {
    companion object {
        private const val serialVersionUID = -2825507924384862054L
    }
}
