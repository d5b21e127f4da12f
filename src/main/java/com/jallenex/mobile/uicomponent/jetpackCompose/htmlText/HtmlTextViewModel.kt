/*
 * Turns an HTML string into a Compose AnnotatedString and publishes size data for the images it
 * contains through a StateFlow. parseHtml parses the input with Jsoup and walks the body through
 * processElement. processElement appends text nodes and passes each element to handleElement. A
 * recognized tag pushes span, paragraph or annotation styles, recurses into its children and pops
 * those styles in reverse order; any other tag is only recursed into. Images are registered
 * through updateImageSize under their url and the running imgElementId, and the same pair forms
 * their inline-content id; host and horizontalPadding feed into image URLs and sizes, so set them
 * before parsing.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.jallenex.mobile.uicomponent.R
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import java.util.Locale

/**
 * AndroidViewModel so resources, display metrics and colors can be read from the Application
 * without holding an Activity context.
 */
class HtmlTextViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Mutable backing list of image entries; only updateImageSize writes it, and readers see it
     * through the read-only imageDimensionsList.
     */
    private val _imageDimensionsList = MutableStateFlow<List<ImageData>>(emptyList())
    val imageDimensionsList: StateFlow<List<ImageData>> = _imageDimensionsList
    /**
     * Subtracted once for each side of the screen when an image has no usable width; only its raw
     * value is used, read as a number of dp.
     */
    var horizontalPadding: Dp = 0.dp
    /**
     * Base that relative img src values are resolved against; while it is empty, src is used
     * exactly as written.
     */
    var host = ""
    /**
     * Running index that keeps repeated image sources apart; parseHtml resets it to 0 and each img
     * tag raises it by one.
     */
    var imgElementId = 0

    /**
     * Multiplies by the display density, e.g. 16 dp at density 2.75 gives 44 px.
     */
    private fun dpToPx(dp: Float): Float {
        val resources = getApplication<Application>().resources
        return dp * resources.displayMetrics.density
    }

    /**
     * Divides the pixel width by density, e.g. 1080 px at density 2.75 gives about 392.7 dp.
     */
    private fun getScreenWidthDp(): Float {
        val displayMetrics = getApplication<Application>().resources.displayMetrics
        val screenWidthPx = displayMetrics.widthPixels
        val density = displayMetrics.density
        return screenWidthPx / density
    }

    private fun getScreenWidthPx(): Float {
        // Return screen width in pixels
        return getApplication<Application>().resources.displayMetrics.widthPixels.toFloat()
    }

    /**
     * Looks only inside the inline style attribute, never at an HTML attribute of the same name;
     * e.g. "background-color: Red" yields key "background-color" and value "red". A name found in
     * HtmlTextConfig.colorNameMap is mapped to its hex string first; any other value goes straight
     * to parseColor, and a parse exception leaves the result null.
     */
    private fun parseAttrColor(element: Element, attr: String): Color? {
        val styleAttr = element.attr("style")
        for (part in styleAttr.split(";")) {
            val keyValue = part.split(":")
            // Requiring exactly two parts means a declaration whose value itself contains a colon
            // never matches.
            if (keyValue.size == 2 && keyValue.getOrNull(0)?.trim() == attr) {
                val value = keyValue.getOrNull(1)?.trim()?.lowercase(Locale.ROOT)
                try {
                    if (
                        HtmlTextConfig.colorNameMap.containsKey(value)
                    ) {
                        val colorHex =
                            HtmlTextConfig.colorNameMap[value] // Get the corresponding hex value
                        return if (colorHex != null) {
                            colorHex.toComposeColor()
                        } else null
                    } else if (value != null) {
                        return value.toComposeColor()
                    }
                } catch (e: Exception) {
                }
                // Only the first declaration with a matching key is tried; if its value does not
                // parse, later ones with the same key are not consulted.
                break
            }
        }
        return null
    }

    /**
     * The inline style wins over an HTML attribute of the same name, and only a "px" suffix is
     * stripped, so "20px" and "20" both give 20f while "2em" falls back to default. A matching
     * style declaration that cannot be parsed returns default without checking the attribute.
     */
    private fun parseAttrLength(element: Element, attr: String, default: Float): Float {
        val styleAttr = element.attr("style")
        for (part in styleAttr.split(";")) {
            val keyValue = part.split(":")
            if (keyValue.size == 2 && keyValue.getOrNull(0)?.trim() == attr) {
                return keyValue.getOrNull(1)?.trim()?.removeSuffix("px")?.toFloatOrNull() ?: default
            }
        }

        val attrValue = element.attr(attr)
        if (attrValue.isNotEmpty()) {
            return attrValue.removeSuffix("px").toFloatOrNull() ?: default
        }
        return default
    }

    /**
     * Converts a pixel value to SP (Scale-independent Pixels).
     *
     * @param pxValue The pixel value to convert.
     * @return The equivalent value in SP.
     */
    private fun pxToSp(pxValue: Float): Float {
        // Converts using scaledDensity, so user font scaling changes the result: 54 px at
        // scaledDensity 2.7 gives 20.
        val displayMetrics = getApplication<Application>().resources.displayMetrics
        val densityDpi = displayMetrics.scaledDensity // Scaled density for text (SP)
        // scaledDensity already includes fontScale.
        return pxValue / densityDpi
    }

    /**
     * Components are divided by 255 to fit Compose's 0 to 1 range. parseColor throws on strings it
     * cannot read, and callers such as parseAttrColor catch that.
     */
    private fun String.toComposeColor(): Color {
        val argb = android.graphics.Color.parseColor(this)
        val alpha = android.graphics.Color.alpha(argb) / 255f
        val red = android.graphics.Color.red(argb) / 255f
        val green = android.graphics.Color.green(argb) / 255f
        val blue = android.graphics.Color.blue(argb) / 255f
        return Color(
            red = red,
            green = green,
            blue = blue,
            alpha = alpha
        )
    }

    /**
     * Pushes the span style first and the paragraph style second, runs the callback and pops them
     * in reverse. The callback must leave the builder's style stack balanced, or these pops close
     * the wrong styles.
     */
    fun AnnotatedString.Builder.decorateTextWithStyle(
        textThemeConfig: HtmlTextConfig.TextThemeConfig,
        context: Context,
        onProcessChildElement: () -> Unit,
    ) {
        val fontSize = textThemeConfig.fontSize
        val fontWeight = textThemeConfig.fontWeight
        val fontFamily = textThemeConfig.fontFamily
        // Apply the retrieved styles to the AnnotatedString.
        val color = Color(ContextCompat.getColor(context, textThemeConfig.color))
        pushStyle(
            SpanStyle(
                color = color,
                fontWeight = fontWeight,
                fontSize = fontSize,
                fontFamily = fontFamily
            )
        )
        pushStyle(
            ParagraphStyle(lineHeight = textThemeConfig.lineHeight)
        )
        // The callback appends the element's content, so it picks up both pushed styles.
        onProcessChildElement.invoke()

        // Pop the paragraph style
        pop()
        // Pop the span style
        pop()
    }

    /**
     * Only the id counter is reset; earlier image entries stay in the flow, so re-parsing the same
     * HTML reaches the existing-entry branch of updateImageSize for each url and id pair.
     */
    fun parseHtml(htmlStr: String): AnnotatedString {
        val document = Jsoup.parse(htmlStr)
        imgElementId = 0
        return AnnotatedString.Builder().apply { processElement(document.body(), this) }.toAnnotatedString()
    }

    /**
     * parentTag is non-null only when called from the ol or ul branches. Every other recursion
     * passes null, so an li sees its list type only when it is a direct child of that list.
     */
    fun processElement(
        element: Element,
        annotatedString: AnnotatedString.Builder,
        parentTag: Element? = null
    ) {
        for (node in element.childNodes()) {
            when (node) {
                is TextNode -> { // Text node
                    annotatedString.append(node.text())
                }

                is Element -> {
                    val tag = node.tagName() // Get the tag name
                    // When handleElement returns false, the element's children are walked with no
                    // extra styling. Tags such as div or span therefore contribute only their
                    // inner text, and their style attributes are ignored.
                    val isHandled = tag?.let {
                        // Process or override style based on the tag
                        handleElement(node, tag, parentTag, annotatedString)
                    } ?: false // Process child elements recursively
                    if (!isHandled) {
                        processElement(node, annotatedString)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the tag has been fully emitted, including any children, so processElement
     * must not descend into it again.
     */
    private fun handleElement(
        node: Element,
        tag: String,
        parentElement: Element?,
        annotatedString: AnnotatedString.Builder
    ): Boolean {
        // Appends the single character A in the icon font and pops the font straight away, so it
        // does not leak into the text that follows.
        if ((tag == "amicon")) {
            with(annotatedString) {
                val amiconFontFamily =
                    FontFamily(Font(R.font.cx_lrp_icon_sun))
                pushStyle(SpanStyle(fontFamily = amiconFontFamily))
                this.append("A")
                pop()
            }
            return true
        }
        when (tag) {
            "a" -> {
                // Missing href or title attributes come back from Jsoup as empty strings.
                val href = node.attr("href")
                val title = node.attr("title")
                val linkColor = ContextCompat.getColor(getApplication(), R.color.cx_lrp_link)
                annotatedString.pushStyle(
                    SpanStyle(
                        color = Color(linkColor),
                        fontWeight = FontWeight.Bold// Link style
                    )
                )
                // Attaches a "URL" string annotation holding JSON of href, the link's full text
                // and title over the link's range; consumers can look it up by that tag at a
                // tapped offset. The two pops close the annotation and then the link style.
                annotatedString.pushStringAnnotation("URL", Gson().toJson(UrlData(href, node.text(), title)))
                processElement(node, annotatedString)
                annotatedString.pop()
                annotatedString.pop()
                return true
            }

            "b", "strong" -> {
                annotatedString.pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) // Bold style
                processElement(node, annotatedString)
                annotatedString.pop()
                return true
            }

            "i", "em" -> {
                annotatedString.pushStyle(
                    SpanStyle(
                        fontStyle = FontStyle.Italic
                    )
                ) // Italic style
                processElement(node, annotatedString)
                annotatedString.pop()
                return true
            }

            "u" -> {
                annotatedString.pushStyle(
                    SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                ) // Underline style
                processElement(node, annotatedString)
                annotatedString.pop()
                return true
            }

            "p" -> {
                // The left margin is turned into a first-line indent only, e.g. margin-left:40px
                // at scaledDensity 2 gives 20.sp.
                val marginLeft = parseAttrLength(node, "margin-left", 0f)
                val indentWidth = pxToSp(marginLeft)
                val indentStyle = TextIndent(firstLine = indentWidth.sp)
                annotatedString.pushStyle(
                    ParagraphStyle(textIndent = indentStyle)
                )
                // The background span is pushed only when the color parses, and the matching pop
                // below is guarded the same way to keep the stack balanced.
                val bgColor = parseAttrColor(node, "background-color")
                if (bgColor != null) {
                    annotatedString.pushStyle(SpanStyle(background = bgColor))
                }
                processElement(node, annotatedString)
                if (bgColor != null) {
                    annotatedString.pop()
                }
                annotatedString.pop()
                return true
            }

            "br" -> {
                annotatedString.append("\n")
                return true
            }

            "li" -> {
                val model = parentElement?.tagName()
                if (model == "ul") {
                    // First line not indented, wrapped lines indented by 0.6.sp.
                    val bulletIndentStyle = TextIndent(0.sp, 0.6.sp)
                    val style = LineHeightStyle(
                        LineHeightStyle.Alignment.Center,
                        LineHeightStyle.Trim.None
                    )
                    val style2 = ParagraphStyle(textIndent = bulletIndentStyle, lineHeightStyle = style)
                    // pushStyle returns the style's stack index, and pop(index) removes it
                    // together with anything pushed after it. The finally runs that even if
                    // processing the children throws.
                    val pushStyleIndex = annotatedString.pushStyle(style2)
                    try {
                        annotatedString.append("• ")
                        processElement(node, annotatedString)
                    } finally {
                        annotatedString.pop(pushStyleIndex)
                    }
                } else if (model == "ol") {
                    // Numbers the item by its position among the parent's li children, 1-based;
                    // the third li becomes "3. ". A newline is prepended unless nothing has been
                    // appended yet.
                    val index = parentElement!!.children().filter { it.tagName() == "li" }.indexOf(node) + 1
                    if (annotatedString.length == 0)
                        annotatedString.append("$index. ")
                    else
                        annotatedString.append("\n$index. ")
                    processElement(node, annotatedString)
                }
                return true
            }

            "ol" -> {
                // Passes the list itself as parentTag so its direct li children know they are
                // ordered.
                processElement(node, annotatedString, node)
                return true
            }

            "ul" -> {
                // Same as ol, so the direct li children draw bullets.
                processElement(
                    node,
                    annotatedString,
                    node
                )
                return true
            }

            "img" -> {
                var src = node.attr("src")
                // A relative src is appended to host's path without re-encoding; absolute URLs and
                // an empty host leave src unchanged.
                if(host.isNotEmpty() && !Uri.parse(src).isAbsolute){
                    src = Uri.parse(host).buildUpon().appendEncodedPath(src).build().toString()
                }
                // Falls back to the resolved src when alt is missing or empty.
                val alt = node.attr("alt").takeIf { it.isNotEmpty() } ?: src
                val widthRaw = parseAttrLength(node, "width", 0f)
                // Without a positive width, uses the screen width minus the padding on both sides
                // in pixels, e.g. 1080 − 2 × 44 = 992.
                val width = widthRaw.takeIf { it > 0 } ?: (getScreenWidthPx() - 2 * dpToPx(horizontalPadding.value))
                val heightRaw = parseAttrLength(node, "height", 0f)
                // Without a positive height, assumes a 2:3 portrait ratio, e.g. a width of 992
                // gives 1488.
                val height = heightRaw.takeIf { it > 0 } ?: (width * 3f / 2f)
                // Registers the image with updatedSize false before its placeholder is emitted, so
                // the entry exists once the text is built.
                updateImageSize(src, width, height, alt, false, imgId = imgElementId)
                // Walks up all ancestors, not just the direct parent, looking for an enclosing p.
                var ancestor = node.parent()
                var isNestedInPElement = false
                while (ancestor != null) {
                    if (ancestor.tagName() == "p") {
                        isNestedInPElement = true
                        break
                    }
                    ancestor = ancestor.parent()
                }
                // Images outside a p, or taller than 36 after pxToSp, get their own paragraph;
                // e.g. 100 px at scaledDensity 2.75 gives about 36.4, which is wrapped.
                val needsParagraphWrap = !isNestedInPElement || pxToSp(height) > 36
                if (needsParagraphWrap) {
                    annotatedString.pushStyle(ParagraphStyle())
                }
                // The id joins src and the counter, so the same image used twice gets distinct ids
                // such as "a.png_0" and "a.png_1"; alt is the text used when the content is not
                // rendered.
                annotatedString.appendInlineContent(
                    id = "${src}_${imgElementId}",
                    alternateText = alt
                )
                if (needsParagraphWrap) {
                    annotatedString.pop()
                }
                // Incremented only after the id has been used, so ids follow the order of img tags
                // within one parse.
                imgElementId++
                return true
            }

            "sub" -> {
                // Shifts the child text to the subscript baseline.
                annotatedString.pushStyle(
                    SpanStyle(
                        baselineShift = BaselineShift.Subscript
                    )
                ) // Subscript style
                processElement(node, annotatedString)
                annotatedString.pop()
                return true
            }

            "sup" -> {
                // Shifts the child text to the superscript baseline.
                annotatedString.pushStyle(
                    SpanStyle(
                        baselineShift = BaselineShift.Superscript
                    )
                ) // Superscript style
                processElement(node, annotatedString)
                annotatedString.pop()
                return true
            }

            // Add more tags as needed
            "cxtm" -> {
                val amiconFontFamily =
                    FontFamily(Font(R.font.cx_lrp_icon_sun))
                annotatedString.pushStyle(SpanStyle(fontFamily = amiconFontFamily))
                annotatedString.append("\u2122")
                annotatedString.pop()
                return true
            }

            "cxregistered" -> {
                val amiconFontFamily =
                    FontFamily(Font(R.font.cx_lrp_icon_sun))
                annotatedString.pushStyle(SpanStyle(fontFamily = amiconFontFamily))
                annotatedString.append("\u00AE")
                annotatedString.pop()
                return true
            }

            "cxcopyright" -> {
                val amiconFontFamily =
                    FontFamily(Font(R.font.cx_lrp_icon_sun))
                annotatedString.pushStyle(SpanStyle(fontFamily = amiconFontFamily))
                annotatedString.append("\u00A9")
                annotatedString.pop()
                return true
            }

            "h1" -> {
                // Headings h1 to h5 take their size, weight, font, color and line height from
                // HtmlTextConfig; h6 is not listed and falls through to plain recursion.
                annotatedString.decorateTextWithStyle(
                    HtmlTextConfig.textHeader1ThemeConfig,
                    this@HtmlTextViewModel.getApplication()
                ) {
                    processElement(node, annotatedString)
                }
                return true
            }

            "h2" -> {
                annotatedString.decorateTextWithStyle(
                    HtmlTextConfig.textHeader2ThemeConfig,
                    this@HtmlTextViewModel.getApplication()
                ) {
                    processElement(node, annotatedString)
                }
                return true
            }

            "h3" ->{
                annotatedString.decorateTextWithStyle(
                    HtmlTextConfig.textHeader3ThemeConfig,
                    this@HtmlTextViewModel.getApplication()
                ) {
                    processElement(node, annotatedString)
                }
                return true
            }

            "h4" -> {
                annotatedString.decorateTextWithStyle(
                    HtmlTextConfig.textHeader4ThemeConfig,
                    this@HtmlTextViewModel.getApplication()
                ) {
                    processElement(node, annotatedString)
                }
                return true
            }

            "h5" -> {
                annotatedString.decorateTextWithStyle(
                    HtmlTextConfig.textHeader5ThemeConfig,
                    this@HtmlTextViewModel.getApplication()
                ){
                    processElement(node, annotatedString)
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Preprocessing for parseHtml: turns text placeholders into the custom tags that handleElement
     * recognizes. "\\n" and "\\p" match a literal backslash followed by a letter, not a real
     * newline, and both become br.
     */
    fun replaceSpecialCharToHtmlTag(htmlStr: String): String {
        return htmlStr
            .replace(
                "{{amicon}}",
                "<amicon/>"
            )
            .replace(
                "#amicon#",
                "<amicon/>"
            )
            .replace(
                "{{c}}",
                "<cxcopyright/>"
            )
            .replace(
                "{{tm}}",
                "<cxtm/>"
            )
            .replace(
                "{{r}}",
                "<cxregistered/>"
            )
            .replace(
                "\\n",
                "<br>"
            )
            .replace(
                "\\p",
                "<br>"
            )
    }
    /**
     * Entries are keyed by url plus imgId. An existing entry is stretched to the available screen
     * width in dp, and the passed sizes serve only as an aspect ratio; e.g. 392.7 − 32 = 360.7 dp
     * wide, and an 800 × 600 image gets a height of 360.7 / (800 / 600) ≈ 270.5. A new entry
     * stores both sizes converted through pxToSp.
     */
    @SuppressLint("UnusedParameter")
    fun updateImageSize(
        url: String,
        width: Float,
        height: Float,
        alt: String = "",
        updatedSize: Boolean = true,
        imgId: Int
    ) {
        // update applies the lambda atomically and may run it more than once under contention, so
        // it only builds a new list from the one it is given.
        _imageDimensionsList.update { list ->
            val existing = list.find { it.url == url && it.imgId == imgId }
            if (existing != null) {
                list.map {
                    if (it.url == url && it.imgId == imgId) {
                        // Fit the image to the available screen width, keeping its aspect ratio
                        val widthDp = pxToSp(width)
                        val heightDp = pxToSp(height)
                        val screenWidth = getScreenWidthDp() -  2 * horizontalPadding.value
                        it.copy(width = screenWidth, height = screenWidth / (width/height), updatedSize = updatedSize)
                    } else it
                }
            } else {
                // Convert pixels to sp for new image
                val widthDp = pxToSp(width)
                val heightDp = pxToSp(height)
                // A new entry stores its alt as an empty string, whatever value was passed in, and
                // both sizes are converted from pixels by pxToSp.
                val updated = list + ImageData(
                    url,
                    width =  widthDp,
                    height =  heightDp,
                    alt = "",
                    updatedSize = updatedSize,
                    imgId = imgId
                )
                // Returns a new list instead of changing the old one, so StateFlow sees a
                // different value and emits it.
                updated
            }
        }
    }
}
