/*
 * Extension on OverviewViewModel that turns an optional API failure into an error-message intent
 * and then, in both branches, dispatches a second intent that switches the page's loading state
 * off.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

import core.error.APIServiceFailedModel
import modifiers.getErrorMessage

suspend fun OverviewViewModel.modelTextLoad(model: APIServiceFailedModel?) {
    if (model != null) {
        // getErrorMessage may yield null, so the intent falls back to an empty string, as it does
        // when the model is null.
        val errorMessage = model.getErrorMessage(this.getApplication())
        dispatchIntent(
            OverviewPageIntent.UpdateErrorMessage(
                errorMessage = errorMessage ?: "",
            )
        )
    } else {
        dispatchIntent(
            OverviewPageIntent.UpdateErrorMessage(
                errorMessage = "",
            )
        )
    }
    dispatchIntent(
        OverviewPageIntent.UpdateOverviewPageLoadingState(
            isLoading = false, // Stop loading
        )
    )
}
