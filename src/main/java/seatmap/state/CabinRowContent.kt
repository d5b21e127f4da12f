/*
 * Defines the five kinds of cell a cabin row can hold as a sealed hierarchy: seat, aisle,
 * facility, exit and blank. A when over them must cover every kind. The cells carry display-ready
 * values such as resource ids, Dp offsets and rotation angles.
 */
package seatmap.state

import androidx.compose.ui.Alignment
import app.seatmap4.Availability
import androidx.compose.ui.unit.Dp

sealed interface CabinRowContent {
  /**
   * isBusinessOrFirst is private, so it still takes part in equals and copy, but callers cannot
   * read it.
   */
  data class Seat constructor(
    val imageResId: Int,
    val displayPaxOrderLetter: String,
    val seatNumber: String,
    val columnDisplayLabel: String,
    val displayColumnLetter: Boolean,
    val isSelected: Boolean,
    val labelColor: Int,
    val textOffsetX: Dp,
    val textOffsetY: Dp,
    val textRotation: Float,
    val lottieOffsetX: Dp,
    val lottieOffsetY: Dp,
    val lottieRotation: Float,
    private val isBusinessOrFirst: Boolean,
    val status: Availability,
    val isFiltered: Boolean,
    val isLoading: Boolean
  ) : CabinRowContent

  data class Aisle constructor(
    val rowNumber: String,
    val showRowNumber: Boolean,
    val yOffset: Dp,
    val alignment: Alignment,
  ) : CabinRowContent

  data class Facility constructor(val imageResId: Int, val yOffset: Dp) : CabinRowContent

  data class Exit constructor(
    val imageResId: Int, val isExitLeft: Boolean, val label: String
  ) : CabinRowContent

  /**
   * A singleton with no data, so every blank cell is the same instance and compares equal.
   */
  object BlankItem : CabinRowContent
}
