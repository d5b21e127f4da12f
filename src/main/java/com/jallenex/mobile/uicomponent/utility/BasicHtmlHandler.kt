/*
 * Turns an HTML string into styled text on a TextView and swaps links for HyperlinkSpans that
 * report taps to a BasicHyperlinkCallback. A link is swapped only when an anchor pattern, built
 * from its href and visible text, matches the raw HTML. That match also supplies an optional
 * data-mobile-use value. The constructor only stores the text. Calling initialize, or
 * initializeWithForceLinkSetting, parses the text and sets it on the view.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.jallenex.mobile.uicomponent.R
import com.orhanobut.logger.Logger
import java.util.regex.Matcher
import java.util.regex.Pattern

class BasicHtmlHandler @JvmOverloads
constructor(
    private val tv: TextView,
    htmlText: String,
    internal var callback: BasicHyperlinkCallback? = null
) {
  private val TAG = javaClass.simpleName

    // Key = URL, Value = UrlSpanModel
    private val urlSpanModelMap = HashMap<Any, Any>()

    //Control
    private val highlightTextSize: Int
    private var isSuperScript: Boolean = false
    private val superScriptTextSize: Int
    private var isChangeBoldTextFace: Boolean = false
    private var handleBold: Boolean = false
    private val boldTextSize: Int
    private val superscriptTextStyle: Int
    private val highlightTextStyle: Int
    private var highlightTextTypefaceName: String? = null

    private var htmlText: String

    //Regex pattern
    private val patternStr1 = "<a\\s+[^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*href\\s*=\\s*[\"']"
    // Covers the stretch from the href's closing quote to the link text. A data-mobile-use
    // attribute after href fills groups 3 and 4, because patternStr1 holds groups 1 and 2. Opening
    // tags such as <b> may wrap the text.
    private val patternStr2 = "[\"'][^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*>[^<>]*(<\\s*\\w+\\s*>)*"
    // Allows closing tags after the link text, then any text without tags, before the closing a
    // tag.
    private val patternStr3 = "(<\\s*/\\s*\\w+\\s*>)*[^<>]*<\\s*/\\s*a\\s*>"

    internal var isUnderlined: Boolean = false

    private var processedHtmlText: String? =null

    private val ctx: Context = tv.context
    companion object {
        private const val AHEAD_URL = 2
        private const val BEHIND_URL = 4
    }

    init {
        this.htmlText =
            if (!TextUtils.isEmpty(htmlText)) {
                // Backslash-escaped quotes become plain quotes so attribute values can match the
                // quote classes in the patterns; empty input becomes "".
                htmlText.replace("\\\"", "\"")
            } else {
                ""
            }
        // With sizes and styles at -1 and the bold and superscript flags false, the optional
        // styling branches in initialize and processUrlSpans are skipped.
        this.highlightTextSize = -1
        this.isChangeBoldTextFace = false
        isSuperScript = false
        superScriptTextSize = -1
        boldTextSize = -1
        superscriptTextStyle = -1
        highlightTextStyle = -1
    }

    // Prefixes each regex metacharacter with a backslash, so "a.b?" becomes "a\.b\?". The
    // backslash is handled first, so the backslashes added afterwards are not escaped again.
    private fun replaceSpecialCharacterForRe(source: String): String {
        if (TextUtils.isEmpty(source)) {
            return ""
        }
        val oldStr = arrayOf(
                "\\",
                "?",
                "+",
                "*",
                ".",
                "^",
                "-",
                "&",
                "|",
                "\$",
                "=",
                "!",
                "[",
                "]",
                "(",
                ")",
                "{",
                "}",
                "<",
                ">")

        var newSource = source
        for (index in oldStr.indices) {
            newSource = newSource.replace(oldStr[index], "\\" + oldStr[index])
        }
        return newSource
    }

    // Each character may also appear in the HTML as any character entity, such as "&amp;", because
    // Html.fromHtml decodes entities. For example, "a&b" gives three groups, the middle one
    // "(?:\&|&#?\w+;)". An empty url or text adds nothing to the pattern.
    private fun replaceSpecialCharacterForReAllowEntities(source: String): String {
        // One group per code point, so a surrogate pair such as an emoji stays whole.
        return Regex(".", RegexOption.DOT_MATCHES_ALL).findAll(source)
                .joinToString("") { "(?:" + replaceSpecialCharacterForRe(it.value) + "|&#?\\w+;)" }
    }

    // Rewrites "</br>" to "<br/>" in the stored text before parsing; only initialize calls this.
    private fun replaceSpecialHtmlTag() {
        if (this.htmlText.isNotEmpty()) {
            this.htmlText = htmlText.replace("</br>", "<br/>")
        }
    }

    // Builds an anchor pattern from the escaped url and highlight text, so both must appear,
    // literally or as character entities, inside the same a tag for a match.
    fun getMatcherByRegex(sourceHtml: String?, url: String, highlightText: String): Matcher {
        val pattern1 = this.patternStr1 + replaceSpecialCharacterForReAllowEntities(url) + this.patternStr2 +
                replaceSpecialCharacterForReAllowEntities(highlightText) + this.patternStr3
        return Pattern.compile(pattern1).matcher(sourceHtml)
    }

    // When this is reached from HyperlinkSpan the callback is null, so the tap is only logged.
    fun handleUrlClickEvent(url: String, dataMobileUse: String?, highlightText: String){
        Logger.t(TAG).d("Text Link Clicked. Url: $url")
        callback?.handleHtmlMsg(url = url, dataMobileUse = dataMobileUse, highlightText = highlightText)
    }

    // Enables LinkMovementMethod so the TextView passes taps to the link spans. It then parses the
    // text, converts the links and applies superscript and bold styling, setting the text only
    // once at the end.
    fun initialize() {
        replaceSpecialHtmlTag()
        tv.movementMethod = LinkMovementMethod.getInstance()
        val sb = SpannableStringBuilder(Html.fromHtml(htmlText))

        processUrlSpans(sb)

        // Handle superscripts
        if (isSuperScript) {
            // Each superscript range gets the absolute size when one is set, otherwise half the
            // surrounding size (8 px under 16 px text), plus a style span when one is set.
            val spans = sb.getSpans(0, sb.length, SuperscriptSpan::class.java)
            for (span in spans) {
                val start = sb.getSpanStart(span)
                val end = sb.getSpanEnd(span)
                val flags = sb.getSpanFlags(span)
                if (this.superScriptTextSize != -1) {
                    sb.setSpan(
                        AbsoluteSizeSpan(this.superScriptTextSize),
                        start,
                        end,
                        flags)
                } else {
                    sb.setSpan(RelativeSizeSpan(0.5f), start, end, flags)
                }
                if (this.superscriptTextStyle != -1) {
                    sb.setSpan(
                        android.text.style.StyleSpan(this.superscriptTextStyle),
                        start,
                        end,
                        flags)
                    Logger.t(TAG).d("set superscript bold")
                }
            }
        }
        // Only spans whose style is exactly BOLD are swapped, so bold-italic ranges keep their
        // StyleSpan. Once the bold span is removed, the typeface span gives the weight.
        if (isChangeBoldTextFace || handleBold) {
            val spans = sb.getSpans(0, sb.length, StyleSpan::class.java)
            for (span in spans) {
                if (span.style == Typeface.BOLD) {
                    val start = sb.getSpanStart(span)
                    val end = sb.getSpanEnd(span)
                    val flags = sb.getSpanFlags(span)
                    sb.removeSpan(span)
                    val typeface: Typeface =
                        if (TextUtils.isEmpty(this.highlightTextTypefaceName))
                            FontCache.getFont(ctx, ctx.getString(com.jallenex.mobile.uicomponent.R.string.font_bold))
                        else
                            FontCache.getFont(ctx, this.highlightTextTypefaceName)
                    sb.setSpan(
                        CustomTypefaceSpan("", typeface),
                        start,
                        end,
                        flags)
                    if (this.boldTextSize > 0) {
                        sb.setSpan(
                            AbsoluteSizeSpan(this.boldTextSize, false),
                            start,
                            end,
                            flags)
                    }
                }
            }
        }

        tv.text = sb
    }

    // Sets the callback and underline flag before initialize, so the spans it creates see them
    // from their first draw and tap.
    fun initializeWithForceLinkSetting(isForceUnderlined: Boolean, forceCallBack: BasicHyperlinkCallback?) {
        callback = forceCallBack
        isUnderlined = isForceUnderlined
        initialize()
    }

    /**
     * Accept a SpannableStringBuilder and redecorate the links. Pass NULL for re-parsing
     */
    fun processUrlSpans(ssb: SpannableStringBuilder?) {
        // With null input the stored HTML is parsed again, and the result is set on the view at
        // the end of this call.
        val sb = ssb ?: SpannableStringBuilder(Html.fromHtml(htmlText))
        processedHtmlText  = htmlText

        val spans = sb.getSpans(0, sb.length, URLSpan::class.java)
        for (span in spans) {
            val start = sb.getSpanStart(span)
            val end = sb.getSpanEnd(span)
            val flags = sb.getSpanFlags(span)
            // This is the visible text after parsing, with entities decoded; for example, "Terms"
            // for <a href="/t">Terms</a>.
            val highlightText = sb.subSequence(start, end).toString()

            var url = span.url

            //Find url + highlightedText
            val m = getMatcherByRegex(htmlText, url, highlightText)
            // The body runs once per anchor in the HTML that matches this url and text. With no
            // match, the original URLSpan is kept unchanged.
            while (m.find()) {

                //trim whitespace before and after the url
                var startIndex = 0
                // Trims characters at or below a space from both ends. For " /help ", the start is
                // 1 and the end index stops at 5, then becomes the exclusive end 6, giving
                // "/help". An empty or all-whitespace url yields "".
                var endIndex = url.length - 1
                var leadingWhiteSpaceAppear = false
                while (startIndex <= endIndex) {
                    val charAt = url[if (!leadingWhiteSpaceAppear) startIndex else endIndex]
                    //Leading Whitespace
                    if (!leadingWhiteSpaceAppear){
                        if (charAt <= ' ') {
                            startIndex += 1
                        } else {
                            leadingWhiteSpaceAppear = true
                        }
                        continue
                    }

                    //Trailing Whitespace
                    if (charAt <= ' ') {
                        endIndex -= 1
                    } else {
                        break
                    }
                }
                endIndex += 1
                url = url.subSequence(startIndex, endIndex).toString()

                // Group 2 holds a data-mobile-use value placed before href and group 4 one placed
                // after; if neither is present, "" is used.
                var dataValue = m.group(2)
                if (dataValue.isNullOrEmpty()){
                    dataValue = m.group(4)
                }
                if (dataValue.isNullOrEmpty()){
                    dataValue = ""
                }

                // Keyed by the trimmed url, so a later link sharing that url replaces the earlier
                // entry.
                this.urlSpanModelMap[url] = UrlSpanModel(url = url, dataValue = dataValue, highlightText = highlightText)

                val hyperlinkSpan = HyperlinkSpan(url, this, dataValue, highlightText)
                sb.removeSpan(span)
                sb.setSpan(hyperlinkSpan, start, end, flags)
                if (this.highlightTextSize > 0) {
                    sb.setSpan(
                        AbsoluteSizeSpan(this.highlightTextSize, false),
                        start,
                        end,
                        flags)
                }

                if (this.highlightTextStyle != -1) {
                    sb.setSpan(
                        android.text.style.StyleSpan(this.highlightTextStyle),
                        start,
                        end,
                        flags)
                }

                if (!TextUtils.isEmpty(this.highlightTextTypefaceName)) {
                    val i18nTypeface = FontCache.getFont(ctx, this.highlightTextTypefaceName)
                    sb.setSpan(
                        CustomTypefaceSpan("", i18nTypeface),
                        start,
                        end,
                        flags)
                }
            }
        }
        // Only a builder this call created is set on the view; a caller's builder is left for the
        // caller to set.
        if (ssb == null) {
            tv.text = sb
        }
    }

    // Record of a converted link's url, data-mobile-use value and visible text, as stored in
    // urlSpanModelMap.
    inner class UrlSpanModel(var url: String?, var dataValue: String?, var highlightText: String?)
}
