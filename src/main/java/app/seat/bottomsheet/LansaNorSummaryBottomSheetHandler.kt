/*
 * Shows the seat-and-extras summary inside a TspBottomSheetLayout anchored to the activity's
 * content view, and opens the sheet once per data object. The layout passes a content prop to its
 * content lambda. The code stores that prop in remembered state and calls its showBottomSheet on
 * the first pass. A hasShown flag keyed on data guards that call, so recompositions with equal
 * data do not reopen the sheet. Complex itineraries fill the height, while others fill the width
 * and wrap their height.
 */
package app.seat.bottomsheet

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

/**
 * Handler for LansaNorSummary type - 使用 TspBottomSheetLayout 组件
 * 显示座位和行李摘要信息
 */
class LansaNorSummaryBottomSheetHandler : BottomSheetTypeHandler<LansaNorSummaryBottomSheetData> {

    /**
     * Ties this handler to SEAT_BAGGAGE_SUMMARY, value 2.
     */
    override val supportedType: Int = BottomSheetType.SEAT_BAGGAGE_SUMMARY

    @Composable
    override fun Content(
        data: LansaNorSummaryBottomSheetData,
        uiDispatch: (SeatSelectionAction) -> Unit,
        segmentState: SeatMapSegmentState,
        localError: (String, String) -> Unit
    ) {
        // Each step uses a safe call. If there is no current activity, or it is not a
        // ComponentActivity, parentView ends up null and the layout gets a null anchor.
        val context = LocalActivity.current
        val activity = context as? ComponentActivity
        val decorView = activity?.window?.decorView
        val parentView = decorView?.findViewById<ViewGroup>(android.R.id.content)
        // Remembered without a key, so the stored prop survives a change of data, whereas hasShown
        // below is recreated for each new data.
        val layoutContentProp = remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
        // 使用状态来记录是否已经显示过BottomSheet
        val hasShown = remember(data) { mutableStateOf(false) }

        TspBottomSheetLayout(
            title = data.bottomSheetTitle,
            isDraggable = true,
            isCancelable = true,
            modifier = if (data.seatAndExtrasContentState.isComplexItinerary) Modifier.fillMaxHeight() else Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetContent = { _ ->
                SeatAndExtrasContent(
                    state = data.seatAndExtrasContentState
                )
            },
            anchorView = parentView,
            content = { layoutContentProp1 ->
                layoutContentProp.setLayoutProp(layoutContentProp1)
                
                // 确保只在第一次显示时调用
                if (!hasShown.value) {
                    // Because data is a data class with a timestamp uniqueId, two summaries with
                    // the same content built in different milliseconds are unequal. Each therefore
                    // resets hasShown and opens the sheet. The flag is set even when
                    // showBottomSheet is null.
                    layoutContentProp.getLayoutProp()?.showBottomSheet?.invoke()
                    hasShown.value = true
                }
            }
        )
    }

    private fun MutableState<CXBottomSheetLayoutContentProp?>.setLayoutProp(prop: CXBottomSheetLayoutContentProp) {
        this.value = prop
    }

    private fun MutableState<CXBottomSheetLayoutContentProp?>.getLayoutProp(): CXBottomSheetLayoutContentProp? {
        return this.value
    }
}
