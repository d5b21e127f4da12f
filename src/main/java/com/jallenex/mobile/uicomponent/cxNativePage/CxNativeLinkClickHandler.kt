/*
 * Sends a tapped link's text and URL to descHtmlOnClickCallback, the same callback the description
 * handler uses.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

class CxNativeLinkClickHandler(private val nativeContentViewModel: CxNativeContentViewModel) : Function2<String, String, Unit> {
    override fun invoke(text: String, url: String) {
        nativeContentViewModel.descHtmlOnClickCallback?.invoke(text, "", url)
    }
}
