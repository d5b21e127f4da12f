/*
 * Groups add-on item rows with one disclaimer text for their tab.
 */
package app.addon

data class OtherAddOnsTabContentState(
    val items: List<OtherAddOnItemState>,
    val disclaimer: String
)
