/*
 * Builds the refund-cancel screen in Compose and wires it to RefundCancelViewModel. User taps
 * become intents sent to the view model, and its state flows drive the page body, the sheets and
 * the dialog. The screen has one shared bottom sheet whose content switches on an integer sheet
 * type, a contact-details sheet, a nested picker sheet and a confirm or exit dialog. One-shot
 * actions from the view model's event flow open or hide sheets, navigate, or toggle pointer events
 * on the activity-scoped MainViewModel. Each sheet layout hands its show and hide handles back
 * through its content callback into a local variable, and a sheet can be shown only after its
 * layout has reported that handle.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundPassengerSplitList
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.component.RefundCancelImpl
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RequestGetRefundCancelData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RequestConfirmCancel
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundBreakdownSheet
import com.jallenex.cxmobile.tsp_aos.ui.pages.reviewCancelPage.view.components.updateContactInfoContent.components.UpdateContactInfoBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.pages.reviewCancelPage.view.components.updateContactInfoContent.components.UpdateContactInfoContent
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelPurchasedItemsTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelSplitPaxTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.AtcCancelContactInfoTracker
import com.jallenex.mobile.core.basePresentation.TaggingPageEffect
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import app.addon.TalmeTiaContent
import app.passenger.BottomSheetInfoModel
import localization.LocalizedStrings
import app.fare.model.BookingScreen

/**
 * The default view model is built by RefundCancelViewModelFactory from the application context, so
 * it does not depend on the current activity.
 */
