/*
 * Defines the closed set of user actions an e-invoice form can report, from saving to tooltip
 * taps, focus changes, drop-down picks and text edits. Every event except OnSave names its field
 * by a string tag. Each toString override returns fixed text listing the event's values, so logged
 * events read the same way.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui

import app.einvoice.FormField

sealed interface FieldEvent {
    data object OnSave : FieldEvent {
        override fun toString(): String {
            return "OnSave"
        }
    }

    data class OnClickTooltip(val tag: String) : FieldEvent {
        override fun toString(): String {
            return "OnClickTooltip(tag=$tag)"
        }
    }

    data class InputFieldFocus(val tag: String, val hasFocus: Boolean) : FieldEvent {
        override fun toString(): String {
            return "InputFieldFocus(tag=$tag, hasFocus=$hasFocus)"
        }
    }

    data class OnSelectedDropDownList(val tag: String, val index: Int) : FieldEvent {
        override fun toString(): String {
            return "OnSelectedDropDownList(tag=$tag, index=$index)"
        }
    }

    /**
     * Carries the chosen index along with the FormField.InputField lists from before and after the
     * input-type change.
     */
    data class OnSelectedInputTypeDropDownList(val tag: String, val index: Int, val previousInputs: List<FormField.InputField>, val currentInputs: List<FormField.InputField>) : FieldEvent {
        override fun toString(): String {
            return "OnSelectedInputTypeDropDownList(tag=$tag, index=$index, previousInputs=$previousInputs, currentInputs=$currentInputs)"
        }
    }

    data class UpdateInputText(val tag: String, val text: String) : FieldEvent {
        override fun toString(): String {
            return "UpdateInputText(tag=$tag, text=$text)"
        }
    }
}
