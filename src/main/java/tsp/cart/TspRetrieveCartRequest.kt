package tsp.cart

/**
 * Request payload that identifies the cart to retrieve by its id alone.
 */
internal data class TspRetrieveCartRequest(
    val cartId: String,
)
