/*
 * Draws a row of tabs in Compose, either as normal text tabs or as cabin-class tabs with a price
 * line, plus a selection indicator under the chosen tab. TabBar uses the scrollable layout only
 * when scrolling is requested and every tab is a NormalTabBarState, and the material3 TabRow
 * layout otherwise. In the scrollable path each tab writes its measured width into a shared state
 * list, and AutoCenterSelectedScrollableTab sums those widths to scroll the selected tab to the
 * middle of the viewport. TabCreator picks NormalTab or CabinClassTab by state type, and indicator
 * widths come from measureTextWidth on the bold label. A cabin tab's price is shrunk by
 * AutoScalePriceText, which binary-searches a font size once per container width and caches it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.tabBar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.cxmobile.tsp_aos.constants.TextConstants
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.CabinClassTabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.NormalTabBarState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.extensions.toPx

import colors.resolveColor
import localization.LocalizedStrings
import modifiers.customClickable
import theme.AppTheme

import kotlin.math.min

/**
 * Sentinel returned by indexOfFirstDigit when the string has no digit; CabinClassTab compares
 * against it to decide whether to build the price spans.
 */
private const val INVALID_POSITION = -1
/**
 * Gap between scrollable tabs; AutoCenterSelectedScrollableTab adds the same gap when it computes
 * tab offsets, so both places must keep using this one value.
 */
private val NORMAL_SCROLLABLE_TAB_SPACING = 24.dp

/**
 * Base text style of a tab label.
 */
@Composable
fun getTabTextStyle(): TextStyle = AppTheme.textStyles.body.copy(lineHeight = 20.sp)

/**
 * Shows the tabs either as a scrollable row or as a fixed row, followed by [indicator].
 */
@Composable
fun TabBar(
    tabs: List<TabBarState>,
    selectedTabIndex: Int,
    onTabClicked: ((selectedIndex: Int) -> Unit)? = null,
    tabBarConfig: TabBarConfig? = null,
    shouldScrollTab: Boolean = false,
    horizontalSpacing: Dp = 0.dp,
    tabTextStyle: TextStyle? = null,
    indicator: @Composable () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The column's test tag comes from the config's tabName and falls back when no
                // config is given.
                testTag = tabBarConfig?.tabName ?: ""
            }
    ) {
        // For example, shouldScrollTab = true with one cabin-class tab in the list still gives the
        // fixed layout.
        if (shouldUseScrollableTabBar(shouldScrollTab, tabs)) {
            ScrollableTabBar(
                tabs = tabs,
                selectedIndex = selectedTabIndex,
                onTabClicked = onTabClicked,
                tabBarConfig = tabBarConfig,
                horizontalPadding = horizontalSpacing,
                tabTextStyle = tabTextStyle
            )
        } else {
            FixedTabBar(
                tabs = tabs,
                selectedIndex = selectedTabIndex,
                onTabClicked = onTabClicked,
                tabBarConfig = tabBarConfig,
                tabTextStyle = tabTextStyle
            )
        }
        // Caller content is placed below the tab row because it comes after it in the column.
        indicator()
    }
}

/**
 * Horizontally scrolling row of normal tabs, each inside a 48 dp box that reports its width; only
 * the selected tab draws NormalScrollableTabIndicator, and entries that are not NormalTabBarState
 * are skipped while keeping their list index.
 */
