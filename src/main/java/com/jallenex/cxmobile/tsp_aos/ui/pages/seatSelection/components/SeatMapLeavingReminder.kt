/*
 * Shows the seat map's leaving-reminder dialog by passing its visibility flag, texts and click
 * callbacks to LumiDialogView; callers control when it shows through isVisible.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView

/**
 * Leaving reminder for Seat Map Page.
 */
@Composable
fun SeatMapLeavingReminder(
    isVisible: Boolean,
    title: String,
    message: String,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // A negative button is built only when secondaryButtonText is non-null, but onDismiss always
    // calls onSecondaryClick, so dismissing acts like the secondary choice.
    LumiDialogView(
        showDialog = isVisible,
        title = title,
        subtitle = message,
        positive = LumiDialog.ButtonParams(
            title = primaryButtonText,
            onClick = { onPrimaryClick() }
        ),
        negative = secondaryButtonText?.let { buttonText ->
            LumiDialog.ButtonParams(
                title = buttonText,
                onClick = { onSecondaryClick() }
            )
        },
        onDismiss = { onSecondaryClick() }
    )
}
