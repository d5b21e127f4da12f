/*
 * Holds the identifier of the cart to fetch as a single immutable value.
 */
package tsp.cart

data class TspRetrieveCartRequest(
    val cartId: String,
)
