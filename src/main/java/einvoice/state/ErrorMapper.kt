package einvoice.state

import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement

/**
 * Validates every field and keeps only those in error: tag to (field state, message). An empty
 * result means the form can be saved.
 */
class ErrorMapper {
    fun mapErrors(elementMap: Map<String, EInvoiceElement>): Map<String, Pair<Int, String>> {
        val validator = StateValidator()
        return elementMap.mapValues { validator.validate(it.value) }
            .filterValues { it.first != StateValidator.STATE_NORMAL }
    }
}
