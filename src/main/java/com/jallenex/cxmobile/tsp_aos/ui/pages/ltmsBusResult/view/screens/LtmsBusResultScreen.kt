package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController as LocalBookingNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui.BusResultUiEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui.BusResultViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui.LtmsBusResultAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui.LtmsBusResultViewModelFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components.LTMSBusSelectionSummaryContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components.LTMSBusSortFilterContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.ValueHolder
import com.jallenex.cxmobile.tsp_aos.utils.observeResultWithLifecycle
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import ui.navigation.GatedNavController

/**
 * Entry composable for the LTMS bus result screen: wires BusResultViewModel to
 * LTMSBusSearchResultPage and turns its one-time events into navigation and sheet changes.
 */
@Composable
fun LtmsBusResultScreen(
    busSearchArgument: BusSearchResultArgument? = null
) {
    val nav = LocalBookingNavController.current
    val activity = LocalActivity.current as? ComponentActivity
    val application = requireNotNull(LocalContext.current.applicationContext as? Application) {
        "Unable to cast application"
    }
    val viewModel: BusResultViewModel = viewModel(factory = LtmsBusResultViewModelFactory(application, busSearchArgument))
    // Shared with the other booking screens through the activity; null without a ComponentActivity.
    val sharedViewModel = activity?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    val uiState by viewModel.uiState.collectAsState()
    val savedStateHandle = nav.currentBackStackEntry?.savedStateHandle
    val backResult by savedStateHandle.observeResultWithLifecycle("BACK_RESULT", false)

    PageTaggingEffect(config = viewModel.pageTaggingConfig)

    // A plain box, not state: the sheet layout hands a new prop on every composition.
    val bottomSheetLayout = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    // 1 = selection summary, any other type = sort and filter
    var bottomSheetType by remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            handleEvent(event, bottomSheetLayout.value, { bottomSheetType = it }, nav, sharedViewModel)
        }
    }

    // Back from the review page: the stored flag is acted on once, then removed.
    LaunchedEffect(backResult) {
        if (backResult) {
            viewModel.onIntent(LtmsBusResultAction.BackRefresh)
            savedStateHandle?.remove<Boolean>("BACK_RESULT")
        }
    }

    TspBottomSheetLayout(
        sheetContent = { _ ->
            when (bottomSheetType) {
                0 -> Unit
                1 -> LTMSBusSelectionSummaryContent(
                    summary = uiState.summary,
                    onDirectionSelected = { bound -> viewModel.onIntent(LtmsBusResultAction.OnBoundSelected(bound)) }
                )

                else -> LTMSBusSortFilterContent(
                    filterState = uiState.filter,
                    onFilterChanged = { state -> viewModel.onIntent(LtmsBusResultAction.OnFilterConfirm(state)) }
                )
            }
        },
        onDismiss = { bottomSheetType = 0 },
        content = { layout ->
            bottomSheetLayout.value = layout
            LTMSBusSearchResultPage(
                uiState = uiState,
                onBackClick = { viewModel.onIntent(LtmsBusResultAction.OnBackClick) },
                onEditClick = { viewModel.onIntent(LtmsBusResultAction.OnEditClick) },
                onFilterClick = { viewModel.onIntent(LtmsBusResultAction.OnFilterClick) },
                onCardClick = { id -> viewModel.onIntent(LtmsBusResultAction.OnCardClick(id)) },
                onFlightDetailsClick = { viewModel.onIntent(LtmsBusResultAction.OnInfoBannerClick) },
                onBottomBarClick = { viewModel.onIntent(LtmsBusResultAction.OnSummaryClick) }
            )
        }
    )
}

private fun handleEvent(
    event: BusResultUiEvent,
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onBottomSheetTypeChanged: (Int) -> Unit,
    navController: GatedNavController,
    sharedViewModel: MainViewModel?
) {
    when (event) {
        is BusResultUiEvent.BackToLTMSBusSearchPanel -> {
            navController.popBackStack(BookingScreen.LTMSBusSearchPanel.path, false)
        }

        is BusResultUiEvent.JumpToLTMSBusSearchPanel -> {
            // The search panel opens on the direction that is to be searched again.
            LtmsBusSearchActions.openBusSearch(
                navController,
                if (event.bound == BusDirection.OUTBOUND) BusDirectionFilter.ONLY_OUTBOUND else BusDirectionFilter.ONLY_INBOUND
            )
        }

        is BusResultUiEvent.PopBackStackWithState -> {
            navController.previousBackStackEntry?.savedStateHandle?.set("BACK_RESULT", true)
            navController.popBackStack()
        }

        is BusResultUiEvent.SelectInBoundBus -> {
            navController.navigate(
                BookingScreen.LTMSBusSearchResult.fillPath(
                    BusSearchResultArgument(
                        type = BusDirection.INBOUND,
                        isPrimeFlow = event.isPrimeFlow,
                        showOutBoundToast = true,
                        isBackFromReviewPage = event.isBackFromReviewPage
                    )
                )
            )
        }

        is BusResultUiEvent.JumpToReviewPage -> {
            navController.navigate(
                BookingScreen.LTMSBusReview.fillPath(
                    LTMSBusReviewArgument(
                        isPrimeFlow = event.isPrimeFlow,
                        isOutboundToast = event.isOutboundToast
                    )
                )
            )
        }

        // The page shows the toast from uiState.showOutboundToast; nothing to navigate.
        BusResultUiEvent.ShowOutboundSelectedToast -> Unit

        BusResultUiEvent.CloseBottomSheet -> {
            bottomSheetLayout?.hideBottomSheet?.invoke()
        }

        BusResultUiEvent.PopBackStack -> {
            navController.popBackStack()
        }

        is BusResultUiEvent.NonePointerEvent -> {
            sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(event.isNonePointer))
        }

        is BusResultUiEvent.ShowBottomSheet -> {
            // The type is set before the sheet opens so it shows with the right content.
            onBottomSheetTypeChanged(event.type)
            bottomSheetLayout?.showBottomSheet?.invoke()
        }
    }
}
