/*
 * Exposes the public text composables of LumiTextView, along with a set of private preview
 * samples. Annotated hands its AnnotatedString straight to AnnotatedImpl, and Raw hands its String
 * to RawImpl. Plain and BasicFormatted first turn a String into an AnnotatedString with
 * parseAnnotatedString, keep the result across recompositions with remember, and then call
 * AnnotatedImpl. Each entry point also has a Params overload, which reads text.value and forwards
 * the rest by position to the String or AnnotatedString overload, so argument order must stay in
 * step with those signatures.
 */
package com.jallenex.mobile.uicomponent.lumiText

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * The suppression is for the Scaffold content lambda below, which never uses the padding value
 * that Scaffold passes in.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun DefaultText() {
    Scaffold(
        content = {
            LumiTextView.Plain(
                text = "Hello World !!!",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            )

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Puts a span style, a paragraph style and a link annotation in one string, to
                // show that Annotated keeps the structure it is given and does no parsing.
                LumiTextView.Annotated(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = DesignSystem.colors.contentBrandJadeDefault)) {
                            append("Hey there")
                        }
                        // A ParagraphStyle makes this run a paragraph of its own, so it lays out
                        // on a separate line from "Hey there" even without a newline in the text.
                        withStyle(style = ParagraphStyle()) {
                            append(" Check out this link to learn more! ")
                        }
                        // Marks "here." as a URL link annotation; the nested SpanStyle only sets
                        // the link's color and weight and has no effect on what the link does.
                        withLink(LinkAnnotation.Url(url = "https://developer.android.com/compose")) {
                            withStyle(
                                style = SpanStyle(color = Color.Blue, fontWeight = FontWeight.Bold)
                            ) {
                                append("here.")
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                )
            }

            TitleText()
            SuccessText()
            ErrorText()
            BodyText()
            LongTextWithConstraints()
            CenteredText()
        }
    )
}

@Composable
private fun TitleText() {
    LumiTextView.Plain(
        text = "Title Text",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontSize = DesignSystem.typography.title1.fontSize,
            fontWeight = DesignSystem.typography.title1.fontWeight,
            fontFamily = DesignSystem.typography.title1.fontFamily
        )
    )
}

@Composable
private fun SuccessText() {
    LumiTextView.Plain(
        text = "Success message",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentFunctionalSuccess,
            fontSize = DesignSystem.typography.subtitle2.fontSize,
            fontWeight = DesignSystem.typography.subtitle2.fontWeight,
            fontFamily = DesignSystem.typography.subtitle2.fontFamily
        )
    )
}

@Composable
private fun ErrorText() {
    LumiTextView.Plain(
        text = "Error message text",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentFunctionalError,
            fontSize = DesignSystem.typography.subtitle2.fontSize,
            fontWeight = DesignSystem.typography.subtitle2.fontWeight,
            fontFamily = DesignSystem.typography.subtitle2.fontFamily
        )
    )
}


@Composable
private fun BodyText() {
    // Starts as null and is typed Any?, so the text built below begins with "null" in the first
    // composition and shows the Constraints value once a measure pass has written it.
    var constraints by remember { mutableStateOf<Any?>(null) }

    LumiTextView.Plain(
        // Records the incoming layout constraints so they are shown in the text
        modifier = Modifier.layout { measurable, incomingConstraints ->
            constraints = incomingConstraints
            // The child is measured with the incoming constraints unchanged and placed at the
            // origin, so the modifier records the constraints without changing the layout. Writing
            // the state during measure triggers a recomposition; an equal Constraints value
            // written again does not trigger another one.
            val placeable = measurable.measure(incomingConstraints)
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        },
        text =
            " This is body text that demonstrates the LumiTextView component with proper styling and positioning.".let { base ->
                constraints.toString() + base
            }.repeat(3),
        visuals = TextVisuals(
            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            fontSize = DesignSystem.typography.body1.fontSize,
            fontWeight = DesignSystem.typography.body1.fontWeight,
            fontFamily = DesignSystem.typography.body1.fontFamily
        ),
        positioning = TextPositioning(textAlign = TextAlign.Start),
        autoSize = TextAutoSize.Enabled()
    )
}

