/*
 * Builds the pins form screen and the single bottom sheet that all its pickers and tips share.
 * Form interactions go to TripSummaryPinsViewModel as PinsLayerAction messages. The view model
 * answers through eventFlow, and BottomSheetEventCollector turns those effects into sheet state, a
 * date picker or navigation. One integer state, bottomSheetType, drives the sheet's title
 * (getTipsInfo), body (BottomSheetContent) and height (isWrapContentSheet). Text fields and
 * dropdowns register into per-key lists, so outside taps, sheet dismissal and submission can clear
 * focus from all of them.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins

import android.content.Context
import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.pins.PinsCommonInfoState
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsAccompanyingAdultContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsIssueCountryContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsNationalityContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsPolicyReminderTips
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsProfileUnlinkToast
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsCommonInfoSelectorContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsTitleBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsTravelerSelectorContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.PinsTSAContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input.PinsBaseInfoInputArea
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input.PinsDocumentInputArea
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input.PinsFFPInputArea
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input.PinsProfileDropDown
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui.PinsLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui.PinsLayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui.TripSummaryPinsViewModel
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.google.gson.Gson
import app.datepicker.showDatePicker
import kotlin.jvm.internal.Ref
import localization.localize
import modifiers.noRippleClickable
import sollebex.SolleBexArgument
import app.fare.model.BookingScreen
import theme.Theme
import app.passenger.BottomSheetInfoModel
import app.sollebex.FennoRixContent

/**
 * Sheet kinds are stored in bottomSheetType. NONE matches no branch in getTipsInfo or
 * BottomSheetContent, so the sheet then has a null title and empty content. The values are only
 * compared for equality, so the gaps between them carry no meaning in this file.
 */
internal const val BOTTOM_SHEET_TYPE_NONE = -1
internal const val BOTTOM_SHEET_TYPE_TSA_PRIVACY_NOTICE = 0
internal const val BOTTOM_SHEET_TYPE_TRAVEL_DOC_TIPS = 1
internal const val BOTTOM_SHEET_TYPE_STORED_PROFILE = 16
internal const val BOTTOM_SHEET_TYPE_SELECTOR = 17
internal const val BOTTOM_SHEET_TYPE_NATIONALITY = 18
internal const val BOTTOM_SHEET_TYPE_ACCOMPANY = 19
internal const val BOTTOM_SHEET_TYPE_ISSUE_COUNTRY = 21

internal fun navigateUp(navController: NavHostController) {
    navController.navigateUp()
}

/**
 * Chooses the sheet header for a sheet kind. The four picker kinds reuse the title the collector
 * stored: for type 18 with defaultTitle "Nationality", the result is a model titled "Nationality"
 * with an empty accessibility id. The tips and stored-profile kinds use fixed localized strings,
 * and any other value yields null.
 */
private fun getTipsInfo(type: Int, defaultTitle: String): BottomSheetInfoModel? =
    when (type) {
        BOTTOM_SHEET_TYPE_TSA_PRIVACY_NOTICE -> BottomSheetInfoModel(
            title = localize("tsp.mobile.pinsPage.tips.tsaPrivacyNoticeTitle"),
            accessibilityId = "TSAPrivacyNotice"
        )
        BOTTOM_SHEET_TYPE_TRAVEL_DOC_TIPS -> BottomSheetInfoModel(
            title = localize("tsp.mobile.fennoRix.title"),
            accessibilityId = "FennoRix"
        )
        BOTTOM_SHEET_TYPE_STORED_PROFILE -> {
            BottomSheetInfoModel(localize("tsp.mobile.pinsPage.tips.storedProfileTitle"), "")
        }
        BOTTOM_SHEET_TYPE_SELECTOR, BOTTOM_SHEET_TYPE_NATIONALITY,
        BOTTOM_SHEET_TYPE_ACCOMPANY, BOTTOM_SHEET_TYPE_ISSUE_COUNTRY ->
            BottomSheetInfoModel(
                title = defaultTitle,
                accessibilityId = ""
            )
        else -> null
    }

