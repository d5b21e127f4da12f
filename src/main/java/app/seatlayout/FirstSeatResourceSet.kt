package app.seatlayout

/**
 * One seat's drawables for each of the three display states.
 */
data class FirstSeatResourceSet(
    val default: CosmeticSeatResources,
    val selected: CosmeticSeatResources,
    val unavailable: CosmeticSeatResources
)
