/*
 * Data binding adapters for text views, covering capped badge numbers, typefaces, HTML rendered
 * through OlssHtmlLinkHandler, and bold HTML restyled with a cached bold font. They also handle a
 * message-state hide, the tab text colour and pixel text size. The HTML adapters differ in what
 * they set on the handler before either attaching its default callback or rendering it with the
 * application context. A null HTML string makes any of them do nothing.
 */
package com.jallenex.mobile.olss.bindingAdapters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import app.context.AppContextHolder
import app.error2.OlssHtmlLinkHandler
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan
import com.jallenex.mobile.uicomponent.utility.FontCache
import com.orhanobut.logger.Logger

object TextViewBindings {

    private const val NOTIFICATION_DOT_MAX_NUMS = 9

    @BindingAdapter("bind:botNumberText")
    @JvmStatic
    fun bindBotNumberText(textView: CustomTextView, textStr: String?) {
        try {
            // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text.
            // The catch logs it and leaves the current text unchanged.
            val number = Integer.valueOf(textStr)
            // Counts above 9 use notification_dot_number formatted with 9. For example, 12 shows
            // that string with 9, while 7 shows as "7".
            val labelText =
                if (number > NOTIFICATION_DOT_MAX_NUMS)
                    textView.resources.getString(
                        R.string.notification_dot_number,
                        NOTIFICATION_DOT_MAX_NUMS
                    )
                else
                    number.toString()
            textView.text = labelText
        } catch (nfe: NumberFormatException) {
            Logger.e("TextBinder", "Invalid number format: $textStr")
        }
    }

    /*Set font in xml*/
    @JvmStatic
    @BindingAdapter("customFont")
    fun bindCustomFont(textView: CustomTextView, font: String?) {
        // A null or empty name is skipped, so the current typeface stays.
        if (!TextUtils.isEmpty(font)) {
            textView.setTypeface(font)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bind:htmlHyperlink", "bind:hyperlinkOption", "bind:highlightTypeface"], requireAll = false)
    fun bindHtmlHyperlink(textView: CustomTextView, textStr: String?, hyperlinkOption: Int?, highlightTypeface: String?) {
        textStr?.let { text ->
            try {
                val visitUrl = OlssHtmlLinkHandler(textView, text)
                // With requireAll = false, any of the three attributes may be absent and then
                // arrives as null. The option and typeface are set only when given, and a null
                // text skips everything.
                hyperlinkOption?.let { option ->
                    visitUrl.setOpenUrlWithOption(option)
                }
                highlightTypeface?.let {
                    visitUrl.setHighlightTextTypefaceName(it)
                }
                visitUrl.attachDefaultCallback()
            } catch (nfe: NumberFormatException) {
                // Only NumberFormatException is caught here; any other exception from the handler
                // reaches the binding.
                Logger.e("TextBinder", "Error setting HTML hyperlink: ${nfe.message}")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind:htmltext")
    fun bindHtml(view: CustomTextView, htmlText: String?) {
        // This adapter is bound to the all-lowercase htmltext attribute, which is separate from
        // htmlText below. It only attaches the default callback, with no bold handling or render
        // call.
        htmlText?.let {
            val olssHtmlLinkHandler = OlssHtmlLinkHandler(view, it)
            olssHtmlLinkHandler.attachDefaultCallback()
        }
    }

    @JvmStatic
    @BindingAdapter("bind:htmlText")
    fun bindHyperlinkHtml(view: CustomTextView, htmlText: String?) {
        htmlText?.let {
            val olssHtmlLinkHandler = OlssHtmlLinkHandler(view, it)
            // Bold handling is turned on before rendering, and rendering uses the application
            // context rather than the view's context.
            olssHtmlLinkHandler.setHandleBold(true)
            olssHtmlLinkHandler.render(AppContextHolder.getContext())
        }
    }

    @JvmStatic
    @BindingAdapter("htmlWithBoldText")
    fun bindHtmlWithBoldText(view: CustomTextView, htmlText: String?) {
        htmlText?.let {
            val olssHtmlLinkHandler = OlssHtmlLinkHandler(view, it)
            // The setters chain into render, so bold face change and the bold highlight typeface
            // are both applied before rendering.
            olssHtmlLinkHandler
                .setChangeBoldTextFace(true)
                .setHighlightTextTypefaceName(view.resources.getString(R.string.font_bold))
                .render(AppContextHolder.getContext())
        }
    }

    @JvmStatic
    @BindingAdapter("bind:htmlString")
    fun bindHtmlString(view: CustomTextView, htmlText: String?) {
        htmlText?.let {
            // Legacy mode parses the HTML into spans, and bold tags come out as StyleSpan with
            // Typeface.BOLD.
            val boldPrimer = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spanText = SpannableStringBuilder(boldPrimer)
            val spannables: Array<StyleSpan> =
                spanText.getSpans(0, spanText.length, StyleSpan::class.java)
            // The spans are collected before the loop, so removing and adding spans inside it does
            // not change what is iterated.
            for (span in spannables) {
                if (span.style == Typeface.BOLD) {
                    val start = spanText.getSpanStart(span)
                    val end = spanText.getSpanEnd(span)
                    val flags = spanText.getSpanFlags(span)
                    // The font is looked up for each bold span. If it cannot be loaded, the
                    // original bold StyleSpan stays in place.
                    FontCache.getFont(
                        view.context,
                        view.context.getString(R.string.font_bold)
                    )?.let { typeFace ->
                        spanText.removeSpan(span)
                        // The replacement reuses the old start, end and flags, so it covers
                        // exactly the same text.
                        spanText.setSpan(
                            CustomTypefaceSpan("", typeFace),
                            start,
                            end,
                            flags
                        )
                    }
                }
            }
            view.text = spanText
        }
    }

    @BindingAdapter("bind:messageState")
    @JvmStatic
    fun bindMessageStateVisibility(textView: TextView, srcId: Long) {
        // This adapter shares the messageState attribute with the ring adapter. Only 983040 hides
        // the text; other values leave visibility as it is.
        if (srcId == 983040L) {
            textView.visibility = View.GONE
        }
    }

    @BindingAdapter("selectedTabBarTextColor")
    @JvmStatic
    fun bindSelectedTabBarTextColor(ctv: CustomTextView, res: Int) {
        // res must be a colour resource id. It is resolved against the view's context, so
        // theme-dependent colours follow that context.
        ctv.setTextColor(ContextCompat.getColor(ctv.context, res))
    }

    /**
     * Binding expressions on android:textSize resolve to this adapter, so a dimension resource,
     * which data binding supplies in pixels, is applied without further scaling.
     */
    @JvmStatic
    @BindingAdapter("android:textSize")
    fun bindTextSize(view: TextView, size: Float) {
        // The value goes through TextView.setTextSize with COMPLEX_UNIT_PX, so it is taken as pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
