/*
 * Adapts the view model's effect flow to the screen by passing each LayerEffect from emit through
 * handleEvent to dispatchViewEvent, together with the navigation, segment and flow-coordinator
 * context fixed at construction. The bottom sheet controller and the sheet type are held as
 * Compose state objects, not as values. They are read again at every event, so one long-lived
 * collector always sees the latest controller and type. A sheet type change is written back into
 * that same int state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.LayerEffect
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

import kotlinx.coroutines.flow.FlowCollector

class MelmeLioEventCollector(
    private val activity: ComponentActivity?,
    private val navController: NavController,
    private val segmentIndex: Int,
    private val totalSegments: Int,
    private val flowCoordinator: FlowTargetProvider,
    private val bottomSheetLayout: MutableState<CXBottomSheetLayoutContentProp?>,
    private val stateWithBottomSheetType: MutableIntState
) : FlowCollector<LayerEffect> {
    override suspend fun emit(value: LayerEffect) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: LayerEffect) {
        dispatchViewEvent(
            event = event,
            activity = activity,
            navController = navController,
            bottomSheetLayout = bottomSheetLayout.value,
            currentBottomSheetType = stateWithBottomSheetType.intValue,
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            flowCoordinator = flowCoordinator,
            onBottomSheetTypeUpdate = { stateWithBottomSheetType.intValue = it }
        )
    }
}
