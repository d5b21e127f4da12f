/*
 * Builds a collapsible header of back icon, title and scrollable tabs, with a scrolling content
 * list under it whose scroll position drives the header. TabToolBar reads the LazyListState scroll
 * offset and writes isTitleExpanded, and TabBar reads that flag to swap the large title for the
 * small app-bar title. The caller owns the selectedIndex, isTitleExpanded and showTitle
 * MutableStates, and both composables share them. A tab click updates selectedIndex, calls the
 * caller's callback with the tab position, and by default scrolls the list back to the top.
 * LazyContentColumn wraps all content in one lazy item and nudges the whole list by
 * OVER_SCROLL_AREA with a spring near either end.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.OVER_SCROLL_AREA
import androidx.compose.material.ScrollableTabRow as LrpScrollableTabRow
import androidx.compose.material.Tab as LrpTab
import androidx.compose.material.TabPosition
import kotlinx.coroutines.launch
import unnamed.TabLabelText
import kotlin.math.min

/**
 * Each entry in tabs is a label and a drawable id, where 0 means the tab has no icon. The collapse
 * logic follows only the given state, so with isTabBarOnly the caller's own list must use that
 * same LazyListState for the title to collapse.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "ConfigurationScreenWidthHeight")
@Composable
fun TabToolBar(
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    onTabSelected: ((String) -> Unit)? = null,
    tabs: List<Pair<String, Int>>?,
    selectedIndex: MutableState<Int> = remember { mutableIntStateOf(0) },
    isTitleExpanded: MutableState<Boolean> = remember { mutableStateOf(true) },
    selectedTabTextColor: Color = colorResource(R.color.text_field_text_color),
    tabTextColor: Color = colorResource(R.color.lrp_tab_bar_default_text_color),
    isTabBarOnly: Boolean = false,
    showTitle: MutableState<Boolean> = remember { mutableStateOf(true) },
    titleFont: FontFamily = FontFamily(Font(R.font.roboto_regular)),
    tabFont: FontFamily = FontFamily(Font(R.font.roboto_regular)),
    content: (@Composable () -> Unit)? = null,
    backgroundColor: Color = Color.Transparent,
    titleFontSize: TextUnit = 32.sp,
    showDivider: Boolean = true,
    state: LazyListState = rememberLazyListState(),
    contentBackgroundColor: Color = Color.Transparent,
    indicatorHeight: Dp = 3.dp,
    isSelectedTabBold: Boolean = false,
    scrollToTopOnTabSelected: Boolean = true
) {
    // This is the pixel offset inside the first visible item, not the total scroll. It equals the
    // total only because LazyContentColumn puts all content in a single item.
    val scrollOffset by remember { derivedStateOf { state.firstVisibleItemScrollOffset } }
    val configuration = LocalConfiguration.current
    // Usable height in pixels, which is the screen height minus the status bar inset. For example,
    // 800dp at density 2 is 1600px, and with a 48px status bar the result is 1552px.
    val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.roundToPx() } -
            WindowInsets.statusBars.getTop(LocalDensity.current)
    // The offset is capped at that usable height, so later thresholds compare against at most one
    // screen of scroll.
    val visibleScroll = min(scrollOffset, screenHeight)

    // Collapse the large title once the content has been scrolled past 50dp
    val visibleScrollDp = with(LocalDensity.current) { visibleScroll.toDp() }
    // The flag only changes while a scroll is running, and at rest it keeps its last value. For
    // example, an offset of 200px at density 2.5 is 80dp, which is above 50dp, so the title
    // collapses. An offset of exactly 50dp matches neither branch and leaves the flag unchanged.
    if (state.isScrollInProgress) {
        // The pixel offset is converted to dp using the screen density before comparing against
        // the 50dp threshold.
        if (visibleScrollDp > 50.dp) {
            isTitleExpanded.value = false
        }
        if (visibleScrollDp < 50.dp) {
            isTitleExpanded.value = true
        }
    }

    // The scope belongs to this composition, so a running scroll-to-top is cancelled if TabToolBar
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // Remembered with onTabSelected and scrollToTopOnTabSelected as keys, so changes to those
    // parameters rebuild the lambda.
    val wrappedTabPressed: (String) -> Unit = remember(onTabSelected, scrollToTopOnTabSelected) {
        { text ->
            onTabSelected?.invoke(text)
            // Scrolling to item 0 brings the offset back below 50dp, so the large title expands
            // again while that animated scroll is in progress.
            if (scrollToTopOnTabSelected) {
                scope.launch {
                    state.animateScrollToItem(0)
                }
            }
        }
    }

    // In this branch no content list is built, and content and contentBackgroundColor are not
    // used.
    if (isTabBarOnly) {
        TabBar(
            title,
            remember(onBackClick) { { onBackClick?.invoke() } },
            wrappedTabPressed,
            tabs,
            selectedIndex,
            isTitleExpanded,
            selectedTabTextColor,
            tabTextColor,
            showTitle,
            titleFont,
            tabFont,
            backgroundColor,
            titleFontSize,
            showDivider,
            indicatorHeight,
            isSelectedTabBold
        )
    } else {
        // TabBar goes in the Scaffold's topBar slot, and the body lambda does not apply the
        // padding values the Scaffold passes in.
        Scaffold(
            topBar = {
                TabBar(
                    title,
                    remember(onBackClick) { { onBackClick?.invoke() } },
                    wrappedTabPressed,
                    tabs,
                    selectedIndex,
                    isTitleExpanded,
                    selectedTabTextColor,
                    tabTextColor,
                    showTitle,
                    titleFont,
                    tabFont,
                    backgroundColor,
                    titleFontSize,
                    showDivider,
                    indicatorHeight,
                    isSelectedTabBold
                )
            }
        ) {
            // The same state is passed down, so the offset read above is the offset of this list.
            LazyContentColumn(state, content, contentBackgroundColor)
        }
    }
}

/**
 * Measures the width of the given composable [content] and invoke [setWidth] on each
 * measurement with the width value in pixels.
 */
