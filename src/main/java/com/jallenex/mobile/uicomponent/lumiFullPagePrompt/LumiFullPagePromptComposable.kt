/*
 * Renders a full-screen prompt: a swipeable carousel of graphics in the upper area, an overlay
 * card with the current page's tag, title and scrollable body, and a fixed stack of action buttons
 * below. The first overload forwards to the second with pauseOnInteraction set to true. The second
 * keeps the shown page index in local state, resyncs it from currentPage, and uses it for both the
 * carousel's starting card and the overlay. One ScrollState is shared by the body text, its
 * scrollbar and the bottom fade, and is sent back to the top whenever the page changes.
 */
package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselViewScope
import com.jallenex.mobile.uicomponent.lumiDialog.verticalScrollbar
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
fun LumiFullPagePrompt(
    modifier: Modifier = Modifier,
    params: List<LumiFullPagePrompt.Params>,
    primaryButton: LumiFullPagePrompt.ButtonParams,
    secondaryButton: LumiFullPagePrompt.ButtonParams? = null,
    ghostButton: LumiFullPagePrompt.ButtonParams? = null,
    primaryIsLoading: Boolean = false,
    secondaryIsLoading: Boolean = false,
    currentPage: Int = 0,
    autoScroll: Boolean = false,
    onPageChange: ((Int) -> Unit)? = null
) {
    // Named arguments pick the overload that takes pauseOnInteraction, so this call cannot resolve
    // back to itself.
    LumiFullPagePrompt(
        modifier = modifier,
        params = params,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        ghostButton = ghostButton,
        primaryIsLoading = primaryIsLoading,
        secondaryIsLoading = secondaryIsLoading,
        currentPage = currentPage,
        autoScroll = autoScroll,
        pauseOnInteraction = true,
        onPageChange = onPageChange,
    )
}

@Composable
fun LumiFullPagePrompt(
    modifier: Modifier = Modifier,
    params: List<LumiFullPagePrompt.Params>,
    primaryButton: LumiFullPagePrompt.ButtonParams,
    secondaryButton: LumiFullPagePrompt.ButtonParams? = null,
    ghostButton: LumiFullPagePrompt.ButtonParams? = null,
    primaryIsLoading: Boolean = false,
    secondaryIsLoading: Boolean = false,
    currentPage: Int = 0,
    autoScroll: Boolean = false,
    pauseOnInteraction: Boolean = true,
    onPageChange: ((Int) -> Unit)? = null
) {
    // Keyed on params.size, so the index is created again, clamped, whenever the list grows or
    // shrinks. With 3 items and currentPage 5 it starts at 2. With an empty list the upper bound
    // (-1).coerceAtLeast(0) is 0, so the index is 0 rather than an invalid range.
    var internalIndex by remember(params.size) {
        mutableIntStateOf(currentPage.coerceIn(0, (params.size - 1).coerceAtLeast(0)))
    }

    // coerceIn(params.indices) throws on the empty range 0..-1, so the resync is skipped when
    // there are no items. It runs again when the caller changes currentPage or the item count.
    LaunchedEffect(currentPage, params.size) {
        if (params.isNotEmpty()) {
            internalIndex = currentPage.coerceIn(params.indices)
        }
    }

    // Null when the list is empty, in which case OverlayContent draws nothing.
    val currentItem = params.getOrNull(internalIndex)
    val scrollState = rememberScrollState()
    // The fade stays visible while there is still content below the visible area
    val isGradientVisible by remember {
        // derivedStateOf recomposes readers only when the boolean flips, not on every scroll
        // pixel. With maxValue 100 the fade shows up to value 89 and hides from 90. With maxValue
        // 5 the threshold is clamped to 1, so it shows only at value 0. With maxValue 0 the body
        // fits and the fade is never shown.
        derivedStateOf {
            val maxScroll = scrollState.maxValue
            val currentScroll = scrollState.value
            maxScroll > 0 && currentScroll < (maxScroll - 10).coerceAtLeast(1)
        }
    }

    // Turns the on/off flag into a 0–1 alpha over 100 ms. The body's draw block reads this alpha
    // for the fade.
    val gradientAlpha by animateFloatAsState(
        targetValue = if (isGradientVisible) 1f else 0f,
        animationSpec = tween(100),
        label = "GradientAnimation"
    )

    // Reset when switching pages
    LaunchedEffect(internalIndex) {
        // Each new page's body starts at the top instead of keeping the previous page's offset.
        scrollState.scrollTo(0)
    }

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(DesignSystem.colors.backgroundNeutralWhite),
        horizontalAlignment = Alignment.Start,
    ) {

        // Updates the local index before telling the caller, so the overlay follows a swipe even
        // if the caller never feeds the new page back through currentPage.
        val internalCarouselChange: (Int) -> Unit = { page ->
            internalIndex = page
            onPageChange?.invoke(page)
        }

        // weight(1f) gives the carousel all the height left over after BottomActions is measured.
        LumiBannerCardCarouselView(
            modifier = Modifier.weight(1f),
            false,
            onSwipeToCard = internalCarouselChange,
            horizontalAlignment = Alignment.CenterHorizontally,
            initialIndex = internalIndex,
            isFromFullPagePrompt = true,
            overlayContent = {
                OverlayContent(currentItem, scrollState, gradientAlpha)
            },
        ) {
            // Adds one carousel card per item, in list order.
            bannerContent(params)
        }

        // Bottom actions fixed at the bottom
        BottomActions(
            primaryButton,
            primaryIsLoading,
            secondaryButton,
            secondaryIsLoading,
            ghostButton,
        )
    }
}