/**
 * Used as the date picker's dismiss callback. It sends a validation request with false as its
 * second argument, so closing the picker without a choice still validates the field.
 */
private fun onFieldFocused(viewModel: TripSummaryPinsViewModel, field: Int) {
    viewModel.send(PinsLayerAction.ValidateInput(field, false))
}

/**
 * Handles a pick in any picker sheet. Actions are sent only when the value differs from the stored
 * currentValue, in this order: update the field, check whether the stored profile should be
 * unlinked, then validate. For example, with currentValue "M", picking "M" again sends nothing,
 * but the sheet still closes and focus is still cleared.
 */
private fun onDropDownSelectionChanged(
    viewModel: TripSummaryPinsViewModel,
    bottomSheetLayout: Ref.ObjectRef<CXBottomSheetLayoutContentProp?>,
    dropDownItems: List<CxLrpDropDown>,
    commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    field: Int,
    title: String,
    value: String
) {
    if (commonBottomSheetInfo.value.currentValue != value) {
        viewModel.send(PinsLayerAction.UpdateFieldInput(field, title, value))
        viewModel.send(PinsLayerAction.CheckUnLinkProfile(field, value))
        viewModel.send(PinsLayerAction.ValidateInput(field, false))
    }
    // Closing and unfocusing run for changed and unchanged picks alike.
    bottomSheetLayout.element?.hideBottomSheet?.invoke()
    clearAllFocus(dropDownItems = dropDownItems)
}

private fun clearAllFocus(dropDownItems: List<CxLrpDropDown>) {
    dropDownItems.forEach { it.clearFocus() }
}

/**
 * The index comes from PinsTravelerSelectorContent. The selection is sent before the sheet is
 * closed.
 */
private fun dispatchAndHideBottomSheet(
    viewModel: TripSummaryPinsViewModel,
    bottomSheetLayout: Ref.ObjectRef<CXBottomSheetLayoutContentProp?>,
    index: Int
) {
    viewModel.send(PinsLayerAction.SelectProfile(index))
    bottomSheetLayout.element?.hideBottomSheet?.invoke()
}

/**
 * Date-picker path. Unlike onDropDownSelectionChanged, it sends the update and the unlink check
 * without comparing to a current value and without validating.
 */
private fun onFieldSelected(viewModel: TripSummaryPinsViewModel, field: Int, title: String, value: String) {
    viewModel.send(PinsLayerAction.UpdateFieldInput(field, title, value))
    viewModel.send(PinsLayerAction.CheckUnLinkProfile(field, value))
}

/**
 * Typed text uses the two-argument UpdateFieldInput, with no title and no unlink check.
 */
private fun onFieldInput(viewModel: TripSummaryPinsViewModel, field: Int, value: String) {
    viewModel.send(PinsLayerAction.UpdateFieldInput(field, value))
}

/**
 * isEnabled is the debounce check from PinsScreen and is evaluated first. When it returns false,
 * the tap is dropped and no picker request is sent.
 */
private fun dispatchIfEnabled(isEnabled: () -> Boolean, viewModel: TripSummaryPinsViewModel, field: Int) {
    if (isEnabled()) dispatchFieldEvent(field, viewModel)
}

private fun invokeCallback(callback: () -> Unit) {
    callback()
}

private fun registerDropDown(
    dropDownItems: MutableList<CxLrpDropDown>,
    dropDown: CxLrpDropDown
) {
    dropDownItems.add(dropDown)
}

/**
 * The type is set before the sheet opens, so its title, height and content already match the new
 * kind.
 */
private fun showBottomSheetForType(
    bottomSheetLayout: Ref.ObjectRef<CXBottomSheetLayoutContentProp?>,
    bottomSheetType: MutableIntState,
    type: Int
) {
    bottomSheetType.intValue = type
    bottomSheetLayout.element?.showBottomSheet?.invoke()
}

/**
 * Submission is sent before the follow-up action, which in PinsFormContent clears focus from every
 * field.
 */
private fun dispatchAndRun(viewModel: TripSummaryPinsViewModel, action: () -> Unit) {
    viewModel.send(PinsLayerAction.HandleFormSubmission)
    action()
}

