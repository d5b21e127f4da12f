/*
 * Turns trip summary actions from a flow into UI work: emit casts each event to TripSummaryAction,
 * and handleEvent dispatches it by kind. Sheet actions go through ValueHolder boxes, and their
 * layout values are read when each event arrives, so layouts can be attached after the collector
 * is built. Navigation goes to the gated nav controller and shared effects go as LayerEvents to
 * the main view model. Some actions only set state through the constructor callbacks, and any
 * action not listed is ignored.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import androidx.activity.ComponentActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import app.flight.segment.SearchSegmentRoute
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.Refresh
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SummaryLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore
import kotlinx.coroutines.flow.FlowCollector
import localization.LocalizedStrings
import ui.navigation.GatedNavController
import app.searchpanel.helper.SearchPanelDismissHandler

/**
 * The holders are kept instead of their current values, so a layout assigned after construction is
 * still reached when a later event reads holder.value.
 */
class TripSummaryEventCollector<T>(
    private val searchPanelHelperProvider: () -> SearchPanelDismissHandler,
    private val bottomSheetLayoutRef: ValueHolder<CXBottomSheetLayoutContentProp>,
    private val onBottomSheetTypeChange: (Int) -> Unit,
    private val activity: ComponentActivity,
    private val dialogBgColor: Int,
    private val sharedViewModel: MainViewModel,
    private val onShowExpressCheckoutDialog: (Boolean) -> Unit,
    private val viewModel: TripSummaryViewModel,
    private val nestedBottomSheetLayoutRef: ValueHolder<CXBottomSheetLayoutContentProp>,
    private val onNestBottomSheetTypeChange: (Int) -> Unit,
    private val onShowPromotionDetailsSheetChange: (Boolean) -> Unit,
    private val nav: GatedNavController,
    private val onPendingScrollToInputInfoIndexChange: (Int?) -> Unit,
    private val onShowPromotionQuotaExceededDialog: (Boolean) -> Unit,
    private val otpBottomSheetLayoutRef: ValueHolder<CXBottomSheetLayoutContentProp>,
    private val onOtpBottomSheetTypeChange: (Int) -> Unit,
    private val nestedOtpBottomSheetLayoutRef: ValueHolder<CXBottomSheetLayoutContentProp>,
    private val onNestedOtpBottomSheetTypeChange: (Int) -> Unit,
    private val onClearOtpCode: () -> Unit,
    private val otpRegionBottomSheetLayoutRef: ValueHolder<CXBottomSheetLayoutContentProp>,
    private val onStationInfoTextChange: (String) -> Unit
) : FlowCollector<T> {
    /**
     * Precondition: the flow may emit only TripSummaryAction values, because the unchecked generic
     * cast throws ClassCastException for anything else.
     */
    override suspend fun emit(event: T) {
        handleEvent(event as TripSummaryAction)
    }

    /**
     * Reports type 2 to the given callback before invoking the layout's show callback. If the
     * holder is still empty or has no show callback, only the type change happens. The booking
     * success toast uses this as its action button.
     */
    fun invokeAndShowBottomSheet(onTypeChange: (Int) -> Unit, ref: ValueHolder<CXBottomSheetLayoutContentProp>) {
        onTypeChange(2)
        ref.value?.showBottomSheet?.invoke()
    }

    /**
     * Tells this screen's view model that leaving was confirmed; the dialog request branch passes
     * this as its callback.
     */
    fun dispatchDismiss(viewModel: TripSummaryViewModel) {
        viewModel.dispatchIntent(SummaryLayerAction.OnLeaveConfirmed)
    }

    /**
     * Passes station info from a sheet event to the owner: first the text to the text callback,
     * then the type to the nested sheet type callback.
     */
    fun forwardStationInfo(
        onTextChange: (String) -> Unit,
        onTypeChange: (Int) -> Unit,
        text: String,
        type: Int
    ) {
        onTextChange(text)
        onTypeChange(type)
    }

    /**
     * Each branch either does its work directly or hands it to a callback, a view model or
     * navigation, and nothing is returned. Branches that call a member on holder.value pass a
     * layout that may be null, because ValueHolder.value is nullable.
     */
    suspend fun handleEvent(tripSummaryAction: TripSummaryAction) {


        when (tripSummaryAction) {
            is TripSummaryAction.OnEdit -> {
                // The dismiss handler is fetched fresh from the provider on every edit event.
                searchPanelHelperProvider().dismissSheet()
            }

            is TripSummaryAction.ShowBookmarkCalsaToBottomSheet -> {
                bottomSheetLayoutRef.value.showBookmarkCalsaToBottomSheet(onBottomSheetTypeChange)
            }

            is TripSummaryAction.ShowDialog -> {
                // The activity, dialog background color and shared view model go to the dialog
                // request, and the trailing lambda dispatches OnLeaveConfirmed to this screen's
                // view model.
                handleActivityRequest(
                    activity,
                    tripSummaryAction,
                    dialogBgColor,
                    sharedViewModel
                ) {
                    dispatchDismiss(viewModel)
                }
            }


            is TripSummaryAction.ShowBelraVexBottomSheet -> {
                bottomSheetLayoutRef.value.showBelraVexBottomSheet(onBottomSheetTypeChange)
            }

            TripSummaryAction.ShowExpressCheckoutBottomSheet -> {
                // Nothing opens here: this only sets the owner's express checkout flag to true.
                onShowExpressCheckoutDialog(true)
            }

            is TripSummaryAction.ShowFareConditionBottomSheet -> {
                // Multi-stop is read from the view model's current state when the event arrives,
                // so the sheet follows the trip as it stands now.
                bottomSheetLayoutRef.value.showFareConditionBottomSheet(
                    onBottomSheetTypeChange,
                    viewModel.tripSummaryState.value.isMultiStop()
                )
            }

            is TripSummaryAction.ShowFareRulesBottomSheet -> {
                // Fare rules use the nested sheet holder and its type callback, not the main ones.
                nestedBottomSheetLayoutRef.value.showFareRulesBottomSheet(
                    onNestBottomSheetTypeChange
                )
            }

            is TripSummaryAction.ShowTorreMexBottomSheet -> {
                bottomSheetLayoutRef.value.showBottomSheetWithItinerary(
                    onBottomSheetTypeChange,
                    viewModel.tripSummaryState.value.isMultiStop()
                )
            }

            TripSummaryAction.ShowInsuranceDetailsBottomSheet -> {
                bottomSheetLayoutRef.value.showBottomSheetLayoutContent(onBottomSheetTypeChange)
            }

            TripSummaryAction.ShowPromotionDetailsBottomSheet -> {
                onShowPromotionDetailsSheetChange(true)
            }

            is TripSummaryAction.JumpToPINSPage -> {
                nav.navigateToPinsPage(tripSummaryAction)
            }

            is TripSummaryAction.JumpToContactInformationPage -> {
                nav.navigate(BookingScreen.ContactInfo.path)
            }

            is TripSummaryAction.ScrollToInputInfo -> {
                // Only hands the index to the owner's callback; no scrolling happens in this
                // class.
                onPendingScrollToInputInfoIndexChange(tripSummaryAction.index)
            }

            is TripSummaryAction.JumpToCNConsentPage -> {
                nav.navigateToCnConsentPage(tripSummaryAction)
            }

            is TripSummaryAction.JumpToLTMSBusSearchPanel -> {
                // Opens the bus search panel with the ALL direction filter and both flags false.
                LtmsBusSearchActions.openBusSearchPanel(nav, BusDirectionFilter.ALL, false, false)
            }

            is TripSummaryAction.JumpToKRConsentPage -> {
                nav.navigateToKrConsentPage(tripSummaryAction)
            }

            is TripSummaryAction.JumpToMalaysiaConsentPage -> {
                nav.navigateToMalaysiaConsentPage(tripSummaryAction)
            }

            is TripSummaryAction.JumpToPayment -> {
                // Payment, loading, error, pointer and haptic actions are not handled here but
                // sent as LayerEvents to the shared main view model.
                sharedViewModel.sendIntent(LayerEvent.JumpToPayment)
            }

            is TripSummaryAction.JumpToRetrieveCartOrderErrorPage -> {
                nav.navigateToRetrieveCartOrderErrorPage(tripSummaryAction)
            }

            is TripSummaryAction.JumpToOverviewPage -> {
                nav.navigateToOverviewPage()
            }

            TripSummaryAction.ShowLoadingDialog -> {
                sharedViewModel.sendIntent(LayerEvent.ShowLoadingDialog("", ""))
            }

            TripSummaryAction.DismissLoadingDialog -> {
                sharedViewModel.sendIntent(LayerEvent.DismissLoadingDialog)
            }

            TripSummaryAction.ShowPromotionQuotaExceededDialog -> {
                onShowPromotionQuotaExceededDialog(true)
            }

            is TripSummaryAction.ShowStationInfoBottomSheet -> {
                // The holder value and callbacks are copied into locals before the lambda is
                // built, so the lambda works with the values present when this event arrived.
                val ref = nestedBottomSheetLayoutRef.value
                val onTextChange = onStationInfoTextChange
                val onTypeChange = onNestBottomSheetTypeChange
                showEventBottomSheet(tripSummaryAction, ref) { text: String, type: Int ->
                    forwardStationInfo(onTextChange, onTypeChange, text, type)
                }
            }

            is TripSummaryAction.LoadOrderFail -> {
                // The action's type is passed unchanged to the shared error dialog event.
                sharedViewModel.sendIntent(LayerEvent.ShowErrorDialog(tripSummaryAction.type))
            }

            TripSummaryAction.ShowRemovalBottomSheet -> {
                bottomSheetLayoutRef.value.showRemovalBottomSheet(onBottomSheetTypeChange)
            }

            is TripSummaryAction.SetNonePointerEvents -> {
                sharedViewModel.sendIntent(LayerEvent.SetNonePointerEvents(tripSummaryAction.isNonePointerEvents))
            }

            is TripSummaryAction.HideBottomSheet -> {
                // Unlike the other sheet branches, this one uses safe calls, so an empty holder or
                // a missing hide callback makes it a no-op.
                bottomSheetLayoutRef.value?.hideBottomSheet?.invoke()
            }

            is TripSummaryAction.BackAction -> {
                nav.popBackStack()
            }

            TripSummaryAction.LeaveConfirmed -> {
                // The confirmed leave returns to the book trip page.
                sharedViewModel.sendIntent(LayerEvent.JumpToBookTripPage)
            }

            is TripSummaryAction.BackToSearchResultDeparture -> {
                // Builds the search result route from 0 and the current segment count. popUpTo
                // with inclusive true first removes the existing search result entry and
                // everything above it, so the stack ends with one new search result entry instead
                // of a duplicate. For example, a stack of A, SearchResult, Summary becomes A,
                // SearchResult.
                nav.navigate(BookingScreen.SearchResult.fillPath(SearchSegmentRoute(0, viewModel.tripSummaryState.value.segmentCount))) {
                    popUpTo(BookingScreen.SearchResult.path) { inclusive = true }
                }
            }

            is TripSummaryAction.ShowFFPNameMismatchError -> {
                // This branch shows no error itself; it only asks the view model to refresh.
                viewModel.dispatchIntent(Refresh)
            }

            TripSummaryAction.TriggerNotificationHaptic -> {
                sharedViewModel.sendIntent(LayerEvent.TriggerNotificationHaptic)
            }

            is TripSummaryAction.ShowToast -> {
                ToastStore.showToast(tripSummaryAction.message, isSuccess = tripSummaryAction.isSuccess)
            }

            TripSummaryAction.ShowOtpSendCodeBottomSheet ->
                otpBottomSheetLayoutRef.value.showOtpSendCodeBottomSheet(onOtpBottomSheetTypeChange)

            // Called on the main sheet layout, with the nested and OTP layouts and the OTP type
            // callback passed in. All three holder values are read when the event arrives.
            TripSummaryAction.ShowOtpVerificationBottomSheet ->
                bottomSheetLayoutRef.value.showVerificationBottomSheet(
                    nestedBottomSheetLayoutRef.value,
                    otpBottomSheetLayoutRef.value,
                    onOtpBottomSheetTypeChange
                )

            TripSummaryAction.CloseAllOtpBottomSheets ->
                otpBottomSheetLayoutRef.value.closeAllOtpBottomSheets()

            TripSummaryAction.ShowOtpChangeNumberBottomSheet ->
                nestedOtpBottomSheetLayoutRef.value.showOtpChangeNumberBottomSheet(onNestedOtpBottomSheetTypeChange)

            // Called on the OTP layout, with the nested OTP layout as its argument.
            TripSummaryAction.CloseOtpChangeNumberBottomSheet ->
                otpBottomSheetLayoutRef.value.closeOtpChangeNumberBottomSheet(nestedOtpBottomSheetLayoutRef.value)

            TripSummaryAction.ClearOtpCode ->
                onClearOtpCode()

            // The region dropdown has its own holder and takes no type callback.
            TripSummaryAction.ShowOtpChangeNumberRegionDropDown ->
                otpRegionBottomSheetLayoutRef.value.showOtpChangeNumberRegionDropDown()

            is TripSummaryAction.ShowEnterBookingSuccessfullyToast ->
                ToastStore.showToast(
                    tripSummaryAction.message,
                    isSuccess = tripSummaryAction.isSuccess,
                    actionButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.BookmarkFlightToast.actionTitle"),
                    onActionButtonClick = { invokeAndShowBottomSheet(onBottomSheetTypeChange, bottomSheetLayoutRef) })

            else -> {}
        }

    }
}
