/*
 * Sealed set of UI intents for the pins layer, so a `when` over them can be exhaustive without an
 * else branch. Most carry a `field` Int naming the form field they act on, while the singletons
 * carry no data.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

sealed class PinsLayerAction {
    data object DismissToast : PinsLayerAction()
    data object UpdateDisplayName : PinsLayerAction()
    data object UpdatePolicyReminderTips : PinsLayerAction()
    data class ShowSelectorDialog(val field: Int) : PinsLayerAction()
    data class ShowNationalityDialog(val field: Int) : PinsLayerAction()
    data class ShowDateDialog(val field: Int) : PinsLayerAction()
    data class ShowAccompanyDialog(val field: Int) : PinsLayerAction()
    data class ShowIssueCountryDialog(val field: Int) : PinsLayerAction()
    data class ShowProfileSelectorDialog(val field: Int) : PinsLayerAction()
    /**
     * `checkUnLink` defaults to true, so senders that omit it still request the unlink check.
     */
    data class ValidateInput(val field: Int, val checkUnLink: Boolean = true) : PinsLayerAction()
    data class CheckUnLinkProfile(val field: Int, val dropDownValue: String = "") : PinsLayerAction()
    data class UpdateFieldInput(val field: Int, val text: String, val value: String = "") : PinsLayerAction()
    data object ValidateForm : PinsLayerAction()
    data object HandleFormSubmission : PinsLayerAction()
    data class SelectProfile(val index: Int): PinsLayerAction()
    /**
     * Plain `object` rather than `data object`, so `toString()` gives the default class-and-hash
     * form instead of the bare name.
     */
    object ResetFields : PinsLayerAction()
    data class ClearFieldError(val field: Int) : PinsLayerAction()
}