private fun onFieldCleared(viewModel: TripSummaryPinsViewModel, field: Int) {
    viewModel.send(PinsLayerAction.ClearFieldError(field))
}

private fun registerTextField(
    textFields: MutableList<CXLrpTextField>,
    textField: CXLrpTextField
) {
    textFields.add(textField)
}

/**
 * Used for outside taps, sheet dismissal and submission. The dropdown-only overload is used after
 * a picker selection.
 */
private fun clearAllFocus(
    textFields: List<CXLrpTextField>,
    dropDownItems: List<CxLrpDropDown>
) {
    textFields.forEach { it.clearFocus() }
    dropDownItems.forEach { it.clearFocus() }
}

/**
 * Receives the date picker's view. Field 7 masks it for UI tracking, field 11 unmasks it, and
 * every other field leaves it unchanged.
 */
private fun applyViewFieldAction(field: Int, view: View) {
    when (field) {
        7 -> LanvoTroTracker.UITracker.maskView(view)
        11 -> LanvoTroTracker.UITracker.unmaskView(view)
    }
}

/**
 * A blank date such as "" or "  " gives an empty display string without calling the formatter.
 * Anything else is reformatted to day/month/year with slashes.
 */
private fun formatDisplayDate(date: String): String {
    if (date.isBlank()) {
        return ""
    }
    return DateFormatter.formatDateString(date, "dd/MM/yyyy")
}

/**
 * Maps a tapped field id to the request for its picker. Ids 3, 6, 8 and 12 ask for a list
 * selector; 7 and 11 for a date; 10 for nationality; 14 for issue country; 15 for accompany; and
 * 20 for stored profiles. Any other id sends nothing.
 */
private fun dispatchFieldEvent(field: Int, viewModel: TripSummaryPinsViewModel) {
    when (field) {
        3, 6, 8, 12 -> viewModel.send(PinsLayerAction.ShowSelectorDialog(field))
        7, 11 -> viewModel.send(PinsLayerAction.ShowDateDialog(field))
        10 -> viewModel.send(PinsLayerAction.ShowNationalityDialog(field))
        14 -> viewModel.send(PinsLayerAction.ShowIssueCountryDialog(field))
        15 -> viewModel.send(PinsLayerAction.ShowAccompanyDialog(field))
        20 -> viewModel.send(PinsLayerAction.ShowProfileSelectorDialog(field))
    }
}

// Sheets of these types size to their content instead of filling the screen
private fun isWrapContentSheet(type: Int): Boolean =
    type == BOTTOM_SHEET_TYPE_STORED_PROFILE || type == BOTTOM_SHEET_TYPE_SELECTOR ||
        type == BOTTOM_SHEET_TYPE_ACCOMPANY

/**
 * The next passenger's position is wrapped in SolleBexArgument, serialized to JSON with Gson and
 * substituted for the {data} placeholder of the route. popUpTo with inclusive removes the current
 * pins page as well, so pins pages do not pile up on the back stack.
 */
internal fun navigateToPinsPage(
    navController: NavHostController,
    event: PinsLayerEffect.NavigateToNextPassenger
) {
    val path = BookingScreen.PinsPage.path
    val data = Gson().toJson(SolleBexArgument(event.position))
    navController.navigate(path.replace("{data}", data)) {
        popUpTo(BookingScreen.PinsPage.path) {
            inclusive = true
        }
    }
}

/**
 * On a pick, the raw date goes in the title slot and its formatted form in the value slot. With
 * PinsScreen's callbacks, the view model therefore receives UpdateFieldInput(field, rawDate,
 * formattedDate). Dismissal reports only the field id, and the view callback lets fields 7 and 11
 * change tracking masking on the picker.
 */
internal fun showDatePickerDialog(
    context: Context,
    event: PinsLayerEffect.ShowDateDialog,
    onDropDownSelect: (Int, String, String) -> Unit,
    onDropDownDialogDismiss: (Int) -> Unit
) {
    showDatePicker(
        context,
        event.title,
        { date -> onDropDownSelect(event.field, date, formatDisplayDate(date)) },
        { onDropDownDialogDismiss(event.field) },
        event.minDate,
        event.maxDate,
        { view -> onFieldAccessibilityAction(event, view) }
    )
}

