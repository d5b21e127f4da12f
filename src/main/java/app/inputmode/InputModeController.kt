/*
 * Keeps the current input mode in Compose state, so composables reading inputMode recompose after
 * setInputMode changes it; the mode is exposed read-only through InputModeProvider.
 */
package app.inputmode

import androidx.compose.runtime.mutableStateOf

class InputModeController(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {
    private var inputModeState = mutableStateOf(initialInputMode)

    override val inputMode: InputMode
        get() = inputModeState.value

    fun setInputMode(newInputMode: InputMode) {
        inputModeState.value = newInputMode
    }
}
