/*
 * Display data for one seat option row, with optional details, image and accessibility IDs.
 */
package app.misalio

data class MisaLioItem(
    val key: String,
    val description: String,
    val details: String? = null,
    val displayImageUrl: String? = null,
    val iconResID: Int = 0,
    val isExpandable: Boolean = false,
    val accessibilityIDs: MisaLioAccessibilityID? = null,
)
