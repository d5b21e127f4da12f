/*
 * Holds the e-invoice form state and one-off view events. On creation it fetches the form fields
 * through the repository and folds them into the state with reduce. Intents go through
 * dispatchIntent to handleIntent, which turns submitted values into a result and sends it as an
 * event.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.MalaysiaEInvoiceState
import app.booking.einvoice.EInvoiceFormProvider
import app.lookup.FetchListUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EInvoiceViewModel(private val applicationContext: Context) : ViewModel() {
    private val repository = EInvoiceFormProvider()

    private val _state = MutableStateFlow(
        MalaysiaEInvoiceState.INIT,
    )
    val state: StateFlow<MalaysiaEInvoiceState?> = _state.asStateFlow()

    /**
     * Default capacity is rendezvous, so send suspends until a collector of eventFlow takes the
     * event; receiveAsFlow gives each event to only one collector.
     */
    private val _eventChannel = Channel<ViewEvent>()
    val eventFlow: Flow<ViewEvent> = _eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            val fields = FetchListUseCase(repository).fetchItems(applicationContext)
            // Replaces only the elements of whatever state is current when the fetch ends.
            reduce(StateUpdate.UpdateElements(fields))
        }
    }

    suspend fun handleIntent(intent: Intent2) {
        when (intent) {
            is Intent2.ExtractResult -> {
                emitEvent(ViewEvent.BuildResult(repository.buildResult(intent.result)))
            }
        }
    }

    suspend fun emitEvent(event: ViewEvent) {
        _eventChannel.send(event)
    }

    fun dispatchIntent(intent: Intent2) {
        // A launch still waiting on emitEvent is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    suspend fun reduce(action: StateUpdate) {
        // On a StateFlow, firstOrNull returns the current value at once; a null state makes the
        // update a no-op.
        val currentState = _state.firstOrNull()
        if (currentState != null) {
            _state.emit(action.applyTo(currentState))
        }
    }
}
