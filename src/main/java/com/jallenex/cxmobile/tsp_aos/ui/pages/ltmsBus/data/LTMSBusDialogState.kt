/*
 * Immutable state for one dialog. The defaults describe a hidden, non-loading dialog that has a
 * close button and no actions.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class LtmsBusDialogState(
    val showDialog: Boolean = false,
    val isLoading: Boolean = false,
    val title: String? = null,
    val bodyText: String? = null,
    val primaryAction: LtmsBusDialogAction? = null,
    val secondaryAction: LtmsBusDialogAction? = null,
    val hasCloseButton: Boolean = true,
    val dismissActionType: LtmsBusDialogActionType? = null
)
