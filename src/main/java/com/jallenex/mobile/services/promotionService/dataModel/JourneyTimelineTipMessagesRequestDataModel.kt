/*
 * Flattens journey state into the string map used to request timeline tip messages. Every field
 * has a default, so callers can set only the values they have before calling toDict.
 */
package com.jallenex.mobile.services.promotionService.dataModel

class JourneyTimelineTipMessagesRequestDataModel
(
    var hasSelectedSeat: Boolean = false,
    var isCheckedIn: Boolean = false,
    var isFlightTokenValid: Boolean = false,
    var isFlightTokenRegistered: Boolean = false,
    var destinationCity: String = "",
    var rloc: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var bookingToken: String = "",
    var openToCheckIn: Boolean = false,
    var status: JourneyTimelineTipMessagesStatus = JourneyTimelineTipMessagesStatus.DateGreaterThan48H,
    var travelDocumentExist: Boolean = true,
    var isLastReturnFlightJourney: Boolean = false,
    var hasLounge: Boolean = false
)
{
    // Builds a new map on each call and turns every Boolean into "true" or "false" and the status
    // into its code string. A default instance therefore yields status "D_GREATER_THAN_48H" and
    // travelDocumentExist "true".
    fun toDict(): Map<String, String>
    {
        val dict = mutableMapOf<String, String>()
        dict["hasSelectedSeat"] = hasSelectedSeat.toString()
        dict["isCheckedIn"] = isCheckedIn.toString()
        dict["isFlightTokenValid"] = isFlightTokenValid.toString()
        dict["isFlightTokenRegistered"] = isFlightTokenRegistered.toString()
        dict["destinationCity"] = destinationCity
        dict["rloc"] = rloc
        dict["firstName"] = firstName
        dict["lastName"] = lastName
        dict["bookingToken"] = bookingToken
        dict["status"] = status.value
        dict["openToCheckIn"] = openToCheckIn.toString()
        dict["travelDocumentExist"] = travelDocumentExist.toString()
        dict["isLastReturnFlightJourney"] = isLastReturnFlightJourney.toString()
        dict["hasLounge"] = hasLounge.toString()
        return dict
    }

    // Each constant carries the code string that toDict writes under the "status" key, in place of
    // the constant's own name.
    enum class JourneyTimelineTipMessagesStatus(val value: String)
    {
        DateGreaterThan48H("D_GREATER_THAN_48H"),
        DateLessThan48H("D_LESS_THAN_48H"),
        DateLessThan24H("D_LESS_THAN_24H"),
        DateLessThan4H("D_LESS_THAN_4H"),
        DateLessThan40Mins("D_LESS_THAN_40MINS")
    }
}
