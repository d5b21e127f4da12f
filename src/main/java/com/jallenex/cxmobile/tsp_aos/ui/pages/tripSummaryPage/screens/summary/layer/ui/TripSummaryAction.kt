/*
 * Represents every action of the trip summary screen as one sealed interface, with payload-free
 * variants as data objects and variants that need values as data classes. Because the hierarchy is
 * sealed, an exhaustive when over TripSummaryAction must cover every variant, so adding one forces
 * each such when to be updated.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryDialogState

sealed interface TripSummaryAction {

    data object BackAction : TripSummaryAction
    data object BackToSearchResultDeparture : TripSummaryAction
    data object ClearOtpCode : TripSummaryAction
    data object CloseAllOtpBottomSheets : TripSummaryAction
    data object CloseOtpChangeNumberBottomSheet : TripSummaryAction
    data object DismissLoadingDialog : TripSummaryAction
    data object HideBottomSheet : TripSummaryAction
    /**
     * Unlike JumpToKRConsentPage and JumpToMalaysiaConsentPage, this variant also carries a
     * consentType string; its type field is nullable, so handlers must accept null.
     */
    data class JumpToCNConsentPage(
        val consentType: String,
        val type: String?,
        val isExpressCheckoutMode: Boolean
    ) : TripSummaryAction
    data object JumpToContactInformationPage : TripSummaryAction

    data class JumpToKRConsentPage(
        val type: String?,
        val isExpressCheckoutMode: Boolean
    ) : TripSummaryAction

    data object JumpToLTMSBusSearchPanel : TripSummaryAction

    data class JumpToMalaysiaConsentPage(
        val type: String?,
        val isExpressCheckoutMode: Boolean
    ) : TripSummaryAction
    
    data object JumpToOverviewPage : TripSummaryAction
    /**
     * As a data class, two instances are equal exactly when their index values match.
     */
    data class JumpToPINSPage(val index: Int) : TripSummaryAction
    data object JumpToPayment : TripSummaryAction

    data class JumpToRetrieveCartOrderErrorPage(val retriable: Boolean) : TripSummaryAction

    data object LeaveConfirmed : TripSummaryAction
    /**
     * type is a plain Int code whose meaning is not defined in this file.
     */
    data class LoadOrderFail(val type: Int) : TripSummaryAction
    data object OnEdit : TripSummaryAction
    data class ScrollToInputInfo(val index: Int) : TripSummaryAction
    /**
     * Carries the target value as a Boolean in one variant, whereas the loading dialog uses the
     * separate ShowLoadingDialog and DismissLoadingDialog objects.
     */
    data class SetNonePointerEvents(val isNonePointerEvents: Boolean) : TripSummaryAction
    data object ShowBookmarkCalsaToBottomSheet : TripSummaryAction

    /**
     * Equality of two ShowDialog values follows the equals of TripSummaryDialogState.
     */
    data class ShowDialog(val state: TripSummaryDialogState) : TripSummaryAction

    /**
     * Has the same fields as ShowToast but is a distinct type, so a when can tell the two apart.
     */
    data class ShowEnterBookingSuccessfullyToast(val message: String, val isSuccess: Boolean) :
        TripSummaryAction

    data object ShowExpressCheckoutBottomSheet : TripSummaryAction
    data object ShowFFPNameMismatchError : TripSummaryAction
    data object ShowBelraVexBottomSheet : TripSummaryAction
    data object ShowFareConditionBottomSheet : TripSummaryAction
    data object ShowFareRulesBottomSheet : TripSummaryAction
    data object ShowTorreMexBottomSheet : TripSummaryAction
    data object ShowInsuranceDetailsBottomSheet : TripSummaryAction
    data object ShowLoadingDialog : TripSummaryAction
    data object ShowOtpChangeNumberBottomSheet : TripSummaryAction
    data object ShowOtpChangeNumberRegionDropDown : TripSummaryAction
    data object ShowOtpSendCodeBottomSheet : TripSummaryAction
    data object ShowOtpVerificationBottomSheet : TripSummaryAction
    data object ShowPromotionDetailsBottomSheet : TripSummaryAction
    data object ShowPromotionQuotaExceededDialog : TripSummaryAction
    data object ShowRemovalBottomSheet : TripSummaryAction
    data class ShowStationInfoBottomSheet(val stationInfoText: String) : TripSummaryAction
    data class ShowToast(val message: String, val isSuccess: Boolean) : TripSummaryAction
    data object TriggerNotificationHaptic : TripSummaryAction
}
