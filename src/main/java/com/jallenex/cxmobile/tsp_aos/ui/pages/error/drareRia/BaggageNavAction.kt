/*
 * Closed set of actions: show or hide loading with optional texts, or go back to the DrareRia
 * page.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia

sealed interface BaggageNavAction {
    data class ShowLoading(
        val isShow: Boolean,
        val title: String = "",
        val content: String = ""
    ) : BaggageNavAction

    data object BackToDrareRiaPage : BaggageNavAction
}
