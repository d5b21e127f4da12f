/*
 * Holds a wing band's horizontal start and end, its label text and two color ints.
 */
package seatmap.state

data class FlightWingWithTextState constructor(
  val startWingsX: Int,
  val endWingsX: Int,
  val text: String,
  val wingBackgroundColor: Int,
  val textColor: Int,
)
