/*
 * Builds the reminder message from the reminder data and hands it to SMMibeNiaBottomSheet. The
 * sheet opens once for each reminder data, on the first call of content, which is when the layout
 * first supplies its show and hide controls. Closing the sheet hides it and reports Dismiss. The
 * call to action hides the sheet and reports SelectSeat for the reminder's segment and seat,
 * assigned to the passenger currently selected.
 */
package app.seat.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.seatmap.SMMibeNiaBottomSheet
import app.seatselection.SeatSelectionMessages
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

/**
 * Shows the seat reminder bottom sheet and reports the user's choice as a [SeatSelectionAction].
 */
class SeatReminderBottomSheetHandler {
    private var supportedType: Int = 0

    @Composable
    @Suppress("detekt:LongMethod")
    fun Content(
        reminderData: SeatReminderBottomSheetData,
        onAction: (SeatSelectionAction) -> Unit,
        selectedSeatState: SeatMapSegmentState,
        onLinkClick: (String, String?) -> Unit,
    ) {
        // The message content is not remembered, so it is rebuilt on every recomposition from the
        // window flag, the seat info and the seat feature type.
        val mibeNiaBottomSheetUiModel =
            SeatSelectionMessages.buildReminderContent(
                hasNoWindow = reminderData.hasNoWindow,
                seatSelectionInfo = reminderData.seatSelectionInfo,
                seatFeatureType = reminderData.seatFeatureType,
            )
        // Holds the show and hide controls that the sheet layout passes into content. It stays
        // null until the first content call, so before then the close and call-to-action handlers
        // skip the hide call through the safe calls.
        var bottomSheetProp by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }

        // Keyed on reminderData, so new reminder data resets the flag and opens the sheet again,
        // while recomposing with the same data leaves the flag set and does not reopen it.
        var hasShown by remember(reminderData) { mutableStateOf(false) }
        // The CTA reads the currently selected passenger from selectedSeatState and resends the
        // reminder's seat for it, marked as coming from the reminder so the change goes ahead.
        SMMibeNiaBottomSheet(
            uiModel = mibeNiaBottomSheetUiModel,
            content = {
                bottomSheetProp = it
                if (!hasShown) {
                    bottomSheetProp?.showBottomSheet?.invoke()
                    hasShown = true
                }
            },
            onClose = {
                bottomSheetProp?.hideBottomSheet?.invoke()
                onAction(SeatSelectionAction.Dismiss)
            },
            onHtmlLinkClick = onLinkClick,
            onCta = {
                val newSelectedSeatString = selectedSeatState.selectedPaxRefId
                bottomSheetProp?.hideBottomSheet?.invoke()
                onAction(
                    SeatSelectionAction.SelectSeat(
                        seatSelectionInfo =
                            SeatSelectionInfo(
                                segmentIndex = reminderData.seatSelectionInfo.segmentIndex,
                                paxRefId = newSelectedSeatString,
                                seatIdentifier = reminderData.seatSelectionInfo.seatIdentifier,
                                isFromReminder = true,
                            ),
                    ),
                )
            },
        )
    }
}
