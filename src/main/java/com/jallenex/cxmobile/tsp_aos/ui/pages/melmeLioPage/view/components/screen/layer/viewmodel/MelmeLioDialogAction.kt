/*
 * Pairs a dialog button's label with the action it triggers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

data class MelmeLioDialogAction(
    val label: String,
    val type: MelmeLioDialogActionType,
)
