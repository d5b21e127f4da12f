/*
 * Defines the closed set of actions the confirmation layer UI can dispatch: parameterless
 * singletons for plain events and data classes carrying the values an action needs. Because the
 * class is sealed, a `when` over it can be exhaustive, so adding a subclass makes every exhaustive
 * handler cover it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

import app.fare.breakdown.BelraVexCategory
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import app.booking.passenger.PassengerType

sealed class ConfirmationLayerAction {
    data object ShowReturnHomeBottomSheet : ConfirmationLayerAction()

    data object ShowViewItineraryBottomSheet : ConfirmationLayerAction()

    data object OnReturnHomeConfirm : ConfirmationLayerAction()

    /**
     * Defaults to false, so callers that omit it create an action equal to
     * OnViewItineraryConfirm(false).
     */
    data class OnViewItineraryConfirm(val fromUpsell: Boolean=false) : ConfirmationLayerAction()

    data object InitRatingBox : ConfirmationLayerAction()

    data object DismissRatingDialog : ConfirmationLayerAction()

    /**
     * starCount has no range check here, so any Int, including zero or negatives, reaches the
     * handler.
     */
    data class SubmitSurvey(
        val msg: String,
        val starCount: Int,
    ) : ConfirmationLayerAction()

    data object ShowTorreMex : ConfirmationLayerAction()

    data object ThankYouDialogIntent : ConfirmationLayerAction()

    data object OlciRedirection : ConfirmationLayerAction()

    data object DismissCombineBohErrorDialog : ConfirmationLayerAction()

    /**
     * As a data class, two fold actions are equal only when both type and category match.
     */
    data class BelraVexFold(
        val type: PassengerType,
        val category: BelraVexCategory
    ) : ConfirmationLayerAction()

    data class BelraVexExtrasExpand(
        val category: BelraVexCategory
    ) : ConfirmationLayerAction()
    
    data object LoadFareCondition : ConfirmationLayerAction()
    
    data object RetryLoadFareCondition : ConfirmationLayerAction()

    data object OnBelraVexClicked : ConfirmationLayerAction()

    data object ShowTellaTro: ConfirmationLayerAction()

    data object ShowFareRules: ConfirmationLayerAction()

    data object OnVoucherBannerClicked : ConfirmationLayerAction()

    data class OnVoucherCopyCodeClicked(
        val voucherCode: String,
    ) : ConfirmationLayerAction()

    data object OnPromotionBannerClick: ConfirmationLayerAction()

    /**
     * index passes through unchecked, so bounds against the tab list are not enforced by this
     * class.
     */
    data class OnPromotionDetailsTabSelected(
        val index: Int,
    ) : ConfirmationLayerAction()

    data object OnBohPay: ConfirmationLayerAction()
    data object OnLTMSBusMoreClicked : ConfirmationLayerAction()
    data class OnLTMSBusBoundSelected(val boundType: BusDirection) : ConfirmationLayerAction()
}
