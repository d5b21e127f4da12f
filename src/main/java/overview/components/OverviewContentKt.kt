/*
 * Builds the overview screen in Compose from an OverviewScreenState, showing notification banners,
 * an optional bus section, seat and baggage cards, an optional insurance card and a sticky bottom
 * bar with the total and a continue button. OverviewContent is the entry point and wires the other
 * composables into a fixed top bar, a weighted scrollable middle with a toast overlay, and a
 * pinned bottom bar. No state is held here: every recomposition reads screenState again, and every
 * user action goes to a lambda the caller supplies. Taps on inline links in the banners open the
 * link's url in a web view through UrlLauncher.
 */
package overview.components

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastHost
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewEntryPoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewScreenState
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TravelExtrasTracker
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.tsp.R
import colors.themeColor
import localization.LocalizedStrings
import modifiers.wrapBold
import theme.Theme
import app.ui.composables.LTMSBusTravelExtras

/**
 * Calls OverviewErrorMessage on every composition, then checks the seat and baggage flags
 * separately, so either, both or neither notification can appear, always with seat above baggage.
 */
@Composable
internal fun OverviewBanner(
    screenState: OverviewScreenState,
    context: Context
) {
    OverviewErrorMessage(screenState)
    if (screenState.showSeatMessage) {
        LumiMessageView(
            preset = LumiMessageViewPreset.notification,
            title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.error.seatSelectionUnavailable.title"),
            message = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.error.seatSelectionUnavailable.content"),
            onMessageLinkClick = { openSeatHelpLink(context, it) }
        )
    }
    if (screenState.showBaggageMessage) {
        LumiMessageView(
            preset = LumiMessageViewPreset.notification,
            title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.error.extraBaggageUnavailable.title"),
            message = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.error.extraBaggageUnavailable.content"),
            onMessageLinkClick = { openInlineLink(context, it) }
        )
    }
}

/**
 * The body puts screenState.currency in front of the bolded totalPrice with no separator between
 * them. The primary button is disabled while isCtaLoading is true, so continue cannot be tapped
 * again during loading. Tapping the total row calls onTotalClick.
 */
@Composable
internal fun OverviewBottomBar(
    onTotalClick: () -> Unit,
    screenState: OverviewScreenState,
    onContinueClick: () -> Unit
) {
    LumiStickyBottomView(
        modifier = Modifier.background(themeColor(Theme.colors.background)).navigationBarsPadding(),
        layout = LumiStickyBottomView.Layout.Content(
            contentParam = LumiStickyBottomView.ContentParams(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.total"),
                body = screenState.currency + screenState.totalPrice.wrapBold(),
                bodyTrailingIcon = Graphic(R.drawable.ic_right_arrow, null),
                onDetailClick = onTotalClick
            ),
            buttonParam = LumiStickyBottomView.ButtonParams(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.continue"),
                onClick = onContinueClick
            ),
        ),
        isPrimaryEnabled = !screenState.isCtaLoading
    )
}

/**
 * Each card appears only when its overview is non-null and its eligibility flag is true. A null
 * overview hides the card even if the flag is true. Copying each overview into a local val lets
 * Kotlin smart-cast it to non-null, and the click lambdas capture that copy. They pass the entry
 * point and that copy's isSelected value to onSelection.
 */
@Composable
internal fun OverviewCardsSection(
    screenState: OverviewScreenState,
    onSeatEdit: () -> Unit,
    onSelection: (OverviewEntryPoint, Boolean) -> Unit,
    onSeatCardClick: () -> Unit,
    onBaggageEdit: () -> Unit,
    onBaggageCardClick: () -> Unit
) {
    val seatOverview = screenState.seatOverview
    if (seatOverview != null && screenState.isSeatEligible) {
        SeatOverviewCard(
            state = seatOverview,
            onEditClick = onSeatEdit,
            onClick = { onSelection(OverviewEntryPoint.FROM_SEAT_SELECTION, seatOverview.isSelected) },
            onPlaneIconClick = onSeatCardClick
        )
    }
    val baggageOverview = screenState.baggageOverview
    if (baggageOverview != null && screenState.isBaggageEligible) {
        BaggageOverviewCard(
            overviewCardState = baggageOverview,
            onSummaryClick = onBaggageEdit,
            onEditClick = {
                onSelection(
                    OverviewEntryPoint.FROM_BAGGAGE_SELECTION,
                    baggageOverview.isSelected
                )
            },
            onStatusClick = onBaggageCardClick
        )
    }
}

