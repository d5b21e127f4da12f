package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import androidx.activity.ComponentActivity
import app.consent2.ConsentArgument
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary.TripSummaryFullPageErrorArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryAction
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import sollebex.SolleBexArgument
import ui.navigation.GatedNavController

// Sheets: the content type is set first, so the sheet opens with the matching content (see
// TripSummaryScreen). A sheet whose layout is not composed yet only changes the type.

private fun CXBottomSheetLayoutContentProp?.showWithType(type: Int, onTypeChange: (Int) -> Unit) {
    onTypeChange(type)
    this?.showBottomSheet?.invoke()
}

fun CXBottomSheetLayoutContentProp?.showBookmarkCalsaToBottomSheet(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.BOOKMARK, onTypeChange)

fun CXBottomSheetLayoutContentProp?.showBelraVexBottomSheet(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.BELRA_VEX, onTypeChange)

fun CXBottomSheetLayoutContentProp?.showFareConditionBottomSheet(onTypeChange: (Int) -> Unit, isMultiStop: Boolean) =
    showWithType(TripSummarySheetType.FARE_CONDITION, onTypeChange)

fun CXBottomSheetLayoutContentProp?.showFareRulesBottomSheet(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.FARE_RULES, onTypeChange)

fun CXBottomSheetLayoutContentProp?.showBottomSheetWithItinerary(onTypeChange: (Int) -> Unit, isMultiStop: Boolean) =
    showWithType(TripSummarySheetType.ITINERARY, onTypeChange)

fun CXBottomSheetLayoutContentProp?.showBottomSheetLayoutContent(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.INSURANCE_DETAILS, onTypeChange)

fun CXBottomSheetLayoutContentProp?.showRemovalBottomSheet(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.REMOVAL, onTypeChange)

/** Station info goes to the nested sheet: its text and type are handed on before it opens. */
fun showEventBottomSheet(
    action: TripSummaryAction.ShowStationInfoBottomSheet,
    ref: CXBottomSheetLayoutContentProp?,
    onShow: (String, Int) -> Unit,
) {
    onShow(action.stationInfoText, TripSummarySheetType.STATION_INFO)
    ref?.showBottomSheet?.invoke()
}

/** The trip summary's dialogs go through the booking host's dialog; the primary button of the
 *  redirect dialog leaves (onLeave). */
fun handleActivityRequest(
    activity: ComponentActivity,
    action: TripSummaryAction.ShowDialog,
    dialogBgColor: Int,
    sharedViewModel: MainViewModel,
    onLeave: () -> Unit,
) {
    val state = action.state
    MainViewModel.postEvent(
        LayerEffect.ShowErrorDialog(
            SessionDialogs.DialogState(
                type = SessionDialogs.DialogState.OTHER,
                title = state.title,
                description = state.content,
                primaryButton = state.primaryButton,
                primaryButtonAction = if (state.type == TripSummaryDialogState.REDIRECT) onLeave else null,
                secondaryButton = state.secondaryButton,
            )
        )
    )
}

// Navigation from the trip summary. Consent types: 1 CN, 2 KR, 3 Malaysia (see ConsentScreen).

fun GatedNavController.navigateToPinsPage(action: TripSummaryAction.JumpToPINSPage) =
    navigate(BookingScreen.PinsPage.fillPath(SolleBexArgument(action.index)))

fun GatedNavController.navigateToCnConsentPage(action: TripSummaryAction.JumpToCNConsentPage) =
    navigate(BookingScreen.Consent.fillPath(ConsentArgument(1, action.consentType, action.type, action.isExpressCheckoutMode)))

fun GatedNavController.navigateToKrConsentPage(action: TripSummaryAction.JumpToKRConsentPage) =
    navigate(BookingScreen.Consent.fillPath(ConsentArgument(2, isFrom = action.type, isExpressCheckoutMode = action.isExpressCheckoutMode)))

fun GatedNavController.navigateToMalaysiaConsentPage(action: TripSummaryAction.JumpToMalaysiaConsentPage) =
    navigate(BookingScreen.Consent.fillPath(ConsentArgument(3, isFrom = action.type, isExpressCheckoutMode = action.isExpressCheckoutMode)))

fun GatedNavController.navigateToRetrieveCartOrderErrorPage(action: TripSummaryAction.JumpToRetrieveCartOrderErrorPage) =
    navigate(BookingScreen.RetrieveCartOrderError.fillPath(TripSummaryFullPageErrorArgument(action.retriable)))

fun GatedNavController.navigateToOverviewPage() =
    navigate(BookingScreen.Overview.path)

// Promotion OTP sheets: the OTP sheet (send code / verification), the nested OTP sheet (change
// number) and the region drop-down above it.

fun CXBottomSheetLayoutContentProp?.showOtpSendCodeBottomSheet(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.OTP_SEND_CODE, onTypeChange)

/** Called on the main sheet: the main and nested sheets close, then the OTP sheet shows verification. */
fun CXBottomSheetLayoutContentProp?.showVerificationBottomSheet(
    nested: CXBottomSheetLayoutContentProp?,
    otp: CXBottomSheetLayoutContentProp?,
    onOtpTypeChange: (Int) -> Unit,
) {
    this?.hideBottomSheet?.invoke()
    nested?.hideBottomSheet?.invoke()
    otp.showWithType(TripSummarySheetType.OTP_VERIFICATION, onOtpTypeChange)
}

fun CXBottomSheetLayoutContentProp?.closeAllOtpBottomSheets() {
    this?.hideBottomSheet?.invoke()
}

fun CXBottomSheetLayoutContentProp?.showOtpChangeNumberBottomSheet(onTypeChange: (Int) -> Unit) =
    showWithType(TripSummarySheetType.OTP_CHANGE_NUMBER, onTypeChange)

/** Called on the OTP sheet, which stays open under the closed change-number sheet. */
fun CXBottomSheetLayoutContentProp?.closeOtpChangeNumberBottomSheet(nestedOtp: CXBottomSheetLayoutContentProp?) {
    nestedOtp?.hideBottomSheet?.invoke()
}

fun CXBottomSheetLayoutContentProp?.showOtpChangeNumberRegionDropDown() {
    this?.showBottomSheet?.invoke()
}
