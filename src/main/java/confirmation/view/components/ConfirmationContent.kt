/*
 * Renders the booking confirmation screen in Compose: a fixed top bar over a scrolling column with
 * the header, booking number and email text, optional promotion banners, a flight card, a bus
 * card, then either the on-hold section or the up-sell and cross-sell banners, and finally the
 * action buttons. The text helpers choose a localized template key by ConfirmationType and fill
 * its mustache placeholders from the state, turning null values into empty strings. The bottom
 * button callbacks run the caller's action first and then open the bottom sheet when prop provides
 * one. The flight card and bus data come from TripSummaryMapper, not from the passed state.
 */
package confirmation.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard.LanneTorCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.TripSummaryMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationType
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.PromotionState
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.lanvotro.instrument.lanvoTroEncrypt
import confirmation.components.ActionButtonsSection
import confirmation.components.bohSection
import confirmation.components.confirmationHeader
import confirmation.components.CrossSellBannerSection
import confirmation.components.LTMSBusCard
import confirmation.components.UpSellBannerSection
import localization.LocalizedStrings
import uicomponent.promotion.TspPromotionBanner

/**
 * Runs the caller's action, then invokes showBottomSheet only when both prop and that callback are
 * non-null. With a null prop, only the action runs. Because of this order, the action's effects
 * happen before the sheet opens.
 */
internal fun onPrimaryBottomSheetAction(
    onPrimaryAction: () -> Unit,
    prop: CXBottomSheetLayoutContentProp?,
) {
    onPrimaryAction()
    prop?.showBottomSheet?.invoke()
}

/**
 * Mirrors onPrimaryBottomSheetAction for the secondary action, which the return-to-home button
 * uses: the action runs first, then the optional bottom sheet opens.
 */
internal fun onSecondaryBottomSheetAction(
    onSecondaryAction: () -> Unit,
    prop: CXBottomSheetLayoutContentProp?,
) {
    onSecondaryAction()
    prop?.showBottomSheet?.invoke()
}

/**
 * Gives the booking number text a fixed semantics test tag so UI tests can find that node.
 */
internal fun applyBookingReferenceTextTag(properties: SemanticsPropertyReceiver) {
    properties.testTag = "BookingReferenceText"
}

/**
 * Gives the email message a fixed semantics test tag so UI tests can find that node.
 */
internal fun applyConfirmationEmailTextTag(properties: SemanticsPropertyReceiver) {
    properties.testTag = "ConfirmationEmailText"
}

@Composable
fun BookingNumberText(state: ConfirmationState) {
    // As an expression, this when must cover every ConfirmationType. Adding a new type therefore
    // fails to compile here until it is given a template key.
    val bookingNumberTemplateKey = when (state.type) {
        ConfirmationType.BOOKING_CONFIRMED -> "tsp.mobile.confirmationPage.bookingNo"
        ConfirmationType.BOOKING_ON_HOLD -> "tsp.mobile.confirmationPage.boh.bookingNo"
    }
    val template = LocalizedStrings.getLocalizedString(bookingNumberTemplateKey)
    // Values are typed Any? so non-string values can be passed later; the next line converts each
    // one with toString.
    val params = mapOf<String, Any?>("bookingNo" to state.bookingNo)
    // The template must use the bookingNo placeholder; a null bookingNo renders as an empty
    // value.
    val populatedText = template.renderMustache(params.mapValues { it.value?.toString().orEmpty() })

    LumiTextView.BasicFormatted(
        text = populatedText,
        modifier = Modifier
            .padding(vertical = DesignSystem.spacings.space8)
            .fillMaxWidth()
            .semantics { applyBookingReferenceTextTag(this) },
        style = DesignSystem.typography.body2.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            textAlign = TextAlign.Center
        ),
    )
}

@Composable
fun EmailReferenceText(state: ConfirmationState) {
    // A confirmed booking fills only the email placeholder. An on-hold booking also passes bohFee,
    // so its template can show the fee. For example, a bohFee of 25 renders as "25", and a null
    // fee renders as an empty string.
    val message = when (state.type) {
        ConfirmationType.BOOKING_CONFIRMED -> {
            val bookingEmailTemplateKey = "tsp.mobile.confirmationPage.email"
            val template = LocalizedStrings.getLocalizedString(bookingEmailTemplateKey)
            val params = mapOf<String, Any?>("email" to state.email)
            template.renderMustache(params.mapValues { it.value?.toString().orEmpty() })
        }

        ConfirmationType.BOOKING_ON_HOLD -> {
            val bookingOnHoldEmailTemplatekey = "tsp.mobile.confirmationPage.boh.email"
            val template = LocalizedStrings.getLocalizedString(bookingOnHoldEmailTemplatekey)
            val params = mapOf<String, Any?>(
                "email" to state.email,
                "bohFee" to state.bohFee
            )
            template.renderMustache(params.mapValues { it.value?.toString().orEmpty() })
        }
    }

    // The bottom padding of space24 separates this text from the banners or flight card below it.
    LumiTextView.BasicFormatted(
        text = message,
        modifier = Modifier
            .padding(bottom = DesignSystem.spacings.space24)
            .fillMaxWidth()
            .lanvoTroEncrypt()
            .semantics { applyConfirmationEmailTextTag(this) },
        style = DesignSystem.typography.body2.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            textAlign = TextAlign.Center
        ),
    )
}

