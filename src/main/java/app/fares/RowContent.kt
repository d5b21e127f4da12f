/*
 * Closed set of value kinds a row can carry; since the interface is sealed, a when over RowContent
 * can cover every case without an else branch.
 */
package app.fares

sealed interface RowContent {
    data class HtmlTextContent(val text: String) : RowContent
    data class BooleanContent(val isAvailable: Boolean) : RowContent
    data class FareTypeContent(
        val key: String
    ) : RowContent
    data class PriceContent(val text: String) : RowContent
    /**
     * Groups the texts for a booking-change charge with an isFtfType flag.
     */
    data class ChangeBookingChargeContent(
        val introText: String,
        val feeText: String,
        val tooltipText: String,
        val isFtfType: Boolean,
        val currencyText: String,
        val valueText: String,
    ) : RowContent

    data class EmptyContent(
        val value: String
    ) : RowContent
}
