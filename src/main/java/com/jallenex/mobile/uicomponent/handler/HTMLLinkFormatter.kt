/*
 * Turns an HTML string into styled, clickable text on an optional TextView. Chained setters only
 * record options in fields, and init() reads them once, so every setter must run before init().
 * init() parses the HTML with Html.fromHtml and replaces each URLSpan with a custom span. That
 * span sends clicks to the hyperlink callback, or otherwise to NavigationManager. For each link, a
 * regex built from the decoded URL and link text is matched against the raw HTML to recover its
 * data-mobile-use value. Superscript and bold runs are then restyled.
 */
package com.jallenex.mobile.uicomponent.handler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.jallenex.mobile.core.navigation.NavigationManager
import com.jallenex.mobile.core.navigation.UrlDirection
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan
import com.jallenex.mobile.uicomponent.utility.FontCache

import java.util.HashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The constructor's htmlText is normalized in the init block; isHandleOnClick is read when a link
 * is clicked, not when spans are built.
 */
class HTMLLinkFormatter(
    private val ctx: Context,
    htmlText: String,
    private val tv: TextView?,
    private var isHandleOnClick: Boolean
) {

    /**
     * Always holds normalized HTML: set by the init block and by setHtmlText, both through
     * replaceSpecialHtmlTag.
     */
    private var htmlText: String

    /**
     * For these options, -1 means unset and the matching span is skipped; size setters store pixel
     * sizes resolved from dimension resources.
     */
    private var highlightTextSize = -1
    private var highlightTextStyle = -1
    private var highlightTextTypefaceName: String? = null
    private var superscriptTextStyle = -1

    private var handleBold = false
    private var isChangeBoldTextFace = false
    private var boldTextSize = -1
    private var isForWebView = false
    private var isSuperScript: Boolean = false
    private var superScriptTextSize = -1
    private var isUnderlined: Boolean = false
    /**
     * Passed as the color value of ForegroundColorSpan on bold runs in setBoldText; -1 leaves
     * their color alone.
     */
    private var colorId = -1
    private var isClickable: Boolean = false

    /**
     * Applied only when greater than 0 and underlining is on; the underline then takes the link
     * color.
     */
    private var underlineThickness: Float = 0f
    /**
     * Filled in processUrlSpans keyed by the final URL, so a second link with the same URL
     * overwrites the first entry.
     */
    private val urlSpanModelMap = HashMap<String, UrlSpanModel>()

    var callback: BasicHyperlinkCallback? = null
    private var isForRearrageWebview:Boolean = false
    /**
     * Reset to htmlText at the start of processUrlSpans; in web view mode, relative URLs in it are
     * rewritten to the prefixed form.
     */
    private var processedHtmlText: String? = null
    /**
     * When true, the link text part of the regex becomes ".*", so anchors match whatever their
     * inner markup or text is.
     */
    private var isBoldInHighlight = false

    data class UrlSpanModel(var url: String?, var dataValue: String?, var highlightText: String?)

    /**
     * Matches "<a" up to the opening quote of href; group 2 captures a data-mobile-use value
     * written before href.
     */
    private val patternStr1 = "<a\\s+[^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*href\\s*=\\s*[\"']"
    /**
     * Matches the closing href quote, an optional data-mobile-use after href (value in group 4),
     * the ">" and any opening inner tags such as <b>.
     */
    private val patternStr2 = "[\"'][^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*>[^<>]*(<\\s*\\w+\\s*>)*"
    /**
     * Matches optional inner closing tags, remaining text and the closing </a>.
     */
    private val patternStr3 = "(<\\s*/\\s*\\w+\\s*>)*[^<>]*<\\s*/\\s*a\\s*>"

    init {
        this.htmlText = replaceSpecialHtmlTag(htmlText)
    }

    /**
     * Builds patternStr1 + escaped URL + patternStr2 + escaped text + patternStr3. For url "a.b"
     * and text "Go", each character becomes a group such as (?:\.|&#?\w+;), so the URL and text
     * also match when written with entities.
     */
    private fun getMatcherByRegex(sourceHtml: String, url: String, highlightText: String): Matcher {
        val regexSb = StringBuilder()
        regexSb.append(patternStr1)
        regexSb.append(replaceSpecialCharacterForRegexAllowEntities(url))
        regexSb.append(patternStr2)
        if (isBoldInHighlight) {
            regexSb.append(".*")
        } else {
            regexSb.append(replaceSpecialCharacterForRegexAllowEntities(highlightText))
        }
        regexSb.append(patternStr3)
        return Pattern.compile(regexSb.toString()).matcher(sourceHtml)
    }

    /**
     * Group indexes of the data-mobile-use value before href (2) and after href (4) in the
     * combined pattern.
     */
    private val aheadUrl = 2
    private val behindUrl = 4

    /**
     * Must run on the builder parsed from htmlText, because span text and URLs are matched back
     * against that raw HTML. If no anchor matches, the original URLSpan is kept without custom
     * click handling or styling.
     */
    private fun processUrlSpans(ssb: SpannableStringBuilder) {
        processedHtmlText = htmlText
        val urlSpans = ssb.getSpans(0, ssb.length, URLSpan::class.java)
        urlSpans.forEach { span ->
            val spanStart = ssb.getSpanStart(span)
            val spanEnd = ssb.getSpanEnd(span)
            val spanFlag = ssb.getSpanFlags(span)
            // Decoded visible link text, which the regex must find in the still-encoded HTML.
            val highlightText = ssb.subSequence(spanStart, spanEnd).toString()


            var url = span.url
            // Matches the raw htmlText, never processedHtmlText, so earlier web view rewrites do
            // not affect later lookups.
            val matcher = getMatcherByRegex(htmlText, url, highlightText)
            // Runs once per matching anchor; each match sets another custom span and style spans
            // over the same range.
            while (matcher.find()) { // Trim the url
                val aheadTrimmed = url
                var startIndex = 0
                // Trims characters <= ' ' from both ends, e.g. "  /x " becomes "/x"; an all-blank
                // or empty URL becomes "" because startIndex passes endIndex.
                var endIndex = aheadTrimmed.length - 1
                var startTrimmed = false

                while (startIndex <= endIndex) {
                    val char = if (startTrimmed) {
                        aheadTrimmed[endIndex]
                    } else {
                        aheadTrimmed[startIndex]
                    }
                    val isWhiteSpace = char <= ' '
                    if (!startTrimmed) {
                        if (!isWhiteSpace) {
                            startTrimmed = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (!isWhiteSpace) {
                            break
                        }
                        endIndex--
                    }
                }
                url = aheadTrimmed.substring(startIndex, endIndex + 1)

                // Handle data-mobile-use html tag
                var dataValue: String? = null
                // The value before href takes precedence; an empty group counts as absent.
                if (matcher.group(aheadUrl) != null && matcher.group(aheadUrl).isNotEmpty()) {
                    dataValue = matcher.group(aheadUrl)
                } else if (matcher.group(behindUrl) != null && matcher.group(behindUrl).isNotEmpty()) {
                    dataValue = matcher.group(behindUrl)
                }

                // Normalized so click handlers get "" instead of null when the anchor has no
                // data-mobile-use.
                if (dataValue == null || dataValue.isEmpty()) {
                    dataValue = ""
                }
                //for webview
                if(isForWebView) {
                    if (!url.lowercase().startsWith("http://") && !url.lowercase().startsWith("https://")) {

                        val newUrl = String.format(Locale.US, "%s%s", "http://www.local.org/", url)
                        // A literal, case-sensitive replace of every occurrence, including where
                        // the relative URL appears inside longer text.
                        processedHtmlText = (processedHtmlText ?: htmlText).replace(url, newUrl, false)
                        url = newUrl

                    }
                }

                urlSpanModelMap[url] = UrlSpanModel(url, dataValue, highlightText)

                // Captures this match's url, dataValue and highlightText; isHandleOnClick and
                // callback are read at click time.
                val customURLSpan = object : URLSpan(url) {
                    override fun onClick(widget: View) {
                        if (isHandleOnClick) {
                            if (callback != null) {
                                callback?.handleHtmlMsg(url, dataValue, highlightText)
                            } else {
                                // Without a callback, navigation gets the URL plus the
                                // data-mobile-use value, link text and web view rearrange flag as
                                // attributes.
                                val direction = UrlDirection(ctx, url)
                                direction.attributes = (mapOf(
                                    "dataMobileUse" to dataValue.orEmpty(),
                                    "highlightText" to highlightText,
                                    "isForRearrageWebview" to isForRearrageWebview
                                ))
                                NavigationManager.navigate(direction)
                            }
                        }
                    }

                    // Forces underlining to follow isUnderlined, whatever the default link style
                    // is.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = isUnderlined
                        if (underlineThickness > 0 && isUnderlined) {
                            ds.underlineColor = ds.linkColor
                            ds.underlineThickness = underlineThickness
                        }
                    }
                }
                // The replacement keeps the original start, end and flags, so the styling spans
                // below cover exactly the link text.
                ssb.removeSpan(span)
                ssb.setSpan(customURLSpan, spanStart, spanEnd, spanFlag)
                if (highlightTextSize != -1) {
                    // Size is in pixels (dip = false), as resolved by setHighlightTextSize.
                    ssb.setSpan(AbsoluteSizeSpan(highlightTextSize, false), spanStart, spanEnd, spanFlag)
                }

                if (highlightTextStyle != -1) {
                    ssb.setSpan(StyleSpan(highlightTextStyle), spanStart, spanEnd, spanFlag)
                }

                if (!TextUtils.isEmpty(highlightTextTypefaceName)) {
                    val font = FontCache.getFont(ctx, highlightTextTypefaceName)
                    val typefaceSpan = CustomTypefaceSpan("", font)
                    ssb.setSpan(typefaceSpan, spanStart, spanEnd, spanFlag)
                }
            }
        }
    }

    private fun replaceSpecialCharacterForRegex(url: String): String {
        var parsedUrl = url.replace("\\", "\\\\", false)
        parsedUrl = parsedUrl.replace("?", "\\?", false)
        parsedUrl = parsedUrl.replace("+", "\\+", false)
        parsedUrl = parsedUrl.replace("*", "\\*", false)
        parsedUrl = parsedUrl.replace(".", "\\.", false)
        parsedUrl = parsedUrl.replace("^", "\\^")
        parsedUrl = parsedUrl.replace("-", "\\-", false)
        parsedUrl = parsedUrl.replace("&", "\\&", false)
        parsedUrl = parsedUrl.replace("|", "\\|", false)
        parsedUrl = parsedUrl.replace("$", "\\$", false)
        parsedUrl = parsedUrl.replace("=", "\\=", false)

        parsedUrl = parsedUrl.replace("!", "\\!")
        parsedUrl = parsedUrl.replace("[", "\\[", false)
        parsedUrl = parsedUrl.replace("]", "\\]", false)
        parsedUrl = parsedUrl.replace("(", "\\(", false)
        parsedUrl = parsedUrl.replace(")", "\\)", false)
        parsedUrl = parsedUrl.replace("{", "\\{", false)
        parsedUrl = parsedUrl.replace("}", "\\}", false)
        parsedUrl = parsedUrl.replace("<", "\\<", false)
        parsedUrl = parsedUrl.replace(">", "\\>", false)
        return parsedUrl
    }

    // The url and text come decoded from Html.fromHtml, so each code point may also appear in the
    // raw HTML as a character entity such as &amp;.
    private fun replaceSpecialCharacterForRegexAllowEntities(source: String): String {
        return Regex(".", RegexOption.DOT_MATCHES_ALL).findAll(source)
            .joinToString("") { "(?:" + replaceSpecialCharacterForRegex(it.value) + "|&#?\\w+;)" }
    }


    private fun replaceSpecialHtmlTag(htmlText: String): String {
        return htmlText.replace("\\\"", "\"", false).replace("</br>", "<br/>")
    }


    /**
     * Each BOLD StyleSpan is swapped for a typeface span, using the highlight typeface if set and
     * otherwise the font named by R.string.font_bold. This runs after processUrlSpans, so a BOLD
     * highlightTextStyle on links is converted too.
     */
    private fun setBoldText(ssb: SpannableStringBuilder) {
        val boldStyleSpans = ssb.getSpans(0, ssb.length, StyleSpan::class.java)
        boldStyleSpans.forEach { span ->
            if (span.style == Typeface.BOLD) {
                val spanStart = ssb.getSpanStart(span)
                val spanEnd = ssb.getSpanEnd(span)
                val spanFlag = ssb.getSpanFlags(span)

                ssb.removeSpan(span)
                val textFace = if (TextUtils.isEmpty(highlightTextTypefaceName)) {
                    FontCache.getFont(ctx, ctx.getString(R.string.font_bold))
                } else {
                    FontCache.getFont(ctx, highlightTextTypefaceName)
                }

                val typefaceSpan = CustomTypefaceSpan("", textFace)
                ssb.setSpan(typefaceSpan, spanStart, spanEnd, spanFlag)

                if (colorId != -1) {
                    ssb.setSpan(ForegroundColorSpan(colorId), spanStart, spanEnd, spanFlag)
                }

                if (boldTextSize != -1) {
                    //Number of dots for the text size
                    ssb.setSpan(AbsoluteSizeSpan(boldTextSize, false), spanStart, spanEnd, spanFlag)
                }
            }
        }
    }

    /**
     * Each superscript run gets an absolute pixel size if one was set, otherwise half the
     * surrounding size, plus an optional style span.
     */
    private fun setSpanStyleForSuperScript(ssb: SpannableStringBuilder) {
        val superscriptTextStyleSpans = ssb.getSpans(0, ssb.length, SuperscriptSpan::class.java)
        superscriptTextStyleSpans.forEach { span ->
            val spanStart = ssb.getSpanStart(span)
            val spanEnd = ssb.getSpanEnd(span)
            val spanFlag = ssb.getSpanFlags(span)

            val superScriptTextSizeSpan = if (superScriptTextSize != -1) {
                AbsoluteSizeSpan(superScriptTextSize)
            } else {
                RelativeSizeSpan(0.50f)
            }
            ssb.setSpan(superScriptTextSizeSpan, spanStart, spanEnd, spanFlag)

            if (superscriptTextStyle != -1) {
                ssb.setSpan(StyleSpan(superscriptTextStyle), spanStart, spanEnd, spanFlag)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init(): Unit {
        tv?.movementMethod = CxLrpLinkMovementMethod.getInstance()

        tv?.isClickable = isClickable

        tv?.isLongClickable = false

        tv?.isFocusable = false

        // Legacy mode puts block elements such as paragraphs on separate lines with blank lines
        // between them.
        val ssb = SpannableStringBuilder(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))
        processUrlSpans(ssb)

        if (isSuperScript) {
            setSpanStyleForSuperScript(ssb)
        }

        // Either flag triggers the same typeface replacement.
        if (isChangeBoldTextFace || handleBold) {
            setBoldText(ssb)
        }


        // The listener gets the final builder, so it sees the custom link spans.
        tv?.setOnTouchListener(HTMLTextClickableListener(ssb))
        tv?.text = ssb
    }

    fun isDisplayUnderline(isDisplay: Boolean): HTMLLinkFormatter {
        this.isUnderlined = isDisplay
        return this
    }

    fun isForRearrageWebview(isForRearrageWebview: Boolean): HTMLLinkFormatter {
        this.isForRearrageWebview = isForRearrageWebview
        return this
    }

    fun isForWebView(isForWebView: Boolean): HTMLLinkFormatter {
        this.isForWebView = isForWebView
        return this
    }

    fun isHandleOnClick(isHandleOnClick: Boolean): HTMLLinkFormatter {
        this.isHandleOnClick = isHandleOnClick
        return this
    }

    fun setBoldTextColor(colorId: Int): HTMLLinkFormatter {
        this.colorId = colorId
        return this
    }

    fun setBoldTextSize(textSize: Int): HTMLLinkFormatter {
        // Takes a dimension resource id and stores its pixel size.
        this.boldTextSize = ctx.resources.getDimensionPixelSize(textSize)
        return this
    }

    fun setChangeBoldTextFace(isChangeBoldTextFace: Boolean): HTMLLinkFormatter {
        this.isChangeBoldTextFace = isChangeBoldTextFace
        return this
    }

    fun setHandleBold(handleBold: Boolean): HTMLLinkFormatter {
        this.handleBold = handleBold
        return this
    }

    fun setHandleSuperscript(isSuperScript: Boolean): HTMLLinkFormatter {
        this.isSuperScript = isSuperScript
        return this
    }

    fun setHighlightTextSize(textSize: Int): HTMLLinkFormatter {
        this.highlightTextSize = ctx.resources.getDimensionPixelSize(textSize)
        return this
    }

    fun setHighlightTextStyle(textStyle: Int): HTMLLinkFormatter {
        this.highlightTextStyle = textStyle
        return this
    }

    fun setHighlightTextTypeface(typefaceName: String): HTMLLinkFormatter {
        this.highlightTextTypefaceName = typefaceName
        return this
    }

    fun setHtmlText(htmlText: String?): HTMLLinkFormatter {
        // A null argument keeps the current text; the new text is only parsed on the next init().
        htmlText?.apply {
            this@HTMLLinkFormatter.htmlText = replaceSpecialHtmlTag(this)
        }
        return this
    }

    fun setHyperlinkCallback(callback: BasicHyperlinkCallback?): HTMLLinkFormatter {
        this.callback = callback
        return this
    }

    /**
     * Not chainable; it must be called before init() to change how anchors are matched.
     */
    fun setIsBoldInHighlight(bold: Boolean) {
        this.isBoldInHighlight = bold
    }

    fun setIsClickable(isClickable: Boolean): HTMLLinkFormatter {
        this.isClickable = isClickable
        return this
    }

    fun setSuperscriptTextSize(textSize: Int): HTMLLinkFormatter {
        this.superScriptTextSize = ctx.resources.getDimensionPixelSize(textSize)
        return this
    }

    fun setSuperscriptTextStyle(textStyle: Int): HTMLLinkFormatter {
        this.superscriptTextStyle = textStyle
        return this
    }

    fun setUnderlineThickness(thickness: Float): HTMLLinkFormatter {
        this.underlineThickness = thickness
        return this
    }

    /**
     * Integer overload that converts the value and delegates to the Float version.
     */
    fun setUnderlineThickness(thickness: Int): HTMLLinkFormatter = setUnderlineThickness(thickness.toFloat())

}
