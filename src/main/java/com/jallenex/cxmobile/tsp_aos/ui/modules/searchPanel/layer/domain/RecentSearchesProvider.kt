/*
 * Picks a recent-search list and a state code: the origin side always gets an empty list, and the
 * destination side gets the given origin history.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport

/**
 * Provides recent search history
 */
class RecentSearchesProvider {
    
    fun getRecentSearchesFor(
        isOrigin: Boolean,
        originRecentSearches: List<Airport>
    ): Pair<List<Airport>, Int> {
        val recentSearches = if (isOrigin) {
            emptyList()
        } else {
            originRecentSearches
        }
        
        // An empty list gives 0, otherwise 3.
        val emptyState = if (recentSearches.isEmpty()) {
            0
        } else {
            3
        }
        
        return recentSearches to emptyState
    }
}
