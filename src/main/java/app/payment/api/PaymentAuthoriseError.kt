/*
 * One error entry, carrying its cppErrorCode or null when absent.
 */
package app.payment.api

data class PaymentAuthoriseError(
    val cppErrorCode: String? = null
)
