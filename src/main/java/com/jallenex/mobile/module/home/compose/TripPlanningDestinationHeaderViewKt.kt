/*
 * Draws a trip-planning header whose height animates to fit a top inset, a measured title and
 * measured content, over a 188dp background image with dark overlays. The title and the content
 * box each write their pixel height into remembered state through onGloballyPositioned. Each
 * change recomposes, is converted to Dp and feeds the target height. The content box is composed
 * only after the title reports a positive height, so it appears one layout pass later and is never
 * shown for a blank title. Measured sizes reach callers through onTitleMeasured and
 * onHeightMeasured, each run from a LaunchedEffect.
 */
package com.jallenex.mobile.module.home.compose

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking3.AppUtils
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.utils.BoundedGlideImage

@Composable
fun TripPlanningDestinationHeaderView(
    topInset: Dp = 56.dp,
    title: String = "",
    titleFontSize: TextUnit = 24.sp,
    onHeightMeasured: (Dp) -> Unit = {},
    onTitleMeasured: (Dp) -> Unit = {},
    extraTopInset: Dp = 0.dp,
    content: @Composable () -> Unit = {},
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val minHeaderHeight = 188.dp
    // Title height in pixels; stays 0 until the title is laid out, and stays 0 for a blank title.
    var titleSize by remember { mutableIntStateOf(0) }
    val titleHeightDp = with(density) { titleSize.toDp() }
    // Keyed on the Dp height, so the callback runs once for each new height; the positive check
    // skips the initial zero.
    LaunchedEffect(titleHeightDp) {
        if (titleHeightDp > 0.dp) {
            onTitleMeasured(titleHeightDp)
        }
    }

    var contentSize by remember { mutableIntStateOf(0) }
    val contentHeight = with(density) { contentSize.toDp() }
    // The two insets add up, e.g. 56dp plus 24dp puts the title's top at 80dp.
    val resolvedTopInset = extraTopInset + topInset

    // The header grows to fit the insets, title and content, but never shrinks below its minimum height
    val targetHeight = maxOf(
        minHeaderHeight,
        resolvedTopInset + titleHeightDp + 16.dp + contentHeight + 16.dp
    )
    // Example: a 56dp inset, 60dp title and 80dp content give 56+60+16+80+16 = 228dp, which beats
    // the 188dp minimum; with no title or content the sum is 88dp and 188dp is used.
    val target = animateDpAsState(targetValue = targetHeight, label = "")
    // Reports the target rather than the animated value, so callers get the final height while the
    // box is still animating.
    LaunchedEffect(targetHeight) {
        onHeightMeasured(targetHeight)
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(target.value)
            .heightIn(min = minHeaderHeight)
    ) {
        // The background layer keeps the minimum height and gets a rounded bottom-start corner;
        // any extra height from title or content extends below it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(minHeaderHeight)
                .align(Alignment.TopStart)
                .clip(RoundedCornerShape(bottomStart = 40.dp))
        ) {
            TripPlanningHeaderBackground(Modifier.matchParentSize())

            Box(
                Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.35f))
            )

            // Darkens the top 140dp, fading to transparent, under the inset and title area.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.55f),
                                Color.Transparent
                            )
                        )
                    )
            )
        }
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 25.dp, top = resolvedTopInset, end = 25.dp)
                    .onGloballyPositioned { coords ->
                        if (coords.size.height != titleSize) titleSize = coords.size.height
                    },
                color = Color.White,
                fontSize = titleFontSize,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // Waits for a measured title, so without one contentSize stays 0 and the target uses only
        // the insets.
        if (titleHeightDp > 0.dp) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp)
                    .padding(top = resolvedTopInset + titleHeightDp + 16.dp)
                    .onGloballyPositioned { coords ->
                        if (coords.size.height != contentSize) {
                            contentSize = coords.size.height
                        }
                    }
            ) {
                content()
            }
        }
    }
}

@Composable
fun TripPlanningHeaderBackground(modifier: Modifier = Modifier) {
    // The image path is the rendition path config value followed by the image name config value,
    // requested at a 2:1 ratio.
    val url = CommonRoutingUtils.buildImageUrl(
        HomeSectionType.TripPlanningCategory.type,
        MessageHandler.getConfigValue("tripplanning.listingNativebg.rendition.imagepath") +
            MessageHandler.getConfigValue("tripplanning.listingNativebg.image"),
        AppUtils.ImageRatio.TWO_TO_ONE
    )
    // Fixed at 188dp, the same as the header's minimum height.
    BoundedGlideImage(
        model = url,
        heightDp = 188.dp,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}
