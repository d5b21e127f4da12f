/*
 * Gson target for an authorise error body: a list of error entries.
 */
package app.payment.api

data class PaymentAuthoriseErrorResponse(
    val errors: List<PaymentAuthoriseError>? = null
)
