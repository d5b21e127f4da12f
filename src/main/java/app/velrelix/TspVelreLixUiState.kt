/*
 * Holds the cabin tab list and an optional function that returns colours for a cabin type and a
 * flag.
 */
package app.velrelix

import app.cabin.CabinType
import app.ui.velrelix.TspCabinTabColors

data class TspVelreLixUiState(
    val tabs: List<TspCabinTabItemUiState>,
    val colors: ((CabinType, Boolean) -> TspCabinTabColors)? = null
)
