/*
 * Builds a screen whose header collapses as its list scrolls. stickyHeaderScaffold reads the
 * scroll offset of lazyListState and sets the shared isExpanded state. FirstBar sits in the
 * Scaffold's top bar and SecondBar sits at the top of the scrolling content, and both read that
 * state. While it is expanded, SecondBar shows the large title. Once it collapses, SecondBar
 * shrinks to zero height and fades out, while FirstBar fades in a compact centred title and draws
 * a divider.
 */
package com.jallenex.cxmobile.lrp.compose

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ScaffoldContentPaddingProvider
import com.jallenex.cxmobile.lrp.utils.addPaddingValues
import com.jallenex.cxmobile.lrp.utils.bottomOnlyPadding
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.Header3
import com.jallenex.mobile.uicomponent.jetpackCompose.Header5
import com.jallenex.mobile.uicomponent.jetpackCompose.LazyContentColumn
import kotlin.math.min

private val horizontalContentInset: Dp = 24.dp

private val iconSize: Dp = 24.dp

/**
 * Hosts the collapsing header. Callers may pass their own isExpanded, showFirstBarTitle and
 * lazyListState to observe or drive the header. Otherwise each is remembered locally. The same
 * lazyListState both scrolls the content and decides the collapse, so the two never disagree.
 */
@Composable
fun stickyHeaderScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    showBackButton: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    isExpanded: MutableState<Boolean> = remember { mutableStateOf(true) },
    showFirstBarTitle: MutableState<Boolean> = remember { mutableStateOf(true) },
    lazyListState: LazyListState = rememberLazyListState(),
    content: (@Composable (PaddingValues) -> Unit)? = null,
) {
    // Wrapping the read in derivedStateOf gives a State that changes only when the offset itself
    // changes. The value is in pixels and measures only the offset inside the first visible item.
    val firstVisibleItemScrollOffset = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset } }

    // Window height minus the status bar's top inset, in pixels. For example, a 2400 px window
    // with a 100 px status bar gives 2300.
    val maxScrollOffset =
        LocalWindowInfo.current.containerSize.height -
            WindowInsets.statusBars.getTop(LocalDensity.current)
    // Caps the offset at that height. With the numbers above, a raw offset of 3000 becomes 2300,
    // and anything at or below 2300 passes through unchanged.
    val scrollOffset = min(firstVisibleItemScrollOffset.value, maxScrollOffset)

    // While the user scrolls, collapse the second bar past 50dp and expand it again below that
    if (lazyListState.isScrollInProgress) {
        // Both checks leave the state unchanged at exactly 50, so the bar does not flip on that
        // boundary. The offset is converted from pixels to dp, so the threshold is the same on
        // every screen density.
        val scrollOffsetDp = with(LocalDensity.current) { scrollOffset.toDp() }
        // At density 3, an offset of 180 px is 60 dp, so the header collapses. An offset of 120 px
        // is 40 dp, so it expands.
        if (scrollOffsetDp > 50.dp) {
            isExpanded.value = false
        }
        if (scrollOffsetDp < 50.dp) {
            isExpanded.value = true
        }
    }

    // The back click is wrapped in a non-null lambda, so FirstBar can call it even when
    // onBackClick is null; nothing happens in that case.
    Scaffold(
        modifier = modifier,
        topBar = {
            FirstBar(
                title,
                showBackButton,
                { onBackClick?.invoke() },
                isExpanded,
                showFirstBarTitle,
            )
        },
    ) { paddingValues ->
        LazyContentColumn(lazyListState, {
            Column {
                // SecondBar sits inside the scrolling content rather than in the top bar. It
                // therefore moves with the list, while FirstBar stays pinned.
                SecondBar(title, isExpanded)
                // Combines fixed insets (24 dp at the sides, 16 dp on top, 40 dp at the bottom)
                // with the bottom part of the Scaffold's padding. The Scaffold's top padding is
                // not added here.
                val contentPadding =
                    addPaddingValues(PaddingValues(
                        start = horizontalContentInset,
                        top = 16.dp,
                        end = horizontalContentInset,
                        bottom = 40.dp,
                    ), paddingValues.bottomOnlyPadding)
                // The same padding is both provided through ScaffoldContentPaddingProvider and
                // passed to content as its argument, so content can use either one.
                ScaffoldContentPaddingProvider(contentPadding) {
                    content?.invoke(contentPadding)
                }
            }
        })
    }
}

