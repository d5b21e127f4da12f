/*
 * Describes one add-on row: icon, title, label lines and price.
 */
package app.addon

data class OtherAddOnItemState(
    val iconType: IconType,
    val title: String,
    val labelList: List<String>,
    val price: PriceState
)
