/*
 * Renders a Jetpack Compose flight card from a LanneTorCardState, picking an expired or available
 * layout and showing shimmer placeholders of the same shape while state.isLoading is true. The
 * available layout builds a column from the nullable subtitle, content and bottom-bar sections of
 * the state, and lays an animated heart over its top-right corner when heartData is present. Click
 * callbacks pass from LanneTorCard through the card and content composables down to the rows and
 * the heart, and a null callback turns the matching tap into a no-op. The heart runs a small state
 * machine of remembered values and launched effects that switches between a static icon and three
 * Lottie animations.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import lanneTor.BottomType
import lanneTor.LanneTorBottomBarData
import lanneTor.LanneTorCardState
import lanneTor.LanneTorHeartData
import lanneTor.HeartIconStatus
import lanneTor.ShadowType
import app.ui.favoriteflightinfocard.LanneTorContentView
import app.ui.favoriteflightinfocard.LanneTorSubtitleBar
import app.ui.favoriteflightinfocard.HeartIcon
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickable
import skeleton.ui.TSPSkeletonLoadingViewState
import skeleton.ui.TSPSkeletonLoadingView

/**
 * Height of shimmer loading view
 */
private val SIZE_LOADING_VIEW_26 = 26.dp

/**
 * Height of shimmer loading view
 */
private val SIZE_LOADING_VIEW_54 = 54.dp

/**
 * Width of shimmer loading view
 */
private val SIZE_LOADING_VIEW_100 = 100.dp

/**
 * Marks a shimmer loading view that fills the available width
 */
private val SIZE_LOADING_VIEW_FILL = Dp.Unspecified

// ═══════════════════════════════════════════════════════════════════════════════
// Main Card API
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun LanneTorCard(
    state: LanneTorCardState,
    modifier: Modifier = Modifier,
    isExpired: Boolean = false,
    isFareInfoLoading: Boolean = false,
    onFareConditionClick: (() -> Unit)? = null,
    onFareConditionInfoClick: (() -> Unit)? = null,
    onHeartIconClick: (() -> Unit)? = null,
    onBookNowClick: (() -> Unit)? = null,
) {
    // The expired variant receives only state and modifier, so isFareInfoLoading and all four
    // click callbacks are dropped for expired cards.
    if (isExpired) {
        LanneTorExpiredCard(
            state = state,
            modifier = modifier,
        )
    } else {
        LanneTorAvailableCard(
            state = state,
            isFareInfoLoading = isFareInfoLoading,
            onFareConditionClick = onFareConditionClick,
            onFareConditionInfoClick = onFareConditionInfoClick,
            onHeartIconClick = onHeartIconClick,
            onBookNowClick = onBookNowClick,
            modifier = modifier
        )
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// Shared Components
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun FlightInfoCardDivider() {
    // Shared by the loaded and skeleton layouts, so both draw separators with the same colour and
    // thickness.
    HorizontalDivider(
        color = DesignSystem.colors.borderNeutralLightgray,
        thickness = DesignSystem.borders.border1
    )
}

@Composable
fun FlightInfoLoadingView(
    width: Dp,
    height: Dp
) {
    // One radius8 shape is used for every placeholder, so all shimmer bars have the same rounded
    // corners.
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    // Select the appropriate width modifier
    val widthMod = if (width == SIZE_LOADING_VIEW_FILL) {
        // SIZE_LOADING_VIEW_FILL acts as a marker for full width, and any other Dp becomes a fixed
        // width; for example, passing SIZE_LOADING_VIEW_100 yields width(100.dp).
        Modifier.fillMaxWidth()
    } else {
        Modifier.width(width)
    }
    // The height is applied after the width choice, and clip trims the shimmer to the rounded
    // shape.
    TSPSkeletonLoadingView(
        modifier = widthMod
            .height(height)
            .clip(shape)
    )
}

/**
 * Skeleton for the available card: a subtitle row, two 54dp content blocks split by a divider, a
 * full-width divider, and a right-aligned bottom bar, with the same outer shadow and background as
 * the loaded card.
 */
@Composable
fun LanneTorAvailableLoadingCard(
    shadowType: ShadowType,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    // withShadow comes into scope through with(LanneTorCardState), the same call the loaded card
    // uses, so swapping placeholder for content keeps the shadow.
    val baseModifier = with(LanneTorCardState) { modifier.fillMaxWidth().withShadow(shadowType) }
        .background(
            color = DesignSystem.colors.backgroundNeutralWhite,
            shape = shape
        )
    Column(
        modifier = baseModifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal 16 padding lives on this inner column. The divider at the foot of the
        // outer column lies outside it and spans the whole card width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacings.space16),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
            // SpaceBetween pushes the 100dp bar to the start and the 26dp square to the end of the
            // subtitle row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                FlightInfoLoadingView(
                    height = SIZE_LOADING_VIEW_26,
                    width = SIZE_LOADING_VIEW_100
                )
                FlightInfoLoadingView(
                    height = SIZE_LOADING_VIEW_26,
                    width = SIZE_LOADING_VIEW_26
                )
            } // Subtitle View
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
            FlightInfoLoadingView(width = SIZE_LOADING_VIEW_FILL, height = SIZE_LOADING_VIEW_54) // Content View
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
            // Separates the two content placeholders, mirroring the divider between sections of
            // the loaded card.
            FlightInfoCardDivider()
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
            FlightInfoLoadingView(width = SIZE_LOADING_VIEW_FILL, height = SIZE_LOADING_VIEW_54) // Content View
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
        }
        FlightInfoCardDivider()
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
        // Arrangement.End right-aligns the single placeholder, in the same place as the button in
        // BookNowRow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacings.space16),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            FlightInfoLoadingView(
                height = SIZE_LOADING_VIEW_26,
                width = SIZE_LOADING_VIEW_100
            )
        } // Bottom Bar View
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
    }
}

