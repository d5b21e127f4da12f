/*
 * Renders an HTML-marked string with styled, tappable links into a TextView through data binding.
 * The extension builds an HTMLLinkFormatter over the view, turns on bold and underline styling
 * unless a binding explicitly passes false, attaches the callback and then calls init. Afterwards
 * it converts special icons when ConvertSpecialIconUtils reports a match in the view's text. The
 * non-extension overload forwards positionally to the extension, so both entry points render
 * alike.
 */
package com.jallenex.mobile.uicomponent.binder

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

import kotlin.jvm.JvmStatic

/**
 * Binder for text
 */
object TextBinder {
    @JvmStatic
    @BindingAdapter(value = ["htmlLinkText",
        "isHyperlinkBold","isHyperlinkUnderlined","hyperlinkUnderlineThickness",
        "hyperlinkCallback"
    ], requireAll = false)
    /**
     * With requireAll = false a layout may set any subset of these attributes; unset ones arrive
     * as null, and a null htmlLinkText is passed on as an empty string.
     */
    fun TextView.setHtmlLinkText(htmlLinkText:String?,
                                 isHyperlinkBold:Boolean? = null,
                                 isHyperlinkUnderlined:Boolean? = null,
                                 hyperlinkUnderlineThickness:Float? = null,
                                 hyperlinkCallback:BasicHyperlinkCallback? = null
    ){
        HTMLLinkFormatter(context, htmlLinkText ?: "", this, true).let { formatter ->
            // Bold unless explicitly disabled
            if (isHyperlinkBold ?: true) {
                formatter.setChangeBoldTextFace(true)
                formatter.setHighlightTextTypeface(context.getString(R.string.font_bold))
            }
            // Underlined unless explicitly disabled
            if (isHyperlinkUnderlined ?: true) {
                formatter.isDisplayUnderline(true)
                // Without an explicit thickness, the underline uses whatever CommonUtils.dp2px
                // returns for 1dp.
                formatter.setUnderlineThickness(hyperlinkUnderlineThickness ?: CommonUtils.dp2px(context, 1f).toFloat())
            }
            formatter.setHyperlinkCallback(hyperlinkCallback)
            // init runs after every setter, so the options above are already set when it runs.
            formatter.init()
        }
        // This reads the view's text after init, not the raw htmlLinkText argument.
        if (ConvertSpecialIconUtils.containsAny(text)){
            convertSpecialIcon()
        }
    }

    /**
     * The same rendering for callers that hand the view over as the first argument.
     */
    @JvmName("setHtmlLinkTextOf")
    fun setHtmlLinkText(textView: TextView,
                        htmlLinkText: String?,
                        isHyperlinkBold: Boolean? = null,
                        isDisplayUnderline: Boolean? = null,
                        hyperlinkUnderlineThickness: Float? = null,
                        callback: BasicHyperlinkCallback? = null
    ) {
        // isDisplayUnderline maps to isHyperlinkUnderlined, because the arguments are passed in
        // the same order.
        textView.setHtmlLinkText(htmlLinkText, isHyperlinkBold, isDisplayUnderline, hyperlinkUnderlineThickness, callback)
    }
}
