/*
 * Draws the seat map tab bar: a scrollable row of text tabs with an underline indicator under the
 * selected tab, plus optional content below it. SeatMapTabBar passes each NormalTabBarState to
 * NormalTab, which tabModifier sizes and makes clickable. The indicator is built from the selected
 * tab's position and from the width of its bold label, as measured by measureTextWidth.
 * TabIndicator narrows the bar to the smaller of the usable tab width and that label width, then
 * centres it. A tap only reports its index through onSelectedListener, and selectedIndex always
 * comes from the caller.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.BaseScrollableTabPosition
import com.jallenex.cxmobile.tsp_aos.ui.components.BaseScrollableTabRow
import com.jallenex.cxmobile.tsp_aos.ui.components.dateTabIndicatorOffset
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.extensions.toPx
import extensions.clickableWithoutEffect
import extensions.dpToPx
import localization.LocalizedStrings
import palette.resolve
import theme.AppTheme
import theme.Theme
import kotlin.math.min

/**
 * In adaptive mode this spacing is added at the end of every tab but the last. The indicator
 * subtracts the same amount, so the bar ignores the spacing.
 */
private val adaptiveTabSpacing: Dp = DesignSystem.spacings.space24

/**
 * The tab bar holds no selection state, so the caller must change selectedIndex when
 * onSelectedListener fires, or the highlight will not move. isScrollableTabRow only reaches the
 * indicator's offset.
 */
@Composable
fun SeatMapTabBar(
    tabBarState: List<TabBarState.NormalTabBarState>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    tabBarLambda: @Composable () -> Unit = {},
    onSelectedListener: ((Int) -> Unit)? = null,
    isScrollableTabRow: Boolean = false,
    isAdaptiveTabWidth: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indicator's calcSizePadding mirrors tabModifier: adaptive tabs other than the last
        // carry adaptiveTabSpacing at their end, so that amount is removed from the selected tab's
        // width.
        BaseScrollableTabRow(
            selectedTabIndex = selectedIndex,
            edgePadding = 16.dp,
            containerColor = Theme.colors.backgroundPrimary.resolve(),
            indicator = {
                TabIndicator(
                    tabPosition = it.getOrNull(selectedIndex),
                    maxSize = measureTextWidth(tabBarState.getOrNull(selectedIndex)),
                    isScrollableTabRow = isScrollableTabRow,
                    calcSizePadding = if (isAdaptiveTabWidth && selectedIndex != tabBarState.lastIndex) adaptiveTabSpacing.dpToPx() else 0f
                )
            }
        ) {
            tabBarState.forEachIndexed { index, tabState ->
                NormalTab(
                    modifier = Modifier.tabModifier(index, tabBarState, onSelectedListener, isAdaptiveTabWidth),
                    text = tabState.text,
                    selected = index == selectedIndex,
                    position = tabState.position
                )
            }
        }
        // Drawn below the tab row at full width. The default draws nothing.
        tabBarLambda.invoke()
    }
}

/**
 * Draws nothing when tabPosition is null, for example when selectedIndex is outside the tab
 * positions. The bar is 4dp high, with rounded top corners and square bottom corners.
 */
@Composable
fun TabIndicator(
    tabPosition: BaseScrollableTabPosition?,
    maxSize: Float,
    isScrollableTabRow: Boolean,
    calcSizePadding: Float = 0f
) {
    val indicatorHeight = 4.dp
    val indicatorColor = Theme.colors.backgroundActive.resolve()
    if (tabPosition != null) {
        // The usable tab width in pixels, without the trailing adaptive spacing.
        val indicatorSize = tabPosition.width
            .value.toPx - calcSizePadding
        // The bar is never wider than the label. With indicatorSize 300 and maxSize 200, the bar
        // is 200 wide.
        val corneredSize = min(indicatorSize, maxSize)
        Box(
            modifier = Modifier
                .dateTabIndicatorOffset(tabPosition, isScrollableTabRow)
                .wrapContentSize(Alignment.BottomStart)
                .width(tabPosition.width) // None rounded corner width
                .height(indicatorHeight)
                .drawWithCache {
                    val indicatorHeightPx =
                        indicatorHeight.toPx()
                    // Centres the bar within the usable width. (300 - 200) / 2 = 50, so the
                    // rectangle spans from 50 to 250 measured from the box's left edge.
                    val indicatorPadding = (indicatorSize - corneredSize) / 2f
                    val indicatorCornerRadius = 2.dp.toPx()
                    val radius = CornerRadius(indicatorCornerRadius)
                    val path =
                        Path().apply {
                            // The radii are positional in the order top-left, top-right,
                            // bottom-right, bottom-left, so only the top corners are rounded.
                            addRoundRect(
                                RoundRect(
                                    left = indicatorPadding,
                                    top = 0f,
                                    right = indicatorPadding + corneredSize,
                                    bottom = indicatorHeightPx,
                                    radius,
                                    radius,
                                    CornerRadius.Zero,
                                    CornerRadius.Zero
                                )
                            )
                        }

                    // The path is built in the cache block, so it is not rebuilt on every draw.
                    // Only the path is drawn, because the Box has no children.
                    onDrawWithContent {
                        drawPath(path, color = indicatorColor)
                    }
                }
                .semantics {
                    testTag = ""
                }
        )
    }
}