/**
 * Shows the loaded available card: the section column from FavoriteFlightCardContent, with an
 * optional heart stacked over it in a Box.
 */
@Composable
fun LanneTorAvailableCard(
    state: LanneTorCardState,
    isFareInfoLoading: Boolean = false,
    onFareConditionClick: (() -> Unit)?,
    onFareConditionInfoClick: (() -> Unit)?,
    onHeartIconClick: (() -> Unit)?,
    onBookNowClick: (() -> Unit)?,
    modifier: Modifier
) {
    // check loading state
    if (state.isLoading) {
        // The early return means that while loading, no content, no heart and none of the
        // callbacks are composed.
        LanneTorAvailableLoadingCard(state.shadowType, modifier)
        return
    }

    val shadowMod = with(LanneTorCardState) { modifier.fillMaxWidth().withShadow(state.shadowType) }
    // Box children stack in order, so the heart, composed after the content, draws on top of it at
    // the top-end corner.
    Box(
        modifier = shadowMod.background(
            color = DesignSystem.colors.backgroundNeutralWhite,
            shape = RoundedCornerShape(DesignSystem.radii.radius8)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        FavoriteFlightCardContent(
            state = state,
            isFareInfoLoading = isFareInfoLoading,
            onFareConditionClick = onFareConditionClick,
            onFareConditionInfoClick = onFareConditionInfoClick,
            onBookNowClick = onBookNowClick
        )
        // show heart icon within card content
        state.heartData?.let { heartData ->
            if (!with(LanneTorCardState) { state.isMultiCityOrStopover() }) {
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))
            }
            // The 48dp container centres the 24dp heart or animation and sits 4dp in from the end
            // edge. It is composed only when heartData is non-null.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = DesignSystem.spacings.space4)
                    .size(DesignSystem.spacings.space48),
                contentAlignment = Alignment.Center
            ) {
                // Heart taps go to onHeartIconClick, which AnimatedHeartIcon wires only to its
                // static-icon state.
                AnimatedHeartIcon(
                    heartData = heartData,
                    onClick = onHeartIconClick
                )
            }
        }
    }
}

/**
 * Shows the expired card: a compact subtitle and content marked expired, with no bottom bar or
 * heart. It falls back to its own skeleton while loading.
 */
