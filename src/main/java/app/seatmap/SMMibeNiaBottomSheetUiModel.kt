/*
 * Immutable text holder for a sheet; only the reminder may be null.
 */
package app.seatmap

data class SMMibeNiaBottomSheetUiModel(
    val title: String,
    val contentHtml: String,
    val extraReminderText: String?,
    val ctaButtonText: String
)