@Composable
fun OverviewContent(
    navController: NavHostController,
    screenState: OverviewScreenState,
    scrollState: ScrollState,
    context: Context,
    onSeatEdit: () -> Unit,
    onSelection: (OverviewEntryPoint, Boolean) -> Unit,
    onSeatCardClick: () -> Unit,
    onBaggageEdit: () -> Unit,
    onBaggageCardClick: () -> Unit,
    onTotalClick: () -> Unit,
    onContinue: () -> Unit,
    onInsuranceAction: () -> Unit,
    onLtmsBusAction: () -> Unit,
    onLtmsBusSecondary: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColor(Theme.colors.background))
    ) {
        // The evlarex title is shown once any bus item is eligible
        val overviewTitle = if (screenState.ltmsBusOverview?.ltmsBusStatus?.any { it.isEligible } == true) {
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.title")
        } else {
            // A null bus overview, a null status list or an empty list all end up here. The
            // safe-call chain then gives null or false, and neither equals true.
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.title")
        }
        // The label is a fixed literal and is not localized, unlike the title.
        CustomTopBar(
            title = overviewTitle,
            label = "Overview",
            navController = navController
        )
        // weight(1f) gives this box all the height left over after the top bar and bottom bar, so
        // the bottom bar stays pinned while only the middle scrolls.
        Box(modifier = Modifier.weight(1f)) {
            // verticalScroll is applied before padding, so the 24/16 padding sits inside the
            // scrolled content and moves with it. spacedBy puts 24 between each pair of sections.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(themeColor(Theme.colors.contentBackground))
                    .verticalScroll(scrollState)
                    .padding(
                        vertical = DesignSystem.spacings.space24,
                        horizontal = DesignSystem.spacings.space16
                    ),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24)
            ) {
                // Banners come first, so they sit above every card.
                OverviewBanner(screenState, context)
                // Unlike seat and baggage, the bus section checks only for null and has no
                // eligibility flag here.
                screenState.ltmsBusOverview?.let { ltmsBusOverview ->
                    LTMSBusTravelExtras(
                        overviewCardState = ltmsBusOverview,
                        onPrimaryAction = onLtmsBusAction,
                        onSecondaryAction = onLtmsBusSecondary
                    )
                }
                OverviewCardsSection(
                    screenState = screenState,
                    onSeatEdit = onSeatEdit,
                    onSelection = onSelection,
                    onSeatCardClick = onSeatCardClick,
                    onBaggageEdit = onBaggageEdit,
                    onBaggageCardClick = onBaggageCardClick
                )
                // All three insurance actions call the same onInsuranceAction. Only the
                // more-detail tap records a tracking event first, and it does so before the
                // callback runs.
                screenState.insuranceOverview?.let { insuranceOverview ->
                    InsuranceOverviewCard(
                        state = insuranceOverview,
                        onMoreDetailClick = { 
                            TravelExtrasTracker.trackInsuranceDetails()
                            onInsuranceAction() 
                        },
                        onAddClick = { onInsuranceAction() },
                        onRemoveClick = { onInsuranceAction() }
                    )
                }
            }

            // The toast host is declared after the scrolling column in the same Box, so it draws
            // on top of the content. It is bottom-aligned inside the box, which places toasts just
            // above the bottom bar rather than over it.
            ToastHost(
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.BottomCenter
            )
        }

        // Placed outside the weighted Box, so it is measured at its own height and never scrolls.
        OverviewBottomBar(
            onTotalClick = onTotalClick,
            screenState = screenState,
            onContinueClick = onContinue
        )
    }
}

/**
 * Only the tapped link's url is passed to the web view; the rest of InlineLinkClick is not read.
 */
private fun openSeatHelpLink(context: Context, content: InlineLinkClick) {
    UrlLauncher.openWebView(context, content.url)
}

/**
 * Opens the tapped url in the same way as openSeatHelpLink and is used for the baggage banner.
 */
private fun openInlineLink(context: Context, link: InlineLinkClick) {
    UrlLauncher.openWebView(context, link.url)
}
