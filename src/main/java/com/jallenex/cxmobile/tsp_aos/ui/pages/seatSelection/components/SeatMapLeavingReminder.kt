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
    // A null secondaryButtonText shows only the primary button, yet dismissing the dialog still
    // calls onSecondaryClick, so back press or outside tap runs the same handler as the secondary
    // button even when that button is hidden.
    LumiDialogView(
        isVisible = isVisible,
        title = title,
        content = message,
        primaryButton = LumiDialog.ButtonParams(
            text = primaryButtonText,
            onClick = { onPrimaryClick() }
        ),
        rightButton = secondaryButtonText?.let { buttonText ->
            LumiDialog.ButtonParams(
                text = buttonText,
                onClick = { onSecondaryClick() }
            )
        },
        useTwoButtonsVertical = true,
        onDismissRequest = { onSecondaryClick() }
    )
}
