/*
 * Serializable payment line for one passenger type, with its passenger reference IDs, count and
 * details.
 */
package flight.booking2

import java.io.Serializable

data class MOBPaymentBreakdown(
    val paxRefID: List<String>,
    val paxType: String,
    val paxTypeLabel: String,
    val paxQuantity: Int,
    val paymentDetails: PaymentDetails2,
) : Serializable
