package app.navigation

import app.passenger.ShareItineraryModel

/**
 * Callback for sharing an itinerary.
 */
interface ShareItineraryCallback {

    /**
     * Called when the itinerary should be shared.
     *
     * @param shareItineraryData The data model containing all the details about the itinerary and passengers to be shared.
     */
    fun onShareItinerary(shareItineraryData: ShareItineraryModel)
}