@Composable
fun ScrollableTabBar(
    tabs: List<TabBarState>,
    selectedIndex: Int,
    onTabClicked: ((selectedIndex: Int) -> Unit)?,
    tabBarConfig: TabBarConfig?,
    horizontalPadding: Dp,
    tabTextStyle: TextStyle?
) {
    val scrollState = rememberScrollState()
    // Measured width of every tab, used to center the selected one.
    val tabWidths = remember(tabs.size) {
        // Keyed on tabs.size, so a change in tab count rebuilds the list and every
        // tabWidths[index] write below stays in range.
        mutableStateListOf<Int>().apply {
            // Zero marks a tab not yet measured; the centering effect does nothing while the
            // selected tab's width is still zero.
            repeat(tabs.size) { add(0) }
        }
    }
    // Width of the visible area, zero until the first layout, which also holds back centering.
    var viewportWidthPx by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                viewportWidthPx = size.width
            }
    ) {
        // Only starts a coroutine and adds no layout, so its place before the Row does not affect
        // drawing.
        AutoCenterSelectedScrollableTab(selectedIndex, viewportWidthPx, tabWidths, scrollState)

        // Padding is inside horizontalScroll, so it scrolls with the tabs rather than staying
        // fixed at the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(NORMAL_SCROLLABLE_TAB_SPACING)
        ) {
            tabs.forEachIndexed { index, tabItem ->
                val normalTab = tabItem as? NormalTabBarState
                // Indices are not compacted, so click callbacks and tabWidths entries always refer
                // to positions in the original tabs list.
                if (normalTab != null) {
                    val selected = index == selectedIndex
                    // Local copy of the width used to size the indicator box to the whole tab.
                    var tabWidthPx by remember(index) { mutableIntStateOf(0) }
                    Box(
                        modifier = Modifier
                            .height(48.dp)
                            .onSizeChanged { size ->
                                tabWidthPx = size.width
                                // Writing into the snapshot list changes tabWidths.toList(), which
                                // restarts the centering effect with the new measurement.
                                tabWidths[index] = size.width
                            }
                            .customClickable(onClick = { onTabClicked?.invoke(index) })
                    ) {
                        TabCreator(
                            modifier = Modifier.height(48.dp),
                            tab = normalTab,
                            selected = selected,
                            index = index,
                            tabBarConfig = tabBarConfig,
                            tabTextStyle = tabTextStyle
                        )
                        if (selected) {
                            // The outer box spans the whole tab and the inner bar is as wide as
                            // the bold label, placed by the tab's position.
                            NormalScrollableTabIndicator(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .width(with(LocalDensity.current) { tabWidthPx.toDp() }),
                                tab = normalTab,
                                textWidth = measureTextWidth(normalTab, tabTextStyle)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Scrolls [scrollState] so that the selected tab sits in the middle of the viewport.
 */
@Composable
fun AutoCenterSelectedScrollableTab(
    selectedIndex: Int,
    viewportWidthPx: Int,
    tabWidths: List<Int>,
    scrollState: ScrollState
) {
    // Spacing in whole pixels, truncated, so it lines up with the integer tab widths it is added
    // to.
    val spacingPx = with(LocalDensity.current) { NORMAL_SCROLLABLE_TAB_SPACING.toPx() }.toInt()
    // A copy of the list is the key, so any change in a measured width restarts the effect; a
    // restart cancels a scroll animation still running.
    LaunchedEffect(selectedIndex, viewportWidthPx, tabWidths.toList()) {
        val selectedTabWidth = tabWidths.getOrNull(selectedIndex) ?: 0
        // Skips a negative or out-of-range index, an unmeasured tab and an unmeasured viewport.
        if (selectedIndex < 0 || selectedTabWidth <= 0 || viewportWidthPx <= 0) {
            return@LaunchedEffect
        }
        // Left edge of the selected tab: widths of all earlier tabs plus one gap per earlier tab,
        // e.g. widths 100, 120, 80 and 24 px spacing with index 2 give 100 + 120 + 48 = 268.
        val tabStart = tabWidths.take(selectedIndex).sum() + spacingPx * selectedIndex
        // Moves the tab's center to the viewport's center, e.g. viewport 300 and tab 80 give 268 -
        // 110 = 158, clamped to the range the scroll state allows.
        val target = (tabStart - (viewportWidthPx - selectedTabWidth) / 2).coerceIn(0, scrollState.maxValue)
        scrollState.animateScrollTo(target)
    }
}

/**
 * Fixed layout on material3 TabRow with the divider removed; the indicator reads the selected
 * index from tabPositions, and an out-of-range index gives null positions so nothing is drawn.
 */
@Composable
fun FixedTabBar(
    tabs: List<TabBarState>,
    selectedIndex: Int,
    onTabClicked: ((selectedIndex: Int) -> Unit)?,
    tabBarConfig: TabBarConfig?,
    tabTextStyle: TextStyle?
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = resolveColor(AppTheme.colors.tabBarBackground),
        indicator = { tabPositions ->
            TabIndicator(
                tab = tabs.getOrNull(selectedIndex),
                tabPosition = tabPositions.getOrNull(selectedIndex),
                textWidth = measureTextWidth(tabs.getOrNull(selectedIndex), tabTextStyle)
            )
        },
        divider = {}
    ) {
        // The clickable modifier is passed into TabCreator, so a tap reports this tab's index to
        // onTabClicked.
        tabs.forEachIndexed { index, tabItem ->
            TabCreator(
                modifier = Modifier
                    .height(48.dp)
                    .customClickable(onClick = { onTabClicked?.invoke(index) }),
                tab = tabItem,
                selected = index == selectedIndex,
                index = index,
                tabBarConfig = tabBarConfig,
                tabTextStyle = tabTextStyle
            )
        }
    }
}

/**
 * Indicator of the fixed tab bar, as wide as the tab label and aligned like the label.
 */
@Composable
fun TabIndicator(
    tab: TabBarState?,
    tabPosition: TabPosition?,
    textWidth: Float
) {
    val indicatorHeight = 4.dp
    if (tabPosition != null) {
        // The smaller of the tab width and the label width, so a label wider than its tab yields a
        // tab-wide bar.
        val indicatorWidthPx = min(tabPosition.width.value.toPx, textWidth)
        // Cabin-class tabs color the bar with their own color; other tabs use the theme indicator
        // color.
        val indicatorColor = if (tab is CabinClassTabBarState) {
            tab.color
        } else {
            resolveColor(AppTheme.colors.tabIndicator)
        }
        // Position 0 aligns the bar to the start, 1 to the end, and anything else, including every
        // cabin-class tab, centers it.
        val position = if (tab is NormalTabBarState) tab.position else 2
        // The box covers the whole tab, moved to the tab's left edge; the bar is drawn inside it
        // at the computed start.
        Box(
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .offset { IntOffset(tabPosition.left.roundToPx(), 0) }
                .width(tabPosition.width)
                .height(indicatorHeight)
                .drawWithCache {
                    // drawWithCache builds the path once and reuses it on each draw until size or
                    // read state changes.
                    val path = Path()
                    val bottom = indicatorHeight.toPx()
                    val start = when (position) {
                        0 -> 0f
                        // End alignment starts the bar at the leftover width, never below zero,
                        // e.g. tab 120 px and bar 80 px give 40; the centered case halves it to
                        // 20.
                        1 -> 0f.coerceAtLeast(tabPosition.width.toPx() - indicatorWidthPx)
                        else -> 0f.coerceAtLeast(tabPosition.width.toPx() - indicatorWidthPx) / 2
                    }
                    val end = indicatorWidthPx + start
                    // Top corners rounded with a radius equal to the bar height, bottom corners
                    // square so the bar sits flat on the tab's lower edge.
                    path.addRoundRect(
                        RoundRect(
                            left = start,
                            top = 0f,
                            right = end,
                            bottom = bottom,
                            topLeftCornerRadius = CornerRadius(indicatorHeight.toPx()),
                            topRightCornerRadius = CornerRadius(indicatorHeight.toPx()),
                            bottomRightCornerRadius = CornerRadius.Zero,
                            bottomLeftCornerRadius = CornerRadius.Zero
                        )
                    )
                    onDrawBehind {
                        drawPath(path, indicatorColor)
                    }
                }
        )
    }
}

/**
 * Bar as wide as the label inside a container as wide as the tab, aligned to start, end or center
 * by the tab's position, with 2 dp rounded top corners.
 */
@Composable
fun NormalScrollableTabIndicator(
    modifier: Modifier = Modifier,
    tab: NormalTabBarState,
    textWidth: Float
) {
    // textWidth arrives in pixels from measureTextWidth and is converted to dp for the width
    // modifier.
    val indicatorWidth = with(LocalDensity.current) { textWidth.toDp() }
    val indicatorHeight = 4.dp
    val indicatorColor = resolveColor(AppTheme.colors.tabIndicator)
    Box(
        modifier = modifier,
        contentAlignment = when (tab.position) {
            0 -> Alignment.BottomStart
            1 -> Alignment.BottomEnd
            else -> Alignment.BottomCenter
        }
    ) {
        Box(
            modifier = Modifier
                .width(indicatorWidth)
                .height(indicatorHeight)
                .background(
                    indicatorColor,
                    RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
                )
        )
    }
}

/**
 * Creates a tab according to the provided tab state and modifier.
 */
@Composable
fun TabCreator(
    modifier: Modifier,
    tab: TabBarState,
    selected: Boolean,
    index: Int,
    tabBarConfig: TabBarConfig?,
    tabTextStyle: TextStyle?
) {
    // Normal tabs get localized selection state and config-driven semantics; cabin-class tabs get
    // only a test tag.
    when (tab) {
        is NormalTabBarState -> {
            // Null when there is no config or the config has fewer items than there are tabs;
            // role, test tag and content description then use their defaults or stay unset.
            val tabItem = tabBarConfig?.normalTab?.getOrNull(index)
            // Spoken selection state, looked up from localized strings on every composition.
            val selectionState = LocalizedStrings.getLocalizedString(
                if (selected) "tsp.mobile.accessibility.common.selected"
                else "tsp.mobile.accessibility.common.notSelected"
            )
            NormalTab(
                modifier = modifier.semantics {
                    // Defaults to Role.Tab when the config item gives no role.
                    role = tabItem?.role ?: Role.Tab
                    // An empty or missing id leaves the test tag unset.
                    tabItem?.id?.takeIf { it.isNotEmpty() }?.let {
                        testTag = it
                    }
                    stateDescription = selectionState
                },
                text = tab.text,
                selected = selected,
                position = tab.position,
                tabItem = tabItem,
                style = tabTextStyle
            )
        }

        is CabinClassTabBarState -> {
            // The selected cabin tab gets an empty price, which makes CabinClassTab show only the
            // cabin name.
            CabinClassTab(
                modifier = modifier.semantics {
                    testTag = tabBarConfig?.cabinTab?.getOrNull(index) ?: ""
                },
                color = tab.color,
                cabin = LocalizedStrings.getLocalizedString(tab.cabinClass.textKey),
                price = if (selected) "" else tab.price
            )
        }
    }
}

/**
 * Two layouts: a name-only label of up to two bold 14 sp lines, or a one-line name above an
 * auto-shrinking price line.
 */
@Composable
fun CabinClassTab(
    modifier: Modifier,
    color: Color,
    cabin: String,
    price: String
) {
    // Without a price only the cabin class name is shown.
    if (price.isEmpty()) {
        Column(
            modifier = modifier.padding(horizontal = DesignSystem.spacings.space2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = cabin,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = getTabTextStyle().copy(
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Return keeps the name-with-price layout from also being emitted.
        return
    }
    Column(
        modifier = modifier.padding(horizontal = DesignSystem.spacings.space2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Single line with an ellipsis, leaving the second line free for the price.
        Text(
            text = cabin,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DesignSystem.typography.subtitle1.copy(
                color = color,
                fontWeight = FontWeight.Bold
            )
        )
        val priceStyle = AppTheme.textStyles.caption.copy(color = color)
        // Price text starts at the caption size and may shrink down to
        // TextConstants.MIN_FONT_SIZE, in 0.1 steps of precision.
        AutoScalePriceText(
            text = buildAnnotatedString {
                // Fixed 16 sp line height for the price paragraph.
                withStyle(ParagraphStyle(lineHeight = 16.sp)) {
                    // The currency part before the first digit is prefixed with "from".
                    val firstDigitIndex = indexOfFirstDigit(price)
                    // A price with no digit appends nothing, leaving the price line empty; with
                    // "USD 350" the index is 4, so the localized prefix plus "USD " is normal
                    // weight and "350" is bold.
                    if (firstDigitIndex != INVALID_POSITION) {
                        withStyle(SpanStyle(color = color, fontWeight = FontWeight.Normal)) {
                            append(
                                LocalizedStrings.getLocalizedString(
                                    "tsp.mobile.melmeLioPage.from.title"
                                ) + " " + price.substring(0, firstDigitIndex)
                            )
                        }
                        withStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold)) {
                            append(price.substring(firstDigitIndex))
                        }
                    }
                }
            },
            style = priceStyle,
            modifier = Modifier,
            initialFontSize = priceStyle.fontSize,
            minFontSize = TextConstants.MIN_FONT_SIZE,
            maxLines = 1,
            fontSizePrecision = 0.1f,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Position 0 aligns the label to the start, 1 to the end, and the default 2 centers it.
 */
@Composable
fun NormalTab(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    position: Int = 2,
    tabItem: TabItem?,
    style: TextStyle?
) {
    // The caller's style wins; getTabTextStyle is the fallback.
    val baseStyle = style ?: getTabTextStyle()
    // Selected tabs are bold in the selected color; unselected ones keep the base weight.
    val textStyle = if (selected) {
        baseStyle.copy(
            color = resolveColor(AppTheme.colors.tabSelectedText),
            fontWeight = FontWeight.Bold
        )
    } else {
        baseStyle.copy(color = resolveColor(AppTheme.colors.tabUnselectedText))
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = when (position) {
            0 -> Alignment.Start
            1 -> Alignment.End
            else -> Alignment.CenterHorizontally
        }
    ) {
        Text(
            text = text,
            modifier = Modifier.semantics {
                // The content description is set only when the config item supplies one, so
                // otherwise the visible text is read.
                tabItem?.contentDescription?.let {
                    contentDescription = it
                }
            },
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = textStyle
        )
    }
}

/**
 * Text that shrinks its font size until it fits the available width.
 */
@Composable
fun AutoScalePriceText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    initialFontSize: TextUnit,
    minFontSize: TextUnit,
    maxLines: Int,
    fontSizePrecision: Float,
    overflow: TextOverflow
) {
    // Used off screen by performBinarySearch to measure candidate sizes without drawing them.
    val textMeasurer = rememberTextMeasurer()
    // Initialize the width of the composable to 0, as the width is calculated and provided
    // later using onSizeChanged.
    var containerWidthPx by remember { mutableIntStateOf(0) }
    // Calculated font size per container width.
    val fontSizeCache = remember(text, style, initialFontSize, minFontSize, maxLines, fontSizePrecision, overflow) {
        // Map from container width in pixels to the font size found for it; a new map is made when
        // any text or sizing input changes, so old sizes are dropped.
        mutableStateMapOf<Int, TextUnit>()
    }

    // Uses the initial font size until a size for the current width has been computed.
    val autoScaledFontSize by remember(containerWidthPx, fontSizeCache, initialFontSize) {
        derivedStateOf {
            fontSizeCache[containerWidthPx] ?: initialFontSize
        }
    }

    // style is not a key here, but a style change creates a new fontSizeCache, which is a key, so
    // the effect still reruns.
    LaunchedEffect(text, containerWidthPx, fontSizeCache, initialFontSize, minFontSize, maxLines, fontSizePrecision, overflow) {
        // Skips before the first measurement and reuses a cached size, so each width is searched
        // once.
        if (containerWidthPx > 0 && !fontSizeCache.containsKey(containerWidthPx)) {
            // Writing the cache triggers a recomposition with the new font size.
            fontSizeCache[containerWidthPx] = performBinarySearch(
                text = text,
                style = style,
                textMeasurer = textMeasurer,
                widthPx = containerWidthPx,
                initialFontSize = initialFontSize,
                minFontSize = minFontSize,
                maxLines = maxLines,
                fontSizePrecision = fontSizePrecision,
                overflow = overflow
            )
        }
    }

    // The Text itself reports its width, which feeds the search through containerWidthPx.
    Text(
        text = text,
        modifier = modifier.onSizeChanged { size ->
            containerWidthPx = size.width
        },
        overflow = overflow,
        maxLines = maxLines,
        style = style.copy(fontSize = autoScaledFontSize)
    )
}

/**
 * Searches the largest font size between [minFontSize] and [initialFontSize] at which
 * the text does not overflow [widthPx].
 */
fun performBinarySearch(
    text: AnnotatedString,
    style: TextStyle,
    textMeasurer: TextMeasurer,
    widthPx: Int,
    initialFontSize: TextUnit,
    minFontSize: TextUnit,
    maxLines: Int,
    fontSizePrecision: Float,
    overflow: TextOverflow
): TextUnit {
    // Search range in sp values, with the minimum as the lower bound and the starting size as the
    // upper.
    var minSize = minFontSize.value
    var maxSize = initialFontSize.value
    // Returned unchanged if every probed size overflows, so the result never falls below
    // minFontSize.
    var bestFontSize = minFontSize.value

    // Halves the range until it is no wider than the precision, e.g. 8 to 12 sp with 0.1 takes six
    // probes, since 4 / 2^6 = 0.0625.
    while (maxSize - minSize > fontSizePrecision) {
        val currentFontSize = (minSize + maxSize) / 2f
        val measuredText = textMeasurer.measure(
            text = text,
            style = style.copy(
                fontSize = currentFontSize.sp,
            ),
            overflow = overflow,
            maxLines = maxLines,
            constraints = Constraints(maxWidth = widthPx)
        )

        // Overflow means the probe is too large and becomes the new upper bound; a fitting probe
        // raises the lower bound and is kept as the best size.
        if (measuredText.hasVisualOverflow) {
            maxSize = currentFontSize
        } else {
            minSize = currentFontSize
            bestFontSize = minSize
        }
    }

    return bestFontSize.sp
}

/**
 * Index of the first digit in [input], or [INVALID_POSITION] if there is none.
 */
fun indexOfFirstDigit(input: String): Int {
    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
    for (index in 0 until input.length) {
        if (Character.isDigit(input[index])) {
            return index
        }
    }
    return INVALID_POSITION
}

/**
 * Width in pixels of the bold tab label, a normal tab's measured with the caller's tab text style
 * when given.
 */
@Composable
fun measureTextWidth(tab: TabBarState?, style: TextStyle? = null): Float {
    // A null tab, as from an out-of-range selected index, measures as zero width.
    if (tab != null) {
        val textMeasurer = rememberTextMeasurer()
        // Normal tabs measure their text; cabin-class tabs measure their localized cabin name.
        val label = when (tab) {
            is NormalTabBarState -> tab.text
            is CabinClassTabBarState -> LocalizedStrings.getLocalizedString(tab.cabinClass.textKey)
        }
        // Always measured bold, the selected weight; the caller's style applies only to normal
        // tabs, and cabin-class tabs always use getTabTextStyle.
        return textMeasurer.measure(
            text = label,
            style = ((if (tab is NormalTabBarState) style else null) ?: getTabTextStyle()).copy(fontWeight = FontWeight.Bold)
        ).size.width * 1.0f
    }
    return 0f
}

/**
 * The scrollable tab bar is only used when requested and all tabs are normal tabs.
 */
fun shouldUseScrollableTabBar(scrollable: Boolean, tabs: List<TabBarState>): Boolean =
    scrollable && tabs.all { it is NormalTabBarState }