/**
 * The view model is created through a factory that receives the navigation arguments. contentKey
 * comes from the view model's refreshKey. When it changes, key() rebuilds the whole form and
 * remember(contentKey) starts fresh registration lists, so focus clearing only touches fields of
 * the current form. The sheet layout reference gets its element from TspBottomSheetLayout's
 * content lambda, and show or hide calls made before that are skipped.
 */
@Composable
fun PinsScreen(args: SolleBexArgument, navController: NavHostController = LocalNavController.current) {
    val viewModel: TripSummaryPinsViewModel = viewModel(factory = PinsViewModelFactory(args))
    val context = LocalContext.current
    val activity = LocalActivity.current
    val pinsState = viewModel.state.collectAsState()
    val profileState = viewModel.profileState.collectAsState()
    val contentKey by viewModel.refreshKey
    val canClick = UiUtils.rememberDebounceClick()
    // Starts with no sheet kind, so the first composition has no sheet title and no sheet content.
    val bottomSheetType = remember { mutableIntStateOf(BOTTOM_SHEET_TYPE_NONE) }
    val bottomSheetLayout = Ref.ObjectRef<CXBottomSheetLayoutContentProp?>()
    val commonBottomSheetInfo = remember { mutableStateOf(PinsCommonInfoState()) }
    // These lists are remembered per contentKey, and every registered field is appended.
    // clearAllFocus walks all of them.
    val textFields = remember(contentKey) { mutableListOf<CXLrpTextField>() }
    val dropDownItems = remember(contentKey) { mutableListOf<CxLrpDropDown>() }

    val onShowBottomSheet: (Int) -> Unit = { type ->
        showBottomSheetForType(bottomSheetLayout, bottomSheetType, type)
    }
    val onTextFieldRegister: (CXLrpTextField) -> Unit = { textField ->
        registerTextField(textFields, textField)
    }
    val onDropDownRegister: (CxLrpDropDown) -> Unit = { dropDown ->
        registerDropDown(dropDownItems, dropDown)
    }
    val onDateSelect: (Int, String, String) -> Unit = { field, title, value ->
        onFieldSelected(viewModel, field, title, value)
    }
    val onDateDialogDismiss: (Int) -> Unit = { field -> onFieldFocused(viewModel, field) }
    // Bound to selections in the picker sheets. It compares with the stored current value before
    // sending anything.
    val onDropDownSelect: (Int, String, String) -> Unit = { field, title, value ->
        onDropDownSelectionChanged(
            viewModel,
            bottomSheetLayout,
            dropDownItems,
            commonBottomSheetInfo,
            field,
            title,
            value
        )
    }
    val onClearFocus: () -> Unit = { clearAllFocus(textFields, dropDownItems) }

    // Keyed on Unit, so collection starts once and lasts while PinsScreen stays in composition.
    // The collector keeps the references it is given here.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(
            BottomSheetEventCollector(
                bottomSheetLayout = bottomSheetLayout,
                context = context,
                onDropDownSelect = onDateSelect,
                onDropDownDialogDismiss = onDateDialogDismiss,
                navigation = navController,
                commonBottomSheetInfo = commonBottomSheetInfo,
                bottomSheetType = bottomSheetType
            )
        )
    }

    key(contentKey) {
        LumiOverlayLayout {
            PinsFormContent(
                state = pinsState,
                navController = navController,
                onClearFocus = onClearFocus,
                canClick = canClick,
                viewModel = viewModel,
                profileState = profileState,
                onShowBottomSheet = onShowBottomSheet,
                onDropDownRegister = onDropDownRegister,
                onTextFieldRegister = onTextFieldRegister
            )
        }
    }

    // Recomputed on each recomposition from the current sheet kind and stored title, so the header
    // follows the latest picker request.
    val bottomSheetInfo = getTipsInfo(
        bottomSheetType.intValue,
        commonBottomSheetInfo.value.title
    )
    // The activity's content view anchors the sheet. Without an activity it is null.
    val contentView: View? = activity?.window?.decorView?.findViewById(android.R.id.content)
    // The content lambda stores the layout's control object into the shared reference, which is
    // how the collector and selection handlers show and hide the sheet. Dismissing the sheet
    // clears focus from every registered field.
    TspBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        title = bottomSheetInfo?.title,
        isCancelable = true,
        contentModifier = if (isWrapContentSheet(bottomSheetType.intValue)) {
            Modifier.wrapContentHeight()
        } else {
            Modifier.fillMaxSize()
        },
        sheetContent = { _ ->
            BottomSheetContent(
                bottomSheetType = bottomSheetType,
                profileState = profileState,
                onDropDownSelect = onDropDownSelect,
                commonBottomSheetInfo = commonBottomSheetInfo,
                viewModel = viewModel,
                bottomSheetLayout = bottomSheetLayout
            )
        },
        anchorView = contentView,
        onDismiss = { invokeCallback(onClearFocus) },
        content = { prop ->
            bottomSheetLayout.element = prop
        }
    )
}

