package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

/**
 * Defaults describe a hidden dialog; a null action means that button is absent.
 */
data class LTMSBusDialogState(
    val showDialog: Boolean = false,
    val isLoading: Boolean = false,
    val title: String? = null,
    val bodyText: String? = null,
    val primaryAction: LTMSBusDialogAction? = null,
    val secondaryAction: LTMSBusDialogAction? = null,
    val hasCloseButton: Boolean = true,
    val dismissActionType: LtmsBusDialogActionType? = null
)
