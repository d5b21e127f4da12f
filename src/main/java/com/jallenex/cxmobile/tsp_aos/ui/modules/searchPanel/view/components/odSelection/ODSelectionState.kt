/*
 * Holds the origin and destination selection state: the text field, search results, recent
 * searches and a numeric search state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection

import app.textfield.TextFieldState2

data class ODSelectionState(
    val textFieldState: TextFieldState2,
    val searchResultList: List<Airport> = emptyList(),
    val recentSearchList: List<Airport> = emptyList(),
    val searchState: Int = 0
) {
    companion object {
        /**
         * One shared starting value with empty lists, search state 0 and a single TextFieldState2
         * instance.
         */
        val INIT = ODSelectionState(
            textFieldState = TextFieldState2(),
            searchResultList = emptyList(),
            recentSearchList = emptyList(),
            searchState = 0
        )
    }
}
