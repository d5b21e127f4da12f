package app.seatlayout

/**
 * Seat variants, each carrying its own three-state resource set.
 */
data class FirstSeatResources(
    val regular: FirstSeatResourceSet,
    val special: FirstSeatResourceSet,
    val infant: FirstSeatResourceSet,
    val infantSpecial: FirstSeatResourceSet
)
