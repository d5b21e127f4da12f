/*
 * Holds the labels, airport codes, city names, date text and error fields for one multi-city leg's
 * selection box, with INIT giving the all-default instance.
 */
package app.search

data class SearchPanelMultiCitySelectionBoxState(
    val flightLabel: String = "",
    val originAirportCode: String = "",
    val originCityName: String = "",
    val destinationAirportCode: String = "",
    val destinationCityName: String = "",
    val departingLabel: String = "",
    val departingValue: String = "",
    val odErrorType: Int = -1,
    val dateErrorType: Int = -1,
    val dateErrorI18nKey: String = ""
) {
    companion object {
        val INIT = SearchPanelMultiCitySelectionBoxState()
    }
}
