/*
 * Renders an HTML string as Compose UI. The full LumiRichText parses the text with Jsoup on a
 * coroutine dispatcher, keeps the body's child nodes in remembered state, and passes them to
 * RecursiveRichTextRenderer once the list is non-empty. Text styles, the link callback and the
 * image domain reach nested renderers through composition locals rather than parameters, and any
 * reader outside a LumiRichText gets the defaults declared here. Image loads a URL with Coil,
 * shows a fixed-ratio placeholder while loading or on error, and crops to the given width/height
 * ratio when both are positive.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Node

/**
 * Default for the imageUrlDomain argument, and also the fallback value of LocalImageUrlDomain.
 */
private const val DEFAULT_IMAGE_URL_DOMAIN = "https://www.airline.example"

/**
 * Fixes every styling argument to the same defaults the full overload declares, so callers can
 * vary only the modifier, the dispatcher, the text and the link callback.
 */
@Composable
fun LumiRichText(
    modifier: Modifier = Modifier,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    text: String,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    LumiRichText(
        modifier = modifier,
        dispatcher = dispatcher,
        text = text,
        imageUrlDomain = DEFAULT_IMAGE_URL_DOMAIN,
        h4Typography = LumiRichTextH4Typography.Title1,
        h5Typography = LumiRichTextH5Typography.Title2,
        bodyTypography = LumiRichTextBodyTypography.BodyText1,
        spacing = DesignSystem.spacings.space12,
        onInlineLinkClick = onInlineLinkClick
    )
}

@Composable
fun LumiRichText(
    modifier: Modifier = Modifier,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    text: String,
    imageUrlDomain: String = DEFAULT_IMAGE_URL_DOMAIN,
    h4Typography: LumiRichTextH4Typography = LumiRichTextH4Typography.Title1,
    h5Typography: LumiRichTextH5Typography = LumiRichTextH5Typography.Title2,
    bodyTypography: LumiRichTextBodyTypography = LumiRichTextBodyTypography.BodyText1,
    spacing: Dp = DesignSystem.spacings.space12,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    // Starts empty, so nothing is drawn until the first parse finishes. A later text change keeps
    // the old nodes on screen until the new parse replaces them.
    val rootNodes: MutableState<List<Node>> = remember { mutableStateOf(emptyList()) }
    // Rebuilt on every recomposition from the current arguments. Nested renderers read it through
    // LocalLumiRichTextRenderConfig, not through parameters.
    val config = LumiRichTextRenderConfig(
        h4Style = h4Typography.toTextStyle(),
        h5Style = h5Typography.toTextStyle(),
        bodyStyle = bodyTypography.toTextStyle(),
        blockVerticalSpacing = spacing
    )
    // Parse the HTML off the composition thread and publish the body's child nodes.
    LaunchedEffect(key1 = text, key2 = dispatcher) {
        // Keyed on text and dispatcher, so a change in either cancels any running parse and starts
        // a new one. Jsoup wraps a fragment in html and body, so the child nodes are the top-level
        // content: "<p>a</p>b" yields a p element and a text node.
        rootNodes.value = withContext(dispatcher) {
            Jsoup.parse(text).body().childNodes()
        }
    }
    CompositionLocalProvider(
        LocalOnInlineLinkClick provides onInlineLinkClick,
        LocalImageUrlDomain provides imageUrlDomain,
        LocalLumiRichTextRenderConfig provides config
    ) {
        // Text that parses to an empty body draws nothing, and the modifier is not applied either.
        if (rootNodes.value.isNotEmpty()) RecursiveRichTextRenderer(
            modifier = modifier,
            list = rootNodes.value,
            textStyle = config.bodyStyle
        )
    }
}

/**
 * Draws the given text as a leading label followed by one space, then renders the item's nodes in
 * the same row with the same style.
 */
@Composable
fun ListItem(
    list: List<Node>,
    text: String,
    style: TextStyle
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text + " ", style = style)
        // weight(1f) gives the nested content only the width left after the label, so long content
        // wraps beside the label instead of overflowing the row.
        RecursiveRichTextRenderer(
            modifier = Modifier.weight(1f),
            list = list,
            textStyle = style
        )
    }
}

/**
 * Gray box with a 100dp drawable centered in it. The caller's modifier decides the overall size.
 */
@Composable
internal fun ImagePlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(DesignSystem.colors.backgroundNeutralMediumgray),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size(100.dp),
            painter = painterResource(id = R.drawable.ic_3_0_brushwing),
            contentDescription = null
        )
    }
}

