/*
 * Draws a horizontal row of text tabs with a selection indicator and a 1dp bottom divider, with
 * optional horizontal scrolling. LumiTabsView subcomposes three parts in order. First it measures
 * the label texts, then an empty clickable Box per tab sized around its text, and finally, inside
 * the placement block, the indicator built from the positions gathered while placing. Press state
 * lives in pressedIndex: the tap gesture writes it and the text subcomposition reads it to recolor
 * the pressed label. TabText keeps each label's width the same whether it is selected or not, and
 * Preview drives the view with sample data.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapIndexed

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional

/**
 * Used twice per container: added above and below the text to fix the container height, and as the
 * text's vertical offset when placed, so the text sits centered vertically.
 */
private val TextVerticalPadding = 8.dp

/**
 * Zero here, so each container's starting width equals its text width; the value is doubled for
 * left plus right.
 */
private val TextHorizontalPadding = 0.dp

/**
 * Gap placed before the first tab and after every container, so the row begins with spacing rather
 * than flush at the start edge.
 */
val TabSpacing = 24.dp

/**
 * Sample color and label pairs used only by Preview.
 */
private val Tabs = listOf(
    Color.Red to "Spaghettiii",
    Color.Blue to "Risottoooooo",
    Color.Green to "Tiramisuuuuu",
    Color.Yellow to "Pizzaaaaaa",
)

/**
 * Composable function to render Lumi tab view.
 *
 * @param list List of tabs to be displayed.
 * @param selected Index of the currently selected tab.
 * @param modifier Optional [Modifier] for styling and positioning of the tab view.
 * @param scrollable Flag indicating whether the tabs should be scrollable if they exceed the available width.
 * @param onClick Optional callback invoked when a tab is clicked. Provides the index of the clicked tab.
 */
@SuppressLint("KotlinListGet")
@Composable
internal fun LumiTabsView(
    list: List<String>,
    selected: Int,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    onClick: ((Int) -> Unit)? = null,
) {
    val density = LocalDensity.current
    // Index of the tab currently held down, or null when none is pressed; TabText reads it to pick
    // the pressed color.
    var pressedIndex by remember { mutableStateOf<Int?>(null) }
    // An empty list renders nothing at all, not even the divider.
    if (list.isEmpty()) return

    Column(modifier = modifier) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the scroll state and scope so the same ScrollableTabData instance survives
        // recompositions until either of them changes.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState, coroutineScope)
        }

        // Render the tab view with all clickables, text and the indicator
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .conditional(scrollable) { horizontalScroll(scrollState) }
                .selectableGroup()
                .clipToBounds(),
        ) { constraints ->
            val tabConstraints = getIndividualTabConstraints(density, constraints, list, !scrollable)

            // Text
            val textPlaceables = subcompose(Part.Text) {
                // Text measurables come back in list order, so textPlaceables[index] later pairs
                // with containerPlaceables[index].
                list.forEachIndexed { index, text ->
                    val isSelected = index == selected
                    val isPressed = pressedIndex == index
                    // The pressed color only shows on an unselected tab, because TabText checks
                    // selection before press.
                    TabText(text, isSelected, isPressed)
                }
            }.fastMap { it.measure(tabConstraints) }

            // Clickable Boxes, sized around their text
            val containerPlaceables = subcompose(Part.Container) {
                // One container per tab in the same order as the texts; each is an empty Box whose
                // size comes entirely from the constraints given below.
                list.forEachIndexed { index, _ ->
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null, // Disable default touch effect
                            ) {
                                // Trigger the click callback
                                onClick?.invoke(index)
                            }
                            .pointerInput(onClick) {
                                // onPress marks the tab while the finger is down; tryAwaitRelease
                                // returns true on release and false on cancel, so a cancelled
                                // gesture clears the press without calling onClick.
                                detectTapGestures(
                                    onPress = {
                                        pressedIndex = index // Mark the tab as pressed
                                        val success = tryAwaitRelease()
                                        pressedIndex = null // Unmark the tab as pressed
                                        if (success) {
                                            // Trigger the click callback
                                            onClick?.invoke(index)
                                        }
                                    },
                                )
                            }
                            .conditional(!scrollable) { fillMaxWidth() },
                    )
                }
            }.fastMapIndexed { index, measurable ->
                val textPlaceable = textPlaceables[index]
                // The container is the text width plus twice the horizontal padding, capped at the
                // per-tab max; an 80px text with zero padding gives 80px.
                val width = (textPlaceable.width + TextHorizontalPadding.roundToPx() * 2)
                    .coerceAtMost(tabConstraints.maxWidth)
                // Height is pinned to text height plus twice the vertical padding. At density 2,
                // 8dp is 16px, so a 48px text gives an 80px container. minWidth keeps the box at
                // least as wide as its text.
                measurable.measure(
                    tabConstraints.copy(
                        minWidth = width,
                        maxHeight = textPlaceable.height + TextVerticalPadding.roundToPx() * 2,
                        minHeight = textPlaceable.height + TextVerticalPadding.roundToPx() * 2,
                    ),
                )
            }

            val (layoutWidth, layoutHeight) =
                calculateLayoutDimensions(density, constraints, containerPlaceables, scrollable)

            // The indicator is subcomposed inside this block because tabPositions is only filled
            // while placing the tabs.
            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition>()
                var left = TabSpacing.roundToPx()
                textPlaceables.forEachIndexed { index, textPlaceable ->
                    val containerPlaceable = containerPlaceables[index]
                    containerPlaceable.placeRelative(left, 0)
                    // Center the text horizontally inside its container
                    val offset = (containerPlaceable.width - textPlaceable.width) / 2
                    // Centers text inside its container: a 120px container and 80px text give
                    // offset 20, so the text starts at left + 20.
                    val textLeft = left + offset
                    textPlaceable.placeRelative(textLeft, TextVerticalPadding.roundToPx())
                    // Records the text's left edge and width, not the container's, so the
                    // indicator follows the label width.
                    tabPositions.add(TabPosition(textLeft.toDp(), textPlaceable.width.toDp()))
                    // This advances left to the end of the container plus TabSpacing. With spacing
                    // 24px and a 100px container, next left is 24+100+24 = 148, whatever the text
                    // width is.
                    left += containerPlaceable.width + TabSpacing.roundToPx()
                }

                // Indicator
                subcompose(Part.Indicator) {
                    // Requires selected to be a valid index into list, since tabPositions holds
                    // exactly one entry per tab.
                    Indicator(Modifier.tabIndicatorOffset(tabPositions[selected]))
                }.fastForEach {
                    // Measured to the full layout size and placed at the origin, so horizontal
                    // placement comes from tabIndicatorOffset rather than from this place call.
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }

                // Runs after every tab and the indicator are placed, handing over the final
                // positions together with the selected index.
                scrollableTabData.onLaidOut(this@SubcomposeLayout, tabPositions, selected)
            }
        }
        // Bottom Divider
        Box(
            modifier = Modifier
                .background(DesignSystem.colors.dividerSecondary) // Set divider color
                .fillMaxWidth() // Take full width of the screen
                .height(1.dp), // Height of 1dp
        )
    }
}

