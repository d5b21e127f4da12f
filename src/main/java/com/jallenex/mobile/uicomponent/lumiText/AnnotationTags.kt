/*
 * Constant keys for string annotations pushed onto anchor text spans.
 */
package com.jallenex.mobile.uicomponent.lumiText

object AnnotationTags {
    const val DATA_MOBILE_USE = "data-mobile-use"
    const val URL = "url"
}