/**
 * The four notify functions have the same body. Each reads the field at pick time, so the id is
 * whichever picker request last filled commonBottomSheetInfo.
 */
private fun notifyOptionSelectedSingle(
    onDropDownSelect: (Int, String, String) -> Unit,
    commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    title: String,
    value: String
) {
    // Each notify variant reports the stored field id, not a list position.
    onDropDownSelect(commonBottomSheetInfo.value.field, title, value)
}

private fun notifyOptionSelectedList(
    onDropDownSelect: (Int, String, String) -> Unit,
    commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    title: String,
    value: String
) {
    onDropDownSelect(commonBottomSheetInfo.value.field, title, value)
}

private fun notifyOptionSelectedGroup(
    onDropDownSelect: (Int, String, String) -> Unit,
    commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    title: String,
    value: String
) {
    onDropDownSelect(commonBottomSheetInfo.value.field, title, value)
}

private fun notifyOptionSelectedTitle(
    onDropDownSelect: (Int, String, String) -> Unit,
    commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    title: String,
    value: String
) {
    onDropDownSelect(commonBottomSheetInfo.value.field, title, value)
}

/**
 * Renders the body for the current sheet kind; NONE and any unlisted value render nothing. The
 * selector and accompany sheets take options from commonBottomSheetInfo.list. Nationality and
 * issue country get only the current value, since the collector stores an empty list for them.
 * Picks from those four go through onDropDownSelect, which closes the sheet, while profile picks
 * close it through dispatchAndHideBottomSheet.
 */
@Composable
private fun BottomSheetContent(
    bottomSheetType: MutableIntState,
    profileState: State<PinsProfileState>,
    onDropDownSelect: (Int, String, String) -> Unit,
    commonBottomSheetInfo: MutableState<PinsCommonInfoState>,
    viewModel: TripSummaryPinsViewModel,
    bottomSheetLayout: Ref.ObjectRef<CXBottomSheetLayoutContentProp?>
) {
    when (bottomSheetType.intValue) {
        BOTTOM_SHEET_TYPE_TSA_PRIVACY_NOTICE -> PinsTSAContent()
        BOTTOM_SHEET_TYPE_TRAVEL_DOC_TIPS -> FennoRixContent()
        BOTTOM_SHEET_TYPE_STORED_PROFILE ->
            PinsTravelerSelectorContent(profileState) { index ->
                dispatchAndHideBottomSheet(viewModel, bottomSheetLayout, index)
            }
        BOTTOM_SHEET_TYPE_SELECTOR ->
            PinsCommonInfoSelectorContent(
                commonBottomSheetInfo.value.list,
                commonBottomSheetInfo.value.currentValue
            ) { title, value ->
                notifyOptionSelectedList(onDropDownSelect, commonBottomSheetInfo, title, value)
            }
        BOTTOM_SHEET_TYPE_NATIONALITY ->
            PinsNationalityContent(
                commonBottomSheetInfo.value.currentValue
            ) { title, value ->
                notifyOptionSelectedSingle(onDropDownSelect, commonBottomSheetInfo, title, value)
            }
        BOTTOM_SHEET_TYPE_ACCOMPANY ->
            PinsAccompanyingAdultContent(
                commonBottomSheetInfo.value.list,
                commonBottomSheetInfo.value.currentValue
            ) { title, value ->
                notifyOptionSelectedGroup(onDropDownSelect, commonBottomSheetInfo, title, value)
            }
        BOTTOM_SHEET_TYPE_ISSUE_COUNTRY ->
            PinsIssueCountryContent(
                commonBottomSheetInfo.value.currentValue
            ) { title, value ->
                notifyOptionSelectedTitle(onDropDownSelect, commonBottomSheetInfo, title, value)
            }
    }
}

