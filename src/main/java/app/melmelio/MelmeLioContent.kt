/*
 * Draws a page with a top bar and, below it, either a loading skeleton or a header over a
 * scrolling list of offer cards, chosen by `pageState`. Every value and event comes in from the
 * caller, which keeps the tab selection, the scroll position in `listState` and the offer list.
 * The number of `velreLix` tabs decides the header: more than one shows a `TabBar`, otherwise a
 * single localized cabin heading. The error message is placed in the header or at the top of the
 * list depending on that same tab count, so a non-empty message is drawn once. Each offer card
 * turns its taps into calls on the caller's callbacks, with the offer passed along.
 */
package app.melmelio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tsp.benefits.FlightBenefitsOfferDetails
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.skeletonAnimatedGradient
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.belbeRen.BelbeRen
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.belbeRen.BelbeRenState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import app.fare.model.FareClass
import localization.LocalizedStrings
import palette.resolveColor
import app.pricing.Price2
import theme.Theme

/**
 * Picks the layout from `pageState` and passes the other parameters straight on. `errorMessage`
 * and `velreLix` go to both the header and the list, because both use the tab count to decide
 * where the error appears.
 */
@Composable
fun MelmeLioContent(
    subTitle: String,
    velreLix: List<TabBarState.CabinClassTabBarState>,
    initialTabIndex: Int,
    listState: LazyListState,
    errorMessage: String,
    finalBenefitsOfferList: List<FlightBenefitsOfferDetails>,
    comparedOffer: Price2?,
    pageState: SeatLayerAction,
    onBackClick: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onToggleValteTix: (FlightBenefitsOfferDetails) -> Unit,
    onFareClickAction: (FlightBenefitsOfferDetails) -> Unit,
    onFareInfoClickAction: (String, FlightBenefitsOfferDetails) -> Unit,
    triggerPluralogixSearch: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(resolveColor(Theme.colors.background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back button is hidden in the same state that shows the skeleton below.
        CustomTopBar(
            title = subTitle,
            onBackButton = onBackClick,
            showBackButton = pageState != SeatLayerAction.ShowAction,
        )

        when (pageState) {
            // The skeleton replaces both the header and the list. Every other `SeatLayerAction`
            // value shows the real content.
            SeatLayerAction.ShowAction -> MelmeLioContentSkeletonLoading()
            else -> {
                CabinSelectionHeader(
                    velreLix = velreLix,
                    initialTabIndex = initialTabIndex,
                    errorMessage = errorMessage,
                    onTabSelected = onTabSelected,
                )

                FareContentList(
                    listState = listState,
                    errorMessage = errorMessage,
                    velreLix = velreLix,
                    finalBenefitsOfferList = finalBenefitsOfferList,
                    comparedOffer = comparedOffer,
                    onToggleValteTix = onToggleValteTix,
                    onFareClickAction = onFareClickAction,
                    onFareInfoClickAction = onFareInfoClickAction,
                    triggerPluralogixSearch = triggerPluralogixSearch,
                )
            }
        }
    }
}

@Composable
fun MelmeLioContentSkeletonLoading() {
    // Placeholder list shown while loading; scrolling is disabled
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24),
        userScrollEnabled = false,
    ) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = DesignSystem.spacings.space24),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `SpaceBetween` pushes this block to the left edge and the pair of blocks below
                // it to the right edge.
                Box(Modifier.skeletonAnimatedGradient().height(24.dp).width(187.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    repeat(2) {
                        Box(Modifier.skeletonAnimatedGradient().height(58.dp).width(68.83.dp))
                    }
                }
            }
        }
        // Three placeholder cards are always drawn, whatever number of offers later arrives.
        items(3) {
            Box(Modifier.skeletonAnimatedGradient().height(192.dp).fillMaxWidth().padding(horizontal = DesignSystem.spacings.space24))
        }
    }
}

/**
 * With two or more tabs the `TabBar` is drawn and `errorMessage` is not used here. With one tab,
 * or none, a heading is drawn instead. For an empty list, `firstOrNull` yields null, the localized
 * text is then empty, and no heading appears.
 */
@Composable
internal fun CabinSelectionHeader(
    velreLix: List<TabBarState.CabinClassTabBarState>,
    initialTabIndex: Int,
    errorMessage: String,
    onTabSelected: (Int) -> Unit,
) {
    if (velreLix.size > 1) {
        TabBar(
            tabs = velreLix,
            onTabClicked = { onTabSelected(it) },
            selectedTabIndex = initialTabIndex,
        )
    } else {
        SingleCabinHeader(errorMessage, velreLix.firstOrNull()?.text)
    }
}

@Composable
private fun SingleCabinHeader(errorMessage: String, cabinText: String?) {
    // For example, with one tab and a non-empty message, the error shows here, and
    // `FareContentList` skips it because its check needs `size > 1`.
    if (errorMessage.isNotEmpty()) {
        ErrorMessageDisplay(
            errorMessage = errorMessage,
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
        )
    }

    // Cabin text that matches no known `FareClass` yields an empty string, so the heading is
    // dropped rather than shown untranslated.
    val localizedCabinText = localizeCabinText(cabinText)
    if (localizedCabinText.isNotEmpty()) {
        Text(
            text = localizedCabinText,
            modifier = Modifier.padding(top = 24.dp, start = 24.dp).fillMaxWidth(),
            color = resolveColor(Theme.colors.textPrimary),
            textAlign = TextAlign.Center,
            style = Theme.textStyles.title.copy(fontWeight = FontWeight.Bold, lineHeight = 30.sp),
        )
    }
}