@Composable
fun LanneTorExpiredCard(
    state: LanneTorCardState,
    modifier: Modifier,
) {
    // check loading state
    if (state.isLoading) {
        LanneTorExpiredLoadingCard(state.shadowType, modifier)
        return
    }

    // The loaded expired card is outlined with a 1-border in light gray and has no shadow. Its
    // loading placeholder uses shadowType instead.
    val baseModifier = modifier.fillMaxWidth()
        .background(
            color = DesignSystem.colors.backgroundNeutralWhite,
            shape = RoundedCornerShape(DesignSystem.radii.radius8)
        )
        .border(
            width = DesignSystem.borders.border1,
            color = DesignSystem.colors.borderNeutralLightgray,
            shape = RoundedCornerShape(DesignSystem.radii.radius8)
        )
    Column(
        modifier = baseModifier,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
        // isCompact is true here, while the available card passes false for the same subtitle bar.
        LanneTorSubtitleBar(
            isCompact = true,
            state = state
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))
        // isExpired = true is the only difference from the available card's call to
        // LanneTorContentView.
        LanneTorContentView(isExpired = true, cardState = state)
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
    }
}

/**
 * Skeleton for the expired card: a 100dp subtitle bar and one full-width 54dp content block,
 * framed by 16dp top and bottom spacing.
 */
@Composable
fun LanneTorExpiredLoadingCard(
    shadowType: ShadowType, modifier: Modifier
) {
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    val baseModifier = with(LanneTorCardState) { modifier.fillMaxWidth().withShadow(shadowType) }.background(
        color = DesignSystem.colors.backgroundNeutralWhite,
        shape = shape
    )
    Column(
        modifier = baseModifier,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
            FlightInfoLoadingView(
                height = SIZE_LOADING_VIEW_26,
                width = SIZE_LOADING_VIEW_100
            ) // Subtitle View

            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
            FlightInfoLoadingView(width = SIZE_LOADING_VIEW_FILL, height = SIZE_LOADING_VIEW_54) // Content View
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
        }
    }
}

/**
 * Fixed 66dp row with a 105dp primary button at the end. Its spinner state comes from
 * bottomBarData.isBookNowLoading, and its label is looked up by localisation key.
 */
@Composable
fun BookNowRow(
    bottomBarData: LanneTorBottomBarData,
    onBookNowClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(horizontal = DesignSystem.spacings.space16),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click lambda uses a safe call, so a null onBookNowClick leaves the button visible
        // but inert.
        PrimaryCtaButton(
            Modifier.width(105.dp),
            true,
            bottomBarData.isBookNowLoading,
            LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.flightInfoCard.bookNow")
        ) { onBookNowClick?.invoke() }
    }
}

/**
 * Fixed 52dp row with fare-condition text at the start and a "more" icon at the end. The text key
 * defaults to the trip summary fare-condition string, and either callback may be null.
 */
@Composable
fun FareConditionRow(
    fareConditionTextKey: String = "tsp.mobile.tripSummaryPage.fareCondition",
    isFareInfoLoading: Boolean = false,
    onFareConditionClick: (() -> Unit)? = null,
    onFareConditionInfoClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = DesignSystem.spacings.space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While fare info loads, a 100dp by space12 skeleton takes the text's place. The info icon
        // stays visible and clickable.
        if (isFareInfoLoading) {
            // Show loading state TSPSkeletonLoadingView
            TSPSkeletonLoadingView(
                Modifier
                    .size(100.dp, DesignSystem.spacings.space12)
                    .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
                TSPSkeletonLoadingViewState(true)
            )
        } else {
            // Show normal fare condition text
            TspTextButton({ onFareConditionClick?.invoke() }) {
                Text(
                    text = LocalizedStrings.getLocalizedString(fareConditionTextKey),
                    style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentBrandJadeDefault)
                )
            }
        }
        // The icon gets a Button role in semantics and a localised content description, so
        // accessibility services treat it as a tappable control.
        Icon(
            painter = painterResource(R.drawable.ic_more),
            contentDescription = LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.common.more"),
            modifier = Modifier
                .size(DesignSystem.spacings.space24)
                .clickable { onFareConditionInfoClick?.invoke() }
                .semantics { role = Role.Button },
            tint = DesignSystem.colors.contentNeutralPrimary,
        )
    }
}

