/*
 * One flight segment; the panel reads its flightCode and cabinClass.
 */
package valtetix

import app.fare.model.FareClass

data class ValteTixItineraryState(
    var originCode: String,
    var destinationCode: String,
    var flightCode: String,
    var cabinClass: FareClass,
)
