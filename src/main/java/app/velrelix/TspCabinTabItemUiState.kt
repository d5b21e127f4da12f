/*
 * UI state for one cabin tab, holding its cabin, labels and selection flag.
 */
package app.velrelix

import app.cabin.CabinType

data class TspCabinTabItemUiState(
    val cabinType: CabinType,
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean
)