/**
 * The primary button is always shown. The secondary button and the ghost text link are added only
 * when supplied. When neither is supplied, a spacer with the ghost link's top padding and a fixed
 * 20 dp height takes its place. When only the secondary is supplied, nothing fills that slot.
 */
@Composable
private fun BottomActions(
    primaryButton: LumiFullPagePrompt.ButtonParams,
    primaryIsLoading: Boolean,
    secondaryButton: LumiFullPagePrompt.ButtonParams?,
    secondaryIsLoading: Boolean,
    ghostButton: LumiFullPagePrompt.ButtonParams?,
) {
    Column(
        modifier =
            Modifier
                .padding(
                    start = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space40,
                    bottom = DesignSystem.spacings.space12,
                )
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start,
    ) {

        // Primary
        SectionButton(
            primaryButton,
            theme = LumiButtonView.Theme.Primary,
            isLoading = primaryIsLoading,
        )
        // Secondary
        if (secondaryButton != null) {
            SectionButton(
                secondaryButton,
                theme = LumiButtonView.Theme.SecondaryGhost,
                isLoading = secondaryIsLoading,
            )
        }
        // Ghost
        if (ghostButton != null) {
            // The ghost action is plain single-line centred text with no ripple, because
            // indication is null. When its onClick is null, a tap does nothing.
            LumiTextView.Plain(
                text = ghostButton.text,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = DesignSystem.spacings.space8)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                ghostButton.onClick?.invoke()
                            },
                        ),
                visuals = TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault),
                positioning = TextPositioning(textAlign = TextAlign.Center),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle1,
            )
        } else if (secondaryButton == null) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(top = DesignSystem.spacings.space8)
                    .height(20.dp),
            )
        }
    }
}

/**
 * Declared on BoxScope so the card can align to BottomCenter over the carousel. The padding before
 * the background gives a 16 dp side margin outside the card. The padding after it gives 24 dp of
 * inner space. The card is capped at 308 dp tall.
 */
