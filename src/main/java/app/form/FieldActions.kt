package app.form

import com.jallenex.cxmobile.lrp.common.ErrorResult

/**
 * Set field focused
 */
fun DateFieldData.focus() = copy(focused = true)
fun OptionsField.focus() = copy(isFocused = true)
fun OptionsFieldData.focus() = copy(focused = true)
fun TextFieldData.focus() = copy(focused = true)

/**
 * Set field blur
 */
fun DateFieldData.blur() = copy(focused = false, pastFocusCount = pastFocusCount + 1)
/**
 * Each blur raises pastFocusCount. This ends hasNoPastFocus, so errors can then show without a
 * continue attempt.
 */
fun OptionsField.blur() = copy(isFocused = false, pastFocusCount = pastFocusCount + 1)
fun OptionsFieldData.blur() = copy(focused = false, pastFocusCount = pastFocusCount + 1)
fun TextFieldData.blur() = copy(focused = false, pastFocusCount = pastFocusCount + 1)

/**
 * Get error message for the field:
 * - No message while the field is focused
 * - A field that was never blurred shows its message only after continue was tried
 * @receiver Field data extended from [FocusState], allowing for focused state sampling
 * @param didTryContinue Set to true when the user has tried to continue
 * @return Error message if data is invalid and should be shown, otherwise null
 */
fun FocusState.getValidationError(didTryContinue: Boolean): String? {
    val validation = validate()
    // Focus always hides the error, even after continue was tried.
    return if (validation is ErrorResult && !focused && (!hasNoPastFocus || didTryContinue)) {
        validation.error
    } else {
        null
    }
}
