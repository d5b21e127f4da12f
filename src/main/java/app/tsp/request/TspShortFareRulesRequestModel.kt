/*
 * Immutable pair of a last name and an order id.
 */
package app.tsp.request

data class ShortFareRulesRequest(

  val lastName: String,
  val orderId: String

)