/**
 * The pinned top bar. It shows the compact title and the divider only while isExpanded is false,
 * and the back icon only when showBackButton is true.
 */
@SuppressLint("KotlinListGet")
@Composable
fun FirstBar(
    title: String? = null,
    showBackButton: Boolean,
    onBackClick: (() -> Unit)?,
    isExpanded: MutableState<Boolean> = remember { mutableStateOf(true) },
    showTitle: MutableState<Boolean> = remember { mutableStateOf(true) },
) {
    Column {
        // The background modifier comes after the padding, so it fills only the area inside the 24
        // dp and 16 dp insets, not the padding itself.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = horizontalContentInset, vertical = 16.dp)
                .background(colorResource(R.color.neutral_100)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showBackButton) {
                // The icon has no content description. Passing null as indication means the click
                // shows no ripple.
                Icon(
                    painter = painterResource(R.drawable.icon_top_app_bar_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            onBackClick?.invoke()
                        },
                )
            }
            // Takes all width left over by the icon and spacer. When the title is hidden or
            // showTitle is false, an empty Header5 still fades in.
            AnimatedVisibility(
                visible = !isExpanded.value,
                modifier = Modifier.weight(1f),
                enter = fadeIn(tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
                exit = fadeOut(tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
            ) {
                Header5(
                    if (showTitle.value && title != null) title else "",
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Matches the back icon's width only when it is shown, so the weighted title stays
            // centred; the icon height is kept so the bar does not shrink while the title is hidden.
            Spacer(Modifier.size(width = if (showBackButton) iconSize else 0.dp, height = iconSize))
        }
        // The divider appears only in the collapsed state, marking where the pinned bar meets the
        // scrolled content.
        if (!isExpanded.value) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.neutral_300),
                thickness = 1.dp,
            )
        }
    }
}

/**
 * The large, collapsible title. Its height animates over 200 ms between the measured height and
 * zero.
 */
@SuppressLint("KotlinListGet")
@Composable
fun SecondBar(
    title: String? = null,
    isExpanded: MutableState<Boolean> = remember { mutableStateOf(true) },
) {
    // Size.Zero doubles as "not yet measured". It holds pixels from the first layout.
    var titleSize by remember { mutableStateOf(Size.Zero) }
    // Measure the title once, then animate its height between the measured size and zero
    val textModifier =
        if (titleSize == Size.Zero) {
            // This measuring modifier is attached only until a size is recorded. Once titleSize is
            // set, the next recomposition swaps it for the animated height.
            Modifier.onGloballyPositioned { coordinates ->
                titleSize = coordinates.size.toSize()
            }
        } else {
            // Targets the measured height, converted through toDp, minus 2 dp while expanded, and
            // 0 dp while collapsed.
            val animatedHeight by animateDpAsState(
                targetValue = if (isExpanded.value) titleSize.height.toDp.dp - 2.dp else 0.dp,
                animationSpec = tween(durationMillis = 200),
            )
            Modifier.height(animatedHeight)
        }
    // A null or blank title renders nothing, so the bar takes no space and titleSize stays zero.
    if (!title.isNullOrBlank()) {
        // The horizontal padding matches FirstBar's inset. On exit, the default fadeOut runs while
        // the height also shrinks to zero.
        AnimatedVisibility(
            visible = isExpanded.value,
            modifier = Modifier.padding(horizontal = horizontalContentInset),
            enter = fadeIn(tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
            exit = fadeOut(),
        ) {
            Header3(title, textModifier)
        }
    }
}
