package com.jallenex.mobile.uicomponent.lumiToggle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * LumiToggle represents UI component.
 * It shows binary status "Boolean" as Toggle button.
 */
object LumiToggle {

    /**
     * Holds the on/off and enabled status of a toggle.
     *
     * @param checked default value is false.
     * @param enabled default value is true. If it is false "disabled" appearance.
     */
    class State(checked: Boolean = false, enabled: Boolean = true) {
        /**
         * Seeded from the constructor arguments so the first collection already sees the initial
         * values.
         */
        private val _isOnFlow = MutableStateFlow(checked)
        private val _isEnabledFlow = MutableStateFlow(enabled)

        /**
         * Each setter writes the field and then the flow, so the property and collecting
         * composables agree; an equal value emits nothing.
         */
        var isOn = checked
            set(value) {
                field = value
                _isOnFlow.value = value
            }

        var isEnabled = enabled
            set(value) {
                field = value
                _isEnabledFlow.value = value
            }

        internal fun isOnFlow(): StateFlow<Boolean> = _isOnFlow

        internal fun isEnabledFlow(): StateFlow<Boolean> = _isEnabledFlow
    }
}