@Composable
private fun LongTextWithConstraints() {
    // The 100dp square limits both width and height for the long string below; TextConstraints
    // keeps its defaults here, so no line limit is passed explicitly.
    Box(
        modifier = Modifier.size(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LumiTextView.Plain(
            text = "This is a very long text that should be truncated when it exceeds the maximum number of lines allowed. It demonstrates the text constraints functionality.",
            visuals = TextVisuals(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = DesignSystem.typography.body2.fontSize,
                fontWeight = DesignSystem.typography.body2.fontWeight,
                fontFamily = DesignSystem.typography.body2.fontFamily
            ),
            positioning = TextPositioning(textAlign = TextAlign.Start)
        )
    }
}

@Composable
private fun CenteredText() {
    LumiTextView.Plain(
        text = "Centered Text",
        visuals = TextVisuals(
            color = DesignSystem.colors.contentBrandJadeDefault,
            fontSize = DesignSystem.typography.subtitle1.fontSize,
            fontWeight = DesignSystem.typography.subtitle1.fontWeight,
            fontFamily = DesignSystem.typography.subtitle1.fontFamily
        ),
        positioning = TextPositioning(textAlign = TextAlign.Center)
    )
}

/**
 * The inner span joins LineThrough and Underline with +, so "hey" is drawn with both decorations
 * inside the outer underline span.
 */
@Composable
private fun Test() {
    Text(text =
        buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough + TextDecoration.Underline)) {
                    append("hey")
                }
            }
        }
    )
}

/**
 * Passes null as the last AnnotatedImpl argument, so this entry point never has a handler for
 * inline link clicks; any styling or links must already be in text.
 */
@Composable
fun LumiTextView.Annotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    AnnotatedImpl(text, modifier, visuals, positioning, constraints, autoSize, style, onTextLayout, null)
}

/**
 * Sends the string to RawImpl without calling parseAnnotatedString, so markup in text is shown
 * exactly as written.
 */
@Composable
fun LumiTextView.Raw(
    text: String,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    RawImpl(text, modifier, visuals, positioning, constraints, autoSize, style, onTextLayout)
}

/**
 * Parses text with the given htmlFormatting into an AnnotatedString. It then renders that string
 * through AnnotatedImpl and, unlike the other entry points, forwards onInlineLinkClick.
 */
@Composable
fun LumiTextView.BasicFormatted(
    text: String,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    var internalTextLayout by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Parsing runs again only when text or htmlFormatting compares unequal to its last value;
    // other recompositions reuse the cached AnnotatedString.
    val annotatedBinding = remember(text, htmlFormatting) {
        parseAnnotatedString(text, htmlFormatting)
    }

    AnnotatedImpl(
        annotatedBinding,
        modifier,
        visuals,
        positioning,
        constraints,
        autoSize,
        style,
        {
            internalTextLayout = it
            // A wrapper lambda is always given to AnnotatedImpl, even when onTextLayout is null;
            // the caller's callback, if there is one, runs after the internal state has been
            // updated.
            onTextLayout?.invoke(it)
        },
        onInlineLinkClick
    )
}

/**
 * Parses text with the one-argument parseAnnotatedString, so no formatting options can be given,
 * and it passes no link-click handler.
 */
@Composable
fun LumiTextView.Plain(
    text: String,
    modifier: Modifier = Modifier,
    visuals: TextVisuals = TextVisuals(),
    positioning: TextPositioning = TextPositioning(),
    constraints: TextConstraints = TextConstraints(),
    autoSize: TextAutoSize = TextAutoSize.Unspecified,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Keyed only on text, so the parsed result is reused until the string changes.
    val annotatedBinding = remember(text) {
        parseAnnotatedString(text)
    }

    AnnotatedImpl(annotatedBinding, modifier, visuals, positioning, constraints, autoSize, style, onTextLayout, null)
}

/**
 * Reads params.text.value during composition and forwards each field by position, in the same
 * order the String overload declares them.
 */
@Composable
fun LumiTextView.Raw(params: LumiTextView.Raw.Params) {
    LumiTextView.Raw(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.style,
        params.onTextLayout
    )
}

/**
 * Forwards the eight fields that match the AnnotatedString overload; that overload has no
 * link-click parameter, so link clicks are not reported through this path.
 */
@Composable
fun LumiTextView.Annotated(params: LumiTextView.Annotated.Params) {
    LumiTextView.Annotated(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.style,
        params.onTextLayout
    )
}

@Composable
fun LumiTextView.Plain(params: LumiTextView.Plain.Params) {
    LumiTextView.Plain(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.style,
        params.onTextLayout
    )
}

/**
 * Unlike the other Params overloads, this one also forwards htmlFormatting and onInlineLinkClick.
 * htmlFormatting sits before style in the target signature, so reordering either list would send
 * values to the wrong parameters.
 */
@Composable
fun LumiTextView.BasicFormatted(params: LumiTextView.BasicFormatted.Params) {
    LumiTextView.BasicFormatted(
        params.text.value,
        params.modifier,
        params.visuals,
        params.positioning,
        params.constraints,
        params.autoSize,
        params.htmlFormatting,
        params.style,
        params.onTextLayout,
        params.onInlineLinkClick
    )
}
