/*
 * One add-on extra for the add-ons overview, as an icon resource and a label.
 */
package addons

data class AddOnExtraItem(
    val iconRes: Int,
    val label: String
)
