/*
 * Holds a date-shift dialog's text, with a required secondary button label.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

data class DateShiftDialogModel(
    val title: String,
    val content: String,
    val primaryButton: String,
    val secondaryButton: String
)
