/*
 * Draws the book-trip header as a fixed-height banner: a remote image chosen by a localized key,
 * with a colour mask over it. The image URL is built from the screen density and the default
 * banner ratio. Glide loads the image and shows a bundled drawable while loading and on failure.
 * The image and the mask both fill the same clipped box.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.fare.model.BannerSize
import colors.ColorResolver
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import com.jallenex.tsp.R
import localization.LocalizedStrings

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BookTripBackground() {
    // Density is truncated to an integer before it is passed to the URL builder, so a density of
    // 2.75 becomes 2.
    val devicePixels = LocalDensity.current.density.toInt()
    // The image key comes from a localized string, so each locale can point to its own banner
    // image.
    val imageUrl = ImageUrlBuilder.buildImageUrl(
        density = devicePixels,
        imageKey = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.topBannerImage"),
        ratio = BannerSize.defaultSize()
    )
    // The box is fixed at 375dp high and clipped with a 48dp bottom-start corner, so anything
    // drawn inside gets that rounded edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(375.dp)
            .clip(RoundedCornerShape(bottomStart = 48.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the box width and TopCenter pins it to the top, so any
        // extra height is cut off at the bottom by the clip.
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
            colorFilter = null,
            loading = placeholder(com.jallenex.tsp.R.drawable.bg_search_panel_header),
            failure = placeholder(com.jallenex.tsp.R.drawable.bg_search_panel_header)
        )
        // This box comes after the image, so it draws on top as a tinted mask; it repeats the clip
        // shape so its own edge matches the rounded corner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ColorResolver.resolve(R.color.mask_book_trip_background),
                    shape = RoundedCornerShape(bottomStart = 48.dp)
                )
        )
    }
}
