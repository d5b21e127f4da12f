/*
 * Holds accessibility identifiers for an overview card's image, title, description and selected
 * icon.
 */
package app.ancillary4

data class OverviewCardContainerAccessibilityID(
    val image: String,
    val title: String,
    val desc: String,
    val selectedIcon: String
)
