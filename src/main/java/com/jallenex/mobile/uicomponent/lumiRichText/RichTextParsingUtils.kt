/*
 * Turns a list of jsoup nodes into Compose UI. RecursiveRichTextRenderer splits the nodes into
 * runs of inline nodes and single block nodes. Each inline run goes to NonBlockingTextRenderer,
 * which folds it into one AnnotatedString. Each block goes to RecursiveBlockElementRenderer, which
 * picks a layout by tag and calls RecursiveRichTextRenderer again on the element's children. Link
 * callbacks, render config and the image domain come from composition locals read while rendering,
 * so callers must provide them above this tree.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em

import coil.compose.AsyncImage

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.appendAsPlain

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Each icon is drawn from its drawable in a 1em by 1em placeholder centred on the text line, and
 * its key is also its content description. Text receives this map as inlineContent, so an icon
 * shows only where the annotated string carries an inline-content id equal to one of these keys.
 */
val inlineIconsMap: Map<String, InlineTextContent> = mapOf(
    "lumi_cxbrushwing" to R.drawable.ic_lumi_cxbrushwing,
    "lumi_cxbrushwing_jade" to R.drawable.ic_lumi_cxbrushwing_jade,
    "lumi_hkexpress" to R.drawable.ic_lumi_hkexpress,
    "lumi_grmember" to R.drawable.ic_lumi_grmember,
    "lumi_slmember" to R.drawable.ic_lumi_slmember,
    "lumi_gomember" to R.drawable.ic_lumi_gomember,
    "lumi_dmmember" to R.drawable.ic_lumi_dmmember,
    "lumi_dxmember" to R.drawable.ic_lumi_dxmember,
    "lumi_dpmember" to R.drawable.ic_lumi_dpmember,
).mapValues { (key, drawable) ->
    InlineTextContent(
        placeholder = Placeholder(
            width = 1.em,
            height = 1.em,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
        ),
        children = { _ ->
            AsyncImage(
                model = drawable,
                contentDescription = key,
            )
        },
    )
}

/**
 * A top-level element with one of these tags always gets its own segment and block layout. An
 * element with any other tag is also treated as a block when it contains an img anywhere inside
 * it.
 */
private val BLOCK_TAGS = setOf("p", "div", "h1", "h2", "h3", "h4", "h5", "ul", "ol", "img")
/**
 * Matches every character except digits and the dot, so removing matches keeps only the numeric
 * part of a dimension.
 */
private val nonDigitRegex = Regex("[^0-9.]")

@Composable
private fun NonBlockingTextRenderer(
    list: List<Node>,
    textStyle: TextStyle,
) {
    val onInlineLinkClick = LocalOnInlineLinkClick.current
    // Keyed on the node list and the callback, so the string is rebuilt only when one of them
    // changes. A new callback instance each recomposition would defeat this.
    val annotatedText = remember(list, onInlineLinkClick) {
        buildAnnotatedString {
            appendNonBlockingHtmlNodes(this, list, onInlineLinkClick)
        }
    }
    Text(
        text = annotatedText,
        modifier = Modifier.fillMaxWidth(),
        inlineContent = inlineIconsMap,
        style = textStyle,
    )
}