/**
 * Measures the label in bold, which is how a selected tab draws it, so the indicator matches the
 * label's pixel width. A null state gives 0, which collapses the bar to zero width.
 */
@Composable
fun measureTextWidth(
    tabBarState: TabBarState.NormalTabBarState?
): Float {
    if (tabBarState == null) return 0f
    val textMeasurer = rememberTextMeasurer()
    val text = tabBarState.text

    val textLayoutResult =
        textMeasurer.measure(
            text = text,
            style = getTabTextStyle().copy(
                fontWeight = FontWeight.Bold
            )
        )

    return textLayoutResult.size.width.toFloat()
}

// The receiver is not used; the tab modifier is always built from a fresh Modifier.
@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.tabModifier(
    index: Int,
    states: List<TabBarState.NormalTabBarState>,
    onSelectedListener: ((Int) -> Unit)?,
    isAdaptiveTabWidth: Boolean
): Modifier {
    // Every tab is 40dp high, and a tap reports this tab's index without a ripple.
    val indicationModifier = Modifier
        .height(40.dp)
        .clickableWithoutEffect {
            onSelectedListener?.invoke(index)
        }
    // An adaptive tab wraps its text and gets adaptiveTabSpacing at its end, except the last tab,
    // which gets none. Otherwise every tab is a fixed 108dp wide.
    val tabWidth = if (isAdaptiveTabWidth) {
        val lastIndex = states.lastIndex
        val endPadding = if (index == lastIndex) 0.dp else adaptiveTabSpacing
        Modifier.wrapContentWidth().padding(end = endPadding)
    } else {
        Modifier.width(108.dp)
    }
    return indicationModifier.then(tabWidth)
}

/**
 * A selected tab uses the primary text colour in bold, and the others use the secondary colour at
 * the base weight. Accessibility gets a localized selected or not selected state and the Tab role.
 */
@Composable
fun NormalTab(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    position: Int = TabBarState.CENTER
) {
    val textStyle = if (selected) {
        getTabTextStyle().copy(
            color = Theme.colors.textPrimary.resolve(),
            fontWeight = FontWeight.Bold
        )
    } else {
        getTabTextStyle().copy(
            color = Theme.colors.textSecondary.resolve()
        )
    }
    val selectedDescription =
        LocalizedStrings.getLocalizedString(if (selected) "tsp.mobile.accessibility.common.selected" else "tsp.mobile.accessibility.common.notSelected")

    val mModifier = modifier.semantics {
        stateDescription = selectedDescription
        role = Role.Tab
    }
    // CENTER and any unrecognised value both centre the label.
    val horizontalAlignment = when (position) {
        TabBarState.START -> Alignment.Start
        TabBarState.END -> Alignment.End
        else -> Alignment.CenterHorizontally
    }
    Column(
        modifier = mModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment
    ) {
        // Long labels wrap to at most two lines.
        Text(text = text, style = textStyle, textAlign = TextAlign.Center, maxLines = 2)
    }
}

/**
 * NormalTab and measureTextWidth share this base style, so their text metrics agree.
 */
@Composable
fun getTabTextStyle(): TextStyle {
    return AppTheme.textStyles.body.copy(lineHeight = 24.sp)
}
