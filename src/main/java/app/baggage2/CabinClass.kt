/*
 * Two fare groups that set which baggage allowance and image apply.
 */
package app.baggage2

enum class CabinClass {
    ECONOMY_AND_PREMIUM_ECONOMY,
    BUSINESS_AND_FIRST,
}
