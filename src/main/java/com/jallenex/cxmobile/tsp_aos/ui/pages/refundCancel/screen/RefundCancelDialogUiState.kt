/*
 * Gathers what one refund-cancel dialog needs: texts, close and loading flags, two button setups,
 * and a dismiss callback.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen

import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog

data class RefundCancelDialogUiState(
    val title: String,
    val bodyText: String,
    val hasCloseButton: Boolean,
    val isLoading: Boolean,
    val primaryButtonParam: LumiDialog.ButtonParams,
    val secondaryButtonParam: LumiDialog.ButtonParams,
    val onDismiss: () -> Unit
)