@Composable
private fun RecursiveBlockElementRenderer(
    element: Element,
    textStyle: TextStyle,
) {
    // Lowercased so that tags such as "P" or "UL" still match the cases below.
    val tagName = element.tagName().lowercase()
    val innerNodes = element.childNodes()

    val renderConfig = LocalLumiRichTextRenderConfig.current
    // h1 to h3 use the shared typography, and h4 and h5 come from the render config. At the
    // heading branch this style is merged over textStyle, so any fields the heading style leaves
    // unset are inherited.
    val currentHeaderStyle =
        when (tagName) {
            "h1" -> DesignSystem.typography.header1
            "h2" -> DesignSystem.typography.header2
            "h3" -> DesignSystem.typography.header3
            "h4" -> renderConfig.h4Style
            "h5" -> renderConfig.h5Style
            else -> textStyle
        }

    val currentParagraphStyle = textStyle

    when (tagName) {
        "ul" -> {
            // "> li" selects only direct li children. A list nested inside an li is rendered
            // through that item's child nodes and does not take a number here.
            val listItems = element.select("> li")
            Column(modifier = Modifier.fillMaxWidth()) {
                listItems.forEach { li ->
                    ListItem(li.childNodes(), "\u2022", textStyle)
                }
            }
        }

        "ol" -> {
            val listItems = element.select("> li")
            Column(modifier = Modifier.fillMaxWidth()) {
                listItems.forEachIndexed { index, li ->
                    val num = index + 1
                    ListItem(li.childNodes(), "$num.", textStyle)
                }
            }
        }

        "h1", "h2", "h3", "h4", "h5" -> {
            RecursiveRichTextRenderer(
                list = innerNodes,
                textStyle = textStyle.merge(currentHeaderStyle),
            )
        }

        "img" -> {
            val src = element.attr("src")
            // A blank or missing alt becomes null rather than an empty description.
            val alt = element.attr("alt").ifBlank { null }
            // For example, width="24px" gives 24f, and a missing width gives null.
            val widthAttr = parseHtmlDimension(element.attr("width"))
            val heightAttr = parseHtmlDimension(element.attr("height"))

            // An img without a src renders nothing at all.
            if (src.isNotEmpty()) {
                Image(
                    url = resolveImageUrl(src, LocalImageUrlDomain.current),
                    contentDescription = alt,
                    width = widthAttr,
                    height = heightAttr,
                )
            }
        }

        "p", "div" -> {
            // The configured spacing is applied both above and below every p and div.
            Column(
                modifier =
                    Modifier.fillMaxWidth().padding(
                        vertical = renderConfig.blockVerticalSpacing,
                    ),
            ) {
                RecursiveRichTextRenderer(
                    list = innerNodes,
                    textStyle = currentParagraphStyle,
                )
            }
        }

        "a", "span" -> {
            val onInlineLinkClick = LocalOnInlineLinkClick.current
            val url = element.attr("href")
            val mobileUse = element.attr("data-mobile-use")
            // Clicking is attached only for an a with a non-empty href while a callback is
            // provided. A span, or an a without a callback, gets the plain Modifier.
            val linkModifier =
                if (tagName == "a" && onInlineLinkClick != null && url.isNotEmpty()) {
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = {
                            emitInlineLinkClick(onInlineLinkClick, url, mobileUse)
                        },
                    )
                } else {
                    Modifier
                }
            // Only a gets the jade, bold, non-underlined look. A span keeps the paragraph style
            // unchanged.
            val linkStyle =
                if (tagName == "a") {
                    currentParagraphStyle.merge(
                        SpanStyle(
                            color = DesignSystem.colors.contentBrandJadeDefault,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.None,
                        ),
                    )
                } else {
                    currentParagraphStyle
                }
            RecursiveRichTextRenderer(
                modifier = linkModifier,
                list = innerNodes,
                textStyle = linkStyle,
            )
        }

        else -> RecursiveRichTextRenderer(list = innerNodes, textStyle = textStyle)
    }
}

@Composable
fun RecursiveRichTextRenderer(
    modifier: Modifier = Modifier,
    list: List<Node>,
    textStyle: TextStyle,
) {
    // Grouping is cached per list instance, so a new list triggers regrouping.
    val segments = remember(list) { groupNodesByDynamicBlockingRule(list) }
    Column(modifier = modifier) {
        segments.forEach { nodes ->
            val firstNode = nodes.singleOrNull()
            if (firstNode is Element) {
                val firstElement = firstNode
                val isBlockTag = BLOCK_TAGS.contains(firstElement.tagName().lowercase())
                // select matches the element itself as well as its descendants, so this is true
                // both for an img and for any element wrapping one.
                val isImgNode = firstElement.select("img").isNotEmpty()

                if (isBlockTag || isImgNode) {
                    RecursiveBlockElementRenderer(
                        element = firstElement,
                        textStyle = textStyle,
                    )
                } else {
                    NonBlockingTextRenderer(nodes, textStyle)
                }
            } else {
                NonBlockingTextRenderer(nodes, textStyle)
            }
        }
    }
}

private fun appendNonBlockingHtmlNodes(
    builder: AnnotatedString.Builder,
    nodes: List<Node>,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
) {
    // Text nodes are appended through appendAsPlain. Nodes that are neither text nor elements,
    // such as comments, add nothing.
    nodes.forEach { node ->
        if (node is TextNode) {
            builder.appendAsPlain(node.text(), true)
            return@forEach
        }
        if (node !is Element) return@forEach
        val element = node
        // Each style case wraps the recursive call in withStyle, so the style covers only the
        // children's text and nested tags stack. For example, <b><i>x</i></b> gives x both bold
        // and italic.
        when (element.tagName().lowercase()) {
            "b", "strong" -> {
                builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                }
            }
            "i", "em" -> {
                builder.withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                    appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                }
            }
            "u" -> {
                builder.withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                }
            }
            "strike", "s" -> {
                builder.withStyle(
                    SpanStyle(
                        textDecoration = TextDecoration.LineThrough,
                    ),
                ) {
                    appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                }
            }
            "sub" -> {
                // sub lowers the baseline by a negative shift, and sup below raises it. Both
                // shrink the text to 70% of the surrounding size.
                builder.withStyle(SpanStyle(baselineShift = BaselineShift(-0.2f), fontSize = 0.7.em)) {
                    appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                }
            }
            "sup" -> {
                builder.withStyle(SpanStyle(baselineShift = BaselineShift(.3f), fontSize = 0.7.em)) {
                    appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                }
            }
            "br" -> builder.append("\n")
            "a" -> {
                val url = element.attr("href")
                val mobileUse = element.attr("data-mobile-use")
                val linkStyle =
                    SpanStyle(
                        color = DesignSystem.colors.contentBrandJadeDefault,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.None,
                    )
                // These two annotations are pushed before the link and popped in reverse order
                // after it, so they span exactly the link's text. Any change to the pushes must
                // keep the two pops in step.
                builder.pushStringAnnotation(tag = "url", annotation = url)
                builder.pushStringAnnotation(tag = "data-mobile-use", annotation = mobileUse)
                // With no callback, the Url annotation uses Compose's default handling of the url.
                // With a callback, the listener replaces that handling and forwards the click
                // instead.
                builder.withLink(
                    if (onInlineLinkClick == null) {
                        LinkAnnotation.Url(url = url)
                    } else {
                        LinkAnnotation.Url(url = url, linkInteractionListener = {
                            onInlineLinkAnnotationClick(onInlineLinkClick, url, mobileUse, it)
                        })
                    },
                ) {
                    withStyle(linkStyle) {
                        appendNonBlockingHtmlNodes(this, element.childNodes(), onInlineLinkClick)
                    }
                }
                // The first pop closes the data-mobile-use annotation and the second closes the
                // url annotation.
                builder.pop()
                builder.pop()
            }
            else -> appendNonBlockingHtmlNodes(builder, element.childNodes(), onInlineLinkClick)
        }
    }
}

