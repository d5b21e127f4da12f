package einvoice.state

import app.einvoice.FormField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceDropDownFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceInputFieldState

/**
 * Builds the first state of each tagged form field. An inputs drop-down also brings the input
 * fields of its selected option; texts, buttons and HTML texts have no state.
 */
class ElementStateMapper {
    fun toStateMap(elements: List<FormField>): Map<String, EInvoiceElement> {
        val map = LinkedHashMap<String, EInvoiceElement>()
        elements.forEach { element ->
            when (element) {
                is FormField.InputField -> map[element.tag] = toInputState(element)
                is FormField.StringDropDownField ->
                    map[element.tag] = EInvoiceDropDownFieldState(selectedIndex = element.selectedIndex)
                is FormField.InputsDropDownField -> {
                    map[element.tag] = EInvoiceDropDownFieldState(selectedIndex = element.selectedIndex)
                    element.dropDownList.getOrNull(element.selectedIndex)?.inputFields?.forEach {
                        map[it.tag] = toInputState(it)
                    }
                }
                else -> Unit
            }
        }
        return map
    }

    fun toInputState(field: FormField.InputField) = EInvoiceInputFieldState(
        text = field.text,
        isOption = field.isOption,
        regexes = field.regexes,
    )
}
