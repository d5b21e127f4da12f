package app.navigation

import app.passenger.ProfileInfoModel

/**
 * Provides the data used to share an itinerary.
 */
interface ShareItineraryInfo {
    /**
     * Whether sharing is offered at all.
     */
    val isShareEnabled: Boolean
    /**
     * Entries used to build the shared itinerary.
     */
    val flights: List<ProfileInfoModel>
}
