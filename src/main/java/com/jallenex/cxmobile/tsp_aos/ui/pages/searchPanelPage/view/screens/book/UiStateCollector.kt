/*
 * Flow collector that handles every emitted value as a SearchPanelEvent. It passes each one to
 * handleEventSuspend together with the screen state, bottom sheet manager, view model, context,
 * activity and show/hide callbacks it was built with. Each event in one collection therefore uses
 * the same objects.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BookSearchPanelViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集事件并交给 handleEventSuspend 处理
 * */
class UiStateCollector<T>(
    private val uiState: BookTripScreenUiState,
    private val bottomSheetManager: BookTripBottomSheetManager,
    private val viewModel: BookSearchPanelViewModel,
    private val context: Context,
    private val activity: AppCompatActivity,
    private val showBottomSheet: (type: Int) -> (Unit),
    private val hideBottomSheet: (type: Int) -> (Unit)
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is not checked. A value that is not a SearchPanelEvent throws ClassCastException here,
        // so only collect flows that emit SearchPanelEvent.
        handleEvent(value as SearchPanelEvent)
    }

    /**
     * Can also be called directly with an event. The error launcher is read from uiState on each
     * call, not stored when the collector is built.
     */
    suspend fun handleEvent(event: SearchPanelEvent) = handleEventSuspend(
        event = event,
        uiState = uiState,
        bottomSheetManager = bottomSheetManager,
        viewModel = viewModel,
        context = context,
        activity = activity,
        searchFlightErrorLauncher = uiState.searchFlightErrorLauncher,
        showBottomSheet = showBottomSheet,
        hideBottomSheet = hideBottomSheet
    )
}
