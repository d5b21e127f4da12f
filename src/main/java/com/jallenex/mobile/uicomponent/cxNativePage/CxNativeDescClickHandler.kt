/*
 * Passes a tapped link's text and URL to the view model's callback, with an empty middle argument.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

class CxNativeDescClickHandler(private val nativeContentViewModel: CxNativeContentViewModel) : Function2<String, String, Unit> {
    override fun invoke(text: String, url: String) {
        nativeContentViewModel.descHtmlOnClickCallback?.invoke(text, "", url)
    }
}
