package einvoice.state

import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceInputFieldState

/**
 * Checks one field: an input's text against its rules in order, giving the text field state
 * (0 normal, 2 error) and the message of the first rule it breaks. An optional input left blank
 * passes; drop-downs and missing fields always pass.
 */
class StateValidator {
    fun validate(element: EInvoiceElement?): Pair<Int, String> {
        val input = element as? EInvoiceInputFieldState ?: return VALID
        if (input.isOption && input.text.isBlank()) return VALID
        val broken = input.regexes.firstOrNull { it.regex != null && !it.regex.containsMatchIn(input.text) }
        return if (broken == null) VALID else STATE_ERROR to broken.errorMessage
    }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_ERROR = 2
        private val VALID = STATE_NORMAL to ""
    }
}
