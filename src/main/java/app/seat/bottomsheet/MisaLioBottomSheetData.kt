/*
 * Holds a bottom sheet's title and seat options; uniqueId defaults to the creation time, so
 * otherwise equal instances differ.
 */
package app.seat.bottomsheet

import app.misalio.MisaLioItem

data class MisaLioBottomSheetData(
    val title: String,
    val seatOptions: List<MisaLioItem> = emptyList(),
    val uniqueId: Long = System.currentTimeMillis()
) : BottomSheetData
