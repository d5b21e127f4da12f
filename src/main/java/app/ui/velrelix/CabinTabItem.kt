/*
 * Renders one cabin tab as a clickable box filled with the caller's brush and shape, holding a
 * bold centred title and, in some cases, a subtitle below it. Both texts become centred
 * AnnotatedStrings and go to AutoFitText, with their start and minimum sizes taken from
 * CabinTabDimens. Subtitle text is passed through parseBoldHtml with a normal and a bold span
 * style before display. The caller supplies the shape, for example from
 * CabinTabDimens.getSelectedShape, along with the colors and the click handler.
 */
package app.ui.velrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.graphics.Color
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import uicomponent.extensions.parseBoldHtml
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.ui.click.debouncedClickable
import app.velrelix.TspCabinTabItemUiState
import app.theme.TravelUIComponentTheme

/**
 * Styles the subtitle with subtitle2 typography in the given color and lets AutoFitText shrink it
 * to one line, down to subtitleMinFontSize.
 */
@Composable
internal fun CabinTabSubtitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) {
    val textStyle =
        DesignSystem.typography.subtitle2.copy(
            color = color,
        )
    val annotatedText =
        remember(textStyle, text) {
            // Cached on style and text, so the subtitle is parsed again only when one of them
            // changes.
            buildSubtitleText(text, textStyle)
        }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        AutoFitText(
            text = annotatedText,
            initialFontSize = CabinTabDimens.subtitleFontSize,
            minFontSize = CabinTabDimens.subtitleMinFontSize,
            maxLines = CabinTabDimens.TextMaxLines,
            fontSizePrecision = CabinTabDimens.FontSizePrecision,
        )
    }
}

@Composable
internal fun CabinTabTitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) {
    // Starts from the theme title style and fixes its size at 14sp, its line height at 16sp and
    // its weight at bold.
    val textStyle =
        TravelUIComponentTheme.textStyles.title.copy(
            color = color,
            fontSize = CabinTabDimens.titleFontSize,
            lineHeight = CabinTabDimens.textLineHeight,
            fontWeight = FontWeight.Bold,
        )
    val annotatedText =
        remember(textStyle, text) {
            buildAnnotatedString {
                // Centre alignment applies inside the text's own width, while the surrounding Box
                // centres the text block as a whole.
                withStyle(ParagraphStyle(textAlign = TextAlign.Center)) {
                    withStyle(textStyle.toSpanStyle()) {
                        append(text)
                    }
                }
            }
        }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        AutoFitText(
            text = annotatedText,
            initialFontSize = CabinTabDimens.titleFontSize,
            minFontSize = CabinTabDimens.titleMinFontSize,
            maxLines = CabinTabDimens.TextMaxLines,
            fontSizePrecision = CabinTabDimens.FontSizePrecision,
        )
    }
}

@Suppress("detekt:LongMethod")
@Composable
internal fun TspCabinTabItem(
    modifier: Modifier,
    state: TspCabinTabItemUiState,
    shape: Shape,
    colors: TspCabinTabColors,
    onClick: () -> Unit,
) {
    val subtitle = state.subtitle
    // A selected tab never shows its subtitle. A null, empty or whitespace-only subtitle also
    // gives a title-only tab; for example, isSelected false with subtitle "  " shows only the
    // title.
    val showSubtitle = !state.isSelected && !subtitle.isNullOrBlank()
    Box(
        modifier =
            modifier
                .background(brush = colors.backgroundBrush, shape = shape)
                .debouncedClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        if (showSubtitle) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(horizontal = CabinTabDimens.contentPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CabinTabTitle(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.title,
                    color = colors.titleColor,
                )
                // A fixed-height slot keeps the subtitle row the same height whatever font size
                // AutoFitText settles on.
                Box(
                    modifier =
                        Modifier
                            .height(CabinTabDimens.subtitleSlotHeight)
                            .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    CabinTabSubtitle(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.subtitle.orEmpty(),
                        color = colors.subtitleColor,
                    )
                }
            }
        } else {
            // Without a subtitle, the title alone is centred in the box, with the same horizontal
            // padding as the two-line layout.
            CabinTabTitle(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = CabinTabDimens.contentPadding),
                text = state.title,
                color = colors.titleColor,
            )
        }
    }
}

/**
 * Derives a normal span style and a bold span style from baseStyle and hands both to
 * parseBoldHtml. It then wraps the parsed result in a centred paragraph.
 */
internal fun buildSubtitleText(
    subtitle: String,
    baseStyle: TextStyle,
): AnnotatedString {
    val normalStyle = baseStyle.toSpanStyle()
    // Differs from the normal style only in weight, so bold runs keep the same color and size.
    val boldStyle = baseStyle.copy(fontWeight = FontWeight.Bold).toSpanStyle()
    val parsedSubtitle = subtitle.parseBoldHtml(normalStyle = normalStyle, boldStyle = boldStyle)
    return buildAnnotatedString {
        withStyle(ParagraphStyle(textAlign = TextAlign.Center)) {
            append(parsedSubtitle)
        }
    }
}
