/*
 * Shows a swipeable Compose carousel of banner images, each with a darkening gradient and a
 * two-line description on top, plus an animated bar indicator when there is more than one banner.
 * CarouselInit builds a HorizontalPager whose page index is mapped back to a banner position with
 * floorMod. It passes that position to DisplayImage, which hosts classic Android views for the
 * image, loaded by Glide, and for the text. With auto slide on, a large virtual page count
 * starting in the middle lets the user swipe in either direction and wrap around. PageIndicator
 * gets the current page mapped the same way, so the image and the highlighted bar always agree.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R

/**
 * Holds the carousel composables and the banner data class; it keeps no state of its own, so
 * callers supply every input on each call.
 */
class CarouselUI {

    /**
     * Composable function to create and display carousel
     * @param context: Context from caller
     * @param banners: Carousel dataset
     * @param shouldAutoSlide: bool to enable looping through the banners when there is more than one
     * @param onBannerClick: callback when a banner is clicked
     * */
    @Composable
    @Suppress("UNUSED")
    fun CarouselInit(
        context: Context,
        banners: List<BannerModel>,
        shouldAutoSlide: Boolean,
        onBannerClick: (Int) -> Unit,
    ) {
        // Worked example: with 3 banners and auto slide on, pageCount is 500 and midPoint is 250.
        // Page 250 maps to banner 0, page 251 to banner 1, and page 249 to (249 - 250) floorMod 3
        // = 2, the last banner. With auto slide off or a single banner, midPoint is 0, so each
        // page index is the banner index directly.
        val actualPageCount = banners.size
        val pageCount = if (shouldAutoSlide && actualPageCount > 1) 500 else actualPageCount
        val midPoint = if (shouldAutoSlide && actualPageCount > 1) pageCount / 2 else 0
        // initialPage is read only when the state is first remembered; the pageCount lambda is
        // evaluated by the pager.
        val pagerState =
            rememberPagerState(initialPage = midPoint, pageCount = { pageCount })

        // Merging descendants lets accessibility services treat the pager and its indicator as one
        // node.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) { },
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .semantics { contentDescription = "carousel" },
            ) { index ->
                DisplayImage(context, (index - midPoint).floorMod(banners.size), banners, onBannerClick)
            }
            // A single banner, or an empty list, gets no indicator bars.
            if (banners.size > 1)
                PageIndicator((pagerState.currentPage - midPoint).floorMod(banners.size), banners, context)
        }
    }

    /**
     * Wraps the receiver index around so that it goes back to the start of the dataset after reaching the end
     * @param size: size of the carousel dataset
     * */
    private fun Int.floorMod(size: Int): Int {
        // Kotlin's % keeps the sign of the dividend, so adding size and taking % again makes the
        // result non-negative: -1 floorMod 3 gives (-1 + 3) % 3 = 2. A size of 0 returns the value
        // unchanged, which avoids division by zero.
        return if (size == 0) this else ((this % size) + size) % size
    }

    /**
     * Composable function for paging indicator
     * @param currentPage: current position of banner image
     * @param bannerList: carousel dataset
     * @param context: context comes from caller
     * */
    @Composable
    private fun PageIndicator(
        currentPage: Int,
        bannerList: List<BannerModel>,
        context: Context,
    ) {
        // The selected width is also reused as the row's start padding, and the default width as
        // its top padding.
        val selectedWidth = 24.dp
        val defaultWidth = 8.dp
        val indicatorSpacing = 5.dp

        Row(
            Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(start = selectedWidth, top = defaultWidth),
            horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one bar per banner and compares each bar's position with the already-wrapped
            // current page.
            repeat(bannerList.size) { page ->
                val position = remember { mutableStateOf(false) }
                position.value = page == currentPage
                val transition = updateTransition(position, label = "")
                // The width for true is 24dp and for false is 8dp, using a 500 ms linear tween.
                val indicatorWidth by transition.animateDp(
                    transitionSpec = { tween(durationMillis = 500, easing = LinearEasing) },
                    label = "",
                ) { state -> if (state.value) selectedWidth else defaultWidth }
                // The color comes from resources on each evaluation. The selected and unselected
                // colors are set by the two color resources, not in code.
                val indicatorColor by transition.animateColor(
                    label = "",
                ) { selectedPage ->
                    if (selectedPage.value) Color(
                        context.getColor(R.color.home_screen_indicator_selected_color),
                    ) else Color(context.getColor(R.color.home_screen_indicator_unselected_color))
                }
                // Each bar is 2dp tall; its width follows the animated value, and the rounded
                // rectangle fills the box behind any content.
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .width(indicatorWidth)
                        .drawBehind {
                            drawRoundRect(
                                color = indicatorColor,
                                cornerRadius = CornerRadius(15.dp.toPx())
                            )
                        },
                )
            }
        }
    }

    /**
     * Composable function to display carousel with image and description over it
     * @param context: Context from caller
     * @param index: current banner page index
     * @param banners: carousel dataset
     * @param onClick: callback when a banner click action occurs
     * */
    @Composable
    private fun DisplayImage(
        context: Context,
        index: Int,
        banners: List<BannerModel>,
        onClick: (Int) -> Unit,
    ) {
        // Every page has the same fixed height of 265dp, whatever the size of the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The factory creates the ImageView once per page composition. The update block runs
            // again when its inputs change, setting the scale type and starting a new Glide load.
            AndroidView(
                factory = { ctx ->
                    AppCompatImageView(ctx)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clearAndSetSemantics { }
                    .clickable {
                        // If the index is out of range, the click does nothing. This can happen
                        // with an empty list, where floorMod returns the raw index.
                        if (banners.getOrNull(index) != null) {
                            onClick.invoke(index)
                        }
                    }
                    .drawWithCache {
                        // The gradient runs from transparent at one third of the height to the
                        // black text color at the bottom. This darkens only the lower part, where
                        // the white description sits.
                        val gradient = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color(context.getColor(R.color.cx_lrp_text_color_black))
                            ),
                            startY = size.height / 3,
                            endY = size.height,
                        )
                        // The order matters: the image is drawn first, then the gradient is
                        // multiplied over it. Swapping the two would paint the image over the
                        // gradient.
                        onDrawWithContent {
                            drawContent()
                            drawRect(gradient, blendMode = BlendMode.Multiply)
                        }
                    },
                update = { imageView ->
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    banners.getOrNull(index)?.let { response ->
                        val itemImage = response.imageUrl
                        // The placeholder drawable shows until the image finishes loading. Loading
                        // is tied to the caller's context rather than the view's context.
                        Glide.with(context)
                            .load(itemImage)
                            .placeholder(R.drawable.bg_loading_image_failed)
                            .into(imageView)
                    }
                },
            )
            // The description view is aligned to the bottom center of the box. Its padding is
            // applied after the semantics modifier.
            AndroidView(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .semantics {
                        // The image's semantics are cleared, so this description, or an empty
                        // string when the index is out of range, is the page's spoken label.
                        contentDescription =
                            banners.getOrNull(index)?.desc ?: ""
                    }
                    .padding(16.dp),
                factory = { ctx ->
                    CustomTextView(ctx)
                },
                update = { textView ->
                    textView.contentDescription = banners.getOrNull(index)?.desc
                    textView.maxLines = 2
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.text = banners.getOrNull(index)?.desc
                    textView.setCustomStyle(CustomTextView.CustomStyle.H5)
                    textView.setTextColor(textView.context.getColor(R.color.cx_white))
                },
            )
        }
    }

    // Nested class representing a banner item in the carousel
    data class BannerModel(
        val imageUrl: String,
        val browserUrl: String,
        val text: String,
        val spCode: String = "",
        val desc: String = "",
    )
}
