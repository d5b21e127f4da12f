/*
 * Each StateReducer subclass describes one change to an EInvoiceState's element map. reduce copies
 * elementMap into a new mutable map, applies the change, and returns oldState copied with that
 * map, so oldState's own map is not written to. A change only touches an entry whose element has
 * the expected type. A missing tag or an element of another type leaves the map as it was.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui

import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceDropDownFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceInputFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceState

sealed interface StateReducer {
    fun reduce(oldState: EInvoiceState): EInvoiceState {
        val map = oldState.elementMap.toMutableMap()
        when (this) {
            is FieldStatesReplaced -> {
                // Clearing before putAll replaces the whole map, so tags not in this.map are
                // dropped rather than kept.
                map.clear()
                map.putAll(this.map)
            }
            is FieldToggled -> {
                (map[this.tag] as? EInvoiceInputFieldState)?.apply {
                    // Only input fields have a tooltip flag, so a drop-down under this tag stays
                    // unchanged.
                    map[this@StateReducer.tag] = copy(isShowToolTips = !isShowToolTips)
                }
            }
            is TextSet -> {
                (map[this.tag] as? EInvoiceInputFieldState)?.apply {
                    map[this@StateReducer.tag] = copy(text = this@StateReducer.text)
                }
            }
            is ErrorSet -> {
                (map[this.tag] as? EInvoiceInputFieldState)?.apply {
                    // An input field takes both the error message and the field state.
                    map[this@StateReducer.tag] = copy(
                        errorMessage = this@StateReducer.errorMessage,
                        fieldState = this@StateReducer.fieldState,
                    )
                }
                (map[this.tag] as? EInvoiceDropDownFieldState)?.apply {
                    // A drop-down field has no error message, so only its field state is set.
                    map[this@StateReducer.tag] = copy(
                        fieldState = this@StateReducer.fieldState,
                    )
                }
            }
            is ValidationsApplied -> {
                // Each Pair holds the field state first and the message second: "tax" to (2,
                // "Required") gives an input field fieldState 2 and errorMessage "Required", while
                // a drop-down gets only 2.
                fieldStateMap.forEach { (field, fieldState) ->
                    (map[field] as? EInvoiceInputFieldState)?.apply {
                        map[field] = copy(
                            errorMessage = fieldState.second,
                            fieldState = fieldState.first,
                        )
                    }
                    (map[field] as? EInvoiceDropDownFieldState)?.apply {
                        map[field] = copy(
                            fieldState = fieldState.first,
                        )
                    }
                }
            }
            is NoOp -> {
                // Resets the field state of every input and drop-down field
                map.forEach {
                    (it.value as? EInvoiceInputFieldState)?.apply {
                        // Only fieldState goes back to 0, and error messages stay as they are.
                        map[it.key] = copy(
                            fieldState = 0,
                        )
                    }
                    (it.value as? EInvoiceDropDownFieldState)?.apply {
                        map[it.key] = copy(
                            fieldState = 0,
                        )
                    }
                }
            }
            is IndexSelected -> {
                (map[this.tag] as? EInvoiceDropDownFieldState)?.apply {
                    // The index is stored as given.
                    map[this@StateReducer.tag] = copy(
                        selectedIndex = this@StateReducer.selectedIndex,
                    )
                }
            }
        }

        // The other EInvoiceState properties carry over from oldState through copy.
        return oldState.copy(elementMap = map)
    }

    class ValidationsApplied(val fieldStateMap: Map<String, Pair<Int, String>>) : StateReducer
    class FieldStatesReplaced(val map: Map<String, EInvoiceElement>) : StateReducer
    class IndexSelected(val tag: String, val selectedIndex: Int) : StateReducer
    class ErrorSet(val tag: String, val fieldState: Int, val errorMessage: String) : StateReducer
    class FieldToggled(val tag: String) : StateReducer
    class NoOp : StateReducer
    class TextSet(val tag: String, val text: String) : StateReducer
}