@Composable
private fun MeasureWidthOf(
    setWidth: (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    // The measured width is reported from inside the measure pass. It is reported again on every
    // remeasure, not just once.
    Layout(content = content) { measurables, constraints ->
        check(measurables.size == 1)
        // The check above guarantees exactly one child, so last() is that child. Zero or several
        // emitted nodes make the check throw IllegalStateException.
        val placeable = measurables.last().measure(constraints)
        val width = placeable.width
        // Writing to state here makes the indicator, which reads that state, pick up the new width
        // on the following frame.
        setWidth(width)
        // The layout takes exactly the child's size, so wrapping the tab text this way does not
        // change the tab's dimensions.
        layout(width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * Sizes the indicator to currentTabWidth instead of the full tab width, then centres it under the
 * tab. Both its width and its left edge animate linearly over 250ms when the selection or the
 * measured width changes.
 */
private fun Modifier.ownTabIndicatorOffset(
    currentTabPosition: TabPosition,
    currentTabWidth: Dp = currentTabPosition.width
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // The name and value appear only in layout inspection tooling.
        name = "ownTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // A change of target animates from the current width, so switching tabs stretches or shrinks
    // the bar rather than jumping.
    val indicatorWidth by animateDpAsState(
        targetValue = currentTabWidth,
        animationSpec = tween(durationMillis = 250, easing = LinearEasing)
    )
    // This follows the tab's left edge, so the bar slides between tabs.
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = LinearEasing)
    )
    // The offset is the animated left edge minus 16dp, plus half the gap between the tab width and
    // the text width. The 16dp is half of the 32dp end padding given to each tab, which centres
    // the bar over the area without that padding. For example, a tab at left 100dp, 120dp wide,
    // with 56dp of text gives (100−16) + (120−56)/2 = 116dp.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset {
            // Center the indicator under the tab text
            IntOffset(
                ((indicatorOffset - 16.dp) + (currentTabPosition.width - currentTabWidth) / 2).roundToPx(),
                0
            )
        }
        .width(indicatorWidth)
}

/**
 * Takes the caller's LazyListState and puts content in one lazy item. It records the drag
 * direction through a nested-scroll hook and shifts the whole box vertically with a spring when
 * the list is at its top or deep into its scroll range.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun LazyContentColumn(
    state: LazyListState,
    content: (@Composable () -> Unit)? = null,
    backgroundColor: Color = Color.Transparent
) {
    val scrollOffset by remember { derivedStateOf { state.firstVisibleItemScrollOffset } }
    // 0: scrolling up, 1: scrolling down, 2: no vertical movement
    val isScrolledDown = remember { mutableIntStateOf(2) }
    val configuration = LocalConfiguration.current
    val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.roundToPx() } -
            WindowInsets.statusBars.getTop(LocalDensity.current)
    // The offset is capped to the usable height computed the same way as in TabToolBar.
    val visibleScroll = min(scrollOffset, screenHeight)

    var scrollPercentage by remember { mutableFloatStateOf(0f) }
    // Scroll depth as a percentage of one screen height. For example, 1320px of 1552px is about
    // 85.05%, which reaches the 85% threshold used below.
    scrollPercentage = visibleScroll.toFloat() / screenHeight * 100

    // While scrolling, an upward drag (0) targets +OVER_SCROLL_AREA, a downward drag (1) targets
    // its negative, and no movement (2) targets 0. At rest the target is always 0. The 0.75
    // damping gives a small bounce on the way back.
    val overScrollOffset by animateDpAsState(
        targetValue = if (state.isScrollInProgress) {
            when (isScrolledDown.value) {
                0 -> OVER_SCROLL_AREA
                2 -> 0.dp
                else -> -OVER_SCROLL_AREA
            }
        } else 0.dp,
        animationSpec = spring(dampingRatio = 0.75f)
    )

    Box(
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .absoluteOffset {
                // The shift applies only at the very top or at 85% depth or more, and is zero in
                // between. The animated offset is read in this placement lambda, so each animation
                // frame re-places the box.
                IntOffset(
                    0,
                    if (visibleScroll == 0 || scrollPercentage >= 85f) overScrollOffset.roundToPx() else 0
                )
            }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .nestedScroll(object : NestedScrollConnection {
                    // This only observes deltas and returns the parent result, so nothing is
                    // consumed and the list still scrolls by the full amount.
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        // A delta with no vertical part, such as a purely horizontal one, counts
                        // as no movement.
                        if (available.y == 0f) {
                            isScrolledDown.value = 2
                            return super.onPreScroll(available, source)
                        }
                        // A negative y moves content toward the end of the list, which is recorded
                        // as 1. A positive y is recorded as 0.
                        isScrolledDown.value = if (available.y < 0f) 1 else 0
                        return super.onPreScroll(available, source)
                    }
                }),
            state = state,
            contentPadding = PaddingValues()
        ) {
            // Wrapping everything in a single item is what makes firstVisibleItemScrollOffset
            // equal the total scroll distance.
            item {
                content?.invoke()
            }
        }
    }
}

/**
 * Stacks a top app bar with a fading small title, a spacer, a large title whose height animates to
 * zero on collapse, the tab row and an optional divider. All of it is driven by the same
 * isTitleExpanded and selectedIndex states.
 */
@SuppressLint("KotlinListGet")
@Composable
private fun TabBar(
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    onTabSelected: ((String) -> Unit)? = null,
    tabs: List<Pair<String, Int>>?,
    selectedIndex: MutableState<Int> = remember { mutableIntStateOf(0) },
    isTitleExpanded: MutableState<Boolean> = remember { mutableStateOf(true) },
    selectedTabTextColor: Color = colorResource(R.color.text_field_text_color),
    tabTextColor: Color = colorResource(R.color.lrp_tab_bar_default_text_color),
    showTitle: MutableState<Boolean> = remember { mutableStateOf(true) },
    titleFont: FontFamily = FontFamily(Font(R.font.roboto_regular)),
    tabFont: FontFamily = FontFamily(Font(R.font.roboto_regular)),
    backgroundColor: Color = Color.Transparent,
    titleFontSize: TextUnit = 32.sp,
    showDivider: Boolean = true,
    indicatorHeight: Dp = 3.dp,
    isSelectedTabBold: Boolean = false
) {
    // Holds the selected tab's text width in pixels. MeasureWidthOf writes it, and the indicator
    // reads it after converting to dp. It is 0 until the first measure.
    val tabWidth = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center
    ) {
        TopAppBar(
            title = {
                // Small title, shown while the large title is collapsed
                AnimatedVisibility(
                    visible = !isTitleExpanded.value,
                    modifier = Modifier.fillMaxWidth(),
                    enter = fadeIn(tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
                    exit = fadeOut(tween(durationMillis = 200, easing = LinearOutSlowInEasing))
                ) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // The small title is an empty string when showTitle is false or the title
                        // is null.
                        Text(
                            text = if (showTitle.value && title != null) title else "",
                            modifier = Modifier.padding(end = 68.dp),
                            fontSize = 18.sp,
                            fontFamily = titleFont,
                            textAlign = TextAlign.Start,
                            lineHeight = 26.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            },
            modifier = Modifier
                .statusBarsPadding()
                .height(44.dp),
            navigationIcon = {
                Row(Modifier.fillMaxWidth()) {
                    Spacer(Modifier.width(18.dp))
                    // The back icon is always drawn and has no ripple, because indication is null.
                    // A tap calls onBackClick if one is given.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.content_back_button),
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onBackClick?.invoke() }
                    )
                }
            },
            backgroundColor = backgroundColor,
            contentColor = colorResource(R.color.text_field_text_color),
            elevation = 0.dp
        )

        // The gap is 12dp when a large title is shown, and 5dp when it is collapsed or the title
        // is blank.
        Spacer(
            Modifier
                .height((if (isTitleExpanded.value && !title.isNullOrBlank()) 12 else 5).dp)
                .fillMaxWidth()
        )

        // Starts as Size.Zero. The first layout records the large title's natural size, and that
        // recorded size then fixes its expanded height.
        var titleSize by remember { mutableStateOf(Size.Zero) }
        // Measure the large title once, then animate its height when it collapses
        val titleModifier = if (titleSize == Size.Zero) {
            // This modifier is used only until a non-zero size has been captured.
            Modifier.onGloballyPositioned { titleSize = it.size.toSize() }
        } else {
            // Once a size is known, the height animates over 200ms between the measured height
            // less 2dp and 0. Later changes to the title text or font size do not remeasure while
            // this state is remembered.
            val titleHeight by animateDpAsState(
                targetValue = if (isTitleExpanded.value) titleSize.height.toDp.dp - 2.dp else 0.dp,
                animationSpec = tween(durationMillis = 200)
            )
            Modifier.height(titleHeight)
        }

        // A null or blank title removes the large title entirely, and the small title then shows
        // nothing useful either.
        if (!title.isNullOrBlank()) {
            AnimatedVisibility(
                visible = isTitleExpanded.value,
                enter = fadeIn(tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
                exit = fadeOut()
            ) {
                Column {
                    // The bottom padding is 16dp only when there are no tabs below the title.
                    Text(
                        text = title,
                        modifier = titleModifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = (if (tabs.isNullOrEmpty()) 16 else 0).dp
                            )
                            .fillMaxWidth(),
                        color = colorResource(R.color.text_field_text_color),
                        fontSize = titleFontSize,
                        fontFamily = titleFont,
                        lineHeight = 40.sp
                    )
                    Spacer(
                        Modifier
                            .height(3.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }

        // The tab row is built only when tabs is non-null and non-empty.
        if (!tabs.isNullOrEmpty()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
            ) {
                // The indicator indexes tabPositions with selectedIndex.value, so that value must
                // stay within the tabs' index range or the lookup throws. A click passes the tab
                // position as a decimal string, such as "2" for the third tab, and not the label.
                LrpScrollableTabRow(
                    selectedTabIndex = selectedIndex.value,
                    backgroundColor = Color.Transparent,
                    contentColor = Color.Black,
                    edgePadding = 24.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .ownTabIndicatorOffset(
                                    tabPositions[selectedIndex.value],
                                    tabWidth.floatValue.asPxtoDP(density.density)
                                ),
                            height = indicatorHeight,
                            color = colorResource(R.color.medium_jade_1000)
                        )
                    },
                    divider = {},
                    tabs = {
                        tabs.forEachIndexed { index, pair ->
                            LrpTab(
                                selected = selectedIndex.value == index,
                                onClick = {
                                    selectedIndex.value = index
                                    onTabSelected?.invoke(index.toString())
                                },
                                modifier = Modifier.padding(end = 32.dp),
                                text = {
                                    val tabText: @Composable () -> Unit = {
                                        TabLabelText(
                                            Modifier
                                                .height(26.dp)
                                                .align(Alignment.CenterHorizontally),
                                            pair.first,
                                            18.sp,
                                            26.sp,
                                            tabFont,
                                            if (index == selectedIndex.value && isSelectedTabBold) FontWeight.Bold else FontWeight.Normal
                                        )
                                    }
                                    // Only the selected tab reports its width to size the indicator
                                    if (index == selectedIndex.value) {
                                        // Only the selected tab is wrapped, so the indicator
                                        // always matches the selected label. For example, 154px at
                                        // density 2.75 becomes 56dp.
                                        MeasureWidthOf(setWidth = { tabWidth.floatValue = it.toFloat() }) {
                                            tabText()
                                        }
                                    } else {
                                        // Unselected tabs render the same text without reporting
                                        // their width.
                                        tabText()
                                    }
                                },
                                icon = if (pair.second != 0) {
                                    {
                                        // An icon is added only when the tab's drawable id is
                                        // non-zero.
                                        Icon(
                                            painter = painterResource(pair.second),
                                            contentDescription = stringResource(R.string.content_back_button)
                                        )
                                    }
                                } else null,
                                selectedContentColor = selectedTabTextColor,
                                unselectedContentColor = tabTextColor
                            )
                        }
                    }
                )
            }
        }

        // The divider is a 1dp full-width line under the tabs, drawn only when showDivider is
        // true.
        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.header_divider_line_grey),
                thickness = 1.dp
            )
        }
    }
}

/**
 * Converts a pixel value to dp by dividing by the density, so 154f at density 2.75 gives 56dp.
 */
private fun Float.asPxtoDP(density: Float): Dp = (this / density).dp
