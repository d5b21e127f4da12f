/*
 * Builds a vertically scrolling column with a title, a divider, a tips area and a banner image.
 * The caller supplies all text and the image path. Link clicks from the tips area go to
 * UrlLauncher.openWebView with the context captured at composition. The image model is built from
 * the screen density and a two-to-one banner size.
 */
package app.fennorix

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import app.fare.model.BannerSize
import theme.Theme

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FindInfoReminder(
    title: String,
    tipsTitle: String,
    tips: List<String>,
    imageUrl: String,
    @DrawableRes placeholderRes: Int = 0,
    tag: String = "",
    content: ReminderContent? = null
) {
    // Read here in composable scope because the link callback runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Scrolls so the tips and banner stay reachable when they are taller than the screen; the 24
    // dp side padding applies to every child.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, end = 24.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The tag is set as this heading's semantics content description.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 24.dp)
                .semantics { contentDescription = tag },
            style = Theme.typography.title.copy(
                color = colorResource(Theme.colors.titleText),
                lineHeight = 22.sp
            )
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            thickness = 1.dp,
            color = colorResource(Theme.colors.divider)
        )

        // The content may be null and is passed on unchanged with the tips.
        TipsTitleArea(
            title = tipsTitle,
            tips = tips,
            onLinkClicked = { url -> UrlLauncher.openWebView(context, url) },
            reminderContent = content
        )

        // An aspect ratio of 2.1 sets the height from the width, so 336 dp wide gives 160 dp tall
        // and the space is held before the image arrives.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.1f)
        ) {
            // Density is cut to an integer before the URL is built, so 2.75 becomes 2; the
            // placeholder drawable shows while loading.
            GlideImage(
                model = ImageUrlBuilder.buildImageUrl(LocalDensity.current.density.toInt(), imageUrl, BannerSize.TWO_TO_ONE),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = placeholder(placeholderRes)
            )
        }
    }
}
