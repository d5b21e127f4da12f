package einvoice.state

import app.einvoice.FormField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement

/**
 * When an inputs drop-down changes option, the input fields of the previous option leave the
 * form and those of the new option join it with their first state.
 */
class InputStateUpdater {
    fun applyInputs(
        mutableMap: MutableMap<String, EInvoiceElement>,
        previousInputs: List<FormField.InputField>,
        currentInputs: List<FormField.InputField>,
    ): Map<String, EInvoiceElement> {
        previousInputs.forEach { mutableMap.remove(it.tag) }
        val mapper = ElementStateMapper()
        currentInputs.forEach { mutableMap[it.tag] = mapper.toInputState(it) }
        return mutableMap
    }
}