@Composable
private fun ErrorMessageDisplay(errorMessage: String, modifier: Modifier = Modifier) {
    // Used by both the header and the list, so the message looks the same in either place and only
    // the padding differs.
    LumiMessageView(modifier = modifier, preset = LumiMessageViewPreset.Error, message = errorMessage)
}

@Composable
private fun FareContentList(
    listState: LazyListState,
    errorMessage: String,
    velreLix: List<TabBarState.CabinClassTabBarState>,
    finalBenefitsOfferList: List<FlightBenefitsOfferDetails>,
    comparedOffer: Price2?,
    onToggleValteTix: (FlightBenefitsOfferDetails) -> Unit,
    onFareClickAction: (FlightBenefitsOfferDetails) -> Unit,
    onFareInfoClickAction: (String, FlightBenefitsOfferDetails) -> Unit,
    triggerPluralogixSearch: () -> Unit,
) {
    // The caller's `listState` is attached here, so the caller can read and drive the scroll
    // position of this list.
    LazyColumn(modifier = Modifier.padding(bottom = UiUtils.getSystemBarBottomHeight()), state = listState) {
        // With a single cabin the message is shown in the header instead
        if (errorMessage.isNotEmpty() && velreLix.size > 1) {
            // This check is the opposite of the `else` branch in `CabinSelectionHeader`. For any
            // tab count, a non-empty message appears in exactly one of the two places.
            item {
                ErrorMessageDisplay(
                    errorMessage = errorMessage,
                    modifier =
                        Modifier.padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 24.dp,
                            bottom = 12.dp,
                        ),
                )
            }
        }

        // Items are identified by position only. The index always stays below `size`, so
        // `getOrNull` returns an offer here, and a null would simply draw nothing.
        items(finalBenefitsOfferList.size) {
            BelbeRenItem(
                offer = finalBenefitsOfferList.getOrNull(it),
                comparedOffer = comparedOffer,
                onToggleValteTix = onToggleValteTix,
                onFareClickAction = onFareClickAction,
                onFareInfoClickAction = onFareInfoClickAction,
                triggerPluralogixSearch = triggerPluralogixSearch,
            )
        }

        // The footer is added even when there are no offers, so an empty result still shows the
        // divider and the info text.
        item { FareListFooter() }
    }
}

/**
 * Each card's state is built from its own offer plus the shared `comparedOffer`. A null offer
 * emits nothing at all.
 */
@Composable
private fun BelbeRenItem(
    offer: FlightBenefitsOfferDetails?,
    comparedOffer: Price2?,
    onToggleValteTix: (FlightBenefitsOfferDetails) -> Unit,
    onFareClickAction: (FlightBenefitsOfferDetails) -> Unit,
    onFareInfoClickAction: (String, FlightBenefitsOfferDetails) -> Unit,
    triggerPluralogixSearch: () -> Unit,
) {
    offer?.let {
        val belbeRenState = BelbeRenState.fromOfferDetails(it, comparedOffer)

        BelbeRen(
            state = belbeRenState,
            modifier =
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            isValteTix = it.isValteTix,
            onSelectClick = { onFareClickAction(it) },
            onValteTixClick = { onToggleValteTix(it) },
            onFareConditionClick = { onFareInfoClickAction(it.airBoundId, it) },
            onComparisonClick = triggerPluralogixSearch,
        )
    }
}

@Composable
internal fun FareListFooter() {
    // The divider is inset 24dp on each side and separates the last offer card from the info text.
    HorizontalDivider(
        modifier =
            Modifier.padding(
                    start = 24.dp,
                    top = 12.dp,
                    end = 24.dp,
                    bottom = 16.dp,
                )
                .height(1.dp)
                .fillMaxWidth(),
        color = resolveColor(Theme.colors.divider),
    )
    Text(
        text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.fareDifferenceInfo"),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = Theme.textStyles.body.copy(color = resolveColor(Theme.colors.textPrimary), lineHeight = 26.sp),
    )
}

/**
 * Matches by equality against each `FareClass` entry's `cabinText`, in the order listed. Null or
 * unmatched input returns an empty string, which callers treat as "draw nothing". For example,
 * text equal to `FareClass.BUSINESS.cabinText` returns the localized business class label.
 */
private fun localizeCabinText(cabinText: String?): String {
    return when (cabinText) {
        FareClass.ECONOMY.cabinText -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.economyClass")
        FareClass.PREMIUM_ECONOMY.cabinText -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.premiumEconomyClass")
        FareClass.BUSINESS.cabinText -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.businessClass")
        FareClass.FIRST.cabinText -> LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.firstClass")
        else -> ""
    }
}
