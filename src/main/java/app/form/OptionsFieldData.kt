package app.form

import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.utils.Validator

/** This data class holds a selection field with its options and the index of the selected option.
 * The validator can be customized.
 */
data class OptionsFieldData(
    private val identifier: String = "",
    override val title: String,
    val options: List<String>,
    val selectedIndex: Int? = null,
    override val focused: Boolean = false,
    override val pastFocusCount: Int = 0,
    private val validator: Validator<in OptionsFieldData, String> = Validator.defaultValidator()
) : BelraVexItem {

    /**
     * Null when nothing is selected or when the index falls outside options, so a stale or -1
     * index reads as no selection.
     */
    val selectedOption get() = selectedIndex?.let { options.getOrNull(it) }

    /**
     * An unknown selection gives index -1, which selectedOption then treats as no selection; with
     * duplicates, the first match wins.
     */
    fun selectOption(selection: String) = copy(selectedIndex = options.indexOfFirst { it == selection })

    override val isRequired: Boolean
        get() = super.isRequired

    override fun validate(): Outcome<Unit, String> = validator.validate(this)
}
