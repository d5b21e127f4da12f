/*
 * Loads the page model once, on the main dispatcher in viewModelScope, and exposes it as a
 * StateFlow. The value is null until the load finishes and stays null if the load fails.
 */
package com.jallenex.mobile.module.velneTia.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.lordaren.VelneTiaPageModel
import app.lordaren.VelneTiaPageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VelneTiaViewModel(
    application: Application,
    private val modelMapper: VelneTiaPageSource
) : AndroidViewModel(application = application) {

    private val _uiState = MutableStateFlow<VelneTiaPageModel?>(null)

    val uiState : StateFlow<VelneTiaPageModel?> = _uiState.asStateFlow()

    // Each emission reloads the page model
    private val loadTrigger = MutableSharedFlow<Unit>(replay = 1)

    init {
        viewModelScope.launch(Dispatchers.Main) {
            fetchUiState()

            loadTrigger.collectLatest {
                fetchUiState()
            }
        }
    }

    /**
     * Any exception thrown by load is caught and published as null instead of being propagated, so
     * a failed load leaves the screen empty and does not end the coroutine with an error.
     */
    private suspend fun fetchUiState() {
        runCatching { modelMapper.load() }
            .onSuccess { uiEventsModel -> _uiState.emit(uiEventsModel) }
            .onFailure { _uiState.emit(null) }
    }
}
