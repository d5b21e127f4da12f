/*
 * Shows a tabbed panel of seat, baggage and other add-on content, with an optional total-amount
 * bar pinned to its bottom edge. buildTabs makes one tab per content section that is present, and
 * both TalmeTiaTabs and the content area clamp state.selectedTabIndex into that list, so the
 * highlighted tab and the shown content always match. Tab clicks only go out through
 * onTabSelected, so the caller must update selectedTabIndex in the state for a new tab to show.
 * The bottom bar's height is measured after layout and fed back into a spacer at the end of the
 * scrolling content, so the last items can scroll clear of the bar.
 */
package app.addon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState.NormalTabBarState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import talmetia.ui.BaggageTabContent
import talmetia.ui.OtherAddOnsTabContent
import talmetia.ui.SeatTabContent
import localization.LocalizedStrings

/**
 * Tabs always come in the order seat, baggage, other, and a tab is added only when its content is
 * not null. Indexes therefore refer to positions in this filtered list: with no seat content,
 * index 0 is the baggage tab.
 */
private fun buildTabs(state: TalmeTiaContentState): List<TabItem> =
    buildList {
        if (state.seatTabContent != null) {
            add(
                TabItem(
                    tabState = NormalTabBarState(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.tabBarTitleSeat"),
                    ),
                    type = TabType.SEAT,
                )
            )
        }
        if (state.baggageTabContent != null) {
            add(
                TabItem(
                    tabState = NormalTabBarState(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.tabBarTitleBaggage"),
                    ),
                    type = TabType.BAGGAGE,
                )
            )
        }
        if (state.otherAddOnsTabContent != null) {
            add(
                TabItem(
                    tabState = NormalTabBarState(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.tabBarTitleOtherAddOns"),
                    ),
                    type = TabType.OTHER,
                )
            )
        }
    }


@Composable
fun TalmeTiaContent(
    state: TalmeTiaContentState,
    modifier: Modifier = Modifier,
    onTabSelected: (Int) -> Unit = {},
) {
    // Measured height of the bottom bar, reserved below the scrollable content
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Keyed only on the three content sections, so a change to selectedTabIndex reuses the list,
    // and the localized titles are looked up again only when a section appears, disappears or
    // changes.
    val tabs = remember(
        state.seatTabContent,
        state.baggageTabContent,
        state.otherAddOnsTabContent
    ) { buildTabs(state) }
    // The Box lets the bottom bar overlay the column instead of taking its own row, which is why
    // the scrolling content needs the trailing spacer below.
    Box(
        modifier = modifier
            .background(DesignSystem.colors.backgroundNeutralWhite)
    ) {
        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            TalmeTiaTabs(
                state = state,
                tabs = tabs,
                onTabSelected = onTabSelected
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // Tab content
                val safeSelectedIndex = if (tabs.isEmpty()) -1 else state.selectedTabIndex.coerceIn(0, tabs.size - 1)
                // The index is clamped into range, so a stale selectedTabIndex of 5 with two tabs
                // shows tab 1. With no tabs it is -1, getOrNull returns null and no content is
                // drawn.
                tabs.getOrNull(safeSelectedIndex)?.let { selected ->
                    when (selected.type) {
                        TabType.SEAT -> {
                            state.seatTabContent?.let { content ->
                                SeatTabContent(content = content)
                            }
                        }
                        TabType.BAGGAGE -> {
                            state.baggageTabContent?.let { content ->
                                BaggageTabContent(state = content)
                            }
                        }
                        TabType.OTHER -> {
                            state.otherAddOnsTabContent?.let { content ->
                                OtherAddOnsTabContent(content = content)
                            }
                        }
                    }
                }

                // Reserve space for the bottom bar when a total amount is present
                if (state.totalNonRefundableAmount != null) {
                    // bottomBarHeight is 0.dp until the bar has been laid out once, so the first
                    // frame reserves no space, and the next recomposition uses the measured
                    // height.
                    Spacer(modifier = Modifier.height(bottomBarHeight))
                } else {
                    // Add minimal spacing when no total amount is present
                    Spacer(modifier = Modifier.height(UiUtils.getAdaptiveBottomPadding()))
                }
            }
        }

        // Optional bottom bar showing total amount
        state.totalNonRefundableAmount?.let { total ->
            BottomBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Converts the measured pixel height to dp with the current density.
                        // Writing this state recomposes the spacer above, which then matches the
                        // bar's real height.
                        bottomBarHeight = with(density) { it.size.height.toDp() }
                    },
                state = total
            )
        }
    }
}

/**
 * Lays out a localized title above a row with the currency in normal weight and the amount in
 * bold, both passed through as the PriceState strings without formatting.
 */
@Composable
fun BottomBar(modifier: Modifier, state: PriceState) {
    Box(
        modifier = modifier
    ) {
        ButtonTextBottomBar(
            modifier = Modifier
                .background(DesignSystem.colors.backgroundNeutralWhite),
            leadingContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.bottomBarTitle"),
                        style = DesignSystem.typography.subtitle2.copy(
                            color = DesignSystem.colors.contentNeutralPrimary
                        )
                    )
                    Row(
                        modifier = Modifier
                    ) {
                        Text(
                            text = state.currency,
                            style = DesignSystem.typography.title1.copy(
                                color = DesignSystem.colors.contentNeutralPrimary,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        Text(
                            text = state.amount,
                            style = DesignSystem.typography.title1.copy(
                                color = DesignSystem.colors.contentNeutralPrimary,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        )

    }

}


@Composable
private fun TalmeTiaTabs(
    state: TalmeTiaContentState,
    tabs: List<TabItem>,
    onTabSelected: (Int) -> Unit
) {
    // With no tabs the tab bar is not drawn at all, which matches the content area showing
    // nothing.
    if (tabs.isEmpty()) return

    // Uses the same clamp as the content area, so a selectedTabIndex out of range still highlights
    // the tab whose content is displayed.
    val selectedIndex = state.selectedTabIndex.coerceIn(0, tabs.size - 1)

    // The bar's selection comes only from state, so a tap changes nothing until the caller feeds
    // the new index back. The index passed on is a position in the filtered tabs list, not a
    // TabType.
    SeatMapTabBar(
        tabBarState = tabs.map { it.tabState },
        selectedIndex = selectedIndex,
        onSelectedListener = { onTabSelected(it) }
    )
}
