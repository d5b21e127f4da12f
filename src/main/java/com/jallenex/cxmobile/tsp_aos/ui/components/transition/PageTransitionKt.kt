/*
 * Shows a screen's content and, on request, lays a full-screen overlay over it with a destination
 * image and from and to city lines, then fades the overlay out and calls a listener.
 * PageTransition keeps two saveable flags: whether the overlay is showing, and whether the current
 * request was already used. It copies the showing flag into a MutableTransitionState that drives
 * AnimatedVisibility. TransitionContent fills the image URL and city text from the first segment
 * of the current booking draft.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.transition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextViewContent
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import com.jallenex.tsp.R
import app.fare.model.BannerSize
import theme.FontFamilies2
import theme.AppTheme
import theme.Theme
import localization.LocalizedStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun PageTransition(
    isNeedTransition: Boolean = false,
    onTransitionFinishListener: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val transitionSecond = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.transitionPageDuration")
    // The localized value counts whole seconds: "3" gives 3000 ms and an empty string gives 2000
    // ms, while toInt throws on any value that is not an integer. The same number sets both how
    // long the overlay stays and how long it fades, so with 2000 ms the listener fires about 4 s
    // after the overlay appears.
    val transitionDuration = if (transitionSecond.isNotEmpty()) transitionSecond.toInt() * 1000 else 2000

    // The collector below runs for a long time, and this lets it call the newest listener without
    // restarting when the caller passes a new lambda.
    val currentOnTransitionFinishListener by rememberUpdatedState(onTransitionFinishListener)
    var isShowTransition by rememberSaveable { mutableStateOf(isNeedTransition) }
    var hasConsumedCurrentRequest by rememberSaveable { mutableStateOf(false) }
    // This state is not saved and always starts invisible. After a restore, the effect below sets
    // its target from the restored flag, and because enter is None a still-showing overlay comes
    // back at once.
    val visibilityState = remember { MutableTransitionState(false) }

    LaunchedEffect(isShowTransition) {
        visibilityState.targetState = isShowTransition
    }

    LaunchedEffect(isNeedTransition) {
        // The guard is cleared only when the request turns false, and that re-arms the one-shot
        // timer below.
        if (!isNeedTransition) {
            hasConsumedCurrentRequest = false
        }
    }

    // Runs the overlay once per request: hasConsumedCurrentRequest is set before the delay, so a
    // recomposition or a restored instance (both flags are saveable) does not start the timer
    // again while isNeedTransition stays true, unless the overlay is still showing, in which case
    // the timer runs again so it can hide. A new request needs isNeedTransition to go false
    // and then true.
    LaunchedEffect(isNeedTransition, transitionDuration) {
        if (isNeedTransition && (!hasConsumedCurrentRequest || isShowTransition)) {
            hasConsumedCurrentRequest = true
            isShowTransition = true
            // isShowTransition is cleared only after the full delay, so if this effect is
            // cancelled mid-wait the flag stays true.
            delay(transitionDuration.toLong())
            isShowTransition = false
        }
    }

    // Notify the listener once the overlay has fully faded out.
    LaunchedEffect(visibilityState, hasConsumedCurrentRequest) {
        // All four terms must hold: a request was used, no animation is running, and both current
        // and target visibility are false, which means the fade has finished. distinctUntilChanged
        // with filter passes only false-to-true changes, so the listener fires once per finished
        // fade and never before any request.
        snapshotFlow {
            hasConsumedCurrentRequest &&
                visibilityState.isIdle &&
                !visibilityState.currentState &&
                !visibilityState.targetState
        }.distinctUntilChanged().filter { it }.collect {
            currentOnTransitionFinishListener?.invoke()
        }
    }

    // Content is emitted before the overlay, so in a stacking parent the overlay draws on top of
    // it.
    content()

    AnimatedVisibility(
        visibleState = visibilityState,
        enter = EnterTransition.None,
        exit = fadeOut(animationSpec = tween(transitionDuration, 0, LinearOutSlowInEasing)),
        content = { TransitionContent() }
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun TransitionContent() {
    // Only the first segment is read. A missing draft or segment leaves the code and both city
    // names empty, and the placeholders are replaced with empty text.
    val segment = ApiCaller.bookingContext.bookingDraft?.segments?.firstOrNull()
    val destinationAirportCode = segment?.destinationAirportCode ?: ""
    val cityFrom = segment?.originCityName ?: ""
    val cityTo = segment?.destinationCityName ?: ""

    // Density is truncated to an integer, so 2.75 becomes 2. The airport code fills the
    // {{destination}} slot in the localized image template.
    val imageUrl = ImageUrlBuilder.buildImageUrl(
        LocalDensity.current.density.toInt(),
        LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.transitionOverlay")
            .replace("{{destination}}", destinationAirportCode),
        BannerSize.ONE_TO_ONE_LARGE
    )

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        GlideImage(
            model = imageUrl,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            loading = placeholder {}
        )

        // The gradient is transparent at the top and deepens from grey at 40% to black at the
        // bottom edge, behind the text block.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.4f to colorResource(R.color.image_gradient_light_grey),
                        0.95f to colorResource(R.color.image_gradient_dark_grey),
                        1.0f to colorResource(R.color.image_gradient_black)
                    )
                )
        ) {
            // BottomCenter alignment with 80dp of bottom padding keeps the text block above the
            // lower edge, centred horizontally.
            Column(
                modifier = Modifier
                    .padding(start = 46.5.dp, top = 0.dp, end = 46.5.dp, bottom = 80.dp)
                    .align(alignment = Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TspTextViewContent(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.overlayTitle"),
                    modifier = Modifier.padding(bottom = 24.dp),
                    textStyle = AppTheme.textStyles.title.copy(
                        color = colorResource(Theme.colors.textLight),
                        textAlign = TextAlign.Center,
                        lineHeight = 40.sp
                    )
                )

                // The city name is wrapped in b tags and put into the template's {{city}} slot. A
                // template without that slot is shown unchanged.
                TextWithHTMLTags(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.overlayTitleFromCity")
                        .replace("{{city}}", "<b>${cityFrom}</b>"),
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = colorResource(Theme.colors.textLight),
                    fontSize = 32.sp,
                    fontFamily = FontFamilies2.gtFontFamily,
                    lineHeight = 40.sp,
                    textAlign = TextAlign.Center
                )

                TextWithHTMLTags(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.overlayTitleToCity")
                        .replace("{{city}}", "<b>${cityTo}</b>"),
                    color = colorResource(Theme.colors.textLight),
                    fontSize = 32.sp,
                    fontFamily = FontFamilies2.gtFontFamily,
                    lineHeight = 40.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
