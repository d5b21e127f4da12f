/*
 * Carries two flags about a row: whether it has a bed seat, and whether it has any seat element.
 */
package seatmap.state

data class RowAnalysisResult constructor(val hasBedSeat: Boolean, val hasSeatElement: Boolean)
