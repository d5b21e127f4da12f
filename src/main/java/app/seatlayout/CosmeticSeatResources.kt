/*
 * Groups a standard and a cosmetic integer into one immutable value with data-class equality.
 */
package app.seatlayout

data class CosmeticSeatResources(
    val standard: Int,
    val cosmetic: Int
)
