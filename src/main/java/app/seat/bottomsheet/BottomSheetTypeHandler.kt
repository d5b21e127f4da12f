package app.seat.bottomsheet

import androidx.compose.runtime.Composable
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState

/**
 * Draws the bottom sheet of one [BottomSheetType] ([supportedType]) from its data; user actions go
 * out through uiDispatch and errors through localError (title, message).
 */
interface BottomSheetTypeHandler<T : BottomSheetData> {
    val supportedType: Int

    @Composable
    fun Content(
        data: T,
        uiDispatch: (SeatSelectionAction) -> Unit,
        segmentState: SeatMapSegmentState,
        localError: (String, String) -> Unit
    )
}
