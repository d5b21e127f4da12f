/*
 * Renders the bus review page from the view model's uiState, summary and dialog flows, and sends
 * every user action back to the view model as a BusReviewEvent intent. One-off navigation events
 * come back through eventFlow into LtmsBusReviewEventCollector, which hands them to
 * dispatchBusReviewEvent to navigate, show a toast or update MainViewModel. The price-details
 * sheet is driven by a local visibility flag and the layout handle the sheet layout gives its
 * content, joined in one effect. The page shows either a full-page error or the review content,
 * with the dialog drawn on top from dialogState.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController as LocalGatedNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogActionType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components.LTMSBusSelectionSummaryContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.BusSearchResultArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewNavigation
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewViewModelFactory
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import app.ui.composables.LtmsBusFullPageErrorContent
import kotlinx.coroutines.flow.distinctUntilChanged
import localization.getLocalizedString
import ui.navigation.GatedNavController
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import app.raltevex.busreview.BusJourneyState
import app.raltevex.busreview.BusReviewVariant

@Composable
fun LTMSBusReviewScreen(argument: LTMSBusReviewArgument) {
    val nav = LocalGatedNavController.current
    val activity = LocalActivity.current as? ComponentActivity
    // Composition throws here if the application context is not an Application, since the view
    // model factory needs one.
    val context = LocalContext.current.applicationContext as? Application
        ?: throw IllegalStateException("Unable to cast application")

    // viewModel() reuses an existing model for the current owner, so the factory and this argument
    // only matter when the model is first created.
    val viewModel: BusReviewViewModel =
        viewModel(factory = BusReviewViewModelFactory(context, argument))

    val uiState by viewModel.uiState.collectAsState()
    val resultState by viewModel.bsSummaryState.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    PageTaggingEffect(viewModel.pageTaggingConfig)
    // Keyed on variant, so the title and CTA keys are rebuilt only when the variant changes.
    val pageHeader = remember(uiState.variant) { uiState.variant.toPageHeader() }
    // Stays null until the sheet layout first composes its content, and the visibility effect does
    // nothing until then.
    var bottomSheetLayout by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
    var isPriceDetailsVisible by remember { mutableStateOf(false) }
    // 全屏错误页显示时，返回键交给错误页处理
    BackHandler {
        if (uiState.fullPageError.isFullPageError) {
            viewModel.dispatchIntent(BusReviewEvent.OnFullPageErrorBackClick)
        } else {
            viewModel.dispatchIntent(BusReviewEvent.OnBackClick)
        }
    }

    // Null when the current activity is not a ComponentActivity; in that case NonePointerEvent
    // navigation events are dropped.
    val sharedViewModel = activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }

    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves. The nav and sharedViewModel captured on that first composition are kept.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(LtmsBusReviewEventCollector(nav, sharedViewModel))
    }

    // True when the BusJourneyState journeys cover more than one distinct bound. For example, one
    // OUTBOUND and one INBOUND journey give 2 > 1, so true, while two OUTBOUND journeys give 1, so
    // false. When true, tapping outside does not dismiss the sheet.
    val isMultipleSection = remember(uiState.journeys) {
        uiState.journeys.filterIsInstance<BusJourneyState>()
            .map { journey -> journey.bound }.distinct().size > 1
    }

    // 根据价格详情开关展开或收起底部弹窗
    LaunchedEffect(isPriceDetailsVisible, bottomSheetLayout) {
        // Until the layout handle exists, neither showing nor hiding can run. The effect reruns
        // once the handle is stored, because it is one of the keys.
        val contentBottomSheet = bottomSheetLayout ?: return@LaunchedEffect
        if (isPriceDetailsVisible) {
            contentBottomSheet.showBottomSheet()
        } else {
            contentBottomSheet.hideBottomSheet()
        }
    }

    // Emits isOutboundToast whenever it changes, and distinctUntilChanged drops repeated values.
    // So null → true → true leads to a single toast intent, for true.
    LaunchedEffect(Unit) {
        snapshotFlow { uiState.isOutboundToast }
            .distinctUntilChanged()
            .collect(PriceDetailsVisibilityCollector(viewModel))
    }

    TspBottomSheetLayout(
        title = getLocalizedString(
            originString = "tsp.mobile.busResultPage.summaryPrice.title",
        ),
        isCancelable = true,
        isDismissOnOutside = !isMultipleSection,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        sheetContent = { _ ->
            LTMSBusSelectionSummaryContent(resultState) { direction ->
                viewModel.dispatchIntent(BusReviewEvent.OnBoundSelected(direction))
            }
        },
        onDismiss = { isPriceDetailsVisible = false },
    ) { layoutProp ->
        if (bottomSheetLayout != layoutProp) {
            bottomSheetLayout = layoutProp
        }
        // The error page gets its own reload and back handlers, matching the BackHandler branch
        // above.
        if (uiState.fullPageError.isFullPageError) {
            LtmsBusFullPageErrorContent(
                uiState.fullPageError,
                getLocalizedString(pageHeader.titleKey),
                { viewModel.dispatchIntent(BusReviewEvent.OnFullPageReloadClick) },
                { viewModel.dispatchIntent(BusReviewEvent.OnFullPageErrorBackClick) },
            )
        } else {
            LTMSBusReviewContent(
                uiState,
                pageHeader,
                { viewModel.dispatchIntent(BusReviewEvent.OnBackClick) },
                { direction -> viewModel.dispatchIntent(BusReviewEvent.OnEditClick(direction)) },
                { url ->
                    if (activity != null) {
                        UrlLauncher.openWebView(activity, url)
                    }
                },
                { viewModel.dispatchIntent(BusReviewEvent.OnCtaConfirmed) },
                {
                    // Besides telling the view model, sets the local flag that the effect turns
                    // into showBottomSheet. onDismiss clears it again.
                    viewModel.dispatchIntent(BusReviewEvent.OnFareDetailsClick)
                    isPriceDetailsVisible = true
                },
                onSelect = { direction -> viewModel.dispatchIntent(BusReviewEvent.OnAddClick(direction)) },
                onDelete = { direction -> viewModel.dispatchIntent(BusReviewEvent.OnDeleteClick(direction)) },
            )
        }
    }

    // The primary button reports its own action type through HandleDialogAction. The secondary
    // button ignores its type and sends OnDialogBackClick. Dismissing the dialog counts as
    // HandleDialogAction(Dismiss).
    LumiDialogView(
        showDialog = dialogState.showDialog,
        title = dialogState.title,
        subtitle = dialogState.bodyText,
        positive = dialogState.primaryAction?.rebuildLumiDialogBtnParam { type ->
            viewModel.dispatchIntent(BusReviewEvent.HandleDialogAction(type))
        },
        negative = dialogState.secondaryAction?.rebuildLumiDialogBtnParam { _ ->
            viewModel.dispatchIntent(BusReviewEvent.OnDialogBackClick)
        },
        cancelable = dialogState.hasCloseButton,
        onDismiss = {
            viewModel.dispatchIntent(BusReviewEvent.HandleDialogAction(LtmsBusDialogActionType.Dismiss))
        },
    )
}

/**
 * Maps each navigation event to exactly one side effect: navigate, pop, show a toast, open the
 * search panel, or send a layer intent.
 */