@Composable
fun RefundCancelScreen(
    viewModel: RefundCancelViewModel = viewModel(factory = RefundCancelViewModelFactory(LocalContext.current.applicationContext))
) {
    val context = LocalContext.current
    // This is null when the composition context is not a ComponentActivity. In that case there is
    // no shared MainViewModel and no anchor container, and the exit action falls back to the nav
    // controller.
    val activity = context as? ComponentActivity

    // The activity's content root is the anchor view passed to every bottom sheet on this screen.
    // It is null when there is no activity.
    val container = (context as? ComponentActivity)?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
    val navController = LocalNavController.current

    val pageState = viewModel.getPageState().collectAsState()
    val talmeTiaContentState = viewModel.getTalmeTiaContentState().collectAsState()
    val atcRefundPassengerListState = viewModel.getAtcRefundPassengerListState().collectAsState()
    val updateContactInfoState = viewModel.getUpdateContactInfoState().collectAsState()
    // These flags are read from the collected state during composition, so a new page state
    // recomposes the dialog section below.
    val isExitDialogVisible = pageState.value.isExitDialogVisible
    val isDialogBtnLoading = pageState.value.isConfirmBtnLoading
    val isConfirmDialogVisible = pageState.value.isConfirmDialogVisible

    val trackingPage by viewModel.getTrackingPage().collectAsState()
    trackingPage.TaggingPageEffect()
    // Keyed on the activity, so the lookup runs again only if the activity changes.
    // ViewModelProvider on the activity returns the activity-scoped MainViewModel rather than one
    // owned by this screen.
    val sharedViewModel = remember(activity) {
        activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
    }
    // Always enabled, so the system back gesture shows the exit dialog instead of leaving the
    // screen directly.
    BackHandler(enabled = true) {
        viewModel.dispatchIntent(RefundCancelIntent.ShowExitDialog)
    }

    // Selects the content of the shared sheet: 0 is the breakdown, 1 is the add-on content and 2
    // is the passenger split list. The starting value -1 matches no branch, so the sheet has no
    // content and an empty title until one of the show helpers sets a type.
    var bottomSheetType by remember { mutableIntStateOf(-1) }
    // Incremented each time the contact sheet opens and passed as regionIndex to the nested picker
    // content. For example, the third Close action makes it 3.
    var refreshKey by remember { mutableIntStateOf(0) }
    // Chosen by UpdateContactInfoContent before the nested sheet opens. Type 0 gives the nested
    // sheet wrapContentHeight, and any other value makes it fill the width.
    var nestedBottomSheetType by remember { mutableIntStateOf(0) }
    // Filled in by the bottom sheet layouts below
    var bottomSheetLayout: CXBottomSheetLayoutContentProp? = null
    var updateContactInfoBottomSheetLayout: CXBottomSheetLayoutContentProp? = null
    var nestedBottomSheetLayout: CXBottomSheetLayoutContentProp? = null
    // Keyed on Unit, so collection starts once and runs for the whole time the screen stays
    // composed. It is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.getEventFlow().collect {
            when (it) {
                is RefundCancelAction.SetEnabled -> {
                    handleSetEnabled(sharedViewModel, it)
                }
                // Hides the sheets from the innermost outward: the nested picker, then the contact
                // sheet, then the shared sheet.
                RefundCancelAction.Back -> {
                    nestedBottomSheetLayout?.hideBottomSheet?.invoke()
                    updateContactInfoBottomSheetLayout?.hideBottomSheet?.invoke()
                    bottomSheetLayout?.hideBottomSheet?.invoke()
                }
                // Sets sheet type 2 and opens the passenger split list in the shared sheet, then
                // records the split-passenger tracking event.
                RefundCancelAction.Dismiss -> {
                    showPassengerSplitBottomSheet(bottomSheetLayout) { type -> bottomSheetType = type }
                    AtcCancelSplitPaxTracker.trackSplitPaxSelection()
                }
                // Bumps refreshKey before showing the contact sheet, so the nested picker receives
                // a new regionIndex for this opening.
                RefundCancelAction.Close -> {
                    refreshKey += 1
                    showBottomSheet(updateContactInfoBottomSheetLayout)
                    AtcCancelContactInfoTracker.trackUpdateContactInfo()
                }
                // Navigates forward to the ATCRefundConfirmCancel route on the booking graph.
                RefundCancelAction.Retry -> {
                    navController.navigate(BookingScreen.ATCRefundConfirmCancel.path)
                }
            }
        }
    }


    LumiOverlayLayout {
        // The callbacks are passed by position, so their order must match the parameter order of
        // RefundCancelImpl. The two that dispatch OnPassengerSheetShowClick send the same intent.
        RefundCancelImpl(
            pageState.value,
            {
                viewModel.dispatchIntent(RefundCancelIntent.ShowExitDialog)
            },
            {
                viewModel.dispatchIntent(RequestGetRefundCancelData)
            },
            {
                viewModel.dispatchIntent(RequestConfirmCancel)
            },
            {
                showPelriFenBottomSheet(bottomSheetLayout) { bottomSheetType = it }
            },
            {
                viewModel.dispatchIntent(RefundCancelIntent.OnPassengerSheetShowClick)
            },
            {
                viewModel.dispatchIntent(RefundCancelIntent.OnPassengerSheetShowClick)
            },
            {
                showAddOnItemBottomSheet(bottomSheetLayout) { bottomSheetType = it }
            },
            {
                viewModel.dispatchIntent(RefundCancelIntent.TermsAndConditionsCheckBoxClick)
            }
        )
        // This shared sheet is recomposed with new content and a new title whenever
        // bottomSheetType changes. Its handle is stored in bottomSheetLayout.
        BottomSheet(
            bottomSheetType,
            container,
            {
                when (bottomSheetType) {
                    // The breakdown sheet reads its card state straight from the current page
                    // state rather than from a separate flow.
                    0 -> RefundBreakdownSheet(state = pageState.value.pelriFenCardState)
                    1 -> {
                        TalmeTiaContent(
                            state = talmeTiaContentState.value,
                            onTabSelected = {
                                viewModel.dispatchIntent(RefundCancelIntent.ChangeAddOnBottomSheetTabIndex(it))
                            }
                        )
                    }
                    2 -> {
                        ATCRefundPassengerSplitList(
                            state = atcRefundPassengerListState.value,
                            onPassengerSelected = {
                                viewModel.dispatchIntent(RefundCancelIntent.UpdateDialogPaxInfoIntent(passenger = it))
                            },
                            onContinueWithoutSelection = {
                                viewModel.dispatchIntent(RefundCancelIntent.OnPaxSplitListContinueClick)
                            },
                            onSelectedIndexChanged = {
                                viewModel.dispatchIntent(RefundCancelIntent.OnPaxSplitListWarning(it))
                            },
                        )
                    }
                    else -> {}
                }
            },
            { bottomSheetLayout = it }
        )
        // A fixed type of 3 gives this sheet the contact-details title and full-width content. It
        // is opened only by the Close action.
        BottomSheet(
            3,
            container,
            {
                UpdateContactInfoContent(
                    updateContactInfoState.value,
                    { type ->
                        nestedBottomSheetType = type
                        // The nested type is assigned before the sheet is shown, so its title and
                        // content are composed for the picker that was requested.
                        nestedBottomSheetLayout?.showBottomSheet?.invoke()
                    },
                    { index, value ->
                        viewModel.dispatchIntent(RefundCancelIntent.UpdateContactInputIntent(index, value))
                    },
                    {},
                    {},
                    {
                        viewModel.dispatchIntent(RefundCancelIntent.OnContactInfoSaveClickIntent)
                    }
                )
            },
            { updateContactInfoBottomSheetLayout = it })
        // The nested picker sheet sits inside the contact flow. Choosing a person or a region
        // dispatches the choice to the view model and hides only this sheet, so the contact sheet
        // stays open.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = UpdateContactInfoBottomSheet.getDropDownTitle(nestedBottomSheetType),
            isCancelable = true,
            contentModifier = if (nestedBottomSheetType == 0) Modifier.wrapContentHeight() else Modifier.fillMaxWidth(),
            sheetContent = {
                val contactInfoState = updateContactInfoState.value
                UpdateContactInfoBottomSheet.Content(
                    nestedBottomSheetType,
                    persons = contactInfoState.passengers,
                    selectedIndex = contactInfoState.selectedPassengerIndex ?: -1,
                    regionCode = contactInfoState.inputRegionCode.text,
                    regionIndex = refreshKey,
                    onPersonSelected = {
                        viewModel.dispatchIntent(RefundCancelIntent.UpdateContactPersonIntent(it))
                        nestedBottomSheetLayout?.hideBottomSheet?.invoke()
                    },
                    onRegionSelected = { regionCode, nationalNumber ->
                        viewModel.dispatchIntent(RefundCancelIntent.UpdateContactRegionIntent(regionCode, nationalNumber))
                        nestedBottomSheetLayout?.hideBottomSheet?.invoke()
                    },
                )
            },
            isBlurred = true,
            anchorView = container,
            content = { nestedBottomSheetLayout = it }
        )
        // When both flags are set, the confirm dialog wins over the exit dialog. When neither is
        // set, the type is null.
        val dialogType = if (isConfirmDialogVisible) {
            RefundCancelDialogType.Confirm
        } else if (isExitDialogVisible) {
            RefundCancelDialogType.Exit
        } else {
            null
        }
        // A null value hides the dialog, because showDialog below is false and every dialog text
        // is then null.
        val exitDialogParams = if (dialogType == null) {
            null
        } else {
            buildDialogUiState(
                dialogState = dialogType,
                isConfirmLoading = isDialogBtnLoading,
                onRequestConfirmCancel = {
                    viewModel.dispatchIntent(RefundCancelIntent.ConfirmCancelClick)
                },
                onDismissConfirmDialogWithTagging = {
                    viewModel.dispatchIntent(
                        RefundCancelIntent.DismissConfirmDialog(needTagging = true)
                    )
                },
                onDismissConfirmDialogWithoutTagging = {
                    viewModel.dispatchIntent(
                        RefundCancelIntent.DismissConfirmDialog(needTagging = false)
                    )
                },
                onExitPrimaryClick = {
                    if (sharedViewModel != null) {
                        // Leaving goes through the shared MainViewModel's PopBackStack event when
                        // one exists, and through the nav controller otherwise. In both cases the
                        // exit dialog is then dismissed and the refund session timeout is stopped.
                        sharedViewModel.sendIntent(LayerEvent.PopBackStack)
                    } else {
                        navController.popBackStack()
                    }
                    viewModel.dispatchIntent(RefundCancelIntent.DismissExitDialog)
                    SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.REFUND_SESSION)
                },
                onDismissExitDialog = {
                    viewModel.dispatchIntent(RefundCancelIntent.DismissExitDialog)
                }
            )
        }

        // onDismiss forwards to the chosen state's dismiss callback. For the confirm dialog it
        // dismisses without tagging, and for the exit dialog it does the same as the secondary
        // button.
        LumiDialogView(
            showDialog = exitDialogParams != null,
            title = exitDialogParams?.title,
            subtitle = exitDialogParams?.bodyText,
            positive = exitDialogParams?.primaryButtonParam,
            negative = exitDialogParams?.secondaryButtonParam,
            onDismiss = {
                exitDialogParams?.onDismiss?.invoke()
            }
        )
    }

}

