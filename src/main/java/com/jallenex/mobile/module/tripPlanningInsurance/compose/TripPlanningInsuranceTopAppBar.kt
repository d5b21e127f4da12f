/*
 * Draws a top bar whose background and title fade in as content scrolls, with a close button whose
 * icon depends on the scroll position. The overload that takes a `ScrollState` turns the scroll
 * offset into a collapse fraction and an at-top flag, then passes both to the stateless overload.
 * The stateless overload uses the fraction as the alpha of both the surface colour and the title,
 * and passes the flag to `CloseButton` to choose the icon.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp

import cn.ixtafen.cxmobile.R

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

private val BarHeight = 56.dp

private val DarkCrossIconSize = 32.dp
private val CrossIconSize = 16.dp
/**
 * Sizing the container to the larger icon (32dp) keeps the button's footprint fixed when the icon
 * switches, so the row layout does not shift; the spacer at the row's end reuses this size.
 */
private val IconContainerSize = max(DarkCrossIconSize, CrossIconSize)

@Composable
private fun CloseButton(isPriorityDown: Boolean, onAction: () -> Unit) {
    // The click has no indication, so no ripple shows; the remembered interaction source persists
    // across recompositions.
    Box(
        modifier = Modifier
            .size(IconContainerSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onAction
            ),
        contentAlignment = Alignment.Center
    ) {
        // When true, the 32dp dark icon is drawn untinted; otherwise the 16dp icon is tinted with
        // the primary content colour.
        if (isPriorityDown) {
            Image(
                painter = painterResource(R.drawable.close_dark),
                contentDescription = null,
                modifier = Modifier.size(DarkCrossIconSize),
                contentScale = ContentScale.Fit
            )
        } else {
            Image(
                painter = painterResource(R.drawable.trip_planning_insurance_close_button),
                contentDescription = null,
                modifier = Modifier.size(CrossIconSize),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)
            )
        }
    }
}

/**
 * `collapseFraction` is used directly as an alpha, so it should lie in 0..1: at 0 the background
 * is transparent and the title invisible, and at 1 both are fully opaque.
 */
@Composable
internal fun TripPlanningInsuranceTopAppBar(
    title: String,
    collapseFraction: Float,
    isPriorityDown: Boolean,
    onAction: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = DesignSystem.colors.backgroundNeutralWhite.copy(alpha = collapseFraction)
        ) {
            // The padding sits inside the `Surface`, so the background colour extends behind the
            // status bar while the row starts below it.
            Box(Modifier.statusBarsPadding(), contentAlignment = Alignment.CenterStart) {
                Row(
                    modifier = Modifier
                        .height(BarHeight)
                        .padding(horizontal = DesignSystem.spacings.space24),
                    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CloseButton(isPriorityDown = isPriorityDown, onAction = onAction)

                    // Weight 1 gives the title all width left between the button and the spacer,
                    // and a single centred line keeps it on one row.
                    LumiTextView.BasicFormatted(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .alpha(collapseFraction),
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontSize = 18.sp,
                            fontFamily = FontFamilies.gtWalsheim
                        ),
                        positioning = TextPositioning(textAlign = TextAlign.Center),
                        constraints = TextConstraints(maxLines = 1)
                    )

                    // This empty box matches the close button's size, so the title is centred on
                    // the bar's full width rather than on the space after the button.
                    Box(modifier = Modifier.size(IconContainerSize))
                }
            }
        }
    }
}

@Composable
internal fun TripPlanningInsuranceTopAppBar(
    title: String,
    scrollState: ScrollState,
    onAction: () -> Unit
) {
    val density = LocalDensity.current
    // `containerSize` is in pixels, matching the pixel scroll offset and the bar height converted
    // through `density`.
    val screenHeight = LocalWindowInfo.current.containerSize.height.toFloat()
    // Example: a 2000px window with a 56dp bar at density 3 (168px) gives (2000 − 168) × 0.2 =
    // 366.4px, so a scroll of 183.2px yields 0.5. `derivedStateOf` recomposes readers only when
    // the coerced result changes.
    val collapseFraction by remember {
        derivedStateOf {
            // The bar becomes fully opaque after scrolling a fifth of the height below the bar
            val pixelToReachCollapseEnd = (screenHeight - with(density) { BarHeight.toPx() }) * 0.2
            (scrollState.value / pixelToReachCollapseEnd)
                .coerceIn(0.0..1.0).toFloat()
        }
    }
    // This is true only at offset 0, so the dark close icon appears only at the very top and any
    // scroll switches to the tinted one.
    val isScrolledToTop by remember {
        derivedStateOf {
            scrollState.value <= 0
        }
    }
    TripPlanningInsuranceTopAppBar(
        title = title,
        collapseFraction = collapseFraction,
        isPriorityDown = isScrolledToTop,
        onAction = onAction
    )
}
