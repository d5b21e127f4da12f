/*
 * Sealed set of one-off outputs for the pins layer: dialogs to open and navigation to perform,
 * each holding what the UI needs to show it. Each dialog effect has the same `field` Int as the
 * like-named `PinsLayerAction`.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

import app.travel.model.SelectorModel

sealed class PinsLayerEffect {
    data class ShowSelectorDialog(val field: Int, val title: String, val list: List<SelectorModel>, val currentValue: String) : PinsLayerEffect()
    data class ShowNationalityDialog(val field: Int, val title: String, val currentValue: String) : PinsLayerEffect()
    data class ShowIssueCountryDialog(val field: Int, val title: String, val currentValue: String) : PinsLayerEffect()
    /**
     * Both bounds are nullable, so either limit may be absent.
     */
    data class ShowDateDialog(val field: Int, val title: String, val minDate: Long?, val maxDate: Long?) : PinsLayerEffect()
    data class ShowProfileSelectorDialog(val field: Int) : PinsLayerEffect()
    data class NavigateToNextPassenger(val position: Int) : PinsLayerEffect()
    data object NavigateBack : PinsLayerEffect()

    /**
     * Options are String pairs here, not `SelectorModel` as in `ShowSelectorDialog`.
     */
    data class ShowAccompanyDialog(val field: Int, val title: String, val list: List<Pair<String, String>>, val currentValue: String) : PinsLayerEffect()
}