/**
 * Wraps TspBottomSheetLayout and takes its title and tag from getBottomSheetInfo. The
 * selectedBreakDown value also decides the content width. The prop callback receives the layout's
 * show and hide handles, which the caller stores.
 */
@Composable
fun BottomSheet(
    selectedBreakDown: Int,
    container: ViewGroup?,
    content: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit,
    prop: @Composable (CXBottomSheetLayoutContentProp) -> Unit
) {

    val bottomSheetInfo = getBottomSheetInfo(selectedBreakDown)
    // Types 0 and 1 keep their natural width, and every other value fills the width. For example,
    // type 2 and the unknown value -1 both use fillMaxWidth, while -1 also gets an empty title
    // from the null info.
    val contentModifier = if (selectedBreakDown == 0 || selectedBreakDown == 1) Modifier else Modifier.fillMaxWidth()

    TspBottomSheetLayout(
        modifier = Modifier.fillMaxWidth(),
        title = bottomSheetInfo?.title ?: "",
        isCancelable = true,
        contentModifier = contentModifier,
        sheetContent = content,
        isBlurred = true,
        anchorView = container,
        tag = bottomSheetInfo?.accessibilityId ?: "",
        content = prop
    )
}

/** Builds the texts and buttons of the confirm or exit dialog. */
fun buildDialogUiState(
    dialogState: RefundCancelDialogType,
    isConfirmLoading: Boolean,
    onRequestConfirmCancel: () -> Unit,
    onDismissConfirmDialogWithTagging: () -> Unit,
    onDismissConfirmDialogWithoutTagging: () -> Unit,
    onExitPrimaryClick: () -> Unit,
    onDismissExitDialog: () -> Unit
): RefundCancelDialogUiState {
    // In the Confirm branch, the primary button uses the Important theme and carries the loading
    // flag. The secondary button dismisses with tagging, and any other dismissal skips tagging.
    // The Exit branch is never loading, and its secondary button and outside dismissal share one
    // callback.
    return when (dialogState) {
        RefundCancelDialogType.Confirm -> {
            RefundCancelDialogUiState(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.confirmDialog.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.confirmDialog.content"),
                hasCloseButton = true,
                isLoading = isConfirmLoading,
                primaryButtonParam = LumiDialog.ButtonParams(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.confirmDialog.primaryAction"),
                    theme = LumiButtonView.Theme.Important,
                    onClick = onRequestConfirmCancel
                ),
                secondaryButtonParam = LumiDialog.ButtonParams(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.confirmDialog.secondaryAction"),
                    onClick = onDismissConfirmDialogWithTagging
                ),
                onDismiss = onDismissConfirmDialogWithoutTagging
            )
        }

        RefundCancelDialogType.Exit -> {
            RefundCancelDialogUiState(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.exitDialog.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.exitDialog.content"),
                hasCloseButton = true,
                isLoading = false,
                primaryButtonParam = LumiDialog.ButtonParams(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.exitDialog.primaryAction"),
                    onClick = onExitPrimaryClick
                ),
                secondaryButtonParam = LumiDialog.ButtonParams(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.exitDialog.secondaryAction"),
                    onClick = onDismissExitDialog
                ),
                onDismiss = onDismissExitDialog
            )
        }
    }
}

