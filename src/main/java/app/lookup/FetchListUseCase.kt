/*
 * Returns the form fields that the injected EInvoiceFormProvider builds for the given context,
 * unchanged.
 */
package app.lookup

import android.content.Context
import app.booking.einvoice.EInvoiceFormProvider
import app.einvoice.FormField

class FetchListUseCase(
    private val repository: EInvoiceFormProvider,
) {

    fun fetchItems(context: Context): List<FormField> {
        return repository.createElements(context)
    }
}
