/*
 * Builds an info bar's text by joining a bold title and a formatted description into one annotated
 * string, shows it with LumiTextView.Annotated, and passes taps on inline links to the caller. The
 * string is remembered per title and description pair. The latest text layout is kept in state so
 * the click modifier can map a tap to a link. Layout is reported only after drawing, so the first
 * composition gives the click modifier a null layout, and the state write then triggers
 * recomposition with the real one.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiText.Annotated
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.appendAsBasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.appendAsPlain
import com.jallenex.mobile.uicomponent.lumiText.inlineLinkClickable
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Bold gtWalsheim span for the title, applied on top of the size-based text style passed to the
 * view.
 */
private val TitleAdditionalStyling = SpanStyle(
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamilies.gtWalsheim
)

@Composable
fun TextContent(
    title: String?,
    description: String?,
    size: LumiInlineInfoBarView.BarSize,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int,
    onLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    // Keyed only on title and description, so the string is rebuilt when either changes; size and
    // color are not part of it because they go to the view separately.
    val linkText = remember(title, description) {
        buildAnnotatedString {
            // The title goes through appendAsPlain and the description through
            // appendAsBasicFormatted, so the two parts are appended differently.
            if (!title.isNullOrEmpty()) {
                withStyle(TitleAdditionalStyling) {
                    appendAsPlain(title)
                }
            }

            // The space is added only when both parts pass isDisplayable, so a lone title or lone
            // description gets no trailing or leading space.
            if (title.isDisplayable() && description.isDisplayable()) {
                append(" ")
            }

            if (!description.isNullOrEmpty()) {
                appendAsBasicFormatted(description)
            }
        }
    }

    // Latest layout of the rendered text, used to find which link was tapped
    val linkAccessors = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // The click modifier gets the same linkText that is laid out, so layout offsets index into it.
    // Taps are dropped when onLinkClick is null.
    LumiTextView.Annotated(
        text = linkText,
        modifier = modifier.inlineLinkClickable(
            linkAccessors.value,
            linkText,
            { click: InlineLinkClick -> onLinkClick?.invoke(click) }
        ),
        visuals = TextVisuals(color = color),
        constraints = TextConstraints(maxLines = maxLines),
        style = size.textStyle,
        onTextLayout = {
            linkAccessors.value = it
        }
    )
}