fun dispatchBusReviewEvent(
    event: BusReviewNavigation,
    navController: GatedNavController,
    sharedViewModel: MainViewModel?,
) {
    when (event) {
        is BusReviewNavigation.UpdateConfirmed -> {
            // Opens the search result page for the event's bound, with false as the argument's
            // second value.
            navController.navigate(
                BookingScreen.LTMSBusSearchResult.fillPath(
                    BusSearchResultArgument(event.bound, false),
                )
            )
        }

        is BusReviewNavigation.ShowSelectedToast -> {
            // isOutbound picks which localized success message the toast shows.
            val messageKey = if (event.isOutbound) {
                "tsp.mobile.busResultPage.toast.selectionSuccess.departing"
            } else {
                "tsp.mobile.busResultPage.toast.selectionSuccess.returning"
            }
            ToastStore.showToast(getLocalizedString(messageKey), isSuccess = true)
        }

        is BusReviewNavigation.JumpToLTMSBusSearchPanel -> {
            // Restricts the search panel to the direction being edited, so OUTBOUND maps to
            // ONLY_OUTBOUND and INBOUND maps to ONLY_INBOUND.
            val filter = when (event.bound) {
                BusDirection.OUTBOUND -> BusDirectionFilter.ONLY_OUTBOUND
                BusDirection.INBOUND -> BusDirectionFilter.ONLY_INBOUND
            }
            LtmsBusSearchActions.openBusSearch(navController, filter)
        }

        is BusReviewNavigation.NonePointerEvent -> {
            // With no shared view model, the flag is not delivered.
            sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(event.isNonePointer))
        }

        BusReviewNavigation.JumpToOverviewPage -> {
            // Pops back to TripSummary but keeps TripSummary itself, because inclusive = false,
            // and then puts Overview on top.
            navController.navigate(BookingScreen.Overview.path) {
                popUpTo(BookingScreen.TripSummary.path) {
                    inclusive = false
                }
            }
        }

        BusReviewNavigation.BackToBusSelectionPage -> {
            // Sets "BACK_RESULT" to true on the previous entry's saved state before popping, so
            // that screen can read it once it is shown again. With no previous entry nothing is
            // stored, but the pop still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("BACK_RESULT", true)
            navController.popBackStack()
        }

        BusReviewNavigation.PopBackStack -> {
            navController.popBackStack()
        }
    }
}

/**
 * Builds a dialog button whose title is this action's label and whose click passes this action's
 * type to onClick.
 */
fun LtmsBusDialogAction.rebuildLumiDialogBtnParam(
    onClick: (LtmsBusDialogActionType) -> Unit,
): LumiDialog.ButtonParams {
    return LumiDialog.ButtonParams(
        title = label,
        onClick = {
            onClick(type)
        },
    )
}

/**
 * Each of the two variants has its own pair of localized title and CTA keys.
 */
fun BusReviewVariant.toPageHeader(): LTMSBusReviewScreenConfig = when (this) {
    BusReviewVariant.AfterBusSelection -> {
        LTMSBusReviewScreenConfig(
            titleKey = "tsp.mobile.busReviewPage.review.pageTitle",
            ctaKey = "tsp.mobile.busReviewPage.agreeAndAddButton",
        )
    }

    BusReviewVariant.AfterOverviewPage -> {
        LTMSBusReviewScreenConfig(
            titleKey = "tsp.mobile.busReviewPage.edit.pageTitle",
            ctaKey = "tsp.mobile.busReviewPage.doneButton",
        )
    }
}
