/*
 * Immutable title, body text and starting expanded state for one accordion entry.
 */
package app.lordaren

data class VelneTiaAccordionUIItemData(
    val title: String,
    val content: String,
    val isInitiallyExpanded: Boolean,
)
