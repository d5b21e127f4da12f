/*
 * Holds the route names, date text, one-way flag and background image for a search result hero
 * header, with optional special-flow details.
 */
package app.search.result

data class SearchResultHeroHeaderState(
    val originName: String,
    val destinationName: String,
    val dateText: String,
    val isOneWay: Boolean,
    val backgroundImage: String,
    val specialFlowHeader: SearchResultSpecialFlowHeaderState?,
) {
    companion object {
        /**
         * Blank starting value: empty strings, isOneWay false and no special-flow header.
         */
        val INIT = SearchResultHeroHeaderState(
            originName = "",
            destinationName = "",
            dateText = "",
            isOneWay = false,
            backgroundImage = "",
            specialFlowHeader = null,
        )
    }
}
