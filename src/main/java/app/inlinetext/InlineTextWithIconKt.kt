/*
 * Builds a Compose text in which each occurrence of an icon's placeholder token is replaced by
 * that icon drawn inline. The public entry merges three icon lists and forwards them to the
 * implementation. The implementation remembers two derived values. One is an annotated string from
 * buildAnnotatedText, where findPlaceholder repeatedly locates the earliest token and
 * appendInlineContent tags it with the icon id. The other is a map from buildInlineContentMap that
 * gives each id a sized placeholder and a composable drawing the icon between two spacers. Text
 * receives both and matches them by id.
 */
package app.inlinetext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Text with icons drawn in place of their placeholders. Callers hand the icons as icons,
 * inlineContent or inlineIcons; all of them are drawn.
 */
@Composable
fun InlineTextWithIcon(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    contentDescription: String? = null,
    icons: List<InlineIconConfig> = emptyList(),
    iconSpacing: Dp = 4.dp,
    placeholderVerticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
    inlineContent: List<InlineIconConfig> = emptyList(),
    inlineIcons: List<InlineIconConfig> = emptyList()
) = InlineTextWithIconImpl(
    text = text,
    modifier = modifier,
    style = style,
    overflow = overflow,
    maxLines = maxLines,
    onTextLayout = onTextLayout,
    textAlign = textAlign,
    contentDescription = contentDescription,
    icons = icons + inlineContent + inlineIcons,
    iconSpacing = iconSpacing,
    placeholderVerticalAlign = placeholderVerticalAlign
)

/**
 * Does the rendering, so it can be called directly with one merged icon list; empty text with a
 * non-empty icon list still reaches Text.
 */
@Composable
fun InlineTextWithIconImpl(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    contentDescription: String? = null,
    icons: List<InlineIconConfig> = emptyList(),
    iconSpacing: Dp = 4.dp,
    placeholderVerticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
) {
    // Nothing to show when both the text and the icon list are empty.
    if (text.isEmpty() && icons.isEmpty()) {
        return
    }

    // The density is a remember key below, so placeholder sizes are recomputed when it changes,
    // because the dp-to-sp conversion depends on it.
    val density = LocalDensity.current

    // Rebuilt only when the text or icons change, since spacing and alignment do not affect the
    // string.
    val annotatedString = remember(text, icons) {
        buildAnnotatedText(text, icons)
    }
    val inlineTextContent = remember(icons, iconSpacing, placeholderVerticalAlign, density) {
        buildInlineContentMap(icons, iconSpacing, placeholderVerticalAlign, density)
    }

    // A description for the whole text is set only when one is given; otherwise this adds no
    // contentDescription.
    val modifierWithSemantics = modifier.semantics {
        applyTextSemantics(contentDescription, this)
    }

    Text(
        text = annotatedString,
        modifier = modifierWithSemantics,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineTextContent,
        onTextLayout = onTextLayout,
        style = style
    )
}

@Composable
private fun buildIconContent(
    iconSpacing: Dp,
    icon: InlineIconConfig,
    placeholder: String
) {
    // Fills the placeholder's height and centres the image vertically; the two spacers make up the
    // 2 × iconSpacing added to the placeholder width in buildInlineContentMap.
    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(iconSpacing))
        Image(
            painter = icon.painter,
            contentDescription = icon.contentDescription,
            modifier = icon.modifier
                .size(icon.size)
                .semantics { applyIconSemantics(icon, this) }
        )
        Spacer(modifier = Modifier.width(iconSpacing))
    }
}

/**
 * A non-null accessibilityId overrides the description the Image already received from
 * icon.contentDescription.
 */
private fun applyIconSemantics(icon: InlineIconConfig, semantics: SemanticsPropertyReceiver) {
    if (icon.accessibilityId != null) {
        semantics.contentDescription = icon.accessibilityId
    }
}

private fun applyTextSemantics(contentDescription: String?, semantics: SemanticsPropertyReceiver) {
    if (contentDescription != null) {
        semantics.contentDescription = contentDescription
    }
}

fun AnnotatedString.Builder.appendPlainText(
    text: String,
    currentIndex: Int,
    placeholderIndex: Int
) {
    // Skips the append when a token starts right at currentIndex, so adjacent tokens add no empty
    // text.
    if (placeholderIndex > currentIndex) {
        append(text.substring(currentIndex, placeholderIndex))
    }
}

fun buildAnnotatedText(text: String, icons: List<InlineIconConfig>): AnnotatedString {
    var currentIndex = 0

    return buildAnnotatedString {
        // Keyed by token, so when two icons share a placeholder only the later one in the list is
        // used.
        val placeholderToIcon = icons.associateBy { it.placeholder }

        // For "Go >> now" with token ">>", this appends "Go " and inline content for ">>", then
        // moves currentIndex to 5; it appends " now" once no further token is found.
        while (currentIndex < text.length) {
            val placeholder = findPlaceholder(text, currentIndex, placeholderToIcon)
            if (placeholder == null) {
                append(text.substring(currentIndex))
                break
            }
            appendPlainText(text, currentIndex, placeholder.index)
            appendInlineContent(placeholder.iconConfig.id, placeholder.iconConfig.placeholder)
            // Resumes after the matched token, so no text inside it is matched again.
            currentIndex = placeholder.index + placeholder.iconConfig.placeholder.length
        }
    }
}

fun buildInlineContentMap(
    icons: List<InlineIconConfig>,
    iconSpacing: Dp,
    placeholderVerticalAlign: PlaceholderVerticalAlign,
    density: Density
): Map<String, InlineTextContent> {
    // If an id repeats, associate keeps the last icon for it.
    return icons.associate { icon ->
        val totalWidth = with(density) { (icon.size + iconSpacing * 2).toSp() }
        val inlineHeight = with(density) { icon.size.toSp() }
        icon.id to InlineTextContent(
            Placeholder(
                width = totalWidth,
                height = inlineHeight,
                placeholderVerticalAlign = placeholderVerticalAlign
            )
        ) { placeholder ->
            buildIconContent(iconSpacing, icon, placeholder)
        }
    }
}

/**
 * Returns the earliest occurrence of any token at or after startIndex, or null if none occurs.
 * When two tokens start at the same position, the one met first in map iteration wins, because the
 * comparison is strict.
 */
fun findPlaceholder(
    text: String,
    startIndex: Int,
    placeholderToIcon: Map<String, InlineIconConfig>
): PlaceholderMatch? {
    var firstIndex = -1
    var nextIcon: InlineIconConfig? = null
    for ((token, icon) in placeholderToIcon) {
        val idx = text.indexOf(token, startIndex)
        if (idx != -1 && (firstIndex == -1 || idx < firstIndex)) {
            firstIndex = idx
            nextIcon = icon
        }
    }

    return if (firstIndex != -1 && nextIcon != null) {
        PlaceholderMatch(firstIndex, nextIcon)
    } else {
        null
    }
}
