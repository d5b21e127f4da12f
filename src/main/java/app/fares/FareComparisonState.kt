/*
 * Immutable state for the fare comparison screen: a title row, four groups of condition rows,
 * price items and request ids, all empty by default.
 */
package app.fares

data class FareComparisonState(
    val titleRow: TableRow = TableRow(),
    val seatConditionRows: List<TableRow> = emptyList(),
    val baggageConditionRows: List<TableRow> = emptyList(),
    val flexibilityConditionRows: List<TableRow> = emptyList(),
    val rewardConditionRows: List<TableRow> = emptyList(),
    val priceList: List<PriceItem> = emptyList(),
    val requestIds: List<String> = emptyList()
) {
    companion object {
        val default = FareComparisonState()
    }
}
