/*
 * Holds one observable Compose state that says whether a bottom sheet is showing, and with which
 * type and payload, and renders the matching handler for it. The convenience methods build a typed
 * data object from a seat event or content state and pass it to show, which checks the integer
 * type before replacing the state. BottomSheetContent reads that state during composition and
 * hands the payload, by type, to one of three handler instances kept as fields. Actions coming
 * back from a handler go through handleAction, which clears the state and forwards a chosen seat
 * to the optional view model.
 */
package app.seat.bottomsheet

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent2
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionViewModel
import localization.LocalizedStrings

/**
 * 底部表单系统管理器 - 提供类型安全和统一的显示接口
 */
class BottomSheetManager {
    
    /**
     * Handlers are created once per manager and reused for every show and recomposition.
     */
    private val mibeNiaHandler = SeatReminderBottomSheetHandler()
    private val lansaNorSummaryHandler = LansaNorSummaryBottomSheetHandler()
    
    private val misaLioHandler = MisaLioBottomSheetHandler()
    
    // 当前状态
    var currentState: BottomSheetState by mutableStateOf(BottomSheetState.Hidden)
        /**
         * Only show and dismiss write this value. Because it is snapshot state, composables that
         * read it recompose when it changes.
         */
        private set
    
    /**
     * 显示BottomSheet的统一方法
     */
    fun <T : BottomSheetData> show(type: Int, data: T) {
        // isValidType accepts 0 to 2, so show(3, data), for example, only logs and leaves the
        // current state as it was.
        if (BottomSheetType.isValidType(type)) {
            // Hide current BottomSheet before showing new one
            currentState = BottomSheetState.Hidden
            // Showing keeps both the integer type and the payload, so the renderer can pick a
            // handler by type and then check the payload's class.
            currentState = BottomSheetState.Showing(type, data)
        } else {
            Log.e("BottomSheet", "Invalid BottomSheet type: $type")
        }
    }
    
    /**
     * 关闭BottomSheet
     */
    fun dismiss() {
        // Also reached from handleAction, for both Dismiss and SelectSeat.
        currentState = BottomSheetState.Hidden
    }

    /**
     * 便捷方法：显示SeatPreference类型的BottomSheet
     */
    fun showMibeNia(event: SeatSelectionEvent.ShowSeatReminder) {
        // Copies the three event fields into the reminder data, which the renderer pairs with
        // mibeNiaHandler under SEAT_PREFERENCE.
        val data = SeatReminderBottomSheetData(
            hasNoWindow = event.hasNoWindow,
            seatFeatureType = event.seatFeatureType,
            seatSelectionInfo = event.seatSelectionInfo
        )
        show(BottomSheetType.SEAT_PREFERENCE, data)
    }

    fun showSeatOptions(event: SeatSelectionEvent.ShowMisaLioBottomSheet) {
        // The title is looked up from localized strings on each call, and the options come
        // unchanged from the event.
        val data = MisaLioBottomSheetData(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatOptions.title"),
            seatOptions = event.seatOptions
        )
        show(BottomSheetType.SEAT_OPTION, data)
    }

    /**
     * 便捷方法：显示SeatBaggageSummary类型的BottomSheet
     */
    fun showSeatSummary(seatAndExtrasContentState: SeatAndExtrasContentState) {
        // isExtraBaggage is always false from this method. uniqueId takes its default, so each
        // call builds a data object that differs from the previous one.
        val data = LansaNorSummaryBottomSheetData(
            seatAndExtrasContentState = seatAndExtrasContentState,
            isExtraBaggage = false,
            bottomSheetTitle = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.seatSelection.seatSummary")
        )
        show(BottomSheetType.SEAT_BAGGAGE_SUMMARY, data)
    }
    
    // BottomSheet内容渲染
    @Composable
    fun BottomSheetContent(
        segmentState: SeatMapSegmentState,
        uiDispatch: SeatSelectionViewModel? = null,
        localError: (String, String) -> Unit = { _, _ -> }
    ) {
        // Copying the state into a local val lets the Showing branch smart-cast to read type and
        // data.
        when (val state = currentState) {
            is BottomSheetState.Showing<*> -> {
                RenderBottomSheetContent(
                    type = state.type,
                    data = state.data,
                    segmentState = segmentState,
                    observer = uiDispatch,
                    localError = localError
                )
            }
            is BottomSheetState.Hidden -> {
                // Nothing is rendered while hidden
            }
        }
    }
    
    /**
     * 渲染BottomSheet内容
     */
    @Composable
    private fun RenderBottomSheetContent(
        type: Int,
        data: BottomSheetData,
        segmentState: SeatMapSegmentState,
        observer: SeatSelectionViewModel?,
        localError: (String, String) -> Unit = { _, _ -> }
    ) {
        // A branch renders only when the type and the payload class agree. A matching type with a
        // payload of another class renders nothing.
        when (type) {
            BottomSheetType.SEAT_PREFERENCE -> {
                if (data is SeatReminderBottomSheetData) {
                    // Use remember to stabilize the uiDispatch lambda
                    val uiDispatch = remember(observer) {
                        { action: SeatSelectionAction -> handleAction(action, observer) }
                    }
                    
                    // A null link title becomes an empty string before it reaches localError.
                    mibeNiaHandler.Content(
                        reminderData = data,
                        onAction = uiDispatch,
                        selectedSeatState = segmentState,
                        onLinkClick = { link, title -> localError(link, title.orEmpty()) }
                    )
                }
            }
            BottomSheetType.SEAT_OPTION -> {
                if (data is MisaLioBottomSheetData) {
                    val uiDispatch = remember(observer) {
                        { action: SeatSelectionAction -> handleAction(action, observer) }
                    }
                    
                    // onEvent is given a no-op, so only onAction carries results from this handler
                    // back to the manager.
                    misaLioHandler.RenderContent(
                        data = data,
                        onAction = uiDispatch,
                        segmentState = segmentState,
                        onEvent = { _, _ -> }
                    )
                }
            }
            BottomSheetType.SEAT_BAGGAGE_SUMMARY -> {
                if (data is LansaNorSummaryBottomSheetData) {
                    // Use remember to stabilize the uiDispatch lambda
                    val uiDispatch = remember(observer) {
                        { action: SeatSelectionAction -> handleAction(action, observer) }
                    }
                    
                    // Actions from the summary sheet come back through the same remembered
                    // dispatch as the other types.
                    lansaNorSummaryHandler.Content(
                        data = data,
                        uiDispatch = uiDispatch,
                        segmentState = segmentState,
                        localError = { _, _ -> }
                    )
                }
            }
            else -> {
                throw IllegalArgumentException("Unknown BottomSheet type: $type")
            }
        }
    }

    /**
     * 处理SeatSelectionAction
     */
    private fun handleAction(action: SeatSelectionAction, viewModel: SeatSelectionViewModel?) {
        when (action) {
            is SeatSelectionAction.Dismiss -> {
                dismiss()
            }
            is SeatSelectionAction.SelectSeat -> {
                // The sheet is cleared first, and then the chosen seat goes to the view model.
                // With no view model, the selection only closes the sheet.
                dismiss()
                viewModel?.handleIntent(SeatSelectionIntent2.SeatSelected(action.seatSelectionInfo))
            }
        }
    }

    
}
