/*
 * Bundles four icon sets: regular, special, infant and infant special seats.
 */
package app.seatlayout

data class FirstSeatResources(
    val regularSet: FirstSeatResourceSet,
    val specialSet: FirstSeatResourceSet,
    val infantSet: FirstSeatResourceSet,
    val infantSpecialSet: FirstSeatResourceSet
)
