/*
 * Loads the feature toggles and stores them in the shared TspFeatureToggles cache.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import android.content.Context
import app.featuretoggle.TspFeatureToggleResponse
import app.featuretoggle.TspFeatureToggles
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CancellableContinuation

class DataLoader {

    /**
     * Returns whatever ApiCaller.fetchSurveyResult gives back, and the callback's results are
     * written into the singleton toggle cache.
     */
    suspend fun loadPageData(context: Context): DataResult<TspFeatureToggleResponse> {
        val toggles = TspFeatureToggles.getInstance()
        return ApiCaller.fetchSurveyResult(context, DataLoaderCallback(toggles))
    }

    private class DataLoaderCallback(
        private val cache: TspFeatureToggles
    ) : ApiCaller.ContinuationListener<TspFeatureToggleResponse?> {

        override fun attachResultContinuation(cont: CancellableContinuation<in DataResult<TspFeatureToggleResponse?>>) {
            // Continuation is not used
        }

        /**
         * Because errors store an empty TspFeatureToggleResponse, the cache is filled even when
         * the call fails.
         */
        override fun onError(error: APIServiceFailedModel) {
            // Fall back to default toggles
            cache.setCachedToggles(TspFeatureToggleResponse())
        }

        override fun onSuccess(result: TspFeatureToggleResponse?) {
            // A null success result is stored as an empty response, the same as an error.
            cache.setCachedToggles(result ?: TspFeatureToggleResponse())
        }
    }
}