@Composable
private fun BoxScope.OverlayContent(
    params: LumiFullPagePrompt.Params?,
    scrollState: ScrollState,
    gradientAlpha: Float,
) {
    if (params != null && params.hasAnyContent) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 308.dp)
                .align(Alignment.BottomCenter)
                .padding(horizontal = DesignSystem.spacings.space16)
                .background(params.contentColor, RoundedCornerShape(DesignSystem.radii.radius8))
                .padding(DesignSystem.spacings.space24),
            horizontalAlignment = Alignment.Start,
        ) {
            // Tag
            params.tag?.let { tagParams ->
                LumiTagView(
                    preset = tagParams.preset,
                    size = LumiTagView.Size.Large,
                    leadingIcon = tagParams.leadingIcon,
                    text = tagParams.text,
                )
            }

            // Spacer if both tag exists and title or body exists
            if (params.tag != null && (params.title != null || params.body != null)) {
                // The check is for null rather than empty. A tag with an empty, unrendered title
                // still gets this gap.
                Spacer(Modifier.fillMaxWidth().height(16.dp))
            }

            // Title
            params.title?.takeIf { it.isNotEmpty() }?.let { title ->
                LumiTextView.Plain(
                    text = title,
                    visuals = TextVisuals(color = params.titleColor, fontWeight = FontWeight.Bold),
                    constraints = TextConstraints(maxLines = 2, overflow = TextOverflow.Ellipsis),
                    style = DesignSystem.typography.header1,
                )
            }

            // Spacer if both title and body exist
            if (params.title != null && params.body != null) {
                // The gap is likewise based on null checks, while the title and body themselves
                // render only when non-empty.
                Spacer(Modifier.fillMaxWidth().height(12.dp))
            }

            // Body (scrollable)
            OverlayContentBody(params, scrollState, gradientAlpha)
        }
    }
}

/**
 * The body box is capped at 144 dp. Its scrollbar and fade both read the shared scrollState. The
 * fade is drawn after drawContent, so it lies over the text. It runs from transparent to the
 * card's contentColor, so text blends into the card near the bottom edge.
 */
@Composable
private fun OverlayContentBody(
    params: LumiFullPagePrompt.Params,
    scrollState: ScrollState,
    gradientAlpha: Float,
) {
    params.body?.takeIf { it.isNotEmpty() }?.let { body ->
        Box(
            modifier = Modifier
                .heightIn(max = 144.dp)
                .verticalScrollbar(
                    state = scrollState,
                    width = 4.dp,
                    color = Color.Black.copy(alpha = 0.4f),
                    paddingEnd = 0.dp,
                )
                .drawWithContent {
                    // The fade band is 31 dp tall and anchored to the box's bottom. In a 144 dp
                    // box it starts at 113 dp.
                    val gradientHeight = 31.dp.toPx()
                    drawContent()
                    // Skips the draw entirely once the fade-out animation reaches 0.
                    if (gradientAlpha > 0f) {
                        val startY = size.height - gradientHeight
                        translate(top = startY) {
                            drawRect(
                                brush = Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, params.contentColor),
                                    startY = 0f,
                                    endY = gradientHeight,
                                ),
                                size = Size(size.width, gradientHeight),
                                alpha = gradientAlpha,
                            )
                        }
                    }
                },
        ) {
            // Scrolling happens inside the height-capped box. Only a body taller than 144 dp
            // produces a nonzero maxValue, which drives the scrollbar and the fade.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
            ) {
                LumiTextView.BasicFormatted(
                    text = body,
                    visuals = TextVisuals(color = params.bodyColor, fontWeight = FontWeight.Bold),
                    style = DesignSystem.typography.body3,
                )
            }
        }
    }
}

/**
 * Runs in the carousel's content scope, so each card call adds a page. Each graphic fills its
 * card. The empty placeholder and failure slots leave the card blank while loading or on error.
 */
private fun LumiBannerCardCarouselViewScope.bannerContent(params: List<LumiFullPagePrompt.Params>) {
    params.forEach { item ->
        card {
            InternalLumiGraphicView(
                modifier = Modifier.fillMaxSize(),
                graphic = item.graphic,
                contentScale = item.contentScale,
                placeholder = {},
                failure = {},
            )
        }
    }
}

/**
 * Draws nothing for null data. A theme set on the ButtonParams overrides the default theme passed
 * in by BottomActions.
 */
@Composable
private fun SectionButton(
    data: LumiFullPagePrompt.ButtonParams?,
    theme: LumiButtonView.Theme,
    isLoading: Boolean,
) {
    data?.let {
        LumiButtonView(
            modifier = Modifier.fillMaxWidth(),
            theme = it.theme ?: theme,
            size = LumiButtonView.Size.Large,
            loading = isLoading,
            graphic = it.leadingIcon,
            text = it.text,
            onClick = it.onClick,
        )
    }
}

/**
 * Only nulls are checked, so an item whose fields are empty strings still counts as having
 * content. The card then draws with padding but no text.
 */
private val LumiFullPagePrompt.Params.hasAnyContent: Boolean
    get() = tag != null ||
            title != null ||
            body != null
