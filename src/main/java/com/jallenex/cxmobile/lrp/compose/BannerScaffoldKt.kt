/*
 * Builds a vertically scrolling screen inside a Material Scaffold: a full-width cropped banner
 * image, an optional back button drawn over it, an optional title and subtitle header, and then
 * the caller's content. The scaffold's padding is applied to the scrolling column. The content
 * receives a padding built from BannerScaffold.contentPadding and the scaffold's bottom padding,
 * and the same value is also published through ScaffoldContentPaddingProvider.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ScaffoldContentPaddingProvider
import com.jallenex.cxmobile.lrp.utils.addPaddingValues
import com.jallenex.cxmobile.lrp.utils.bottomOnlyPadding
import com.jallenex.cxmobile.lrp.utils.copy

@Composable
fun bannerScaffold(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String? = null,
    subtitle: String? = null,
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Only null is checked, so an empty title still counts as a header, and either field alone is
    // enough to show it.
    val hasHeader = title != null || subtitle != null

    // The bottomBar slot always gets a lambda, which emits nothing when bottomBar is null.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            bottomBar?.invoke()
        },
        backgroundColor = colorResource(R.color.neutral_100),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Image with optional Back button overlay
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
            ) {
                // Crop fills the box and cuts off overflow instead of letterboxing, so
                // the banner has no empty bands.
                Image(
                    painter = painter,
                    contentDescription = "banner",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // getTop returns pixels, so the density is needed to convert the inset to dp.
                val density = LocalDensity.current
                val statusBarHeight =
                    with(density) {
                        // For example, 63 px at density 2.625 gives 24.dp, so the back button's
                        // top padding becomes 36.dp and it sits below the status bar area.
                        WindowInsets.statusBars.getTop(density).toDp()
                    }
                // Declared after the Image inside the same Box, so it draws on top of the banner.
                if (showBackButton) {
                    BannerScaffold.BackButton(
                        modifier = Modifier.padding(
                            start = 24.dp,
                            top = 12.dp + statusBarHeight,
                            end = 24.dp,
                            bottom = 12.dp,
                        ),
                        onClick = onBackClick,
                    )
                }
            }
            // Header and subtitle
            if (hasHeader) {
                // The gap is added only together with the header, so a screen without a header
                // runs straight from the banner into the content.
                Spacer(Modifier.height(32.dp))
                BannerScaffold.Header(
                    title = title,
                    subtitle = subtitle,
                )
            }
            // Main content
            val paddedBy = if (hasHeader) 16.dp else null
            // The top value passed to copy is 16.dp when a header exists and null otherwise. That
            // result is passed to addPaddingValues together with the bottom part of the scaffold
            // padding.
            val innerPadding = addPaddingValues(
                BannerScaffold.contentPadding.copy(top = paddedBy),
                paddingValues.bottomOnlyPadding,
            )
            // The provider and the content lambda receive the same innerPadding, so composables
            // that read either one see a single value.
            ScaffoldContentPaddingProvider(innerPadding) {
                content.invoke(innerPadding)
            }
        }
    }
}
