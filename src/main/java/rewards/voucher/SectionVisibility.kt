/*
 * Tells whether a section is hidden, empty, or shown with a label.
 */
package rewards.voucher

sealed class SectionVisibility {
    data object Hidden : SectionVisibility()
    data class Content(val label: String) : SectionVisibility()
    data object Empty : SectionVisibility()
}
