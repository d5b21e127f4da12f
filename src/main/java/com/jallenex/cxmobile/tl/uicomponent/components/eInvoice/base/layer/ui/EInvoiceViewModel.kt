/*
 * Keeps the e-invoice form state in a StateFlow and turns UI intents into reducer objects that are
 * applied one after another through dispatch. The init block fills the state from the given form
 * fields. Each intent then runs in its own viewModelScope coroutine, reads the current state with
 * first(), and may dispatch several reducers in turn. Saving either applies validation errors to
 * the fields or, when there are none, sends a snapshot of every field as a one-off SaveEvent over
 * a channel.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.einvoice.FormField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.ErrorSet
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.FieldStatesReplaced
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.FieldToggled
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.IndexSelected
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.NoOp
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.TextSet
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.StateReducer.ValidationsApplied
import einvoice.state.ElementStateMapper
import einvoice.state.ErrorMapper
import einvoice.state.InputStateUpdater
import einvoice.state.StateSnapshotMapper
import einvoice.state.StateValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EInvoiceViewModel(
    elements: List<FormField>
): ViewModel() {
    /**
     * Holds INIT until the init coroutine dispatches the field map built from elements.
     */
    private val _state = MutableStateFlow<EInvoiceState>(EInvoiceState.INIT)
    /**
     * Default capacity is rendezvous, so send suspends until eventFlow is collected, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _eventChannel = Channel<SaveEvent>()
    
    val state = _state.asStateFlow()
    val eventFlow = _eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            dispatch(FieldStatesReplaced(ElementStateMapper().toStateMap(elements)))
        }
    }
    fun onIntent(intent: FieldEvent) {
        viewModelScope.launch { processIntent(intent) }
    }

    /**
     * Unlike onIntent, this runs in the caller's coroutine, so all of its dispatches finish before
     * it returns.
     */
    suspend fun processIntent(intent: FieldEvent) {
        when (intent) {
            is FieldEvent.UpdateInputText -> dispatch(TextSet(intent.tag, intent.text))
            is FieldEvent.InputFieldFocus -> _state.first()
                ?.elementMap?.get(intent.tag)
                .let(StateValidator()::validate)
                .let { dispatch(
                    stateReducer = ErrorSet(
                        tag = intent.tag,
                        fieldState = if (intent.hasFocus) 0 else it.first,// No validation when it is focused
                        errorMessage = it.second
                    )
                ) }

            is FieldEvent.OnSelectedInputTypeDropDownList -> _state.first()?.let { state ->
                dispatch(FieldStatesReplaced(InputStateUpdater().applyInputs(
                    mutableMap = state.elementMap.toMutableMap(),
                    previousInputs = intent.previousInputs,
                    currentInputs = intent.currentInputs
                )))
                // Dispatched after the replacement, so the selected index is reduced over the
                // updated field map, because dispatch re-reads the state each time.
                dispatch(IndexSelected(intent.tag, intent.index))
            }

            is FieldEvent.OnSelectedDropDownList -> dispatch(IndexSelected(intent.tag, intent.index))
            is FieldEvent.OnClickTooltip -> dispatch(FieldToggled(intent.tag))
            // Report validation errors, otherwise send the snapshot of all fields
            FieldEvent.OnSave -> _state.first()
                .let { ErrorMapper().mapErrors(it?.elementMap ?: emptyMap()) }
                .takeIf {
                    // The predicate has a side effect: when errors exist it applies them and
                    // returns false, so the chain yields null and no save event is sent.
                    when {
                        it.isEmpty() -> true
                        else -> {
                            dispatch(ValidationsApplied(it))
                            false
                        }
                    }
                }
                ?.let {
                    dispatch(NoOp())
                    // The state is read again after NoOp, so the snapshot reflects what that
                    // reducer produced.
                    _state.first()?.elementMap
                        .let(StateSnapshotMapper()::toSnapshotMap)
                        .let { sendEvent(SaveEvent.Save(result = it)) }
                }
        }
    }

    /**
     * Suspends the calling coroutine until a collector takes the event.
     */
    private suspend fun sendEvent(event: SaveEvent) {
        _eventChannel.send(event)
    }

    /**
     * Reduces the current value and emits the result; StateFlow skips an emission equal to the
     * current value, so a reducer that returns an equal state notifies no collectors.
     */
    private suspend fun dispatch(stateReducer: StateReducer) {
        _state.first()?.let {
            _state.emit(value = it.let(stateReducer::reduce))
        }
    }
}
