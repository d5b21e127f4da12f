/*
 * Holds the text, optional buttons, close-button flag and dismiss callback for a LumiDialog in
 * booking.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main

import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog

data class BookingDialogUiState(
    val title: String?,
    val bodyText: String?,
    val primaryButtonParam: LumiDialog.ButtonParams?,
    val secondaryButtonParam: LumiDialog.ButtonParams?,
    val hasCloseButton: Boolean,
    val onDismiss: () -> Unit
)
