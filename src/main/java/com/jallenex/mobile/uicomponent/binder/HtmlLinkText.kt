package com.jallenex.mobile.uicomponent.binder

import android.widget.TextView
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

/**
 * Renders [htmlLinkText] with its links into this view, as the htmlLinkText binding adapter of
 * [TextBinder] does; bold and underline default to on when not given.
 */
fun TextView.setHtmlLinkText(
    htmlLinkText: String?,
    isHyperlinkBold: Boolean? = null,
    isDisplayUnderline: Boolean? = null,
    hyperlinkUnderlineThickness: Float? = null,
    callback: BasicHyperlinkCallback? = null
) {
    val view = this
    with(TextBinder) {
        view.setHtmlLinkText(htmlLinkText, isHyperlinkBold, isDisplayUnderline, hyperlinkUnderlineThickness, callback)
    }
}
