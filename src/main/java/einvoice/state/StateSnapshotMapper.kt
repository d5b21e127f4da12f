package einvoice.state

import app.einvoice.FieldValue
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceDropDownFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceInputFieldState

/**
 * The saved values of the form: each input's text and each drop-down's selected index, by tag.
 */
class StateSnapshotMapper {
    fun toSnapshotMap(elementMap: Map<String, EInvoiceElement>?): Map<String, FieldValue> {
        val result = LinkedHashMap<String, FieldValue>()
        elementMap?.forEach { (tag, element) ->
            when (element) {
                is EInvoiceInputFieldState -> result[tag] = FieldValue.TextSnapshot(element.text)
                is EInvoiceDropDownFieldState -> result[tag] = FieldValue.IndexValue(element.selectedIndex)
            }
        }
        return result
    }
}
