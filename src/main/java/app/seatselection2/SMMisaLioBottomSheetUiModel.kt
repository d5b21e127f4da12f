/*
 * Pairs a bottom sheet title with the seat options it lists.
 */
package app.seatselection2

import app.misalio.MisaLioItem

data class MisaLioBottomSheetUiModel(
    val title: String,
    val seatOptions: List<MisaLioItem>
)
