/*
 * Accessibility ID strings for one seat option row; each may be null.
 */
package app.misalio

data class MisaLioAccessibilityID(
    val icon: String?,
    val title: String?,
    val arrow: String?,
    val detail: String?,
    val detailImage: String?,
)
