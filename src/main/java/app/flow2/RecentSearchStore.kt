/*
 * Records each flight search: it tags the search, then rebuilds the recent-search list from
 * SharedPreferenceHelper with the new entry first and writes it back as Gson JSON.
 */
package app.flow2

import android.content.Context
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.utils.SharedPreferenceHelper
import com.jallenex.mobile.utils.SearchTagging
import app.navigation.SearchFlightCallback
import com.google.gson.Gson

class RecentSearchStore : SearchFlightCallback {

    override fun onSearchFlight(searchFlightData: SearchFlightData) {
        SearchTagging.trackSearch()

        val context: Context = CXMobileApplication.getAppContext()
        val recentSearchList = SharedPreferenceHelper.getRecentSearches(context)

        val newSearch = RecentSearchItem(
            originCode = searchFlightData.originAirportCode,
            destinationCode = searchFlightData.destinationAirportCode,
            departureDate = searchFlightData.departureDate?.toString() ?: "",
            returnDate = if (searchFlightData.tripType == TripType.RETURN) {
                // Non-return trips store an empty return date, so duplicates among them match on
                // that empty value.
                searchFlightData.returningDate?.toString() ?: ""
            } else ""
        )

        // Add new search at beginning and remove duplicates
        if (!recentSearchList.removeIf { item ->
            item.originCode == newSearch.originCode &&
            item.destinationCode == newSearch.destinationCode &&
            item.departureDate == newSearch.departureDate &&
            item.returnDate == newSearch.returnDate
        }
        ) {
            // Trimming happens only when no duplicate was removed. For example, four distinct
            // entries plus a new search drop the last entry, leaving four. Searching the third
            // entry of [A,B,C,D] again gives [C,A,B,D] with no trim.
            if (recentSearchList.size == MAX_RECENT_SEARCHES) {
                recentSearchList.removeAt(recentSearchList.size - 1)
            }
        }
        recentSearchList.add(0, newSearch)

        // Save to SharedPreferences
        val json = Gson().toJson(recentSearchList)
        SharedPreferenceHelper.setRecentSearches(context, json)
    }

    companion object {
        const val MAX_RECENT_SEARCHES = 4
    }
}
