/*
 * Draws a horizontal tab bar: a Material TabRow holds one tab per TabBarState, and a custom bar
 * with rounded top corners sits under the selected tab. TSPTabBar walks the list and builds each
 * tab through TabCreator, with a click handler that reports the tab's index. TabIndicator gets the
 * selected state, its TabPosition, and the width of its label measured in bold by
 * measureTextWidth. The bar is never wider than that label, and it is shifted to match the START,
 * END or CENTER alignment that NormalTab gives the text. Any slot content is placed below the row
 * inside the same column.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.extensions.toPx
import com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar.TabBarState.NormalTabBarState
import kotlin.math.min

// Slot content that draws nothing
internal val emptyContent: @Composable () -> Unit = {}

// Thin neutral divider drawn under the tab bar
internal val dividerContent: @Composable () -> Unit = {
    Divider(
        color = colorResource(R.color.neutral_300),
        thickness = 1.dp
    )
}

/**
 * @param indicatorColor Background color of the tab row.
 */
@Composable
fun TSPTabBar(
    list: List<TabBarState>,
    indicatorColor: Color = Color.Unspecified,
    selectedIndex: Int,
    onTabClick: ((Int) -> Unit)? = null,
    accessibility: TabAccessibility? = null,
    content: @Composable () -> Unit = {}
) {
    // The outer column carries the bar's accessibility name. Without a TabAccessibility the
    // description is an empty string.
    Column(modifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = accessibility?.tabName ?: ""
        }) {
        // The divider slot gets an empty lambda, so the row draws no divider of its own. The
        // selected index may be out of range, because every lookup below uses getOrNull, and a
        // missing tab position makes TabIndicator draw nothing.
        TabRow(
            selectedTabIndex = selectedIndex,
            backgroundColor = indicatorColor,
            indicator = { tabPositions ->
                TabIndicator(list.getOrNull(index = selectedIndex),
                    tabPosition = tabPositions.getOrNull(index = selectedIndex),
                    maxWidth = measureTextWidth(list.getOrNull(index = selectedIndex)))
            },
            divider = {}) {
            // Each tab is 48dp tall and reacts to clicks without a ripple. The callback gets the
            // list index, and a null onTabClick makes clicks do nothing.
            list.forEachIndexed { index, state ->
                TabCreator(modifier = Modifier
                    .height(48.dp)
                    .clickableButNoEffect { onTabClick?.invoke(index) },
                    state = state,
                    selected = index == selectedIndex,
                    position = index,
                    accessibility = accessibility)
            }
        }
        // Slot content, such as dividerContent, is placed directly under the tab row.
        content()
    }
}

@Composable
private fun TabCreator(
    modifier: Modifier,
    state: TabBarState,
    selected: Boolean,
    position: Int,
    accessibility: TabAccessibility?
) {
    // Each tab's content description comes from normalTab at the tab's list index. It is empty
    // when normalTab is absent or shorter than the tab list.
    when (state) {
        is NormalTabBarState -> {
            NormalTab(modifier = modifier.semantics {
                contentDescription = accessibility?.normalTab?.getOrNull(index = position) ?: ""
            },
                text = state.text,
                selected = selected,
                position = state.position)
        }
    }
}

@Composable
private fun TabIndicator(
    state: TabBarState?,
    tabPosition: TabPosition?,
    maxWidth: Float
) {
    val indicatorHeight = 4.dp
    // Nothing is drawn while the selected tab has no position. The bar width is the smaller of the
    // tab width and the label width, so a 120px tab with 80px of text gets an 80px bar.
    tabPosition?.let { tab ->
        val width = min(tab.width.value.toPx, maxWidth)
        val indicatorColor = colorResource(id = R.color.dark_cyan_300)
        val position = if (state is NormalTabBarState) {
            state.position
        } else {
            TEXT_ALIGNMENT_CENTER_VALUE
        }
        Box(
            Modifier
                .wrapContentSize(Alignment.BottomStart)
                .offset { IntOffset(x = tab.left.roundToPx(), y = 0) }
                .width(tab.width)
                .height(indicatorHeight)
                .drawWithCache {
                    val path = Path()
                    val indicatorHeightPx = indicatorHeight.toPx()
                    // Shift the indicator so it sits under the text as the text is aligned in the tab
                    val startX = when (position) {
                        0 -> 0f
                        // END pushes the bar to the right edge: a 120px tab with an 80px bar gives
                        // startX 40, and CENTER halves that to 20. coerceAtLeast keeps startX at
                        // zero when the bar fills the whole tab.
                        1 -> 0f.coerceAtLeast(tab.width.toPx() - width)
                        else -> 0f.coerceAtLeast(tab.width.toPx() - width) / 2
                    }
                    path.addRoundRect(
                        RoundRect(
                            left = startX,
                            top = 0f,
                            right = width + startX,
                            bottom = indicatorHeightPx,
                            topLeftCornerRadius = CornerRadius(indicatorHeight.toPx(), indicatorHeight.toPx()),
                            topRightCornerRadius = CornerRadius(indicatorHeight.toPx(), indicatorHeight.toPx()),
                            bottomRightCornerRadius = CornerRadius.Zero,
                            bottomLeftCornerRadius = CornerRadius.Zero
                        )
                    )
                    // drawWithCache builds the path only when the size changes, and this block
                    // just paints it behind the content.
                    onDrawBehind {
                        drawPath(path = path, color = indicatorColor)
                    }
                }
        )
    }
}

@Composable
private fun NormalTab(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    position: Int = TEXT_ALIGNMENT_CENTER_VALUE
) {
    // Selected tabs switch to bold, and measureTextWidth also measures in bold so the bar matches
    // the selected label.
    val textStyle = if (selected) {
        normalTabTextStyle.copy(color = colorResource(id = R.color.dark_cyan_300),
            fontWeight = FontWeight.Bold)
    } else {
        normalTabTextStyle.copy(color = colorResource(id = R.color.neutral_600))
    }
    // The alignment codes match TabBarState: 0 is start, 1 is end, and any other value centers.
    // TabIndicator uses the same mapping to pick startX.
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = when (position) {
        0 -> Alignment.Start
        1 -> Alignment.End
        else -> Alignment.CenterHorizontally
    }, modifier = modifier) {
        Text(text = text, textAlign = TextAlign.Center, maxLines = 2, style = textStyle)
    }
}

@Composable
private fun measureTextWidth(state: TabBarState?): Float {
    // A null state, which comes from an out-of-range selected index, gives a width of 0.
    if (state == null) return 0f
    val textMeasurer = rememberTextMeasurer()
    return when (state) {
        is NormalTabBarState -> textMeasurer.measure(
            text = state.text,
            style = normalTabTextStyle.copy(fontWeight = FontWeight.Bold)
        ).size.width * 1.0f
    }
}

/**
 * Makes an element clickable with no visual press indication. composed gives each use its own
 * remembered interaction source.
 */
fun Modifier.clickableButNoEffect(
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier = composed {
    Modifier.clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() },
        enabled = true,
        onClick = onClick,
        role = null,
        onClickLabel = onClickLabel)
}


/**
 * The default alignment code, equal to TabBarState.CENTER.
 */
private const val TEXT_ALIGNMENT_CENTER_VALUE = 2
private val normalTabTextStyle =
    TextStyle(color = Color.Unspecified,
        fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.Normal),
            Font(R.font.gt_walsheim_bold, FontWeight.Bold)),
        fontSize = 16.sp,
        lineHeight = 20.sp)
