/*
 * Groups accordion entries under a title; multiple expansion defaults to true.
 */
package app.lordaren

data class VelneTiaAccordionUIModel(
    val title: String,
    val isMultipleExpansion: Boolean = true,
    val items: List<VelneTiaAccordionUIItemData>,
)
