/*
 * Holds trace ID, cart ID and cabin class as private values.
 */
package app.tsp.cart

class CartContext(
    private val traceId: String,
    private val cartId: String,

    private val cabinClass: String
)
