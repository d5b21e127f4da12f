package app.navigation

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData

/**
 * Callback for flight search results.
 */
interface SearchFlightCallback {
    /**
     * Called when there is a search result of flight itineraries.
     *
     * @param searchFlightData The data model containing all information about flight itineraries.
     */
    fun onSearchFlight(searchFlightData:SearchFlightData)

}
