/*
 * Builds tracking page names under a fixed journey path and sends the page-view event using that
 * name.
 */
package com.jallenex.mobile.module.nativeContentPage

import com.jallenex.mobile.utils.TealiumTracker

const val NATIVE_CONTENT_PAGE_JOURNEY = "APP/GENERAL/NATIVE_CONTENT_PAGE"

fun nativeContentPageTealiumPageName(pageName: String): String {
    // For example, "OFFERS" becomes "APP/GENERAL/NATIVE_CONTENT_PAGE/OFFERS", while an empty name
    // adds no trailing slash.
    val suffix = if (pageName.isNotEmpty()) "/$pageName" else pageName
    return "$NATIVE_CONTENT_PAGE_JOURNEY$suffix"
}

fun trackPageView(pageName: String) {
    TealiumTracker.sendTealiumPage(
        "GENERAL",
        nativeContentPageTealiumPageName(pageName),
        hashMapOf<String, Any>(
            "page.name" to nativeContentPageTealiumPageName(pageName),
            "page.pillar" to "FLIGHTS"
        )
    )
}