/**
 * Builds the click payload from the href and data-mobile-use values captured when the string was
 * built. The original text is empty and the range is IntRange.EMPTY, because no text position is
 * tracked here.
 */
private fun onInlineLinkAnnotationClick(
    onInlineLinkClick: (InlineLinkClick) -> Unit,
    url: String,
    mobileUse: String,
    it: LinkAnnotation,
) {
    onInlineLinkClick(
        InlineLinkClick(
            originalText = AnnotatedString(""),
            displayedTextRange = IntRange.EMPTY,
            url = url,
            dataMobileUse = mobileUse,
        ),
    )
}

/**
 * Used by the clickable a path in block rendering. It sends the same kind of payload, with empty
 * text and range, as the annotation listener does.
 */
private fun emitInlineLinkClick(
    onInlineLinkClick: (InlineLinkClick) -> Unit,
    url: String,
    mobileUse: String,
) {
    onInlineLinkClick(
        InlineLinkClick(
            originalText = AnnotatedString(""),
            displayedTextRange = IntRange.EMPTY,
            url = url,
            dataMobileUse = mobileUse,
        ),
    )
}

/**
 * Groups nodes while keeping their order, with consecutive inline nodes sharing a group. For
 * example, [text, <b>, <p>, text] gives [[text, <b>], [<p>], [text]].
 */
private fun groupNodesByDynamicBlockingRule(nodes: List<Node>): List<List<Node>> {
    val result = mutableListOf<List<Node>>()
    val currentInlineGroup = mutableListOf<Node>()

    fun flushInlineGroup() {
        if (currentInlineGroup.isNotEmpty()) {
            // The list is copied before clearing, so the stored group is not emptied along with
            // the working buffer.
            result.add(currentInlineGroup.toList())
            currentInlineGroup.clear()
        }
    }

    nodes.forEach { node ->
        val isBlockNode =
            when (node) {
                is Element -> {
                    val tag = node.tagName().lowercase()
                    BLOCK_TAGS.contains(tag) || node.select("img").isNotEmpty()
                }
                else -> false
            }

        // A block closes any pending inline run first, so that text before it stays ahead of it in
        // the output.
        if (isBlockNode) {
            flushInlineGroup()
            result.add(listOf(node))
        } else {
            currentInlineGroup.add(node)
        }
    }
    // Flushes a trailing inline run that no block followed.
    flushInlineGroup()
    return result
}

// Parses a generic HTML dimension attribute (e.g. "24px", "16") into a numeric value,
// stripping any non-digit/non-dot characters so that both bare numbers and CSS "px" values work.
// Returns null when the attribute is absent, blank, or cannot be parsed.
fun parseHtmlDimension(dimension: String?): Float? {
    if (dimension.isNullOrBlank()) return null
    // For example, "1.5em" becomes "1.5" and then 1.5f. "1.2.3" fails to parse and gives null, and
    // "a1b2" becomes 12f.
    return dimension.replace(nonDigitRegex, "").toFloatOrNull()
}

/**
 * Absolute http and https sources are returned unchanged. Anything else is joined to the domain
 * with exactly one slash, so domain "D/" and src "a.png" give "D/a.png".
 */
private fun resolveImageUrl(
    src: String,
    domain: String,
): String =
    if (src.startsWith("http://") || src.startsWith("https://")) {
        src
    } else {
        val normalizedDomain = domain.trimEnd('/')
        val normalizedSrc = if (src.startsWith("/")) src else "/$src"
        "$normalizedDomain$normalizedSrc"
    }
