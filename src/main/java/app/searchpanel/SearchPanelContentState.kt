/*
 * Holds search panel error text and loading flag; init shares one default instance.
 */
package app.searchpanel

data class SearchPanelContentState(
    val errorMessage: String = "",
    val isLoading: Boolean = false,
) {
    companion object {
        private val INIT = SearchPanelContentState()
        val init
            get() = INIT


    }
}