/** Heading of the bottom sheet for the given sheet type, or null for an unknown type. */
fun getBottomSheetInfo(type: Int): BottomSheetInfoModel? {
    // The keys match the sheet types used by the screen: 0 breakdown, 1 add-on items, 2 passenger
    // selection and 3 contact details. Each title is resolved from LocalizedStrings at the moment
    // of the call.
    return when (type) {
        0 -> BottomSheetInfoModel(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.bottomSheet.title"),
            accessibilityId = ""
        )
        1 -> BottomSheetInfoModel(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.title"),
            accessibilityId = ""
        )
        2 -> BottomSheetInfoModel(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.selectPassenger.topBar.title"),
            accessibilityId = ""
        )
        3 -> BottomSheetInfoModel(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.updateContactDetails.title"),
            accessibilityId = ""
        )
        else -> null
    }
}

/**
 * Forwards the action's isEnabled flag to the shared view model as a SetNonePointerEvents event.
 * Without an activity-scoped view model it does nothing.
 */
fun handleSetEnabled(sharedViewModel: MainViewModel?, event: RefundCancelAction.SetEnabled) {
    sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(event.isEnabled))
}

/**
 * The type is set to 1 before showing, so the shared sheet recomposes with the add-on content and
 * title. This helper also records the purchased-items tracking event.
 */
fun showAddOnItemBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    onUpdate(1)
    bottomSheetLayout?.showBottomSheet?.invoke()
    AtcCancelPurchasedItemsTracker.trackPurchasedItems()
}

/**
 * Sets type 2 and shows the shared sheet. It records nothing itself; the tracking for this sheet
 * is done by the Dismiss action handler.
 */
fun showPassengerSplitBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    onUpdate(2)
    bottomSheetLayout?.showBottomSheet?.invoke()
}

/**
 * Sets type 0 for the refund breakdown, then shows the shared sheet. It does nothing when the
 * layout has not yet reported its handle.
 */
fun showPelriFenBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    onUpdate(0)
    bottomSheetLayout?.showBottomSheet?.invoke()
}

/**
 * Shows a sheet without changing any sheet type. It is used for the contact sheet, whose type is
 * fixed.
 */
fun showBottomSheet(bottomSheetLayout: CXBottomSheetLayoutContentProp?) {
    bottomSheetLayout?.showBottomSheet?.invoke()
}
