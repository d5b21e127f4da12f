/*
 * Receives a tapped link's url, its data-mobile-use value (which may be null) and its visible
 * text.
 */
package com.jallenex.mobile.uicomponent.utility

fun interface BasicHyperlinkCallback {
    fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String)
}
