/*
 * Provides Compose Modifier helpers for a card shadow and for clicks with no visual feedback, plus
 * URL checking, bold-tag parsing into styled text and pixel/dp conversions. The public Modifier
 * builders wrap composed so that they can call the internal @Composable variants, which read theme
 * colors or remember state.
 */
package uicomponent.extensions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TravelUIComponentTheme
import com.jallenex.mobile.uicomponent.utility.advanceShadow

/**
 * When no color is given, the theme's primary shadow color is used, and all metrics are forwarded
 * to advanceShadow with spread passed as its raw Float value.
 */
@Composable
internal fun Modifier.cardShadowComposable(
    color: Color? = null,
    borderRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
): Modifier {
    val shadowColor = color ?: colorResource(TravelUIComponentTheme.colors.shadowPrimary)
    return this.advanceShadow(shadowColor, borderRadius, blurRadius, offsetY, offsetX, spread.value)
}

@Composable
internal fun Modifier.clickableNoEffectComposable(
    onClickLabel: String?,
    onClick: () -> Unit,
): Modifier {
    // remember keeps one interaction source per element across recompositions, and a null
    // indication means no ripple or press highlight is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClickLabel = onClickLabel,
        onClick = onClick
    )
}

/**
 * composed runs the work per element inside composition; the defaults give a 12 dp blur, offsets
 * of 4 dp on x and 12 dp on y, and no spread or rounding.
 */
fun Modifier.cardShadow(
    color: Color? = null,
    blurRadius: Dp = 12.dp,
    offsetX: Dp = 4.dp,
    offsetY: Dp = 12.dp,
    spread: Dp = 0.dp,
    borderRadius: Dp = 0.dp,
): Modifier = composed {
    cardShadowComposable(color, borderRadius, blurRadius, offsetY, offsetX, spread)
}

/**
 * Makes the element clickable without showing any click indication.
 */
fun Modifier.clickableButNoEffect(onClickLabel: String? = null, onClick: () -> Unit): Modifier = composed {
    clickableNoEffectComposable(onClickLabel, onClick)
}

/**
 * The scheme is optional and the last label must have 2 to 6 letters, so "example.com/a" matches
 * while "localhost" does not.
 */
fun String.isValidUrl(): Boolean {
    val urlPattern = "^((http|https)://)?([a-zA-Z0-9\\-_]+\\.)+[a-zA-Z]{2,6}(:[0-9]{1,5})?(/.*)?$"
    return urlPattern.toRegex().matches(this)
}


private val HtmlBoldTagRegex = "(?i)<b>(.*?)</b>".toRegex()

/**
 * Parses simple HTML bold tags (e.g. "a <b>b</b> c") and returns an [AnnotatedString] with
 * the given [normalStyle] for normal text and [boldStyle] for the contents of the tags.
 *
 * Does not support nested bold tags or attributes inside tags.
 */
internal fun String.parseBoldHtml(
    normalStyle: SpanStyle,
    boldStyle: SpanStyle,
): AnnotatedString {
    val source = this
    var start = 0
    return AnnotatedString.Builder().apply {
        // For "a <b>b</b> c", the single match spans indices 2 to 9, so "a " is appended normal
        // and "b" bold; start then becomes 10, and " c" is appended after the loop.
        HtmlBoldTagRegex.findAll(this@parseBoldHtml).forEach { match ->
            val matchStart = match.range.first
            val matchEnd = match.range.last + 1
            if (matchStart > start) appendStyledText(source.substring(start, matchStart), normalStyle)
            val boldContent = match.groupValues.getOrNull(1).orEmpty()
            appendStyledText(boldContent, boldStyle)
            start = matchEnd
        }
        if (start < source.length) appendStyledText(source.substring(start), normalStyle)
    }.toAnnotatedString()
}

internal fun AnnotatedString.Builder.appendStyledText(text: String, style: SpanStyle) {
    if (text.isEmpty()) return
    withStyle(style) {
        append(text)
    }
}

@Composable
fun Int.toDp(): Dp {
    val currentContext = LocalContext.current
    // Divides pixels by the display density, so 30 at density 3.0 gives 10.dp.
    return (this / currentContext.resources.displayMetrics.density).dp
}

@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

fun Int.toPixels(context: Context): Float {
    // Multiplies by density and adds 0.5, so 10 at density 2.0 returns 20.5.
    return (this * context.resources.displayMetrics.density) + 0.5f
}
