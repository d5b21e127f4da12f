/*
 * Serializable holder for journeys, their flight segments and a fare-family display flag.
 */
package flight.booking2

import java.io.Serializable

data class MOBFlightInfoModel(
    var journeys: List<MOBJourney>,
    var segments: List<Segment2>,
    var displayJourneyFareFamily: Boolean,
) : Serializable