/**
 * Builds the card's section column. The top spacing depends on the trip type, and each section is
 * drawn only when its data exists in the state.
 */
@Composable
fun FavoriteFlightCardContent(
    state: LanneTorCardState,
    isFareInfoLoading: Boolean = false,
    onFareConditionClick: (() -> Unit)?,
    onFareConditionInfoClick: (() -> Unit)?,
    onBookNowClick: (() -> Unit)?,
) {
    // Multi-city or stopover cards start 12dp from the top, and all others start 16dp.
    val topSpacing = if (with(LanneTorCardState) { state.isMultiCityOrStopover() }) {
        DesignSystem.spacings.space12
    } else {
        DesignSystem.spacings.space16
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(topSpacing))
        // Each section's trailing Spacer sits inside its null check, so a missing section leaves
        // no empty gap.
        if (state.subtitleData != null) {
            LanneTorSubtitleBar(isCompact = false, state = state)
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
        }
        if (state.contentData != null) {
            LanneTorContentView(isExpired = false, cardState = state)
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
        }
        // A null bottomBarData draws no divider and no bar. Otherwise bottomType picks between the
        // fare-condition row and the book-now row, each preceded by a divider.
        state.bottomBarData?.let { bottomBarData ->
            when (bottomBarData.bottomType) {
                BottomType.FARE_CONDITION -> {
                    FlightInfoCardDivider()
                    FareConditionRow(
                        fareConditionTextKey = bottomBarData.fareConditionTextKey,
                        isFareInfoLoading = isFareInfoLoading,
                        onFareConditionClick = onFareConditionClick,
                        onFareConditionInfoClick = onFareConditionInfoClick
                    )
                }

                BottomType.BOOK_NOW -> {
                    FlightInfoCardDivider()
                    BookNowRow(
                        bottomBarData = bottomBarData,
                        onBookNowClick = onBookNowClick
                    )
                }
            }
        }
    }
}

/**
 * Shows the heart as a static icon or as one of three Lottie animations chosen by animationState.
 * State changes come from launched effects keyed on heartData and on animation progress.
 */
