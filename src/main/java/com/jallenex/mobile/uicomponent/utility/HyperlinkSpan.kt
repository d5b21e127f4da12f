/*
 * On a tap, passes the link's url, data value and text to the handler's callback when one is set.
 * Otherwise it passes them to the handler's logging fallback, in place of URLSpan opening the url.
 * Each redraw applies URLSpan's link styling, then sets underlining from the handler's current
 * isUnderlined.
 */
package com.jallenex.mobile.uicomponent.utility

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

internal class HyperlinkSpan(
  private val url: String,
  private val handler: BasicHtmlHandler,
  private val dataValue: String,
  private val highlightText: String
) : URLSpan(url) {

  override fun onClick(widget: View) {
    if (handler.callback != null) {
      handler.callback!!.handleHtmlMsg(url = url, dataMobileUse = dataValue, highlightText = highlightText)
    } else {
      handler.handleUrlClickEvent(url = url, dataMobileUse = dataValue, highlightText = highlightText)
    }
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = handler.isUnderlined
  }
}
