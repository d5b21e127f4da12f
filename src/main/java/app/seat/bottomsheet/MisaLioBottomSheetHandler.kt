/*
 * Renders a seat-option bottom sheet from MisaLioBottomSheetData and shows or hides it through a
 * CXBottomSheetLayoutContentProp that SMMisaLioBottomSheet hands back. Every prop received is
 * stored in remembered state, and showBottomSheet is called only the first time for each data
 * value. Any event from the sheet hides it through the stored prop and then sends
 * SeatSelectionAction.Dismiss to onAction.
 */
package app.seat.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.seatselection2.SMMisaLioBottomSheet
import app.seatselection2.MisaLioBottomSheetUiModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

class MisaLioBottomSheetHandler {
    
    private val supportedType: Int = 1
    
    @Composable
    fun RenderContent(
        data: MisaLioBottomSheetData,
        onAction: (SeatSelectionAction) -> Unit,
        segmentState: SeatMapSegmentState,
        onEvent: (String, String?) -> Unit
    ) {
        val seatData = data
        
        // Only title and seatOptions reach the UI model; the whole data object, uniqueId included,
        // serves as the remember key for isShowing.
        val misaLioBottomSheetUiModel = MisaLioBottomSheetUiModel(
            title = seatData.title,
            seatOptions = seatData.seatOptions
        )
        
        // This will handle showing the bottom sheet automatically
        val bottomSheetProp = remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
        // Because the flag is keyed on the data object, a new instance with a different
        // creation-time uniqueId resets it and lets the sheet show again.
        var isShowing by remember(seatData) { mutableStateOf(false) }
        
        SMMisaLioBottomSheet(
            uiModel = misaLioBottomSheetUiModel,
            onDismissBottomSheet = { prop ->
                showBottomSheetOnce(
                    isShowing = isShowing,
                    setShowing = { isShowing = true },
                    propState = bottomSheetProp,
                    prop = prop
                )
            },
            onEvent = {
                dismissBottomSheet(onAction, bottomSheetProp)
            }
        )
    }

    companion object {
        /**
         * Always stores the newest prop, then calls showBottomSheet only while isShowing is false
         * and marks it shown, so later callbacks just refresh the stored prop.
         */
        private fun showBottomSheetOnce(
            isShowing: Boolean,
            setShowing: () -> Unit,
            propState: androidx.compose.runtime.MutableState<CXBottomSheetLayoutContentProp?>,
            prop: CXBottomSheetLayoutContentProp
        ) {
            setBottomSheetProp(propState, prop)

            if (!isShowing) {
                getBottomSheetProp(propState)?.showBottomSheet?.invoke()
                setShowing()
            }
        }

        private fun getBottomSheetProp(propState: androidx.compose.runtime.MutableState<CXBottomSheetLayoutContentProp?>): CXBottomSheetLayoutContentProp? {
            return propState.value
        }

        private fun setBottomSheetProp(propState: androidx.compose.runtime.MutableState<CXBottomSheetLayoutContentProp?>, prop: CXBottomSheetLayoutContentProp) {
            propState.value = prop
        }

        private fun dismissBottomSheet(
            onAction: (SeatSelectionAction) -> Unit,
            propState: androidx.compose.runtime.MutableState<CXBottomSheetLayoutContentProp?>
        ) {
            // If no prop has been stored yet, hiding is skipped but Dismiss is still sent.
            getBottomSheetProp(propState)?.hideBottomSheet?.invoke()
            onAction(SeatSelectionAction.Dismiss)
        }
    }
}
