/*
 * Renders the body of one bottom sheet on the booking confirmation page, chosen by an integer code
 * from the caller. The function holds no state of its own: it reads the Compose State holders and
 * plain state objects it is given, and passes every click to the matching callback unchanged, so
 * the caller decides what each action does. The sheets that read a State through .value recompose
 * when that holder changes. Codes with no branch, such as 5, produce no UI at all.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components.LTMSBusSelectionSummaryContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingConfirmationTracker
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import app.fare.breakdown.BelraVexCategory
import app.fare.breakdown.BelraVexContent
import torremex.TorreMexContent
import torremex.TorreMexState
import localization.getLocalizedString
import evvaria.EvvaRiaContent
import evvaria.EvvaRiaContentAccessibilityId
import evvaria.EvvaRiaContentState
import app.booking.passenger.PassengerType
import app.promotion.ui.PromotionDetailsContent
import app.promotion.ui.PromotionDetailsContentState
import theme.Theme
import app.tsp.voucher.VoucherDetailsContent
import app.tsp.voucher.VoucherDetailsContentState

/**
 * Suppresses the lint check that flags a when over int constants for not covering every value. The
 * when below handles only some codes and ends in an empty else.
 */
@SuppressLint("SwitchIntDef")
@Composable
fun ConfirmationBottomSheetWrapper(
    bottomSheet: Int,
    onViewItinerary: () -> Unit = {},
    onReturnToHome: () -> Unit = {},
    onReloadFare: () -> Unit = {},
    onBackToFareDetails: () -> Unit = {},
    onSelectItemChanged: (List<String>) -> Unit = {},
    torreMex: TorreMexState? = null,
    belraVexState: State<BelraVexContentState>,
    onMelmeLioBreakdownLink: ((PassengerType, BelraVexCategory) -> Unit)? = null,
    onMelmeLioBreakdownItem: ((BelraVexCategory) -> Unit)? = null,
    tellaTroState: TellaTroContentState,
    isLoadingTellaTro: Boolean,
    isError: Boolean,
    voucherDetails: VoucherDetailsContentState? = null,
    onClickVDClick: (String) -> Unit = {},
    onVoucherDetailsPageLinkClicked: (String) -> Unit = {},
    onLinkClicked: (String) -> Unit = {},
    promotionBottomSheetState: State<PromotionDetailsContentState> = mutableStateOf(PromotionDetailsContentState.empty()),
    onReloadPromotionDetails: () -> Unit = {},
    onToggleSelectPromotion: (Int) -> Unit = {},
    onBackFromPromotionDetails: () -> Unit = {},
    ltmsBusResultUiState: State<BusSummaryUiState>,
    onSelectBusItem: (BusDirection) -> Unit = {},
) {
    // Codes 1 to 4 and 6 to 9 each select one sheet. Any other value, such as 0, 5 or a negative
    // number, reaches else and draws nothing.
    when (bottomSheet) {
        // The title and description come from localization keys, and the accessibility ids are
        // fixed strings, so UI tests can find the labels in any language. Clicking the content
        // calls onViewItinerary.
        1 -> EvvaRiaContent(
            state = EvvaRiaContentState(
                title = getLocalizedString("tsp.mobile.confirmationPage.viewItineraryContentTitle"),
                desc = getLocalizedString("tsp.mobile.confirmationPage.viewItineraryContent")
            ),
            accessibilityId = EvvaRiaContentAccessibilityId(
                title = "ViewItineraryTitleLabel",
                desc = "ViewItineraryContentLabel",
            ),
            onClick = onViewItinerary
        )

        // Uses the same layout as code 1, with its own keys and accessibility ids. Clicking calls
        // onReturnToHome.
        2 -> EvvaRiaContent(
            state = EvvaRiaContentState(
                title = getLocalizedString("tsp.mobile.confirmationPage.returnToHomeContentTitle"),
                desc = getLocalizedString("tsp.mobile.confirmationPage.returnToHomeContent")
            ),
            accessibilityId = EvvaRiaContentAccessibilityId(
                title = "ReturnToHomeTitleLabel",
                desc = "ReturnToHomeContentLabel",
            ),
            onClick = onReturnToHome
        )

        3 -> {
            // The fare content appears only when the state has moved past init and loading has
            // finished. For example, a loaded state while isLoadingTellaTro is still true shows
            // the error view, and so does init when loading is false.
            if (tellaTroState != TellaTroContentState.init && !isLoadingTellaTro) {
                TellaTroContent(
                    state = tellaTroState,
                    onFullFareRulesClick = onReloadFare,
                )
            } else {
                // Fare conditions could not be shown: offer a reload instead
                Column {
                    // A 1dp line in the theme's linePrimary colour sits at the top of the error
                    // block.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(Theme.colors.linePrimary)
                    )
                    // A space72 gap comes before the error message.
                    Spacer(Modifier.height(DesignSystem.spacings.space72))
                    // The reload action calls onBackToFareDetails, not onReloadFare. onReloadFare
                    // is wired to the content's full fare rules link instead. isLoading is fed from isError,
                    // so the action shows as loading exactly while isError is true.
                    LumiHalfPageErrorView(
                        modifier = Modifier
                            .padding(horizontal = DesignSystem.spacings.space16)
                            .fillMaxWidth(),
                        title = getLocalizedString("tsp.mobile.confirmationPage.fareCondition.errorHandling.technicalError.title"),
                        body = getLocalizedString("tsp.mobile.confirmationPage.fareCondition.errorHandling.technicalError.content"),
                        primaryButtonText = getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.fullPage.reload"),
                        primaryEnabled = true,
                        primaryAction = onBackToFareDetails,
                    )
                }
            }
        }

        4 -> {
            // A null torreMex counts as not full height, so the sheet falls back to the divided,
            // fill-size layout.
            val isFullHeight = torreMex != null && torreMex.isFullHeight
            // Full height fills only the available height. Otherwise the column fills both width
            // and height.
            Column(
                modifier = if (isFullHeight) Modifier.fillMaxHeight() else Modifier.fillMaxSize()
            ) {
                // The top divider is drawn only for the non-full-height layout.
                if (!isFullHeight) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(Theme.colors.linePrimary)
                    )
                }
                // When torreMex is null, the column still takes its space and shows the divider,
                // but it has no content.
                if (torreMex != null) {
                    // Item selection changes go to onSelectItemChanged as a list of strings. The
                    // trailing lambda handles the aircraft link and only records a tracking event;
                    // it does not navigate.
                    TorreMexContent(torreMex, onSelectItemChanged) {
                        BookingConfirmationTracker.trackAircraftLink()
                    }
                }
            }
        }

        // The state is read through .value inside composition, so any change to belraVexState
        // recomposes this sheet. Its back click is bound to onReloadPromotionDetails, not a fare
        // callback.
        6 -> BelraVexContent(
            belraVexState = belraVexState.value,
            onLinkClick = onMelmeLioBreakdownLink,
            onItemClick = onMelmeLioBreakdownItem,
            onBackClick = onReloadPromotionDetails,
        )

        7 -> {
            // With no voucher details, this code renders nothing. The divider and content are
            // emitted without a wrapping Column, so the caller's layout decides how they are
            // arranged.
            if (voucherDetails != null) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(Theme.colors.linePrimary)
                )
                // The arguments are positional, so their order must match the parameter order of
                // VoucherDetailsContent.
                VoucherDetailsContent(
                    voucherDetails,
                    onClickVDClick,
                    onVoucherDetailsPageLinkClicked,
                    onLinkClicked
                )
            }
        }

        8 -> {
            // Reading .value here ties this sheet to promotionBottomSheetState. Selecting an offer
            // reports its Int to onToggleSelectPromotion, and the call-to-action calls
            // onBackFromPromotionDetails.
            PromotionDetailsContent(
                state = promotionBottomSheetState.value,
                onOfferSelected = onToggleSelectPromotion,
                onCtaClick = onBackFromPromotionDetails,
            )
        }

        9 -> {
            // The sheet redraws from ltmsBusResultUiState.value on every change. Choosing a
            // direction passes that BusDirection to onSelectBusItem.
            LTMSBusSelectionSummaryContent(
                ltmsBusResultUiState.value,
                onDirectionSelected = onSelectBusItem
            )
        }

        else -> {}
    }
}
