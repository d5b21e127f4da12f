package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.nullablePlus
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Parses Basic Formatted Text (BFT) as per [TextHtmlFormatting] and appends it to this builder.
 * If the [text] is invalid, then a plain [AnnotatedString] of this text will be appended.
 *
 * @param text String to be parsed as BFT
 * @param htmlFormatting Configuration for text formatting
 */
fun AnnotatedString.Builder.appendAsBasicFormatted(
    text: String,
    htmlFormatting: TextHtmlFormatting = TextHtmlFormatting()
) {
    try {
        // Newlines are turned into br tags before parsing so they survive as line breaks; Jsoup
        // would otherwise collapse them as whitespace.
        val parsedDocument = Jsoup.parse(text.replace("\n", "<br>"))
        val body = parsedDocument.body()
        consumeNode(body, null, htmlFormatting)
    } catch (_: Exception) {
        // Any parse or build failure falls back to the raw text, so markup may show as literal
        // characters.
        appendAsPlain(text)
    }
}

/**
 * Builds an [AnnotatedString] formatted as per [htmlFormatting].
 *
 * @param basicFormattedText String to be parsed as BFT. Invalid BFT will be treated as a Plain String.
 * @param htmlFormatting Configuration for text formatting.
 *
 * @return The formatted [AnnotatedString]
 */
fun parseAnnotatedString(
    basicFormattedText: String,
    htmlFormatting: TextHtmlFormatting
): AnnotatedString {
    // Example: "a<b>b</b>" gives text "ab" with a bold span over "b".
    val builder = AnnotatedString.Builder()
    builder.appendAsBasicFormatted(basicFormattedText, htmlFormatting)
    return builder.toAnnotatedString()
}

/**
 * textDecoration carries the decorations of enclosing tags down the tree; each level reapplies it
 * through a SpanStyle.
 */
fun AnnotatedString.Builder.consumeNode(
    node: Node,
    textDecoration: TextDecoration?,
    htmlFormatting: TextHtmlFormatting
) {
    withStyle(SpanStyle(textDecoration = textDecoration)) {
        when (node) {
            is TextNode -> appendAsPlain(node.text())
            is Element -> {
                val htmlTag = node.tagName()
                val childNodes = node.childNodes()

                // Ignored tags drop their own styling but still emit their children's text.
                if (htmlFormatting.getFormatting(htmlTag) == TagFormatting.Ignored) {
                    childNodes.forEach { childNode ->
                        consumeNode(childNode, textDecoration, htmlFormatting)
                    }
                } else when (htmlTag) {
                    "br" -> append("\n")
                    "a" -> {
                        // attr returns an empty string when the attribute is absent, so the
                        // annotation value is empty rather than null.
                        val url: String? = node.attr("href")
                        val mobileUse: String? = node.attr("data-mobile-use")
                        val anchorSpanStyle =
                            SpanStyle(color = DesignSystem.colors.contentBrandJadeDefault, fontWeight = FontWeight.Bold)

                        // Annotations are popped in reverse order inside finally blocks so the
                        // builder's stack stays balanced even if child consumption throws.
                        val urlIndex = pushStringAnnotation(AnnotationTags.URL, url ?: "")
                        try {
                            val mobileUseIndex = pushStringAnnotation(AnnotationTags.DATA_MOBILE_USE, mobileUse ?: "")
                            try {
                                withStyle(anchorSpanStyle) {
                                    childNodes.forEach { childNode ->
                                        consumeNode(childNode, textDecoration, htmlFormatting)
                                    }
                                }
                            } finally {
                                pop(mobileUseIndex)
                            }
                        } finally {
                            pop(urlIndex)
                        }
                    }
                    else -> {
                        // Font styles nest via withStyle; decorations are instead combined with
                        // the parent's through nullablePlus, so "u" inside "s" yields both
                        // underline and line-through.
                        val (spanStyle, tagDecoration) = getStyleAndDecoration(htmlTag)
                        withStyle(spanStyle ?: SpanStyle()) {
                            childNodes.forEach { childNode ->
                                consumeNode(
                                    childNode,
                                    textDecoration.nullablePlus(tagDecoration),
                                    htmlFormatting
                                )
                            }
                        }
                    }
                }
            }
            // Do nothing for other node type cases as only TextNodes and Elements are supported
        }
    }
}

/**
 * Unknown tags give no style and no decoration, so only their text is kept.
 */
private fun getStyleAndDecoration(htmlTag: String): Pair<SpanStyle?, TextDecoration?> {
    return when (htmlTag) {
        "b" -> Pair(SpanStyle(fontWeight = FontWeight.Bold), null)
        "s" -> Pair(null, TextDecoration.LineThrough)
        "u" -> Pair(null, TextDecoration.Underline)
        "i" -> Pair(SpanStyle(fontStyle = FontStyle.Italic), null)
        else -> Pair(null, null)
    }
}
