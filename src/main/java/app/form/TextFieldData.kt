/*
 * Immutable text field state for a form; validate() hands the whole field to the injected
 * Validator.
 */
package app.form

import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.utils.Validator

data class TextFieldData(
    private val identifier: String = "",
    val title: String,
    val tip: String? = null,
    override val focused: Boolean = false,
    override val pastFocusCount: Int = 0,
    val input: String = "",
    private val validator: Validator<TextFieldData, String> = Validator.defaultValidator(),
) : FocusState {
    val isFocused: Boolean
        get() = focused
    override fun validate(): Outcome<Unit, String> =
        validator.validate(this)

    /**
     * Returns a copy and leaves this instance unchanged, so callers must keep the returned value.
     */
    fun withInput(withInput: String) = this.copy(input = withInput)
}
