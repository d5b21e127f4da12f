/*
 * Renders the search panel's row of top tabs and reports taps back as tab types. PanelTopBar works
 * out the selected tab, builds localized items tagged START, CENTER or END by position, and passes
 * them to SearchPanelTopTabBar. That bar measures each label once in bold. It uses a fixed row for
 * up to three tabs and a lazily scrolled row for more. For the scrolled row, calculateTabRowLayout
 * narrows the viewport so the first tab that does not fit shows at half width. Each
 * SearchPanelTopTab draws its label, an underline when selected, and tab semantics.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import color.resolve
import app.fare.model.TripType
import modifiers.clickableWithoutEffect
import app.search.SearchPanelSelectionBoxState

import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import localization.LocalizedStrings

import theme.Theme

@Composable
internal fun PanelTopBar(
    selectionState: State<SearchPanelSelectionBoxState>,
    selectedTab: SearchPanelTopTabType?,
    tabTypes: List<SearchPanelTopTabType>,
    onTabSelected: ((SearchPanelTopTabType) -> Unit)?,
) {
    val totalTabs = tabTypes.size

    // An explicit selectedTab always wins. Otherwise the tab is derived from the trip type in the
    // selection state, where STOPOVER maps to STOP_OVER_IN_HK.
    val effectiveSelectedTab = selectedTab ?: when (selectionState.value.tripType) {
        TripType.ONE_WAY -> SearchPanelTopTabType.ONE_WAY
        TripType.RETURN -> SearchPanelTopTabType.RETURN
        TripType.MULTI_CITY -> SearchPanelTopTabType.MULTI_CITY
        TripType.STOPOVER -> SearchPanelTopTabType.STOP_OVER_IN_HK
    }
    // If the effective tab is not in tabTypes, indexOf returns -1 and the first tab is highlighted
    // instead. For example, tabs [ONE_WAY, RETURN] with a MULTI_CITY trip give index 0.
    val selectedIndex = tabTypes.indexOf(effectiveSelectedTab).takeIf { it >= 0 } ?: 0
    // Items, including their localized texts, are cached per tabTypes list and rebuilt only when
    // that list changes.
    val tabs = remember(tabTypes) {
        tabTypes.mapIndexed { index, tab ->
            SearchPanelTopTabItem(
                type = tab,
                text = LocalizedStrings.getLocalizedString(tab.textKey),
                position = when {
                    // A lone tab is CENTER rather than START. Three tabs come out as START,
                    // CENTER, END.
                    totalTabs < 2 -> SearchPanelTabPosition.CENTER
                    index == 0 -> SearchPanelTabPosition.START
                    index == totalTabs - 1 -> SearchPanelTabPosition.END
                    else -> SearchPanelTabPosition.CENTER
                },
            )
        }
    }

    SearchPanelTopTabBar(
        tabs = tabs,
        selectedIndex = selectedIndex,
        onSelect = { index ->
            val tabType = tabTypes.getOrNull(index) ?: return@SearchPanelTopTabBar
            onTabSelected?.invoke(tabType)
        },
    )
}

@Composable
internal fun SearchPanelTopTabBar(
    tabs: List<SearchPanelTopTabItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Labels are measured in bold, the style a selected tab uses, so the measured width fits the
    // widest rendering. Those widths later size both the underline and the scrolled cells.
    val textStyle = DesignSystem.typography.title2.copy(
        fontWeight = FontWeight.Bold
    )
    // Measurement reruns only when the tabs or the screen density change.
    val tabWidths = remember(tabs, density) {
        tabs.map { tab ->
            val textLayoutResult = textMeasurer.measure(tab.text, style = textStyle)
            with(density) { textLayoutResult.size.width.toDp() }
        }
    }

    // Up to three tabs share the full width; four or more switch to the scrollable row.
    if (tabs.size <= 3) {
        SearchPanelFixedTopTabBar(
            tabs = tabs,
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            tabWidths = tabWidths,
        )
    } else {
        SearchPanelScrollableTopTabBar(
            tabs = tabs,
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            tabWidths = tabWidths,
        )
    }
}

@Composable
internal fun SearchPanelFixedTopTabBar(
    tabs: List<SearchPanelTopTabItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    tabWidths: List<Dp>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space24),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween pins the first tab to the start edge and the last to the end edge, matching
        // the START/END alignment that SearchPanelTopTab applies. Tabs here get no fixed width,
        // only the 38dp minimum.
        tabs.forEachIndexed { index, tab ->
            SearchPanelTopTab(
                modifier = Modifier.height(DesignSystem.spacings.space48),
                tab = tab,
                isSelected = index == selectedIndex,
                onClick = { onSelect(index) },
                tabWidth = tabWidths.getOrNull(index) ?: 0.dp,
            )
        }
    }
}

@Composable
internal fun SearchPanelScrollableTopTabBar(
    tabs: List<SearchPanelTopTabItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    tabWidths: List<Dp>,
) {
    val horizontalPadding = DesignSystem.spacings.space24
    val tabSpacing = DesignSystem.spacings.space24
    val listState = rememberLazyListState()

    // Brings the selected tab into view whenever the selection or the tab list changes. An index
    // outside the list is skipped, so no scroll is attempted.
    LaunchedEffect(selectedIndex, tabs) {
        if (selectedIndex in tabs.indices) {
            listState.scrollToItem(selectedIndex)
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clipToBounds(),
    ) {
        // maxWidth is measured inside the horizontal padding, so the layout only works with the
        // space left for the tabs.
        val layoutResult = calculateTabRowLayout(maxWidth, tabWidths, tabSpacing, tabs.size)
        LazyRow(
            modifier = Modifier.width(layoutResult.displayWidth),
            state = listState,
            horizontalArrangement = layoutResult.arrangement,
        ) {
            tabs.forEachIndexed { index, tab ->
                val tabWidth = tabWidths.getOrNull(index) ?: 0.dp
                // Items are keyed by position, so reordering tabs changes which key each one has.
                item(key = "tab-$index") {
                    val tabModifier = Modifier
                        .width(tabWidth)
                        .height(DesignSystem.spacings.space48)

                    // Passing Alignment.Center makes the text and the underline centered whatever
                    // the tab's position.
                    SearchPanelTopTab(
                        modifier = tabModifier,
                        tab = tab,
                        isSelected = index == selectedIndex,
                        onClick = { onSelect(index) },
                        tabWidth = tabWidth,
                        textAlignment = Alignment.Center,
                    )
                }
            }
        }
    }
}

@Composable
internal fun SearchPanelTopTab(
    modifier: Modifier,
    tab: SearchPanelTopTabItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    tabWidth: Dp,
    textAlignment: Alignment? = null,
) {
    val textColor = if (isSelected) {
        Theme.colors.textActive.resolve()
    } else {
        Theme.colors.textInactive.resolve()
    }

    // The style is rebuilt only when the color or the selection changes. Selection also switches
    // the weight between bold and normal.
    val textStyle = remember(textColor, isSelected) {
        DesignSystem.typography.title2.copy(
            color = textColor,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }

    val indicatorAlignment =
        remember(textAlignment, tab.position) { indicatorAlignmentFor(textAlignment, tab.position) }
    val textAlignmentResolved =
        remember(textAlignment, tab.position) { textAlignmentFor(textAlignment, tab.position) }

    // The 38dp minimum width keeps very short labels from shrinking the tap area below that size.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 38.dp)
            .clickableWithoutEffect(onClick = onClick)
            .semantics(mergeDescendants = false) {
                role = Role.Tab
                selected = isSelected
                // The last tab is announced as a link
                contentDescription = when {
                    // The END tab's description is the localized link template, rendered with the
                    // tab text as its description value. Every other tab simply reads its text.
                    tab.position == SearchPanelTabPosition.END -> {
                        LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.common.link").renderMustache(
                            mapOf("description" to tab.text),
                        )
                    }
                    else -> tab.text
                }
            },
    ) {

        // A label longer than its box is clipped on one line rather than wrapped or ellipsized.
        Text(
            text = tab.text,
            modifier = Modifier.align(textAlignmentResolved),
            style = textStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )

        if (isSelected) {
            // The underline takes the measured bold text width, not the box width, and falls to
            // 0.dp when no width was measured.
            Box(
                modifier = Modifier
                    .align(indicatorAlignment)
                    .width(tabWidth)
                    .height(DesignSystem.spacings.space4)
                    .background(
                        color = Theme.colors.backgroundActive.resolve(),
                        shape = RoundedCornerShape(
                            topStart = DesignSystem.borders.border2,
                            topEnd = DesignSystem.borders.border2
                        )
                    )
            )
        }
    }
}

internal fun calculateTabRowLayout(
    availableWidth: Dp,
    tabWidths: List<Dp>,
    gap: Dp,
    tabsSize: Int
): DisplayLayoutResult {
    // Tab widths are summed first, then tabsSize - 1 gaps are added.
    val totalTabsWidth = tabWidths.fold(0.dp) { total, width -> total + width }
    val totalSpacing = gap * (tabsSize - 1)
    val fullContentWidth = totalTabsWidth + totalSpacing

    // Example: available 300dp, widths 80, 90 and 70, gap 24 gives 240 + 48 = 288. That fits, so
    // the row takes the full 300dp and SpaceBetween spreads the spare 12dp.
    if (fullContentWidth <= availableWidth) {
        // With one tab, spacedBy keeps it at the start instead of distributing space.
        val arrangement = if (tabsSize >= 2) Arrangement.SpaceBetween else Arrangement.spacedBy(gap)
        return DisplayLayoutResult(
            displayWidth = availableWidth,
            arrangement = arrangement
        )
    }

    // Show the tabs that fit completely plus half of the first one that does not
    var accumulatedWidth = 0.dp
    var lastVisibleIndex = -1
    var peekWidth = 0.dp

    // Example: available 300dp, four 100dp tabs, gap 24. The running width goes 100, then 224,
    // then 348, which exceeds 300. So lastVisibleIndex is 2 and peekWidth is 50, which makes the
    // display width 224 + 24 + 50 = 298.
    for ((index, width) in tabWidths.withIndex()) {
        val itemRawWidth = width
        val currentSpacing = if (index > 0) gap else 0.dp
        val potentialWidth = accumulatedWidth + currentSpacing + itemRawWidth

        if (potentialWidth <= availableWidth) {
            accumulatedWidth = potentialWidth
        } else {
            lastVisibleIndex = index
            peekWidth = itemRawWidth / 2
            break
        }
    }

    // When even the first tab overflows, no gap comes before it. For example, a 400dp first tab in
    // 300dp yields 0 + 0 + 200 = 200.
    val widthOfSpacingBeforePeeker = if (lastVisibleIndex > 0) gap else 0.dp
    val calculatedContentWidth = accumulatedWidth + widthOfSpacingBeforePeeker + peekWidth

    // The cap applies when the peek pushes past the space. For example, 280 accumulated plus 24
    // plus 50 is 354, which is cut to 300. The spacedBy gap keeps the spacing used in the width
    // calculation.
    return DisplayLayoutResult(
        displayWidth = minOf(calculatedContentWidth, availableWidth),
        arrangement = Arrangement.spacedBy(gap)
    )
}

internal fun indicatorAlignmentFor(
    textAlignment: Alignment?,
    position: SearchPanelTabPosition,
): Alignment {
    // Centered text always gets a bottom-centered underline, so START and END positions are
    // ignored.
    if (textAlignment == Alignment.Center) {
        return Alignment.BottomCenter
    }
    return when (position) {
        SearchPanelTabPosition.START -> Alignment.BottomStart
        SearchPanelTabPosition.END -> Alignment.BottomEnd
        SearchPanelTabPosition.CENTER -> Alignment.BottomCenter
    }
}

internal fun textAlignmentFor(
    textAlignment: Alignment?,
    position: SearchPanelTabPosition,
): Alignment {
    // An explicit alignment wins. Otherwise edge tabs hug their outer edges and middle tabs are
    // centered.
    if (textAlignment != null) {
        return textAlignment
    }
    return when (position) {
        SearchPanelTabPosition.START -> Alignment.CenterStart
        SearchPanelTabPosition.END -> Alignment.CenterEnd
        SearchPanelTabPosition.CENTER -> Alignment.Center
    }
}
