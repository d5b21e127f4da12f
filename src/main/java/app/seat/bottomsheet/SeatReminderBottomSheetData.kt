/*
 * Input for a seat reminder bottom sheet; the creation-time uniqueId keeps otherwise identical
 * instances unequal.
 */
package app.seat.bottomsheet

import app.seatmap4.SeatFeature
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo

data class SeatReminderBottomSheetData(
    val hasNoWindow: Boolean,
    val seatFeatureType: SeatFeature,
    val seatSelectionInfo: SeatSelectionInfo,
    val uniqueId: Long = System.currentTimeMillis()
) : BottomSheetData
