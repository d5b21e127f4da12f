/*
 * Renders the member dashboard's profile-completeness banner from a
 * MemberProfileCompletenessState, picking one of four looks by its bannerStatus: a fixed-height
 * skeleton block, a looping spinner, the full banner, or nothing. The full banner stacks
 * ContentItem (status icon, title, description, action icon) above LottieItem (progress bar and
 * progress text). Both switch between animated and static forms on state.isComplete. Taps go only
 * to the caller's onPrimaryClick and onSecondaryClick. Text is drawn by CustomTextView inside
 * AndroidView, whose update blocks re-apply text and style from state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.binder.TextBinder
import rewards.voucher.LoadingState
import rewards.voucher.MemberProfileCompletenessState
import theme.Dimens.padding1
import theme.Dimens.padding12
import theme.Dimens.padding16
import theme.Dimens.padding18
import theme.Dimens.padding20
import theme.Dimens.padding24
import theme.Dimens.padding5
import theme.Dimens.padding8

/**
 * The outer Column always fills the width and paints backgroundColor, and bannerStatus decides its
 * only child. Each visible branch uses the same horizontal inset and verticalPadding as top
 * padding, so the banner does not shift when it moves from skeleton to spinner to content.
 */
@Composable
fun InCompleteProfileBanner(
    state: MemberProfileCompletenessState,
    backgroundColor: Color = Color.White,
    verticalPadding: Dp = padding24,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state.bannerStatus) {
            // Placeholder shown before any data: a block of fixed 106 dp height, clipped to 8 dp
            // corners, with the same insets as the real banner.
            LoadingState.SKELETON ->
                CxLazyLoadingBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding24)
                        .padding(top = verticalPadding)
                        .height(106.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    isLoading = true,
                    config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
                ) {
                    // This empty Box fills the whole area, so the loading box has content of the
                    // full clipped size.
                    Box(modifier = Modifier.fillMaxSize())
                }

            LoadingState.LOADING -> {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = padding24)
                        .padding(top = verticalPadding)
                ) {
                    // The composition loads asynchronously, and the delegated value is null until
                    // it resolves. Until then LottieAnimation draws nothing, so the spinner can
                    // appear a moment after this branch starts.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.progress_indicator)
                    )
                    // Loops without end, centered in a padding24 square, for as long as
                    // bannerStatus stays LOADING.
                    LottieAnimation(
                        modifier = Modifier.align(Alignment.Center).size(padding24),
                        composition = composition,
                        isPlaying = true,
                        iterations = LottieConstants.IterateForever
                    )
                }
            }

            LoadingState.SHOWPROGRESS -> {
                // Remembered so the same source survives recompositions; it is passed with
                // indication = null, so taps on the card show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The whole card is one tap target for onPrimaryClick. The action icon inside
                // ContentItem has its own clickable, which gets taps on its area first.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding24)
                        .padding(top = verticalPadding)
                        .semantics(true) {
                            role = Role.Button
                            contentDescription = state.accessibilityLabel
                        }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onPrimaryClick
                        )
                ) {

                    // Background and border share the 8 dp rounded shape. Padding comes last in
                    // the chain, so it insets the content inside the border.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color(0xFFF7F1E1),
                                RoundedCornerShape(8.dp)
                            )
                            .border(
                                padding1,
                                colorResource(R.color.neutral_300),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = padding16, vertical = padding12),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ContentItem(
                            state = state,
                            onPrimaryClick = onPrimaryClick,
                            onSecondaryClick = onSecondaryClick
                        )
                        // The progress row sits under the texts, so the card grows with the length
                        // of the title and description.
                        LottieItem(state = state)
                    }
                }
            }

            // Emits no children, which leaves the outer Column empty.
            LoadingState.HIDDEN -> {

            }
        }
    }
}

/**
 * Stacks three layers in one Box: a padding20 status icon pinned top-start, the text column, and
 * an action icon pinned top-end. The icons overlap the text column's padding instead of taking
 * layout space of their own.
 */
@Composable
fun ContentItem(
    state: MemberProfileCompletenessState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier.size(padding20).align(Alignment.TopStart)
        ) {
            // When the profile is complete, the bell animation plays once (iterations = 1) and
            // then stops. Otherwise the static state.bannerIcon is shown.
            if (state.isComplete) {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.completeness_bell_motion)
                )

                LottieAnimation(
                    composition = composition,
                    isPlaying = true,
                    iterations = 1,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize().align(Alignment.Center)
                )
            } else {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it. The
                // card's merged accessibilityLabel already describes the banner.
                Icon(
                    painter = painterResource(state.bannerIcon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                )
            }
        }
        // The padding24 horizontal padding keeps the text clear of the two padding20 icons that
        // overlap its start and end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // factory builds the CustomTextView once. Each run of update re-binds the title
            // through TextBinder.setHtmlLinkText and applies the bold 14 style, so a changed title
            // reaches the view.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { CustomTextView(it) },
                update = { textView ->
                    TextBinder.setHtmlLinkText(textView, state.title)
                    textView.setCustomStyle(CustomTextView.CustomStyle.GT_Body_Bold_14)
                })
            // Same binding for the description, with the regular 12 style.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { CustomTextView(it) },
                update = { textView ->
                    TextBinder.setHtmlLinkText(textView, state.description)
                    textView.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                })
        }
        // The tap target flips with completion. A complete profile sends taps to onSecondaryClick;
        // an incomplete one sends them to onPrimaryClick, the same callback as the whole card.
        // Unlike the card, this clickable keeps the default indication.
        Box(
            modifier = Modifier
                .size(padding20, padding20)
                .align(Alignment.TopEnd)
                .clickable(
                    onClick = if (state.isComplete) onSecondaryClick else onPrimaryClick
                )
        ) {
            Icon(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(state.actionIcon),
                contentDescription = "right arrow",
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * A row of fixed height padding18: a progress bar on the left and the progress text on the right.
 */
@Composable
fun LottieItem(state: MemberProfileCompletenessState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding8)
            .padding(horizontal = padding1)
            .height(padding18),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) makes the Row measure the text first and give the bar whatever width is left.
        // The bar is padding8 tall, with padding5 above and below and a padding8 gap before the
        // text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = padding5)
                .padding(end = padding8)
                .height(padding8)
        ) {
            // Complete: an animated bar plays once, scaled to the width and clipped to its bounds.
            // Incomplete: a static white pill-shaped track.
            if (state.isComplete) {
                val barComposition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.completeness_progress_bar)
                )
                LottieAnimation(
                    composition = barComposition,
                    isPlaying = true,
                    iterations = 1,
                    contentScale = ContentScale.FillWidth,
                    clipToCompositionBounds = true,
                    clipTextToBoundingBox = true,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Track with a filled part proportional to the completed items
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                ) {
                    // The fill width is completedCount divided by totalCount of the track. For
                    // example, 3 of 5 gives 0.6, so the fill spans 60 percent. The toFloat call
                    // prevents integer division, which would give 0 for any partial count.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(colorResource(R.color.dark_cyan_300))
                            .fillMaxWidth(state.completedCount.toFloat() / state.totalCount)
                            .fillMaxHeight()
                    )
                }
            }
        }
        // Sets progressText as plain text rather than through TextBinder, then applies the regular
        // 12 style and finally the neutral_500 color.
        AndroidView(
            factory = { CustomTextView(it) },
            update = { textView ->
                textView.text = state.progressText
                textView.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                textView.setTextColor(textView.context.getColor(R.color.neutral_500))
            }
        )
    }
}
