/*
 * Pairs an optional regex with an error message; both default to absent.
 */
package app.einvoice

data class EInvoiceRegexModel(
    val errorMessage: String = "",
    val regex: Regex? = null,
)
