/*
 * Renders one bold line of text made of an optional leading string, an optional inline image and
 * an optional trailing string. The text is built as an AnnotatedString in which the image is a
 * placeholder tagged with a fixed id. A map of InlineTextContent under that same id supplies the
 * Row of spacer, image and spacer that Compose draws in the placeholder's place. When there is
 * nothing to show, the composable emits no UI.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel

import app.theme.TravelUIComponentTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import color.resolveColor
import localization.LocalizedStrings

@Composable
fun SMInlineTextWithImage(
    firstText: String? = null,
    secondText: String? = null,
    inlineImage: Painter? = null,
    imageSize: Dp? = null,
    imageDescription: String? = null,
    inlineImageText: String? = null,
    verticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center,
    semanticsDescription: String? = null,
) {
    val imagePlaceholderId = "inlineImage"
    // The image needs both a painter and a size; either one alone drops it.
    val shouldImageShow = inlineImage != null && imageSize != null
    // Both texts null or empty and no image means there is nothing to draw, so the composable
    // returns before building anything.
    if (firstText.isNullOrEmpty() && secondText.isNullOrEmpty() && !shouldImageShow) return
    val spaceSize = 4.dp

    val annotatedText = buildAnnotatedString {
        if (firstText != null) {
            append(firstText)
        }
        if (shouldImageShow) {
            // Without caller text, the placeholder's alternate text falls back to a localized
            // string padded with one space on each side.
            val inlineText =
                inlineImageText ?: " ${LocalizedStrings.getLocalizedString("tsp.mobile.common.toText")} "
            appendInlineContent(imagePlaceholderId, inlineText)
        }
        if (secondText != null) {
            append(secondText)
        }
    }

    // Looks for the placeholder annotation that appendInlineContent recorded under the image id.
    val inlineImageShow = annotatedText
        .getStringAnnotations(imagePlaceholderId, 0, annotatedText.length).isNotEmpty()
    // Second exit: no characters and no image placeholder means nothing is rendered.
    if (annotatedText.text.isEmpty() && !inlineImageShow && !shouldImageShow) return

    val inlineImageHolders = if (inlineImage != null && imageSize != null) {
        // Dp values are reused as sp numbers. With imageSize 16.dp and 4.dp spacing, the
        // placeholder is 16 + 4 * 2 = 24.sp wide and 16.sp high.
        val imageSizeSp = imageSize.value.sp
        val spaceSizeSp = spaceSize.value.sp
        // Leaves room for the spacers on both sides of the image
        val placeholderSize = (imageSizeSp.value + spaceSizeSp.value * 2).sp
        val imagePlaceholder =
            Placeholder(
                width = placeholderSize,
                height = imageSizeSp,
                placeholderVerticalAlign = verticalAlign,
            )
        // This key must match the id passed to appendInlineContent, or Text finds no content for
        // the placeholder.
        mapOf(
            imagePlaceholderId to
                    InlineTextContent(imagePlaceholder) { _ ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(modifier = Modifier.width(spaceSize))
                            Image(
                                painter = inlineImage,
                                contentDescription = imageDescription,
                                modifier = Modifier.size(imageSize)
                            )
                            Spacer(modifier = Modifier.width(spaceSize))
                        }
                    },
        )
    } else {
        // The same condition gated the placeholder, so no image means neither a placeholder nor
        // any content to map.
        emptyMap()
    }

    val textStyles = TravelUIComponentTheme.textStyles
    val contentColor = TravelUIComponentTheme.colors
    // Takes the theme body style and forces bold weight, the theme text colour and a fixed 24.sp
    // line height.
    val textStyle = textStyles.body.copy(
        color = resolveColor(contentColor.text),
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
    )

    Text(
        modifier = Modifier.semantics {
            // The description is assigned only when one is given; otherwise the Text keeps its
            // default semantics.
            if (semanticsDescription != null) {
                contentDescription = semanticsDescription
            }
        },
        inlineContent = inlineImageHolders,
        style = textStyle,
        text = annotatedText
    )
}
