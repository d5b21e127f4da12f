/*
 * Holds the city names, loading image URL and optional message; the shared initial value uses
 * empty strings and null.
 */
package app.searchresult.state

data class SearchResultDecorationState(
    val originCity: String,
    val destinationCity: String,
    val loadingImageUrl: String,
    val otherCountryMsg: String?
) {
    companion object {
        private val INIT = SearchResultDecorationState("", "", "", null)

        @JvmStatic
        fun getInitialState(): SearchResultDecorationState {
            return INIT
        }
    }
}