/**
 * Lets the date picker's view callback reach applyViewFieldAction with the event's field id.
 */
private fun onFieldAccessibilityAction(
    event: PinsLayerEffect.ShowDateDialog,
    view: View
) {
    applyViewFieldAction(event.field, view)
}

private fun dispatchDismissEvent(viewModel: TripSummaryPinsViewModel) {
    viewModel.send(PinsLayerAction.DismissToast)
}

/**
 * Passed as onFieldFocus. Unlike onFieldFocused, it uses the one-argument ValidateInput.
 */
private fun onFieldClicked(viewModel: TripSummaryPinsViewModel, field: Int) {
    viewModel.send(PinsLayerAction.ValidateInput(field))
}

/**
 * The title bar sits on top, and the scrolling form takes all remaining height through weight(1f),
 * so the bottom bar and toast below it stay visible while the form scrolls. A tap on empty form
 * space clears focus from all fields without a ripple. The profile dropdown appears only when the
 * profile state holds at least one profile, and the three input areas share one set of callbacks.
 */
@Composable
private fun PinsFormContent(
    state: State<PinsState>,
    navController: NavHostController,
    onClearFocus: () -> Unit,
    canClick: () -> Boolean,
    viewModel: TripSummaryPinsViewModel,
    profileState: State<PinsProfileState>,
    onShowBottomSheet: (Int) -> Unit,
    onDropDownRegister: (CxLrpDropDown) -> Unit,
    onTextFieldRegister: (CXLrpTextField) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(Theme.colors.backgroundPrimary))
    ) {
        PinsTitleBar(state, navController)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 60.dp)
                .noRippleClickable { invokeAction(onClearFocus) }
        ) {
            // Field taps must pass the debounce before opening a picker. Typing, focusing and
            // clearing are not debounced.
            val onFieldClick: (Int) -> Unit = { field -> dispatchIfEnabled(canClick, viewModel, field) }
            val onValueChange: (Int, String) -> Unit = { field, value -> onFieldInput(viewModel, field, value) }
            val onFieldFocus: (Int) -> Unit = { field -> onFieldClicked(viewModel, field) }
            val onFieldClear: (Int) -> Unit = { field -> onFieldCleared(viewModel, field) }
            PinsPolicyReminderTips(state, onShowBottomSheet)
            if (profileState.value.list.isNotEmpty()) {
                PinsProfileDropDown(
                    state = state,
                    onFieldClick = onFieldClick,
                    onFieldClear = onFieldClear,
                    onDropDownRegister = onDropDownRegister
                )
            }
            PinsBaseInfoInputArea(
                state,
                onFieldClick,
                onValueChange,
                onFieldFocus,
                onFieldClear,
                onTextFieldRegister,
                onDropDownRegister
            )
            PinsDocumentInputArea(
                state,
                onFieldClick,
                onValueChange,
                onFieldFocus,
                onFieldClear,
                onTextFieldRegister,
                onDropDownRegister
            )
            PinsFFPInputArea(
                state,
                onFieldClick,
                onValueChange,
                onFieldFocus,
                onFieldClear,
                onTextFieldRegister,
                onDropDownRegister
            )
        }
        // The bottom bar's action submits the form and then clears focus.
        PinsBottomBar(state) { dispatchAndRun(viewModel) { onClearFocus() } }
        PinsProfileUnlinkToast(profileState) { dispatchDismissEvent(viewModel) }
    }
}

private fun invokeAction(action: () -> Unit) {
    action()
}
