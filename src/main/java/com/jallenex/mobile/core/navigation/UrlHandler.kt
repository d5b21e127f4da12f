package com.jallenex.mobile.core.navigation

import android.content.Context

/**
 * interface to handle navigation for certain type of url.
 * SDK internal already provide for navigating to Browser / Email / Phone activity.
 * annotate the implementation with @HandleUrl to specify the priority order if the canHandleUrl can return true
 */
interface UrlHandler {
    /**
     * Returns true when this handler should take the url; both methods receive the same attribute
     * map.
     */
    fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean
    fun navigate(context: Context, url: String, additionalAttribute: Map<String, *>)
}
