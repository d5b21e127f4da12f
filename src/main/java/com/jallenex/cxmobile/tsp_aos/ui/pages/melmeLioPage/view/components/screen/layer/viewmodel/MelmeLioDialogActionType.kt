/*
 * Names the four actions a MelmeLio dialog button or dismissal can request, each a stateless
 * singleton object.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

sealed interface MelmeLioDialogActionType {
    data object ContinueSelection : MelmeLioDialogActionType
    data object BackToSelection : MelmeLioDialogActionType
    data object StartNewSearch : MelmeLioDialogActionType
    data object NavigateToTripSummary : MelmeLioDialogActionType
}
