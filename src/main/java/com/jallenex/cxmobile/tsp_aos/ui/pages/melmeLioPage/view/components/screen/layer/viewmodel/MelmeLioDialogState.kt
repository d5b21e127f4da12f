/*
 * Holds everything the MelmeLio dialog shows; the defaults describe a hidden, closable,
 * non-blocking dialog with no text, buttons or dismiss action.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

data class MelmeLioDialogState(
    val showDialog: Boolean = false,
    val title: String? = null,
    val bodyText: String? = null,
    val primaryAction: MelmeLioDialogAction? = null,
    val secondaryAction: MelmeLioDialogAction? = null,
    val hasCloseButton: Boolean = true,
    val isBlocking: Boolean = false,
    val dismissActionType: MelmeLioDialogActionType? = null,
    val hasPendingMinimumSpend: Boolean = false,
)