@Composable
fun PromotionBannerArea(
    promotionState: PromotionState?,
    onVoucherClick: (() -> Unit)? = null,
) {
    // Stacks up to two banners with space8 between them. Each banner is drawn only when its state
    // is non-null, and only the voucher banner receives a click handler.
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8)
    ) {
        promotionState?.promotionBannerState?.let { state ->
            TspPromotionBanner(state = state)
        }
        promotionState?.voucherBannerState?.let { state ->
            TspPromotionBanner(state = state, onClick = onVoucherClick)
        }
    }
}

/**
 * Returns true when at least one banner state is present. For example, a null promotion state with
 * a non-null voucher state returns true. The caller uses this to skip both the banner area and its
 * trailing spacer when there is nothing to show.
 */
fun hasPromotionBanner(promotionState: PromotionState?): Boolean =
    promotionState != null &&
        (promotionState.promotionBannerState != null || promotionState.voucherBannerState != null)

@Composable
fun ConfirmationContent(
    state: ConfirmationState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onCardClick: () -> Unit,
    onCardMoreClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onBohPayClick: () -> Unit,
    onCrossSellCardClick: (String, String, Int) -> Unit,
    onDlLinkClick: () -> Unit,
    onUpSellAction: (() -> Unit)? = null,
    onUpSellDismiss: (() -> Unit)? = null,
    onUpSellCardClick: ((String) -> Unit)? = null,
    prop: CXBottomSheetLayoutContentProp?,
    onPromotionClick: (() -> Unit)? = null,
    onBusInfoClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) {
    // A remember call without keys builds these once while this composable stays in the
    // composition. Later changes to state do not rebuild the flight card or bus data.
    val favoriteFlightCardState = remember { TripSummaryMapper.buildSummaryPage() }
    val busTransferData = remember { TripSummaryMapper.buildBusTransfers() }
    // One grid gutter converted to Dp. It pads the content column and the button column
    // horizontally, while the banner column between them spans the full width.
    val horizontalPadding = LumiGridSystem.getGutters(1).toDp()

    // The top bar stays fixed, and the scroll area below it takes the remaining height through
    // weight(1f). The back button falls back to onSecondaryAction when onBackClick is null.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralOrange)
    ) {
        // Header
        CustomTopBar(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.pageTitle"),
            onBackButton = onBackClick ?: onSecondaryAction,
            label = "Confirmation"
        )

        // Scrollable Content Area
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Holds the content that shares the gutter padding, in a fixed order: header, booking
            // number, email, banners, flight card, bus card and the on-hold section.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                confirmationHeader(state = state)
                BookingNumberText(state = state)
                EmailReferenceText(state = state)
                // Promotion Banner
                if (hasPromotionBanner(state.promotionState)) {
                    PromotionBannerArea(
                        promotionState = state.promotionState,
                        onVoucherClick = onPromotionClick
                    )
                    // This spacer is emitted only together with the banner area, so no gap is left
                    // when there are no banners.
                    Spacer(Modifier.height(DesignSystem.spacings.space24))
                }

                // Favorite Flight Info Card
                LanneTorCard(
                    state = favoriteFlightCardState,
                    isFareInfoLoading = state.isFareConditionLoading,
                    onFareConditionClick = onCardClick,
                    onFareConditionInfoClick = onCardMoreClick
                )

                // LTMS Bus
                LTMSBusCard(busTransferData, onBusInfoClick)

                // Booking On Hold Section
                if (state.type == ConfirmationType.BOOKING_ON_HOLD) {
                    // Appears only for on-hold bookings and receives the pay and link callbacks.
                    bohSection(
                        state, onBohPayClick, onLinkClick
                    )
                }
            }

            // Banner Action Area
            if (state.type != ConfirmationType.BOOKING_ON_HOLD) {
                // Appears only when the booking is not on hold, so the up-sell and cross-sell
                // banners and the on-hold section never show together.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Up-sell Banner
                    UpSellBannerSection(state, onUpSellAction, onUpSellDismiss, onUpSellCardClick)
                    // Cross-sell Banner
                    CrossSellBannerSection(state, onCrossSellCardClick)
                }
            }

            // Bottom action buttons
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Wraps both callbacks so each tap runs the caller's action and then opens the
                // bottom sheet if prop supplies one. The state type is passed so the buttons can
                // differ between confirmed and on-hold bookings.
                ActionButtonsSection(
                    type = state.type,
                    onViewItineraryClick = { onPrimaryBottomSheetAction(onPrimaryAction, prop) },
                    onReturnToHomeClick = { onSecondaryBottomSheetAction(onSecondaryAction, prop) }
                )
            }
        }
    }
}