/**
 * Renders both the regular and the black-weight label in one Box and toggles their alpha. The Box
 * takes the wider of the two, so a tab's measured width does not change when it becomes selected.
 */
@Composable
private fun TabText(text: String, isSelected: Boolean, isPressed: Boolean) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.alpha(if (isSelected) 0f else 1f),
            color = when {
                // Selection wins over press, so a selected tab keeps the default brand color even
                // while pressed.
                isSelected -> DesignSystem.colors.contentBrandJadeDefault
                isPressed -> DesignSystem.colors.contentBrandJadeActive
                else -> DesignSystem.colors.contentNeutralPrimary
            },
            fontFamily = FontFamilies.gtWalsheim,
            fontWeight = if (isSelected) FontWeight.Black else FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Selected variant, stacked on top so the width does not change on selection
        Text(
            text = text,
            modifier = Modifier.alpha(if (isSelected) 1f else 0f),
            color = DesignSystem.colors.contentBrandJadeDefault,
            fontFamily = FontFamilies.gtWalsheim,
            fontWeight = FontWeight.Black,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@SuppressLint("KotlinListGet")
@PreviewLightDark
@Composable
private fun Preview() {
    // Holds the preview's selected tab; clicks write it back, so the preview behaves
    // interactively.
    var selected by remember { mutableIntStateOf(0) }
    // Picks the color and label of the selected tab to show in the content area below the tabs.
    val (color, text) = Tabs[selected]
    DesignSystem.Provider {
        Column(
            modifier = Modifier.background(Color.White),
        ) {
            val list = Tabs.map { it.second }
            // Fixed-width mode, so every container fills its per-tab max width instead of wrapping
            // its text.
            LumiTabsView(list = list, selected = selected, scrollable = false, onClick = { tab -> selected = tab })

            // Contents
            Box(
                modifier = Modifier
                    .background(DesignSystem.colors.backgroundNeutralLightgray)
                    .fillMaxWidth()
                    .height(250.dp),
            ) {
                // Shows the selected label on its paired color, so switching tabs visibly changes
                // the content.
                Text(text = text, modifier = Modifier.align(Alignment.Center).background(color))
            }
        }
    }
}
