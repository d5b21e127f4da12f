/*
 * User actions that the refund cancel screen hands to RefundCancelViewModel.dispatchIntent. Each
 * action runs in its own coroutine and is routed by a when over this sealed type. They cover page
 * toggles (dialogs, the terms box, the add-on tab), choosing which passengers to split off the
 * booking, confirming the cancellation, and editing the contact person.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

import app.refund.passenger.AtcRefundPassengerListState

sealed interface RefundCancelIntent {
    data class UpdateDialogPaxInfoIntent(val passenger: AtcRefundPassengerListState.Passenger) :
        RefundCancelIntent

    data object ConfirmCancelClick : RefundCancelIntent
    /**
     * When needTagging is true, closing the dialog also records the back-to-review tracking event.
     */
    data class DismissConfirmDialog(val needTagging: Boolean) : RefundCancelIntent
    data class ChangeAddOnBottomSheetTabIndex(val index: Int) : RefundCancelIntent
    data object ShowExitDialog : RefundCancelIntent
    data object DismissExitDialog : RefundCancelIntent
    data object TermsAndConditionsCheckBoxClick : RefundCancelIntent
    data object OnPassengerSheetShowClick : RefundCancelIntent
    /**
     * warningType is passed to SearchPanelErrors.localizedMessage and also sent as a string to
     * split-pax tracking.
     */
    data class OnPaxSplitListWarning(val warningType: Int) : RefundCancelIntent
    data object OnPaxSplitListContinueClick : RefundCancelIntent
    data class PrefillRegionCodeByLocale(val appLocale: String) : RefundCancelIntent

    /*contact info*/
    data class UpdateContactPersonIntent(val index: Int) : RefundCancelIntent
    /**
     * label becomes the region field's text, and value becomes the phone's country dialing code.
     */
    data class UpdateContactRegionIntent(val label: String, val value: String) : RefundCancelIntent
    /**
     * type 2 edits the phone and type 3 the e-mail; the view model ignores any other value.
     */
    data class UpdateContactInputIntent(val type: Int, val text: String) : RefundCancelIntent
    data object SaveContactInfoIntent : RefundCancelIntent
    data object OnContactInfoSaveClickIntent : RefundCancelIntent
}
