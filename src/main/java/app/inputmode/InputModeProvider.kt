package app.inputmode

/** Gives the current input mode (touch or keyboard); InputModeController holds it. */
interface InputModeProvider {
    val inputMode: InputMode
}
