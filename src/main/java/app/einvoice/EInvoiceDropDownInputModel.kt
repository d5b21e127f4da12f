/*
 * Holds one dropdown choice: a category, its value and its linked input fields.
 */
package app.einvoice

data class EInvoiceDropDownInputModel(
    val category: String,
    val value: String,
    val inputFields: List<FormField.InputField>,
)