@Composable
fun AnimatedHeartIcon(
    heartData: LanneTorHeartData,
    onClick: (() -> Unit)?
) {
    // Animation state management - using mutableStateOf
    val animationState = remember { mutableStateOf(LoadingStyle.ICON) }
    // This starts at the first status seen, so the first effect run cannot mistake the initial
    // value for an UNSELECTED to SELECTED change.
    val previousStatus = remember { mutableStateOf(heartData.heartIconStatus) }
    // This remembered flag makes the initial empty pulse play at most once while this composable
    // stays in the composition.
    val hasShownInitAnimation = remember { mutableStateOf(false) }
    // This holds the iteration of the running empty pulse, as reported by its animation state.
    // The when block only reaches EMPTY_PULSE once per composition.
    val emptyPulseCompletedIterations = remember { mutableIntStateOf(0) }

    // Load animation resources
    val emptyPulseComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/heart_empty_pulse.json")
    )
    // Compositions load from app assets and may be null until loaded. The progress states and
    // LottieAnimation receive whatever is currently available.
    val filledPulseComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/heart_filled_pulse.json")
    )
    val loadingComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/heart_loading_jade.json")
    )

    // Animation progress state
    val emptyPulseState = animateLottieCompositionAsState(
        composition = emptyPulseComposition,
        isPlaying = animationState.value == LoadingStyle.EMPTY_PULSE,
        iterations = 2
    )
    val emptyPulseProgress by emptyPulseState

    // The filled pulse plays a single pass, and only while animationState is FILLED_PULSE.
    val filledPulseProgress by animateLottieCompositionAsState(
        composition = filledPulseComposition,
        isPlaying = animationState.value == LoadingStyle.FILLED_PULSE,
        iterations = 1
    )

    // The loading animation loops forever while animationState is JADE_LOADING. It stops only when
    // the data effect moves the state elsewhere.
    val loadingProgress by animateLottieCompositionAsState(
        composition = loadingComposition,
        isPlaying = animationState.value == LoadingStyle.JADE_LOADING,
        iterations = LottieConstants.IterateForever
    )

    // Handle animation completion
    LaunchedEffect(filledPulseProgress) {
        // The effect reruns on each progress change. Once the single filled pass reaches 0.99 or
        // more, the state returns to ICON.
        if (animationState.value == LoadingStyle.FILLED_PULSE &&
            filledPulseProgress >= 0.99f
        ) {
            animationState.value = LoadingStyle.ICON
        }
    }
    // The pulse asset is told to play twice, and this counter takes the animation's own iteration,
    // so the icon returns only near the end of the second iteration. The effect only reruns when
    // the progress value changes.
    LaunchedEffect(emptyPulseProgress) {
        if (animationState.value == LoadingStyle.EMPTY_PULSE &&
            emptyPulseProgress >= 0.99f
        ) {
            // Track the current iteration
            emptyPulseCompletedIterations.intValue = emptyPulseState.iteration

            // Complete after 2 iterations
            if (emptyPulseCompletedIterations.intValue >= 2) {
                animationState.value = LoadingStyle.ICON
            }
        }
    }

    // Handle data-driven state changes
    LaunchedEffect(heartData.isLoading, heartData.heartIconStatus) {
        // For example, if the previous status is UNSELECTED and the new one is SELECTED,
        // shouldFilled is true. SELECTED to SELECTED, or SELECTED to UNSELECTED, gives false.
        val shouldFilled =
            previousStatus.value == HeartIconStatus.UNSELECTED &&
                    heartData.heartIconStatus == HeartIconStatus.SELECTED

        // Branch order sets priority: loading beats everything, then the one-time initial pulse,
        // then the fill transition, and any other case shows the icon. For example, if isLoading
        // turns true, the state becomes JADE_LOADING while the status stays UNSELECTED. When
        // isLoading then turns false with status SELECTED, shouldFilled is true and the filled
        // pulse plays.
        when {
            heartData.isLoading -> {
                animationState.value = LoadingStyle.JADE_LOADING
            }
            // isInitialAnimation is only checked when isLoading or heartIconStatus changes, since
            // those are the effect keys.
            heartData.isInitialAnimation && !hasShownInitAnimation.value -> {
                animationState.value = LoadingStyle.EMPTY_PULSE
                hasShownInitAnimation.value = true
            }
            shouldFilled -> {
                animationState.value = LoadingStyle.FILLED_PULSE
            }
            else -> {
                animationState.value = LoadingStyle.ICON
            }
        }

        // This update runs after the when block, so the next run compares against this status
        // rather than the first one.
        previousStatus.value = heartData.heartIconStatus
    }

    // Render content based on current state
    when (animationState.value) {
        // Only this state forwards taps to onClick. While an animation plays, the Lottie view has
        // no click handler.
        LoadingStyle.ICON -> {
            HeartIcon(
                modifier = Modifier.size(DesignSystem.spacings.space24),
                status = heartData.heartIconStatus,
                onClick = { onClick?.invoke() }
            )
        }
        // The empty and filled pulses fill the 48dp container's height, while the loading
        // animation below is held to 24dp.
        LoadingStyle.EMPTY_PULSE -> {
            LottieAnimation(
                composition = emptyPulseComposition,
                progress = { emptyPulseProgress },
                modifier = Modifier.fillMaxHeight()
            )
        }
        LoadingStyle.FILLED_PULSE -> {
            LottieAnimation(
                composition = filledPulseComposition,
                progress = { filledPulseProgress },
                modifier = Modifier.fillMaxHeight()
            )
        }
        // The looping loading animation is sized like the static icon, so it appears in the same
        // spot.
        LoadingStyle.JADE_LOADING -> {
            LottieAnimation(
                composition = loadingComposition,
                progress = { loadingProgress },
                modifier = Modifier.size(DesignSystem.spacings.space24),
            )
        }
    }
}
