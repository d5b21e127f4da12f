package app.form

import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.utils.Validator

/**
 * A selection field of a Compose form: its options, the index of the selected one (null when
 * nothing is selected) and its focus history. The validator receives the whole field.
 */
data class OptionsField(
    val title: String,
    val options: List<String>,
    val selectedIndex: Int? = null,
    val isFocused: Boolean = false,
    override val pastFocusCount: Int = 0,
    private val validator: Validator<OptionsField, String> = Validator.defaultValidator(),
) : FocusState {

    override val focused: Boolean
        get() = isFocused

    /**
     * Null when nothing is selected or when the index falls outside options.
     */
    val selectedOption get() = selectedIndex?.let { options.getOrNull(it) }

    fun selectOption(selection: String) = copy(selectedIndex = options.indexOfFirst { it == selection })

    override fun validate(): Outcome<Unit, String> = validator.validate(this)
}
