/*
 * Sizes a window-frame drawable to fit its container while keeping a fixed width-to-height ratio,
 * and draws caller content centered underneath it at the same size. WindowFrameContainer remembers
 * an IntSize state, and onGloballyPositioned reports the Box's measured pixel size to
 * onWindowSizeChanged, which writes the fitted size into that state. The first composition
 * therefore uses a zero size, and the state write triggers a recomposition with the fitted size.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.compoents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.jallenex.tsp.R
import modifiers.pxToDp

/**
 * Frame width divided by frame height; every fitted size keeps this ratio.
 */
private const val WINDOW_IMAGE_ASPECT_RATIO = 0.78763443F

private fun onWindowSizeChanged(
    windowSize: MutableState<IntSize>,
    coordinates: LayoutCoordinates
) {
    val coordinateWidth = coordinates.size.width
    val coordinateHeight = coordinates.size.height

    // A zero dimension would make the ratio below divide by zero or give zero, so the frame
    // collapses to zero size instead.
    if (coordinateWidth == 0 || coordinateHeight == 0) {
        setWindowSize(windowSize, IntSize.Zero)
        return
    }

    // Width to height ratio of the available area.
    val imageWidthHeightRatio = coordinateWidth.toFloat() * 1.0f / coordinateHeight.toFloat() * 1.0f

    // If the actual aspect ratio is larger than expected, we use the available height,
    // and compute width accordingly; else we use the available width, and compute height
    // accordingly.
    val imageWidth: Int
    val imageHeight: Int
    // A wider area is limited by height: 400x400 gives ratio 1.0, so height 400 and width 315. A
    // taller area is limited by width: 300x600 gives ratio 0.5, so width 300 and height 380.
    if (imageWidthHeightRatio > WINDOW_IMAGE_ASPECT_RATIO) {
        imageHeight = coordinateHeight
        // toInt truncates, so the computed side never exceeds the available space.
        imageWidth = (imageHeight.toFloat() * WINDOW_IMAGE_ASPECT_RATIO).toInt()
    } else {
        imageWidth = coordinateWidth
        imageHeight = (imageWidth.toFloat() / WINDOW_IMAGE_ASPECT_RATIO).toInt()
    }

    setWindowSize(windowSize, IntSize(imageWidth, imageHeight))
}

private fun setWindowSize(windowSize: MutableState<IntSize>, size: IntSize) {
    windowSize.value = size
}

private fun getWindowSize(windowSize: MutableState<IntSize>): IntSize {
    return windowSize.value
}

@Composable
fun WindowFrameContainer(
    modifier: Modifier = Modifier,
    content: @Composable ((Modifier) -> Unit)? = null,
) {
    // Holds the fitted size in pixels across recompositions, starting at zero until the first
    // layout pass.
    val windowSize = remember {
        mutableStateOf(IntSize.Zero)
    }
    // Reading the state here makes later size writes recompose this function.
    val windowSizeValue = getWindowSize(windowSize)

    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            onWindowSizeChanged(windowSize, coordinates)
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the frame image so the frame sits on top; the content is centered at the
        // fitted size, inset by 5dp and clipped with 100 percent rounded corners.
        content?.invoke(
            Modifier
                .align(Alignment.Center)
                .width(windowSizeValue.width.pxToDp)
                .height(windowSizeValue.height.pxToDp)
                .padding(5.dp)
                .clip(RoundedCornerShape(100))
        )

        Image(
            painter = painterResource(R.drawable.bg_window_frame),
            contentDescription = null,
            modifier = Modifier
                .width(windowSizeValue.width.pxToDp)
                .height(windowSizeValue.height.pxToDp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}
