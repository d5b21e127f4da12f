/*
 * Groups the default, selected and unavailable icons of one seat kind.
 */
package app.seatlayout

data class FirstSeatResourceSet(
    val defaultIcon: CosmeticSeatResources,
    val selectedIcon: CosmeticSeatResources,
    val unavailableIcon: CosmeticSeatResources
)
