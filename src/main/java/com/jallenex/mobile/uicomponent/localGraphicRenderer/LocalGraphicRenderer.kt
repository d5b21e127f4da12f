/*
 * Draws a local graphic as a Compose Image, giving each optional argument a default when it is
 * null. Inside a graphic container that provides a BoxScope, the image stretches to its parent
 * box. The color filter is resolved in two takeOrElse passes before it reaches Image.
 */
package com.jallenex.mobile.uicomponent.localGraphicRenderer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphic.painter
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

@Composable
internal fun LocalGraphicRenderer(
    graphic: Graphic.Local,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    alpha: Float? = null,
    colorFilter: ColorFilter? = ColorFilter.Unspecified,
) {
    // The surrounding graphic container may contribute its own modifier
    val container: BoxScope? = LocalGraphicRendererContext.current
    // With a container, matchParentSize is appended after the caller's modifier; with none, the
    // modifier passes through unchanged.
    val graphicModifier = modifier.then(container?.run { Modifier.matchParentSize() } ?: Modifier)
    val resolvedPainter = graphic.painter
    val resolvedContentDescription = graphic.contentDescription
    val resolvedAlignment = alignment ?: Alignment.Center
    val resolvedContentScale = contentScale ?: ContentScale.Fit
    val resolvedAlpha = alpha ?: 1.0f
    // The safe call keeps an explicit null argument as null, so the graphic's own filter is
    // skipped; only a non-null argument goes through takeOrElse to the graphic's colorFilter.
    val resolvedColorFilter = colorFilter?.takeOrElse { graphic.colorFilter }
    // A second pass, so that a sentinel still left from the graphic's own filter can become null
    // before reaching Image.
    val resolvedSafeColorFilter = resolvedColorFilter.takeOrElse { null }

    Image(
        painter = resolvedPainter,
        contentDescription = resolvedContentDescription,
        modifier = graphicModifier,
        alignment = resolvedAlignment,
        contentScale = resolvedContentScale,
        alpha = resolvedAlpha,
        colorFilter = resolvedSafeColorFilter,
    )
}

/**
 * Passing ColorFilter.Unspecified hands the choice of filter to the graphic's own black tint.
 */
@Composable
private fun MyPreview() {
    LocalGraphicRenderer(
        graphic = Graphic(
            resourceId = R.drawable.ic_3_0_image_filled,
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.Black),
        ),
        modifier = Modifier.size(100.dp),
        colorFilter = ColorFilter.Unspecified,
    )
}
