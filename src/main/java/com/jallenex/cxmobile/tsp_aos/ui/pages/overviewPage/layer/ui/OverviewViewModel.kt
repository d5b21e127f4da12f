package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the overview page state (built by OverviewViewModelFactory with the Application) and applies
 * the page intents to it.
 */
class OverviewViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(OverviewScreenState.getInitialState())
    val uiState: StateFlow<OverviewScreenState> = _uiState.asStateFlow()

    private val _isPageLoading = MutableStateFlow(false)
    val isPageLoading: StateFlow<Boolean> = _isPageLoading.asStateFlow()

    fun dispatchIntent(intent: OverviewPageIntent) {
        when (intent) {
            is OverviewPageIntent.UpdateErrorMessage ->
                _uiState.update { it.copy(apiErrorMessage = intent.errorMessage) }
            is OverviewPageIntent.UpdateLoadingState ->
                _uiState.update { it.copy(isCtaLoading = intent.isLoading) }
            is OverviewPageIntent.UpdateOverviewPageLoadingState ->
                _isPageLoading.value = intent.isLoading
            is OverviewPageIntent.CheckConnection ->
                intent.intents.forEach { dispatchIntent(it) }
            else -> Unit
        }
    }
}
