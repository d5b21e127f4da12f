/*
 * Describes the text of a date-shift dialog in two variants with the same four fields; only the
 * secondary button label may be null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

sealed interface DateShiftDialogContent {
    val title: String
    val content: String
    val primaryButton: String
    val secondaryButton: String?

    class DefaultDialogContent(
        override val title: String,
        override val content: String,
        override val primaryButton: String,
        override val secondaryButton: String?
    ) : DateShiftDialogContent

    /**
     * This variant has the same fields as DefaultDialogContent, so callers can tell the two apart
     * only by type.
     */
    class AlternateDialogContent(
        override val title: String,
        override val content: String,
        override val primaryButton: String,
        override val secondaryButton: String?
    ) : DateShiftDialogContent
}