@Composable
fun Image(
    url: String,
    contentDescription: String? = null,
    width: Float? = null,
    height: Float? = null
) {
    // Null unless both dimensions are known and positive. Null selects the Fit branch on success.
    val aspectRatio = calculateAspectRatio(width, height)
    val defaultModifier = Modifier
        .fillMaxWidth()
        .wrapContentSize()

    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = defaultModifier,
        loading = {
            ImagePlaceholder(modifier = Modifier.imagePlaceholderSize())
        },
        success = {
            val (defaultModifier1, defaultModifier2) = if (aspectRatio != null) {
                // With a known ratio, the image fills the width at height width/ratio and crops if
                // the real image differs. For example, 300x200 gives 1.5, so a 360dp-wide slot is
                // 240dp tall. Without a ratio, Fit shows the whole image at its natural size.
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .let { it to ContentScale.Crop }
            } else {
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .let { it to ContentScale.Fit }
            }

            SubcomposeAsyncImageContent(
                modifier = defaultModifier1,
                contentScale = defaultModifier2
            )
        },
        error = {
            ImagePlaceholder(modifier = Modifier.imagePlaceholderSize())
        }
    )
}

/**
 * The guards prevent a division by zero and a non-positive ratio, which the aspectRatio modifier
 * rejects. For example, (300f, 200f) gives 1.5f, while (300f, 0f) and (null, 200f) both give null.
 */
private fun calculateAspectRatio(width: Float?, height: Float?): Float? {
    if (width == null || width <= 0) return null
    if (height == null || height <= 0) return null

    return width / height
}

/**
 * The when is used as an expression, so it must be exhaustive. A new H4 option will not compile
 * until it is mapped here, and the same holds for the two mappers below.
 */
private fun LumiRichTextH4Typography.toTextStyle(): TextStyle {
    return when (this) {
        LumiRichTextH4Typography.Title1 -> DesignSystem.typography.title1
        LumiRichTextH4Typography.Subtitle1 -> DesignSystem.typography.subtitle1
    }
}

private fun LumiRichTextH5Typography.toTextStyle(): TextStyle {
    return when (this) {
        LumiRichTextH5Typography.Title2 -> DesignSystem.typography.title2
        LumiRichTextH5Typography.Subtitle2 -> DesignSystem.typography.subtitle2
    }
}

private fun LumiRichTextBodyTypography.toTextStyle(): TextStyle {
    return when (this) {
        LumiRichTextBodyTypography.BodyText1 -> DesignSystem.typography.body1
        LumiRichTextBodyTypography.BodyText2 -> DesignSystem.typography.body2
        LumiRichTextBodyTypography.BodyText3 -> DesignSystem.typography.body3
    }
}

/**
 * Width divided by height, so a 360dp-wide placeholder is 240dp tall.
 */
private const val PLACEHOLDER_ASPECT_RATIO = 1.50f

/**
 * Used for both the loading and the error state, so a failed image keeps the same footprint as a
 * loading one.
 */
internal fun Modifier.imagePlaceholderSize() =
    this
        .fillMaxWidth()
        .aspectRatio(PLACEHOLDER_ASPECT_RATIO)

/**
 * Inline link click callback; null when no handler is provided.
 */
internal val LocalOnInlineLinkClick = compositionLocalOf<((InlineLinkClick) -> Unit)?> { null }

/**
 * LumiRichText always overrides this with its imageUrlDomain argument.
 */
internal val LocalImageUrlDomain = compositionLocalOf { DEFAULT_IMAGE_URL_DOMAIN }

/**
 * Render configuration used when none is provided by a LumiRichText.
 */
internal val LocalLumiRichTextRenderConfig = compositionLocalOf {
    // Mirrors the default arguments of the full LumiRichText.
    LumiRichTextRenderConfig(
        h4Style = DesignSystem.typography.title1,
        h5Style = DesignSystem.typography.title2,
        bodyStyle = DesignSystem.typography.body1,
        blockVerticalSpacing = DesignSystem.spacings.space12
    )
}

/**
 * Each preview builds a SeriesGenerator from the overlay layout's theme and pageIndex and draws
 * one sample set chosen by the extension it calls.
 */
@LumiOverlayLayoutLSPreview
@Composable
fun LSLumiRichTextPreView1() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSet()
    }
}

@LumiOverlayLayoutLSPreview
@Composable
fun LSLumiRichTextPreView2() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSetRaytheon()
    }
}

@LumiOverlayLayoutLSPreview
@Composable
fun LSLumiRichTextPreView3() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSetP2()
    }
}

@LumiOverlayLayoutLSPreview
@Composable
fun LSLumiRichTextPreView4() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextImageSample()
    }
}

/**
 * Repeats the first three sample sets under the TSPreviewLayout annotation.
 */
@TSPreviewLayout
@Composable
fun TSPLumiRichTextPreView1() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSet()
    }
}

@TSPreviewLayout
@Composable
fun TSPLumiRichTextPreView2() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSetRaytheon()
    }
}

@TSPreviewLayout
@Composable
fun TSPLumiRichTextPreView3() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSetP2()
    }
}

/**
 * Shows only the first sample set under the TLPreviewLayout annotation.
 */
@TLPreviewLayout
@Composable
fun TLLumiRichTextPreView1() {
    LumiOverlayLayout {
        val series = SeriesGenerator(theme = theme, pageIndex = pageIndex)
        series.LumiRichTextSampleSet()
    }
}
